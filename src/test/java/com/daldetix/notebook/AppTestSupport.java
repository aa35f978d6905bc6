/*
 * Gathers static helpers for Robolectric tests of the app. The NewProcess rule nulls the app's
 * static singletons by reflection and points mContents.Url at a local MockWebServer that answers
 * everything with 404; the old URL is put back afterwards. start and follow launch screens through
 * a full setup, then let the main looper run three seconds of fake time, so posted and delayed
 * work is done before a test asserts. click and addLabel idle after each tap in the same way.
 * findText and row locate views by their visible text and by the list item that holds them.
 */
package com.daldetix.notebook;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.libads.AdUtils;
import com.daldetix.libads.adMutils;
import com.daldetix.libads.admob.AdmobLevelManager;
import com.daldetix.libads.admob.AdmobNativeViewManager;
import com.daldetix.libads.admob.banner.AdmobBannerManager;
import com.daldetix.libads.mContents;
import com.daldetix.notebook.util.mC;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Shared steps of the tests: a fresh process state, screens started as the app starts them, the
 * main looper run on, views found by their text and list rows, labels added through a strip.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The app's singletons outlive a Robolectric test; a new process starts without them. */
    public static void newProcess() throws Exception {
        // Fields are looked up by name, so renaming one in the app makes this throw
        // NoSuchFieldException instead of leaving state behind unnoticed.
        clear(mC.class, "mCC");
        clear(adMutils.class, "instance");
        clear(AdUtils.class, "singleton");
        clear(AdmobLevelManager.class, "admobLevelManager");
        clear(AdmobNativeViewManager.class, "admobNativeViewManager");
        clear(AdmobBannerManager.class, "admobBannerManager");
        // Public static, so it is reset directly rather than through reflection.
        MainActivity.mainActivity = null;
    }

    /**
     * Each test starts as a new process would, and the ad config that the splash and Home fetch from
     * mContents.Url is answered by a local server: there is no config.
     */
    public static final class NewProcess extends ExternalResource {
        private final MockWebServer server = new MockWebServer();
        /**
         * Read when the rule is built, before before() changes it, so after() can restore the real
         * value.
         */
        private final String url = mContents.Url;

        @Override
        protected void before() throws Exception {
            newProcess();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Every request, whatever its path, gets 404, so code fetching the config
                    // always sees a failed response.
                    return new MockResponse().setResponseCode(404);
                }
            });
            server.start();
            // Set only after start(), because server.url needs the port the server is bound to.
            mContents.Url = server.url("/config").toString();
        }

        @Override
        protected void after() {
            // Restored before shutdown, so later code sees the original URL even if shutdown
            // throws.
            mContents.Url = url;
            try {
                server.shutdown();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null target works because these fields are static.
        field.set(null, null);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and making it
        // visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the given one asked for, as the system would. */
    public static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so calling follow twice on one
        // screen takes successive starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        // The intent must name its component; the class is loaded by that name and started with
        // the same intent, so its extras reach the new screen.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static void idle() {
        // Runs every main-looper task due within the next three seconds, moving the fake clock
        // forward as it goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The list row (card or chip) holding this view. */
    public static View row(View view) {
        // Climbs until the parent is a RecyclerView, so the view passed in has to lie inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the "+" chip of a label strip and confirms the name in the dialog it opens. */
    public static void addLabel(View strip, String name) {
        // The "+" text sits inside the tappable chip, so the click goes to its parent.
        click((View) findText(strip, "+").getParent());
        // The latest dialog is taken to be the one this tap opened, so nothing else may open a
        // dialog in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.e1)).setText(name);
        click(dialog.findViewById(R.id.yes));
    }

    /** The first visible view showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        // INVISIBLE and GONE both hide the whole subtree, so text inside hidden views is never
        // found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child order, so the first match in drawing order wins.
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
