// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a banner size in dp.
// The anchored adaptive size keeps the given width and takes a height in proportion to the
// 320x50 banner, bounded to 50..90 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // This ignores the context, while the SDK also caps the height by the screen's height.
        return new AdSize(width, Math.max(50, Math.min(90, width * 50 / 320)));
    }
}
