// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a request carries nothing,
// the stand-in's loads answer from the ad unit id alone.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
