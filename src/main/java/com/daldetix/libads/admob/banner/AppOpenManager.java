/*
 * Loads and shows an AdMob app-open ad for the whole application, and tracks the foreground
 * activity through lifecycle callbacks registered in the constructor. fetchAd requests a portrait
 * ad unless one is already loading or a fresh one is held. showAdIfAvailable shows a held ad in
 * the current activity, or fetches a new one when an ad is already showing or none is usable.
 * After a dismissal or a failed show, the ad is dropped and a new fetch starts. isShowingAd and
 * lastShowTime are static, so all instances share them.
 */
package com.daldetix.libads.admob.banner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.daldetix.libads.LogUtils;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Application myApplication;
    /**
     * Set when full-screen content shows, and cleared on dismissal, on a failed show, or when
     * showAdIfAvailable fetches instead of showing.
     */
    private static boolean isShowingAd = false;

    private boolean isLoading;
    private Activity currentActivity;

    private static final String LOG_TAG = "AppOpenManager";
    private final String AD_UNIT_ID;
    /**
     * Time the held ad loaded, read by the four-hour expiry check.
     */
    private long loadTime = 0;

    /**
     * Time of the last show attempt, recorded just before show is called.
     */
    private static long lastShowTime = 0L;

    public AppOpenManager(Application myApplication, String ade_unit_id) {
        this.myApplication = myApplication;

        this.AD_UNIT_ID = ade_unit_id;

        this.myApplication.registerActivityLifecycleCallbacks(this);

    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void fetchAd() {

        // A held ad under four hours old needs no new request, and isLoading stops a second
        // request while one is in flight.
        if (isAdAvailable()) {
            return;
        }

        if (isLoading) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // isLoading is cleared in both callbacks, so a later fetchAd can run again.
                isLoading = false;
                appOpenAd = ad;
                loadTime = System.currentTimeMillis();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
            }
        };

        isLoading = true;
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        LogUtils.d(LOG_TAG, "fetchAd:    " + AD_UNIT_ID);


    }

    public void showAdIfAvailable() {
        final long curTime = System.currentTimeMillis();

        // When an ad is showing or none is usable, the held ad is dropped, the showing flag is
        // reset, and a fetch starts in place of a show.
        if (isShowingAd || !isAdAvailable()) {
            appOpenAd = null;
            isShowingAd = false;
            fetchAd();
            return;
        }


        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // An ad that failed to show is not shown again, so the next one is fetched.
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                    }
                };

        lastShowTime = curTime;
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // currentActivity comes from the started and resumed callbacks; it is null before any
        // activity starts and after the one held is destroyed.
        appOpenAd.show(currentActivity);

    }

    public boolean isAdAvailable() {
        // A loaded ad expires after 4 hours.
        long numHours = 4;
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(numHours);
    }


    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded 5 hours ago gives 18000000 ms, which is not below 4 * 3600000 =
        // 14400000, so the ad counts as expired.
        long dateDifference = System.currentTimeMillis() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed record the activity, so a show targets the one in the
        // foreground.
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the activity held is destroyed; another may already be in the foreground.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
