/*
 * Sets a four-digit password through settings and then unlocks a fresh launch with it, driving
 * both screens only by tapping keypad keys and reading the prompt text. The password switch in
 * settings is turned on before the change screen opens. After newProcess, the launcher's
 * MainActivity is followed to the lock screen. That screen either stays with a retry prompt or
 * starts Home.
 */
package com.daldetix.notebook;

import static com.daldetix.notebook.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daldetix.notebook.activity.PassWordAcitviy;
import com.daldetix.notebook.util.CacheUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: a password set twice in settings, then the lock screen of a cold start. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppTestSupport.NewProcess process = new AppTestSupport.NewProcess();

    /** Presses the keypad keys showing these digits. */
    private static void type(Activity screen, String code) {
        // Each digit is found by the key text in the keypad view, so a code may hold only digits
        // the pad shows.
        View pad = screen.findViewById(R.id.IosUnlockPasswordView);
        for (char digit : code.toCharArray()) {
            click(AppTestSupport.findText(pad, String.valueOf(digit)));
        }
    }

    private static String prompt(Activity screen) {
        return ((TextView) screen.findViewById(R.id.password_toggle)).getText().toString();
    }

    @Test
    public void setPasswordThenUnlock() throws Exception {
        HomeActivity home = AppTestSupport.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        click(home.findViewById(R.id.go_allset));
        Activity settings = AppTestSupport.follow(home);
        click(settings.findViewById(R.id.mSwitch_Password));
        click(settings.findViewById(R.id.set_changepassword));
        Activity change = AppTestSupport.follow(settings);

        type(change, "1234");
        // A code is taken after four digits, with no confirm key, and the first entry only asks
        // for a repeat.
        assertEquals("Enter the password again", prompt(change));
        type(change, "5678");
        assertEquals("The passwords differ, enter a new one again", prompt(change));
        // After a mismatch nothing is stored; the "" default makes an absent key read the same as
        // an empty password.
        assertEquals("", CacheUtils.getString(app, "my_password", ""));
        // The mismatch restarts the exchange, so these two entries are a new first entry and its
        // repeat.
        type(change, "1234");
        type(change, "1234");
        assertEquals("Saved", prompt(change));
        assertEquals("1234", CacheUtils.getString(app, "my_password", ""));
        assertTrue(change.isFinishing());

        AppTestSupport.newProcess();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity lock = AppTestSupport.follow(AppTestSupport.start(MainActivity.class, launch));
        assertTrue(lock instanceof PassWordAcitviy);
        type(lock, "1111");
        assertEquals("Wrong password, try again", prompt(lock));
        // A wrong code starts no screen, and the lock screen stays until the right code is
        // entered.
        assertNull(shadowOf(lock).getNextStartedActivity());
        type(lock, "1234");
        assertEquals("Password correct", prompt(lock));
        // The right code starts Home and finishes the lock screen, so going back does not return
        // to it.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
