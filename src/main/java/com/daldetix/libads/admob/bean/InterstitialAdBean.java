/*
 * Tracks one interstitial ad unit through a load cycle, where the ad object itself decides the
 * loaded flag. setIsLoading starts a cycle and drops any held ad, and setAd ends it: a non-null ad
 * means loaded, null means failed.
 */
package com.daldetix.libads.admob.bean;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdBean {

    private String adId;
    private AdListener listener;
    private InterstitialAd ad;
    private long loadedTime;
    private boolean isLoaded = false;
    private boolean isLoading = false;
    public InterstitialAdBean(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public InterstitialAd getAd() {
        return ad;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getListener() {
        return listener;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public void setIsLoading() {
        this.isLoaded = false;
        this.isLoading = true;
        // Dropping the old ad means getAd returns null while a new request is pending.
        this.ad = null;
    }


    public void setAd(InterstitialAd ad) {
        this.ad = ad;
        this.isLoading = false;
        // For example, setAd(ad) gives loaded true, loading false, and setAd(null) gives both
        // false.
        if (ad != null) {
            this.isLoaded = true;
        } else {
            this.isLoaded = false;
        }
    }

    /**
     * Changing the id does not reset the flags or the held ad.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
