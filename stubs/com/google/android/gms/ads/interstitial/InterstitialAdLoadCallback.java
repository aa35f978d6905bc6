// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the result of
// InterstitialAd.load, always reported later on the main thread.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
