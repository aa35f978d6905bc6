/*
 * Holds the runtime state of one AdMob native ad behind the BaseNativeAd interface, together with
 * its TemplateView, click callback and listener. The two flag setters each clear the other flag,
 * so isLoaded and isLoading are never both true. isAvailable is the interface check that also
 * rejects overdue ads, while isLoaded reports the raw flag.
 */
package com.daldetix.libads.admob.bean;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.daldetix.libads.BaseNativeAd;
import com.daldetix.libads.ListNativeAdLoader;
import com.daldetix.libads.admob.TemplateView;

public class NativeAdBean implements BaseNativeAd {
    private String adId;
    private AdListener listener;
    private NativeAd ad;
    private long loadedTime = 0;
    private boolean isLoaded = false;
    private boolean isLoading = false;
    private TemplateView template;
    private OnAdClickListener adClickListener;
    private ListNativeAdLoader.ListAdListener listAdListener;


    public NativeAdBean(String adId, NativeAd ad) {
        this.adId = adId;
        // Flags start false even when a non-null ad is passed; setIsLoaded(true) must be called
        // before isAvailable reports true.
        this.ad = ad;
    }

    public String getAdId() {
        return adId;
    }

    public NativeAd getAd() {
        return ad;
    }

    public void setAd(NativeAd ad) {
        this.ad = ad;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getListener() {
        return listener;
    }

    @Override
    public boolean isAvailable() {
        // Because isOverdue always returns false, this currently equals isLoaded.
        return isLoaded && !isOverdue();
    }

    @Override
    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * 是否已经加载
     */
    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
        // Clearing loading keeps the flags exclusive; passing false leaves both false.
        this.isLoading = false;
    }

    /**
     * 是否正在加载
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        // setLoading(false) also resets both flags to false.
        this.isLoaded = false;
    }

    @Override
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

    public void setOnAdClickListener(OnAdClickListener listener) {
        this.adClickListener = listener;
    }

    public OnAdClickListener getOnAdClickListener() {
        return adClickListener;
    }

    public void setTemplateView(TemplateView template) {
        // Only stored here; this class does not bind the ad into the template.
        this.template = template;
    }

    public TemplateView getTemplate() {
        return template;
    }

    /**
     * @return 是否过期
     */
    public boolean isOverdue() {
        // Expiry is not tracked; loadedTime is never consulted.
        return false;
    }

    /**
     * 广告点击回调
     */
    public interface OnAdClickListener {
        void onAdClicked();
    }
}
