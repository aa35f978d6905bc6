// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): there is no network or
// account to set up, so initialize has nothing to do.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
