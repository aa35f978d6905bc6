/*
 * Plain holder of four independent boolean switches, all false until set. openAds is not linked to
 * the other three, so setting it false leaves them unchanged and callers must check it themselves.
 */
package com.daldetix.libads.admob.bean;

public class adBean {
    private boolean openAds;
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
}
