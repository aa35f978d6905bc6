// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the banner and native
// events the stand-in reports; callers override the ones they need.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
