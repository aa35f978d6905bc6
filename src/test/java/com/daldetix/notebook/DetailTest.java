/*
 * Checks the detail screen for a note opened from Home's list. It loads the stored fields, saves
 * in place with its timestamp and other fields kept, and writes the favourite flag at once. It
 * asks before leaving only while there are unsaved edits, and it also handles labels, the colour
 * panel and image and link insertion. setUp seeds two labels and one note, then starts Home. Each
 * test reaches the screen through open(), which taps the note's card and follows the screen Home
 * starts.
 */
package com.daldetix.notebook;

import static com.daldetix.notebook.AppTestSupport.click;
import static com.daldetix.notebook.AppTestSupport.findText;
import static com.daldetix.notebook.AppTestSupport.idle;
import static com.daldetix.notebook.AppTestSupport.row;
import static com.daldetix.notebook.EditorTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.view.ColorPickerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/** Job 4 of issue 11 (a note opened from Home's list, edited and saved), issue 10's mend 4, and job 8 there. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * A fixed timestamp; getting it back after save shows the note was updated rather than stored
     * again with a new time.
     */
    private static final long TIMES = 1_000_000L;
    /**
     * One of the picker's colours and not its first, so keeping it is distinguishable from falling
     * back to the default.
     */
    private static final int COLOUR = Color.parseColor("#ffcdd2");

    @Rule
    public final AppTestSupport.NewProcess process = new AppTestSupport.NewProcess();

    private Application app;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The same flag EditorTest sets, so the latest dialog in each test is always one the test
        // opened itself.
        CacheUtils.setBoolean(app, "Contents.HAO_PING_ZHI_CHI", true);
        EditorTest.addLabel(app, "Work");
        EditorTest.addLabel(app, "Home");
        notesBean note = new notesBean();
        note.setTitle("Trip");
        note.setTimes(TIMES);
        note.setContent("<p>old</p>");
        note.setType("note");
        note.setColor(COLOUR);
        note.setIsnotes(1);
        note.setLabel("Work");
        note.setMood("sad");
        note.setWeather("rain");
        // Stored before Home starts, so its list shows the note on first load.
        mSqlLiteOpenHelper.getInstance(app).AddSqlData(note);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    /** Taps the note's card in Home's notes list. */
    private Activity open() throws Exception {
        // Finds the "Trip" title, climbs to its list row and taps that card's openFilepr view.
        click(row(findText(home.findViewById(R.id.xrecyclerview), "Trip")).findViewById(R.id.openFilepr));
        return AppTestSupport.follow(home);
    }

    private notesBean stored() {
        List<notesBean> notes = mSqlLiteOpenHelper.getInstance(app).GetSqlDate();
        // Exactly one entry: a save that added a second copy instead of updating would fail here.
        assertEquals(1, notes.size());
        return notes.get(0);
    }

    @Test
    public void openedNoteIsSavedInPlaceFavouredAndLeftOnlyAfterAsking() throws Exception {
        Activity detail = open();
        EditText title = detail.findViewById(R.id.title);
        assertEquals("Trip", title.getText().toString());
        title.setText("Trip to Rome");
        type(detail.findViewById(R.id.editor), "<p>new</p>");

        // With edits not yet saved, leaving shows the exit question; cancel keeps the screen open.
        click(detail.findViewById(R.id.sign_out));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(detail.getString(R.string.exit), ((TextView) ask.findViewById(R.id.text)).getText().toString());
        click(ask.findViewById(R.id.cancel));
        assertFalse(ask.isShowing());
        assertFalse(detail.isFinishing());

        // After saving, only title and content may differ from what setUp stored.
        click(detail.findViewById(R.id.save));
        notesBean note = stored();
        assertEquals(TIMES, note.getTimes());
        assertEquals("Trip to Rome", note.getTitle());
        assertEquals("<p>new</p>", note.getContent());
        assertEquals(COLOUR, note.getColor());
        assertEquals("Work", note.getLabel());
        assertEquals("rain", note.getWeather());
        assertEquals("sad", note.getMood());

        // Each tap writes the flag straight to storage without pressing save: 1 on the first tap,
        // 0 on the second, and the icon shows as selected while the flag is 1.
        click(detail.findViewById(R.id.iscoll));
        assertEquals(1, stored().getIscoll());
        assertTrue(detail.findViewById(R.id.iscoll).isSelected());
        click(detail.findViewById(R.id.iscoll));
        assertEquals(0, stored().getIscoll());

        // Leaving still asks at this point; only the dialog's yes finishes the screen.
        click(detail.findViewById(R.id.sign_out));
        assertFalse(detail.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void backWithNothingUnsavedLeavesAtOnce() throws Exception {
        Activity detail = open();
        // Nothing edited, so the screen finishes with no question.
        click(detail.findViewById(R.id.sign_out));
        assertTrue(detail.isFinishing());

        detail = open();
        // An edit followed by save also leaves at once, and no dialog was shown at any point in
        // the test.
        type(detail.findViewById(R.id.editor), "<p>new</p>");
        click(detail.findViewById(R.id.save));
        click(detail.findViewById(R.id.sign_out));
        assertTrue(detail.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Issue 10, mend 4: "+" in the label dialog is not a label. */
    @Test
    public void plusKeepsTheOldLabelAndAPickedLabelIsStored() throws Exception {
        Activity detail = open();
        // Opens the label dialog. The "+" row opens a naming dialog, and "no" closes it without a
        // name; confirming the label dialog and saving must keep "Work".
        click(detail.findViewById(R.id.later_icon));
        Dialog labels = ShadowDialog.getLatestDialog();
        click(row(findText(labels.findViewById(R.id.recyclerView), "+")));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        click(labels.findViewById(R.id.yes));
        click(detail.findViewById(R.id.save));
        assertEquals("Work", stored().getLabel());

        click(detail.findViewById(R.id.later_icon));
        labels = ShadowDialog.getLatestDialog();
        // Picking an existing label, confirming and saving stores it.
        click(row(findText(labels.findViewById(R.id.recyclerView), "Home")));
        click(labels.findViewById(R.id.yes));
        click(detail.findViewById(R.id.save));
        assertEquals("Home", stored().getLabel());
    }

    /** Issue 16: a colour picked and then closed is not the colour saved: the white shown is. */
    @Test
    public void colourPanelClosedSavesTheWhiteItShows() throws Exception {
        Activity detail = open();
        // setcolor opens the panel with the picker. A touch at half the width picks colour 3
        // blended half way with colour 4; closing the panel and saving then stores Color.WHITE,
        // neither the touched colour nor COLOUR.
        click(detail.findViewById(R.id.setcolor));
        View panel = detail.findViewById(R.id.toolbar);
        ColorPickerView picker = EditorTest.find(panel, ColorPickerView.class);
        EditorTest.touch(picker, picker.getWidth() / 2f);
        click(panel.findViewById(R.id.close));
        click(detail.findViewById(R.id.save));
        assertEquals(Color.WHITE, stored().getColor());
    }

    @Test
    public void galleryImageAndLinkGoIntoAnOpenedNote() throws Exception {
        Activity detail = open();
        // Runs EditorTest's image and link checks against an opened note's editor.
        EditorTest.insertImageAndLink(detail, (RichEditor) detail.findViewById(R.id.editor));
    }
}
