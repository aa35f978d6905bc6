/*
 * Makes a small blurred picture of the current window. getBlurBackgroundDrawer draws the decor
 * view at 1/8 scale into a bitmap. It then runs boxBlur once along rows and once along columns
 * over the pixels, and writes them back. Together the two passes act roughly like a 7x7 box
 * (2*RADIUS+1 on each side), which covers about 56 screen pixels at this scale.
 */
package com.daldetix.notebook.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Blurred picture of an activity's window, used behind the app's dialogs.
 */
public class BlurUtil {
    private static final int SCALE = 8;
    private static final int RADIUS = 3;

    /**
     * Draws the decor view into a bitmap of 1/8 its size and box-blurs it.
     */
    public static Bitmap getBlurBackgroundDrawer(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Example: a 1080x1920 decor gives a 135x240 bitmap. Math.max keeps at least 1x1 when the
        // view has no size yet.
        int width = Math.max(1, decor.getWidth() / SCALE);
        int height = Math.max(1, decor.getHeight() / SCALE);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas makes decor.draw fit the whole window into the small bitmap.
        canvas.scale(1f / SCALE, 1f / SCALE);
        decor.draw(canvas);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, true);
        boxBlur(pixels, width, height, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass of a box blur of RADIUS along rows (horizontal) or columns.
     */
    private static void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
        // The roles of width and height swap, so one loop serves both directions. Pixel (x, y) is
        // at index y*width + x.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // The line is copied first so that averages use the values from before this pass, not
        // pixels already blurred in it.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window shrinks at the edges. At i = 0 with RADIUS 3 only pixels 0 to 3 are
                // summed, so n is 4.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha in 0..255. Each channel is averaged on its
                    // own with integer division.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[horizontal ? l * width + i : i * width + l] =
                        ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
