/*
 * Starts the launcher screen, then repeatedly lets the main looper run five seconds of queued and
 * delayed work and starts whatever activity that screen asked for. It stops when a screen asks for
 * none. The last screen's view tree is then printed by print, which walks it depth-first and
 * writes one indented line per visible view that has text or a click listener.
 */
package com.daldetix.notebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: does the host's part of launching the app. It resolves the launcher activity from
 * the manifest, starts it (Robolectric creates the application class the manifest names), lets
 * the splash animation run to its end, follows the activities it starts and prints the screen it
 * reached. Not a test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Advances the paused main looper's clock so that delayed posts due within five
            // seconds run; a screen change scheduled later than that would not be followed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Takes and removes the first intent this screen started; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids with a nonzero top byte are resource ids. Ids made at run time, such as those
        // from View.generateViewId, lie below 0x01000000 and would make getResourceEntryName
        // throw, so they print no name.
        String id = view.getId() == View.NO_ID || (view.getId() & 0xff000000) == 0 ? "" : view.getResources().getResourceEntryName(view.getId());
        // EditText is tested first because it is also a TextView; it prints its hint rather than
        // its text.
        String text = view instanceof EditText ? "hint \"" + ((EditText) view).getHint() + "\""
                : view instanceof TextView && ((TextView) view).length() > 0
                ? "\"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither text nor a listener print nothing, but their children are still
        // visited below.
        if (!text.isEmpty() || view.hasOnClickListeners()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + text
                    + (view.hasOnClickListeners() ? " [tap]" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
