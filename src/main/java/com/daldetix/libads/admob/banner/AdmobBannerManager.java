/*
 * Loads AdMob banner ads from two sources: one general unit id requested at an anchored adaptive
 * size, and an ordered list of unit ids tried one after another at the standard banner size. The
 * next id in the list is tried when one fails, or after a 30-second timeout. Load_Ad starts both.
 * A loaded general ad is kept in ad_all and a loaded list ad in adListResult, and each load posts
 * true to adStateLiveData. showAd places ad_all first, else adListResult, into the given layout,
 * clears it and starts a replacement; opening an ad destroys its view and posts true to
 * adCloseLiveData. setContext must come before any load, since every AdView is built from
 * mContext.
 */
package com.daldetix.libads.admob.banner;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.daldetix.libads.admob.bean.BannerAdBean;

import java.util.Date;
import java.util.List;

public class AdmobBannerManager {

    /**
     * Shared instance created on the first getinstance call; the public constructor still allows
     * separate instances.
     */
    static AdmobBannerManager admobBannerManager;
    /**
     * Loaded general-unit ad waiting to be shown; set in Load_AllAd's onAdLoaded and consumed by
     * showAd.
     */
    public BannerAdBean ad_all;
    public List<BannerAdBean> adList;
    /**
     * Latest loaded ad from the levelgroup chain; showAd consumes it and restarts the chain.
     */
    public BannerAdBean adListResult;

    Context mContext;
    List<String> levelgroup;

    String level_all = "";

    /**
     * True once a chain step has loaded and its ad has not yet been shown or opened; loadAd
     * returns at once while it is set, and the timeout runnable checks it.
     */
    private boolean isloaded;
    /**
     * Set when a chain step fails before its timeout, so that step's pending runnable does
     * nothing.
     */
    private boolean isfailed;
    MutableLiveData<Boolean> adStateLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> adCloseLiveData = new MutableLiveData<>();
    /**
     * Wait for each chain step before the next is tried: 30 * 1000 = 30000 ms is passed to
     * postDelayed.
     */
    int timeOutSeconds = 30;
    private Runnable mRunnable;
    private Handler mHandler = new Handler();
    String strBean = "ad_all";

    /**
     * Holds the pending timeout of the chain; it is cleared on a load, on a failure, and when a
     * chain starts at index 0.
     */
    Handler handler = new Handler();

    public static AdmobBannerManager getinstance() {
        if (admobBannerManager == null)
            admobBannerManager = new AdmobBannerManager();
        return admobBannerManager;
    }

    public AdmobBannerManager() {
        // Starts at false, so observers see no close until an ad is opened.
        adCloseLiveData.setValue(false);
    }


    public LiveData<Boolean> getAdStateLiveData() {

        return adStateLiveData;
    }

    public LiveData<Boolean> getAdCloseLiveData() {
        return adCloseLiveData;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 广告分组，按顺序请求，前一个失败或超时后请求下一个
     */
    public void setLevelgroup(List<String> levelgroup) {

        // A null or empty list is ignored, and any earlier group is kept.
        if (levelgroup == null || levelgroup.size() < 1) {
            return;
        }
        this.levelgroup = levelgroup;
    }

    /**
     * 通用广告id
     */
    public void setLevel_all(String ad_id) {

        // A new id only takes effect on the next loadAdAll, and only while ad_all is null.
        if (this.level_all != null && this.level_all.equals(ad_id)) {
            return;
        }
        this.level_all = ad_id;
    }

    /**
     * Starts the general ad first, then the chain from index 0, so both can be in flight at the
     * same time.
     */
    public void Load_Ad() {
        loadAdAll();
        loadAdList();
    }


    private void loadAdList() {
        if (levelgroup != null && levelgroup.size() > 0) {
            loadAd(0);
        }
    }

    private void loadAdAll() {

        if (ad_all == null) {
            // Ids of length 5 or less, including the empty default, are never requested.
            if (level_all != null && level_all.length() > 5) {
                BannerAdBean bean = new BannerAdBean(level_all, null);
                Load_AllAd(bean);

            }
        }
    }


    /**
     * Requests the unit at index in levelgroup and arms a timeout. On a failure before the
     * timeout, or when the timeout fires with neither flag set, it calls itself with index + 1.
     * With three ids, a chain tries 0, 1 and 2, and stops when index reaches 3.
     */
    public void loadAd(final int index) {

        if (isloaded) {
            return;
        }
        isloaded = false;
        isfailed = false;
        if (levelgroup == null)
            return;
        if (index >= levelgroup.size()) {
            return;
        }
        // Only a fresh chain clears pending timeouts; a later step is started by a failure
        // callback that already removed them, or by the runnable that just fired.
        if (index == 0) {
            handler.removeCallbacksAndMessages(null);
        }
        String level = levelgroup.get(index);
        final BannerAdBean adBean = new BannerAdBean(level, null);
        final AdView adView = new AdView(mContext);
        // Set by this step's own timeout, so each step starts with it clear.
        final boolean[] istimeout = {false};
        adBean.setLoading(true);
        adView.setAdUnitId(adBean.getAdId());
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A repeat load callback for the view already stored is ignored.
                if (adBean.getAd() == adView) {
                    return;
                }
                if (adBean.getAd() != null) {
                    ViewParent viewParent = adBean.getAd().getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeAllViews();
                    }
                    adBean.getAd().destroy();
                }
                isloaded = true;
                adBean.setAd(adView);
                adBean.setIsLoaded(true);
                Date date = new Date();
                adBean.setLoadedTime(date.getTime());
                // A step that loads after its timeout replaces the result of a later step.
                if (adListResult != null && adListResult.getAd() != null) {
                    adListResult.getAd().destroy();
                }
                adListResult = adBean;
                adStateLiveData.setValue(true);
                // Cancels the pending timeout, so no further step starts after this success.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (adBean.getAd() != null) {
                    ViewParent viewParent = adBean.getAd().getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeAllViews();
                    }
                    adBean.getAd().destroy();
                }
                adBean.setIsLoaded(false);
                adBean.setAd(null);
                // 已超时则不再请求下一个
                if (!istimeout[0]) {
                    handler.removeCallbacksAndMessages(null);
                    // Both flags are reset so the next step's loadAd is not stopped by isloaded.
                    isloaded = false;
                    isfailed = true;
                    loadAd(index + 1);
                }
            }

            @Override
            public void onAdOpened() {
                // Clearing isloaded lets a later loadAd start again; the opened view is detached
                // and destroyed.
                isloaded = false;
                adBean.setIsLoaded(false);
                if (adBean.getAd() != null) {
                    ViewParent viewParent = adBean.getAd().getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeAllViews();
                    }
                    adBean.getAd().destroy();
                }

                // Observers learn through adCloseLiveData that the ad was opened, then any click
                // listener on the bean runs.
                adCloseLiveData.setValue(true);
                if (adBean.getOnAdClickListener() != null) {
                    adBean.getOnAdClickListener().onAdClicked();
                }


            }
        });
        adView.loadAd(adRequest);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // A step that has already loaded or failed needs no fallback.
                if (isloaded || isfailed) {
                    return;
                }
                // Marks this step as timed out, so a late failure from it does not start a second
                // copy of the next step.
                istimeout[0] = true;
                loadAd(index + 1);

            }

        };

        handler.postDelayed(mRunnable, timeOutSeconds * 1000);
    }


    /**
     * Loads one ad into adBean at the adaptive width, with no timeout and no fallback; a failure
     * leaves ad_all unset. A bean that is loading or loaded is not requested again, which is why
     * loadAdAll always passes a fresh bean.
     */
    public void Load_AllAd(final BannerAdBean adBean) {

        if (adBean.equals(adList)) {
            strBean = "adList";
        }
        if (adBean.isLoading() || adBean.getIsLoaded()) {
            return;
        }

        adBean.setLoading(true);
        final AdView adView = new AdView(mContext);
        adBean.setLoading(true);
        adView.setAdUnitId(adBean.getAdId());
        adView.setAdSize(getAdSize());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adBean.getAd() == adView) {
                    return;
                }
                if (adBean.getAd() != null) {
                    ViewParent viewParent = adBean.getAd().getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeAllViews();
                    }
                    adBean.getAd().destroy();
                }
                adBean.setAd(adView);
                adBean.setIsLoaded(true);
                Date date = new Date();
                adBean.setLoadedTime(date.getTime());
                // Storing the bean in ad_all is what makes it available to showAd.
                ad_all = adBean;
                adStateLiveData.setValue(true);
            }

            @Override
            public void onAdOpened() {

                adBean.setIsLoaded(false);
                if (adBean.getAd() != null) {
                    ViewParent viewParent = adBean.getAd().getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeAllViews();
                    }
                    adBean.getAd().destroy();
                }
                adCloseLiveData.setValue(true);
                if (adBean.getOnAdClickListener() != null) {
                    adBean.getOnAdClickListener().onAdClicked();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (adBean.getAd() != null) {
                    adBean.getAd().destroy();
                }
                adBean.setIsLoaded(false);
                adBean.setAd(null);
            }
        });
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Width in dp: widthPixels of the current display divided by its density.
        int width = (int) (screenWidth(mContext) / mContext.getResources().getDisplayMetrics().density);
        // For 1080 px at density 2.75, the width is (int) 392.7 = 392 dp; the height follows the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, width);
    }

    public int screenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Shows with automatic reload turned on.
     */
    public boolean showAd(ViewGroup layout, String ad_id) {
        return showAd(layout, ad_id, true);
    }

    /**
     * Returns true only when a ready ad was placed in layout.
     */
    public boolean showAd(ViewGroup layout, String ad_id, boolean isAutoLoad) {
        if (ad_all != null && ad_all.getAd() != null
                && ad_all.getIsLoaded()) {
            View view = ad_all.getAd();
            // The view is detached from any old parent first, since a View can have only one
            // parent; layout is then emptied so that it holds just this ad.
            ViewParent viewParent = view.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeAllViews();
            }
            layout.removeAllViews();
            layout.addView(view);
            ad_all.setIsLoaded(false);
            // ad_all is cleared before loadAdAll, which only sends a request while ad_all is null.
            ad_all = null;
            loadAdAll();

            return true;
        }

        if (adListResult != null && adListResult.getAd() != null
                && adListResult.getIsLoaded()) {
            View view2 = adListResult.getAd();
            ViewParent viewParent = view2.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeAllViews();
            }
            layout.removeAllViews();
            layout.addView(view2);
            // isloaded is cleared, otherwise loadAd(0) inside loadAdList would return at once.
            isloaded = false;
            adListResult.setIsLoaded(false);
            adListResult = null;
            loadAdList();

            return true;
        }

        // With nothing ready, both results are dropped and everything reloads; the call still
        // returns false, so the caller shows no ad this time.
        if (isAutoLoad) {
            isloaded = false;
            ad_all = null;
            adListResult = null;
            Load_Ad();
        }
        return false;
    }

}
