// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the error a load reports
// when it is given an empty ad unit id.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
