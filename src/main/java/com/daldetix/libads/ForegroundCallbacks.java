/*
 * Tracks whether the app is in the foreground by counting started activities across the whole
 * application. init must run first: it creates the single instance and registers it with the
 * Application, and before that get returns null. Listeners added with addListener are called in
 * the order they were added, on every 0-to-1 and 1-to-0 change of the count.
 */
package com.daldetix.libads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts started activities of the application: the first start (0 to 1) tells the listeners the
 * app came to the foreground, the last stop (1 to 0) that it went to the background.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    private static ForegroundCallbacks instance;

    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Starts at 0 and is changed only by onActivityStarted and onActivityStopped.
     */
    private int startedCount;

    /**
     * Replaces instance on every call, so get returns the instance from the latest call.
     */
    public static void init(Application application) {
        instance = new ForegroundCallbacks();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static ForegroundCallbacks get() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (1, foreground), B starts (2, nothing), A stops (1, nothing), B stops
        // (0, background). Switching between activities never reports a change.
        startedCount++;
        if (startedCount == 1) {
            for (Listener listener : listeners) {
                listener.onBecameForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count only reaches 0 when the last started activity stops.
        startedCount--;
        if (startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onBecameForeground(Activity curAct);

        void onBecameBackground();
    }
}
