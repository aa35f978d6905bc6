/*
 * Lazily created holder for ad on/off switches, all false until a setter is called. AdBase reads
 * isOpenAds and isOpenChapinAd before showing an app-open ad. The other switches are only stored
 * here, with no reader in these files.
 */
package com.daldetix.libads;

public class adMutils {
    private static adMutils instance;
    private boolean openAds;
    private boolean startAds;
    private boolean openYuanshengAd;
    private boolean openChapinAd;
    private boolean openHengfuAd;

    public boolean isOpenHengfuAd() {
        return openHengfuAd;
    }

    public void setOpenHengfuAd(boolean openHengfuAd) {
        this.openHengfuAd = openHengfuAd;
    }

    public boolean isOpenChapinAd() {
        return openChapinAd;
    }

    public void setOpenChapinAd(boolean openChapinAd) {
        this.openChapinAd = openChapinAd;
    }

    public boolean isOpenYuanshengAd() {
        return openYuanshengAd;
    }

    public void setOpenYuanshengAd(boolean openYuanshengAd) {
        this.openYuanshengAd = openYuanshengAd;
    }

    public boolean isOpenAds() {
        return openAds;
    }

    public void setOpenAds(boolean openAds) {
        this.openAds = openAds;
    }

    public boolean isStartAds() {
        return startAds;
    }

    public void setStartAds(boolean startAds) {
        this.startAds = startAds;
    }

    public static adMutils getIntance()
    {
        // Creates the instance on the first call; later calls return the same object.
        if(instance==null){
            synchronized (adMutils.class){
                if(instance==null){
                    instance = new adMutils();
                }
            }
        }
        return instance;
    }
}
