/*
 * Lazily created singleton that starts Mobile Ads and sets up four ad managers from the static ids
 * in mContents. init stores the Application, then configures the app-open, inter, native and
 * banner managers in that order. Each init method sets its is*Inited flag once configuration is
 * done. adStateLivedata starts with no value, while adCloseLiveData starts as false.
 */
package com.daldetix.libads;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.MobileAds;
import com.daldetix.libads.admob.AdmobLevelManager;
import com.daldetix.libads.admob.AdmobNativeViewManager;
import com.daldetix.libads.admob.banner.AdmobBannerManager;
import com.daldetix.libads.admob.banner.AppOpenManager;

import java.util.ArrayList;
import java.util.Arrays;

public class AdUtils {

    private MutableLiveData<Boolean> adStateLivedata = new MutableLiveData<>();

    MutableLiveData<Boolean> adCloseLiveData;

    public MutableLiveData<Boolean> getAdStateLivedata() {
        return adStateLivedata;
    }

    public MutableLiveData<Boolean> getAdCloseLiveData() {
        return adCloseLiveData;
    }

    private AdUtils() {
        adCloseLiveData = new MutableLiveData<>();
        adCloseLiveData.setValue(false);
    }

    private static volatile AdUtils singleton = null;

    /**
     * Double-checked locking: the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static AdUtils getInstance() {
        if (singleton == null) {
            synchronized (AdUtils.class) {
                if (singleton == null) {
                    singleton = new AdUtils();
                }
            }
        }
        return singleton;
    }

    private Application mContext;

    /**
     * Must run before the init*Ad methods, because they pass mContext to each manager's
     * setContext.
     */
    public void init(Application application) {
        mContext = application;
        //谷歌的广告初始化
        MobileAds.initialize(mContext);
        initAppOpenAd(application);
        initLevelAd();
        initNativeViewAd(true);
        initBannerAd(true);
    }

    public boolean isAppOpenInited;

    private AppOpenManager appOpenManager;

    public void initAppOpenAd(Application application) {
        appOpenManager = new AppOpenManager(application, mContents.launcher_ad);
        isAppOpenInited = true;
    }

    /**
     * Does nothing until initAppOpenAd has created the manager, so calls made before init are
     * ignored.
     */
    public void showAppOpenAdIfAvailable() {
        if (appOpenManager != null) {
            appOpenManager.showAdIfAvailable();
        }
    }

    public boolean isLevelInited;

    public void initLevelAd() {
        String allAdId = mContents.inter_ad_all;
        String[] arrays = mContents.inter_ad_list;
        // Copies the static array into a new ArrayList, so the manager gets a resizable list that
        // is separate from mContents.
        ArrayList<String> levelAdIds = new ArrayList<String>(Arrays.asList(arrays));
        AdmobLevelManager.getinstance().setContext(mContext);
        AdmobLevelManager.getinstance().setLevelgroup(levelAdIds);
        AdmobLevelManager.getinstance().setLevel_all(allAdId);
        // Loading starts only after the context, list and all-id are set; isLevelInited is set
        // afterwards.
        AdmobLevelManager.getinstance().Load_Ad();
        isLevelInited = true;
    }

    public boolean isNativeInited;

    /**
     * With loadFlag false the manager is only configured, yet isNativeInited still becomes true,
     * so the flag means configured, not loaded.
     */
    public void initNativeViewAd(boolean loadFlag) {
        String allAdId = mContents.native_view_all;
        String[] arrays = mContents.native_view_list;
        ArrayList<String> levelAdIds = new ArrayList<String>(Arrays.asList(arrays));
        AdmobNativeViewManager.getinstance().setContext(mContext);
        AdmobNativeViewManager.getinstance().setLevelgroup(levelAdIds);
        AdmobNativeViewManager.getinstance().setLevel_all(allAdId);
        if (loadFlag)
            AdmobNativeViewManager.getinstance().Load_Ad();
        isNativeInited = true;
    }


    public boolean isBannerInited;

    /**
     * Same steps as initNativeViewAd, applied to the banner ids and AdmobBannerManager.
     */
    public void initBannerAd(boolean loadFlag) {
        String allAdId = mContents.banner_ad_all;
        String[] arrays = mContents.banner_ad_list;
        ArrayList<String> levelAdIds = new ArrayList<String>(Arrays.asList(arrays));
        AdmobBannerManager.getinstance().setContext(mContext);
        AdmobBannerManager.getinstance().setLevelgroup(levelAdIds);
        AdmobBannerManager.getinstance().setLevel_all(allAdId);
        if (loadFlag)
            AdmobBannerManager.getinstance().Load_Ad();
        isBannerInited = true;
    }


}
