/*
 * A single helper that converts dp to pixels.
 */
package com.daldetix.notebook.util;

import android.content.Context;

public class ScreenInfoUtil {
    /**
     * Converts dp to pixels with the screen density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values. Example: 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dp * scale + 0.5f);
    }
}
