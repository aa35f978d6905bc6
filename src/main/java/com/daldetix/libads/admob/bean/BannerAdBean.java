/*
 * Holds the runtime state of one AdMob banner: its unit id, AdView, AdListener, click callback and
 * load flags. The two flag setters each clear the other flag, so isLoaded and isLoading are never
 * both true. getIsLoaded combines the loaded flag with isOverdue.
 */
package com.daldetix.libads.admob.bean;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class BannerAdBean {

    private String adId;
    private AdListener listener;
    private AdView ad;
    private long loadedTime = 0;
    private boolean isLoaded = false;
    private boolean isLoading = false;

    private OnAdClickListener adClickListener;


    public BannerAdBean(String adId, AdView ad) {
        this.adId = adId;
        // Both flags start false whatever view is passed, so a new bean reports not loaded until
        // setIsLoaded(true) is called.
        this.ad = ad;
    }

    public String getAdId() {
        return adId;
    }

    public AdView getAd() {
        return ad;
    }

    public void setAd(AdView ad) {
        this.ad = ad;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getListener() {
        return listener;
    }

    public boolean getIsLoaded() {
        // isOverdue currently always returns false, so this equals the raw loaded flag.
        return isLoaded && !isOverdue();
    }

    /**
     * 是否已经加载
     */
    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
        // Clearing loading here keeps the flags exclusive; setIsLoaded(false) leaves both false,
        // the idle state.
        this.isLoading = false;
    }

    /**
     * 是否正在加载
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        // setLoading(false) also leaves both flags false.
        this.isLoaded = false;
    }

    public boolean isLoading() {
        return isLoading;
    }


    /**
     * 广告加载时间
     */
    public long getLoadedTime() {
        return loadedTime;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    /**
     * @return 是否过期
     */
    public boolean isOverdue() {
        // Expiry is not tracked; loadedTime is never consulted.
        return false;
    }


    public void setOnAdClickListener(OnAdClickListener listener) {
        this.adClickListener = listener;
    }

    public OnAdClickListener getOnAdClickListener() {
        return adClickListener;
    }


    /**
     * 广告点击回调
     */
    public interface OnAdClickListener {
        void onAdClicked();
    }
}
