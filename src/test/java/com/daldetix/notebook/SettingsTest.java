/*
 * Opens settings from Home and checks what the screen shows and starts. It covers the counts drawn
 * from stored rows, the two switches writing their cache keys, the rows that start other screens,
 * and the rate dialog's two paths. Started activities are read with getNextStartedActivity, which
 * removes them from the queue, so each check sees only the intent that the last tap made.
 */
package com.daldetix.notebook;

import static com.daldetix.notebook.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daldetix.notebook.activity.ChangePassWordAcitviy;
import com.daldetix.notebook.activity.LabelManagementActivity;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.util.RateDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the settings screen; job 13: the rate dialog it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppTestSupport.NewProcess process = new AppTestSupport.NewProcess();

    private Activity settings() throws Exception {
        HomeActivity home = AppTestSupport.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        click(home.findViewById(R.id.go_allset));
        return AppTestSupport.follow(home);
    }

    /**
     * Stores a row whose title equals its type. Distinct times keep the rows apart; type and isdel
     * are the fields the counts below depend on.
     */
    private void store(String type, int isdel, long times) {
        notesBean bean = new notesBean();
        bean.setTitle(type);
        bean.setTimes(times);
        bean.setContent("x");
        bean.setType(type);
        bean.setIsdel(isdel);
        mSqlLiteOpenHelper.getInstance(app).AddSqlData(bean);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void countsSwitchesAndRows() throws Exception {
        store("note", 0, 1);
        store("note", 1, 2);
        store("agency", 0, 3);
        store("agency", 1, 4);
        store("系统分类-Labels", 0, 5);
        Activity settings = settings();
        // Total counts every stored row, binned and label rows included, giving 5. Notes and
        // To-dos count only undeleted rows of their own type, so each binned copy is left out,
        // giving 1 and 1.
        assertEquals("Total : 5", text(settings, R.id.all_num));
        assertEquals("Notes : 1", text(settings, R.id.notes_num));
        assertEquals("To-dos : 1", text(settings, R.id.anger_num));

        click(settings.findViewById(R.id.mSwitch_Password));
        // The password switch starts off; one tap turns it on, stores havePassword and shows the
        // saved toast.
        assertTrue(CacheUtils.getBoolean(app, "havePassword", false));
        assertEquals("✓ Saved", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.mSwitch_Anim));
        // The anim flag is read with a default of true, so a false result shows that the tap wrote
        // false.
        assertFalse(CacheUtils.getBoolean(app, "haveAnim", true));

        click(settings.findViewById(R.id.set_latermanger));
        assertEquals(LabelManagementActivity.class.getName(), started(settings));
        click(settings.findViewById(R.id.set_changepassword));
        assertEquals(ChangePassWordAcitviy.class.getName(), started(settings));
        // Issue 10, mend 3: the rate row opens the rate dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(settings.findViewById(R.id.set_good));
        Dialog rate = ShadowDialog.getLatestDialog();
        // assertNotSame shows that the tap made a new dialog rather than returning one shown
        // earlier.
        assertNotSame(before, rate);
        assertTrue(rate instanceof RateDialog && rate.isShowing());
    }

    @Test
    public void rateDialogHighStarsRateLowStarsAskFeedback() throws Exception {
        Activity settings = settings();
        click(settings.findViewById(R.id.set_good));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.iv_star_5));
        // With five stars, the button starts a view intent for this app's page in the store, sets
        // the flag and closes the dialog.
        click(dialog.findViewById(R.id.txt_rate));
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.daldetix.notebook", store.getDataString());
        assertTrue(CacheUtils.getBoolean(app, "Contents.HAO_PING_ZHI_CHI", false));
        assertFalse(dialog.isShowing());

        click(settings.findViewById(R.id.set_good));
        dialog = ShadowDialog.getLatestDialog();
        // Two stars turn the button into a feedback request and reveal the problem choices and the
        // text box.
        click(dialog.findViewById(R.id.iv_star_2));
        assertEquals("Send feedback", ((TextView) dialog.findViewById(R.id.txt_rate)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.problemRg).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.problemEt).getVisibility());
        click(dialog.findViewById(R.id.txt_rate));
        // The earlier store intent was already taken off the queue, so null here means the
        // feedback tap started nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }
}
