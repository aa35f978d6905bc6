package com.daldetix.notebook;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldetix.libads.AdUtils;
import com.daldetix.libads.adMutils;
import com.daldetix.libads.admob.AdmobLevelManager;
import com.daldetix.libads.admob.AdmobNativeViewManager;
import com.daldetix.libads.admob.banner.AdmobBannerManager;
import com.daldetix.notebook.util.mC;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Shared steps of the tests: a fresh process state, screens started as the app starts them, the
 * main looper run on, and views found by their text.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The app's singletons outlive a Robolectric test; a new process starts without them. */
    public static void newProcess() throws Exception {
        clear(mC.class, "mCC");
        clear(adMutils.class, "getAdShow");
        clear(AdUtils.class, "singleton");
        clear(AdmobLevelManager.class, "admobLevelManager");
        clear(AdmobNativeViewManager.class, "admobLevelManager");
        clear(AdmobBannerManager.class, "admobLevelManager");
        MainActivity.mainActivity = null;
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the given one asked for, as the system would. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The first visible view showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
