/*
 * Static ad unit ids read by AdUtils: one app-open id, and for the inter, native and banner groups
 * an all-id plus a list. AdUtils copies the lists while setting up each manager, so any change
 * must be made before init.
 */
package com.daldetix.libads;

public class mContents {
    // 启动广告
    public static String launcher_ad = "YOUR_LAUNCHER_AD_UNIT_ID";
    //穿插广告
    public static String inter_ad_all = "YOUR_INTER_AD_UNIT_ID";
    public static String[] inter_ad_list = new String[]{
            "YOUR_INTER_AD_UNIT_ID",
            "YOUR_INTER_AD_UNIT_ID"
    };
    //原生大图广告
    public static String native_view_all = "YOUR_NATIVE_AD_UNIT_ID";
    public static String[] native_view_list = new String[]{
            "YOUR_NATIVE_AD_UNIT_ID",
            "YOUR_NATIVE_AD_UNIT_ID"
    };

    public static String banner_ad_all = "YOUR_BANNER_AD_UNIT_ID";
    public static String[] banner_ad_list = new String[]{
            "YOUR_BANNER_AD_UNIT_ID",
            "YOUR_BANNER_AD_UNIT_ID"
    };
    public static String Url = "https://config.example/com.daldetix.nt1.txt";
}
