/*
 * Application subclass that keeps a static reference to itself. Through ForegroundCallbacks it
 * marks each return to the foreground and asks AdUtils to show an app-open ad. AdBase.onStart
 * reads and clears the isBecameForeground flag set here.
 */
package com.daldetix.libads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class app extends Application {

    public static Application application;
    public static boolean isRequestForeResult;
    public static boolean isBecameForeground;

    public static Context getInstance() {
        return application;
    }

    public static void showAppOpenAdIfAvailable() {
        AdUtils.getInstance().showAppOpenAdIfAvailable();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        MultiDex.install(this);
        ForegroundCallbacks.init(this);

        ForegroundCallbacks.get().addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground(Activity curAct) {
                isBecameForeground = true;
                // Unlike AdBase.onResume, this does not check the adMutils switches. It does
                // nothing unless AdUtils has already created its app-open manager.
                showAppOpenAdIfAvailable();
            }

            @Override
            public void onBecameBackground() {

            }
        });

    }
}
