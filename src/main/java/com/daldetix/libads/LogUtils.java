/*
 * Thin wrappers over android.util.Log that print only when the static LOGENABLE is true; it starts
 * as false.
 */
package com.daldetix.libads;

import android.util.Log;

public class LogUtils {
    public static boolean LOGENABLE;

    public static void d(String tag, String msg) {
        if (LOGENABLE) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOGENABLE) {
            Log.e(tag, msg);
        }
    }
}
