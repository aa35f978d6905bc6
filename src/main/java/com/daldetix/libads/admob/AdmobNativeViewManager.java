/*
 * Loads native ads through the Google Mobile Ads AdLoader and places them into containers the
 * caller supplies. One source is a single unit named by level_all, loaded by Load_AllAd into
 * ad_all. The other is an ordered group of unit ids walked by loadAd(int), which moves to the next
 * id on failure or after a 30-second timer and keeps the winner in adListResult. showAd takes
 * ad_all first, else adListResult, builds a TemplateView for it and reloads the source it used.
 * Readiness and clicks are published through AdUtils LiveData, and the isloaded flag stops a
 * second group walk while one ad is held.
 */
package com.daldetix.libads.admob;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.daldetix.libads.AdUtils;
import com.daldetix.libads.LogUtils;
import com.daldetix.libads.NativeMaskView;
import com.daldetix.libads.R;
import com.daldetix.libads.admob.bean.NativeAdBean;

import java.util.Date;
import java.util.List;

public class AdmobNativeViewManager {
    public static int NativeClose_CODE = 34;
    static AdmobNativeViewManager admobNativeViewManager;
    Context mContext;
    List<String> levelgroup;
    String level_all = "";
    public List<NativeAdBean> adList;
    public NativeAdBean ad_all;
    /**
     * Bean of the group attempt that last delivered an ad; null once it is shown or reset.
     */
    public NativeAdBean adListResult;
    int timeOutSeconds = 30;
    private Runnable mRunnable;
    /**
     * True while the group holds a delivered ad; showAd or a click clears it so a new walk can
     * start.
     */
    private boolean isloaded;
    private boolean isfailed;
    /**
     * Label used in the separate unit's log lines; loadAd shadows it with a per-index label.
     */
    String strBean = "ad_all";
    int ad_show_interval = 3000;
    long showTime = 0;

    private int ad_show_delay_ms;

    public static AdmobNativeViewManager getinstance() {
        if (admobNativeViewManager == null) admobNativeViewManager = new AdmobNativeViewManager();
        return admobNativeViewManager;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setLevelgroup(List<String> levelgroup) {
        // Null or empty lists are ignored and the previous group is kept; beans are created per
        // request, so none are built here.
        if (levelgroup==null|| levelgroup.size()  < 1) return;
        this.levelgroup = levelgroup;

    }

    public void setLevel_all(String level_all) {
        // A new id does not drop a loaded ad_all; it takes effect the next time ad_all is null and
        // loadAdAll runs.
        if (this.level_all != null && this.level_all.equals(level_all)) return;
        this.level_all = level_all;
    }

    public void Load_Ad() {
        loadAdAll();
        loadAdList();
    }

    private void loadAdList() {
        if (levelgroup != null && levelgroup.size() > 0)
            loadAd(0);
    }

    private void loadAdAll() {
        // A fresh bean is made on each call while ad_all is null, and ids of five characters or
        // fewer are skipped.
        if (ad_all==null && level_all!=null && level_all.length()>5)
            Load_AllAd(new NativeAdBean(level_all, null));
    }

    /**
     * No-argument Handler, bound to the looper of the constructing thread; it carries only the
     * group timers, which loadAd clears at index 0 and on a failure.
     */
    Handler handler = new Handler();

    public void loadAd(int index) {
        // Once any group attempt has delivered an ad, new walks end here until showAd or a click
        // clears the flag.
        if(isloaded)return;
        isloaded = false;
        isfailed = false;
        if (levelgroup == null) return;
        if (index >= levelgroup.size()) return;
        if (index == 0) {
            handler.removeCallbacksAndMessages(null);
        }
        String strBean = "adlist_" + index;
        String s = levelgroup.get(index);
        // Each attempt gets a new bean and no loading check is made, so repeated walks request the
        // same id again.
        NativeAdBean bean = new NativeAdBean(s, null);
        // Set by this attempt's own timeout, so each attempt starts with it clear.
        final boolean[] istimeout = {false};
        bean.setLoading(true);
        AdLoader.Builder builder = new AdLoader.Builder(mContext, bean.getAdId());
        builder.forNativeAd((NativeAd ad) -> {
            if (bean.getAd() != null) {
                bean.getAd().destroy();
            }
            // An attempt that loads after its timeout replaces the result of a later attempt.
            if (adListResult != null && adListResult != bean && adListResult.getAd() != null) {
                adListResult.getAd().destroy();
            }
            // Setting isloaded here stops later walks and makes pending timers of this chain do
            // nothing; LiveData observers are then told an ad is ready.
            isloaded = true;
            bean.setAd(ad);
            bean.setIsLoaded(true);
            bean.setLoadedTime(new Date().getTime());
            adListResult = bean;
            AdUtils.getInstance().getAdStateLivedata().setValue(true);
            LogUtils.e("Admob_Native_view", strBean + "_Loaded");
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // A click frees the group for a new walk and removes the shown template from its
                // container. It then notifies the close LiveData and the bean's own click
                // listener.
                isloaded = false;
                bean.setIsLoaded(false);
                if (bean.getTemplate() != null) {
                    ViewParent p = bean.getTemplate().getParent();
                    if (p != null) {
                        ViewGroup viewGroup = (ViewGroup) p;
                        viewGroup.removeAllViews();
                    }
                }
                LogUtils.e("Admob_Native_view", strBean + "_onAdClicked");
                AdUtils.getInstance().getAdCloseLiveData().setValue(true);
                if (bean.getOnAdClickListener() != null) bean.getOnAdClickListener().onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (bean.getAd() != null) {
                    bean.getAd().destroy();
                }
                bean.setIsLoaded(false);
                bean.setAd(null);
                // A failure after this attempt timed out only cleans up, because its timer already
                // moved the chain on. Otherwise all timers are dropped and the next id is tried at
                // once; for example, A failing at 2 s requests B immediately.
                if (!istimeout[0]) {
                    handler.removeCallbacksAndMessages(null);
                    isloaded = false;
                    isfailed = true;
                    loadAd(index + 1);
                }
                LogUtils.e("Admob_Native_view", strBean + "_onAdFailedToLoad:   " + bean.getAdId() + "------" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
            }
        }).build().loadAd(new AdRequest.Builder().build());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // If nothing has arrived within timeOutSeconds, this attempt is marked timed out
                // and the next id is requested; its later result still lands in adListResult.
                if (isloaded || isfailed) return;
                isloaded = false;
                istimeout[0] = true;
                loadAd(index + 1);
            }
        };
        handler.postDelayed(mRunnable, timeOutSeconds * 1000);
    }

    public void Load_AllAd(NativeAdBean bean) {
        LogUtils.e("Admob_Native_view", strBean + ":   " + bean.getAdId());
        // There is no fallback chain here: a failure only clears the bean, and the next loadAdAll
        // call creates a new one.
        if (bean.isLoading() || bean.isAvailable()) return;
        bean.setLoading(true);
        AdLoader.Builder builder = new AdLoader.Builder(mContext, bean.getAdId());
        builder.forNativeAd((NativeAd ad) -> {
            if (bean.getAd() != null) {
                bean.getAd().destroy();
            }
            bean.setAd(ad);
            bean.setIsLoaded(true);
            bean.setLoadedTime(new Date().getTime());
            // ad_all is assigned only on success, so until then loadAdAll keeps seeing null.
            this.ad_all = bean;
            AdUtils.getInstance().getAdStateLivedata().setValue(true);
            LogUtils.e("Admob_Native_view", strBean + "_Loaded");
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                LogUtils.e("Admob_Native_view", strBean + "_onAdClicked");
                bean.setIsLoaded(false);
                if (bean.getTemplate() != null) {
                    ViewParent p = bean.getTemplate().getParent();
                    if (p != null) {
                        ViewGroup viewGroup = (ViewGroup) p;
                        viewGroup.removeAllViews();
                    }
                }
                AdUtils.getInstance().getAdCloseLiveData().setValue(true);
                if (bean.getOnAdClickListener() != null) bean.getOnAdClickListener().onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (bean.getAd() != null) {
                    bean.getAd().destroy();
                }
                bean.setIsLoaded(false);
                bean.setAd(null);
                LogUtils.e("Admob_Native_view", strBean + "_onAdFailedToLoad:   " + bean.getAdId() + "------" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }


    public boolean showAd(ViewGroup viewGroup, String mainNativeResume) {
        return showAd(viewGroup,mainNativeResume,true);
    }
    public boolean showAd(ViewGroup viewGroup, String mainNativeResume,boolean loadAd) {
        // A shown ad is not destroyed because the template now displays it. The bean is marked not
        // loaded and its reference dropped so it is used once, then the same source is reloaded.
        if (ad_all != null&&ad_all.getAd()!=null && ad_all.isAvailable()) {
            viewGroup.removeAllViews();
            createAdView(ad_all, viewGroup);
            ad_all.setIsLoaded(false);
            ad_all = null;
            loadAdAll();
            return true;
        } else if (adListResult!=null&&adListResult.getAd()!=null && adListResult.isAvailable()) {
            viewGroup.removeAllViews();
            createAdView(adListResult, viewGroup);
            // Clearing isloaded lets loadAdList start a fresh walk from index 0.
            isloaded = false;
            adListResult.setIsLoaded(false);
            adListResult = null;
            loadAdList();
            return true;
        }
        // With nothing to show, both sources are destroyed and dropped and loading restarts from
        // scratch.
        if(loadAd){
            if (ad_all != null && ad_all.getAd() != null) ad_all.getAd().destroy();
            if (adListResult != null && adListResult.getAd() != null) adListResult.getAd().destroy();
            isloaded = false;
            ad_all = null;
            adListResult = null;
            Load_Ad();
        }
        return false;
    }
    /**
     * Inflates the ad template and binds the native ad, then lays a full-size NativeMaskView over
     * it. The template is recorded on the bean so a later click can detach it from viewGroup.
     */
    private void createAdView(NativeAdBean bean, ViewGroup viewGroup) {
        if(bean ==null)return;
        TemplateView adView = (TemplateView) LayoutInflater.from(mContext).inflate(R.layout.admob_native_ad_view, null, false);
        adView.setNativeAd(bean.getAd());
        NativeMaskView maskView = new NativeMaskView( mContext );
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        adView.addView(maskView,layoutParams);
       bean.setTemplateView(adView);
        viewGroup.addView(adView);
    }
}
