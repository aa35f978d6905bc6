/*
 * Exercises Home's note lists end to end. Each test seeds note rows directly in the database,
 * starts Home with startHome, opens a list by tapping a row or popup item, and reads what the grid
 * shows through titles and count. Opening a list takes two steps: list peeks at the intent Home
 * started to check its "type" extra, then next hands the same started screen over as a view. The
 * class runs on a 1600dp-tall screen, and titles reads only the cards laid out as children, so
 * every list here must fit on it.
 */
package com.daldetix.notebook;

import static com.daldetix.notebook.AppTestSupport.click;
import static com.daldetix.notebook.AppTestSupport.findText;
import static com.daldetix.notebook.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.notebook.activity.Notes_Activity;
import com.daldetix.notebook.activity.Seting_Activity;
import com.daldetix.notebook.activity.fragment.Notes_Fragment;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.util.RateDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/** Jobs 5, 6 and 7: the notes lists, their search box and label chips, the recycle bin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NotesListTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppTestSupport.NewProcess process = new AppTestSupport.NewProcess();

    /**
     * Set by startHome. list, next and popupItem all read it, so each test must call startHome
     * first.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Stores the flag that a five-star rating in the rate dialog also sets (see SettingsTest),
        // before any screen starts.
        CacheUtils.setBoolean(app, "Contents.HAO_PING_ZHI_CHI", true);
    }

    /**
     * Every row added here is an ordinary note; the flags choose the list it lands in: isdel 1
     * sends it to the bin and iscoll 1 stars it.
     */
    private void add(String title, long times, String body, String label, int iscoll, int isdel) {
        notesBean bean = new notesBean();
        bean.setTitle(title);
        bean.setTimes(times);
        bean.setContent(body);
        bean.setType("note");
        bean.setLabel(label);
        bean.setIscoll(iscoll);
        bean.setIsdel(isdel);
        mSqlLiteOpenHelper.getInstance(app).AddSqlData(bean);
    }

    private void startHome() {
        home = AppTestSupport.start(HomeActivity.class, new Intent(app, HomeActivity.class));
    }

    /** Taps one of Home's rows and opens the list it asks for. */
    private View list(int row, String type) throws Exception {
        click(home.findViewById(row));
        // peekNextStartedActivity leaves the intent queued, so next can still take the screen it
        // names.
        assertEquals(type, shadowOf(home).peekNextStartedActivity().getStringExtra("type"));
        return next();
    }

    /** The screen Home started, as its window's view. */
    private View next() throws Exception {
        return AppTestSupport.follow(home).getWindow().getDecorView();
    }

    /** The titles the grid shows, in its order. */
    private static List<String> titles(View root) {
        RecyclerView grid = root.findViewById(R.id.xrecyclerview);
        // A RecyclerView's children need not be in adapter order, so each title is keyed by its
        // adapter position and the sorted map gives list order. Children at positions 1 then 0
        // still read as [position 0, position 1].
        TreeMap<Integer, String> shown = new TreeMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            shown.put(grid.getChildAdapterPosition(card), ((TextView) card.findViewById(R.id.name)).getText().toString());
        }
        return Arrays.asList(shown.values().toArray(new String[0]));
    }

    private static String count(View list) {
        return ((TextView) list.findViewById(R.id.num)).getText().toString();
    }

    private String shows(int n) {
        // The count text as the lists show it: for 2, the all_notes string followed by "  : 2 ",
        // with two spaces before the colon and one after the number.
        return app.getString(R.string.all_notes) + "  : " + n + " ";
    }

    private static void chip(View root, String label) {
        // Taps the row that holds the chip with this text in the label strip, not the text view
        // itself.
        click(row(findText(root.findViewById(R.id.recycleview), label)));
    }

    private static Dialog tap(View root, String title, int action) {
        // Taps a button inside the card with this title. Every action tested asks for confirmation
        // first, so the newest dialog must be showing.
        click(row(findText(root.findViewById(R.id.xrecyclerview), title)).findViewById(action));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private View popupItem(int id) {
        // The popup is opened afresh for each item, since choosing an item closes it.
        click(home.findViewById(R.id.add_more));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void homeRowsAndMenuOpenTheListsWithTheirCounts() throws Exception {
        add("Alpha", 1000, "<p>a</p>", "Work", 1, 0);
        add("Beta", 3000, "<p>b</p>", "Home", 0, 0);
        add("Gamma", 2000, "<p>c</p>", "Work", 1, 1);
        startHome();

        View all = list(R.id.go_allnote, "allnotes");
        // Alpha and Beta are the undeleted notes, shown in insertion order; Gamma is in the bin.
        // Each list also caches its size as a string under its own key.
        assertEquals(Arrays.asList("Alpha", "Beta"), titles(all));
        assertEquals(shows(2), count(all));
        assertEquals("2", CacheUtils.getString(app, "AllNotesSize", null));

        View byTime = list(R.id.go_alltimes, "timesnotes");
        // The time list sorts newest first: Beta at 3000 comes before Alpha at 1000.
        assertEquals(Arrays.asList("Beta", "Alpha"), titles(byTime));
        assertEquals("2", CacheUtils.getString(app, "TimesNotesSize", null));

        View starred = list(R.id.go_allcollection, "colnotes");
        // Gamma is starred but binned, so only Alpha is listed as starred.
        assertEquals(Arrays.asList("Alpha"), titles(starred));
        assertEquals(shows(1), count(starred));
        assertEquals("1", CacheUtils.getString(app, "ColNotesSize", null));

        View bin = list(R.id.go_alldel, "delnotes");
        assertEquals(Arrays.asList("Gamma"), titles(bin));
        assertEquals(shows(1), count(bin));
        assertEquals("1", CacheUtils.getString(app, "DelNotesSize", null));

        // The same lists from the popup menu, which closes before the list opens.
        click(popupItem(R.id.m_iscoll));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals(Arrays.asList("Alpha"), titles(next()));
        click(popupItem(R.id.m_del));
        Intent next = shadowOf(home).peekNextStartedActivity();
        // The bin item opens the same list activity that Home's rows use.
        assertEquals(Notes_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("Gamma"), titles(next()));
        // The settings intent is taken off the queue and checked by name only; that screen is
        // never followed.
        click(popupItem(R.id.m_seting));
        assertEquals(Seting_Activity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(popupItem(R.id.m_good));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchBoxAndLabelChipsNarrowTheLists() throws Exception {
        add("Desk", 1000, "<p>report</p>", "Work", 0, 0);
        // Its title holds the other label's name: a chip searching titles would pick it for "Work".
        add("Work trip", 2000, "<p>trip to the lake</p>", "Home", 0, 0);
        add("Garden", 3000, "<p>roses</p>", "Home", 0, 0);
        startHome();
        View all = list(R.id.go_allnote, "allnotes");
        // A list's label strip offers an "all" chip alongside the chips for the stored labels.
        assertTrue(findText(all.findViewById(R.id.recycleview), "all") != null);

        chip(all, "Work");
        // Only Desk carries Work, and the count line follows the filter.
        assertEquals(Arrays.asList("Desk"), titles(all));
        assertEquals(shows(1), count(all));
        chip(all, "Home");
        assertEquals(Arrays.asList("Work trip", "Garden"), titles(all));
        // The all chip lifts the filter and shows all three notes again.
        chip(all, "all");
        assertEquals(3, titles(all).size());

        EditText search = all.findViewById(R.id.search);
        search.setText("roses");
        AppTestSupport.idle();
        // The search also matches note bodies: "roses" appears only in Garden's body.
        assertEquals(Arrays.asList("Garden"), titles(all));
        assertEquals(shows(1), count(all));
        search.setText("");
        // Title and body both match: the note is listed once.
        search.setText("trip");
        AppTestSupport.idle();
        assertEquals(Arrays.asList("Work trip"), titles(all));
        assertEquals(shows(1), count(all));
        search.setText("Trip");
        AppTestSupport.idle();
        // Matching is case-sensitive: "Trip" matches neither the title "Work trip" nor the body
        // "trip to the lake".
        assertEquals(0, titles(all).size());
        search.setText("");
        AppTestSupport.idle();
        // Clearing the box restores the full count of three.
        assertEquals(shows(3), count(all));

        // Home's notes tab has the same chips.
        View tab = null;
        // Home's tab is found among its fragments; if more than one Notes_Fragment were present,
        // the last one would be used.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Notes_Fragment) {
                tab = fragment.getView();
            }
        }
        // Home's small tab shows only the first row of cards; the adapter holds them all.
        assertEquals(3, ((RecyclerView) tab.findViewById(R.id.xrecyclerview)).getAdapter().getItemCount());
        chip(tab, "Work");
        assertEquals(Arrays.asList("Desk"), titles(tab));
        chip(tab, "Home");
        assertEquals(Arrays.asList("Work trip", "Garden"), titles(tab));
    }

    @Test
    public void noteGoesToTheBinIsRestoredAndDeletedForGood() throws Exception {
        add("Keep", 1000, "<p>k</p>", "Work", 0, 0);
        add("Drop", 2000, "<p>d</p>", "Work", 0, 0);
        mSqlLiteOpenHelper db = mSqlLiteOpenHelper.getInstance(app);
        startHome();

        View all = list(R.id.go_allnote, "allnotes");
        Dialog ask = tap(all, "Drop", R.id.del);
        // The delete button asks with the are_you_sure_del text; Cancel closes the dialog and the
        // database keeps both notes.
        assertEquals(app.getString(R.string.are_you_sure_del), ((TextView) ask.findViewById(R.id.text)).getText().toString());
        click(ask.findViewById(R.id.cancel));
        assertFalse(ask.isShowing());
        assertEquals(2, db.GetSqlDate().size());
        // Confirming moves Drop to the bin rather than deleting it: it leaves the grid and
        // GetSqlDate but shows up in GetSqlDateDel.
        click(tap(all, "Drop", R.id.del).findViewById(R.id.yes));
        assertEquals(Arrays.asList("Keep"), titles(all));
        assertEquals("Keep", db.GetSqlDate().get(0).getTitle());
        assertEquals(1, db.GetSqlDate().size());
        assertEquals("Drop", db.GetSqlDateDel(1).get(0).getTitle());

        View bin = list(R.id.go_alldel, "delnotes");
        assertEquals(Arrays.asList("Drop"), titles(bin));
        // In the bin, the share button restores the note after asking with the sure_restore text;
        // afterwards the bin is empty and both notes are back among the live ones.
        ask = tap(bin, "Drop", R.id.share);
        assertEquals(app.getString(R.string.sure_restore), ((TextView) ask.findViewById(R.id.text)).getText().toString());
        click(ask.findViewById(R.id.yes));
        assertEquals(0, titles(bin).size());
        assertEquals(shows(0), count(bin));
        assertEquals(0, db.GetSqlDateDel(1).size());
        assertEquals(2, db.GetSqlDate().size());

        // Drop is binned again through a freshly opened list, then deleted from the bin.
        all = list(R.id.go_allnote, "allnotes");
        click(tap(all, "Drop", R.id.del).findViewById(R.id.yes));
        bin = list(R.id.go_alldel, "delnotes");
        click(tap(bin, "Drop", R.id.del).findViewById(R.id.yes));
        assertEquals(0, titles(bin).size());
        assertEquals(0, db.GetSqlDateDel(1).size());
        // Deleting from the bin removes the row for good: GetAllSqlDate returns only Keep, so no
        // row for Drop remains.
        assertEquals(1, db.GetAllSqlDate().size());
        assertEquals("Keep", db.GetAllSqlDate().get(0).getTitle());
    }
}
