// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a placeholder native ad
// whose only content is its headline, "Ad"; it holds nothing to release on destroy.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
