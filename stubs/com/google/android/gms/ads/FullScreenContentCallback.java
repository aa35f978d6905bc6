// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the events of a full-screen
// ad's show; callers override the ones they need.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
