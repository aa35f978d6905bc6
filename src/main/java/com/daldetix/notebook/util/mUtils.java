/*
 * Formats epoch milliseconds as a yyyy.MM.dd string in the device's default time zone. It also
 * keeps one lazily created shared instance.
 */
package com.daldetix.notebook.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class mUtils {
    public static mUtils mUtils;
    public static String longToTime(Long l) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(l);
        return (new SimpleDateFormat("yyyy.MM.dd")).format(calendar.getTime());
    }

    public static mUtils getmUtils() {
        if (mUtils == null) {
            mUtils = new mUtils();
        }
        return mUtils;
    }
}
