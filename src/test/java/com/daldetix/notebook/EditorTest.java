/*
 * Drives the editor screen reached from Home's add button. It covers a new note saved with a
 * colour, weather, mood, favourite flag and label, leaving without saving, and putting a gallery
 * image and a link into the RichEditor. Typing is simulated by handing the editor's WebViewClient
 * the callback URL the page would send. The permission request and the image picker are answered
 * by hand through ShadowActivity. The static helpers below are shared with DetailTest, which
 * repeats the image and link checks on an opened note.
 */
package com.daldetix.notebook;

import static com.daldetix.notebook.AppTestSupport.click;
import static com.daldetix.notebook.AppTestSupport.findText;
import static com.daldetix.notebook.AppTestSupport.idle;
import static com.daldetix.notebook.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.notebook.activity.Editor_Activity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

/** Jobs 3 and 8 of issue 11: a new note written in the editor, and an image and a link put into it. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Rule
    public final AppTestSupport.NewProcess process = new AppTestSupport.NewProcess();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Already rated: Home's random rate prompt stays away.
        CacheUtils.setBoolean(app, "Contents.HAO_PING_ZHI_CHI", true);
    }

    @Test
    public void newNoteIsStoredWithItsChoicesAndListedOnHome() throws Exception {
        // Stored before Home starts, so the editor's label strip lists it.
        addLabel(app, "Work");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        click(home.get().addNote);
        Activity editor = AppTestSupport.follow(home.get());
        // Home is paused and stopped as it would be under the editor, so it can be restarted and
        // resumed later to reload its list.
        home.pause().stop();

        ((EditText) editor.findViewById(R.id.biaoti)).setText("Groceries");
        type(editor.findViewById(R.id.editor), "<p>milk</p>");
        // Opens the toolbar with the picker. A touch at half the width picks a blend, and the
        // colour is read back from the parent's background, so the check below holds for whatever
        // blend the picker gave.
        click(editor.findViewById(R.id.action_color));
        ColorPickerView picker = find(editor.findViewById(R.id.toolbar), ColorPickerView.class);
        touch(picker, picker.getWidth() / 2f);
        int colour = ((ColorDrawable) editor.findViewById(R.id.parent).getBackground()).getColor();
        click(editor.findViewById(R.id.action_bg_color));
        // Together with the later SC1 choice, this is what the "rain" and "comfortable" assertions
        // below depend on.
        pickInDialog(R.id.YY1);
        click(editor.findViewById(R.id.action_insert_checkbox));
        pickInDialog(R.id.SC1);
        click(editor.findViewById(R.id.iscoll));
        click(row(findText(editor.findViewById(R.id.recycleview), "Work")));
        // Saving stores the note and finishes the editor.
        click(editor.findViewById(R.id.baocun));

        assertTrue(editor.isFinishing());
        List<notesBean> notes = mSqlLiteOpenHelper.getInstance(app).GetSqlDate();
        assertEquals(1, notes.size());
        notesBean note = notes.get(0);
        assertEquals("Groceries", note.getTitle());
        assertEquals("<p>milk</p>", note.getContent());
        assertEquals(colour, note.getColor());
        assertEquals("rain", note.getWeather());
        assertEquals("comfortable", note.getMood());
        assertEquals(1, note.getIscoll());
        assertEquals("Work", note.getLabel());

        // Restarting and resuming Home reloads its list, which must now show the new title.
        home.restart().resume();
        idle();
        assertNotNull(findText(home.get().getWindow().getDecorView(), "Groceries"));
    }

    @Test
    public void untouchedNoteKeepsTheDefaultsAndBackStoresNothing() throws Exception {
        CacheUtils.setBoolean(app, "haveAnim", false);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        // With "haveAnim" off, the tap alone, with no idling, records the editor start; peek
        // leaves it in place for follow to take.
        home.get().addNote.performClick();
        assertEquals(Editor_Activity.class.getName(), shadowOf(home.get()).peekNextStartedActivity().getComponent().getClassName());
        Activity editor = AppTestSupport.follow(home.get());
        ((EditText) editor.findViewById(R.id.biaoti)).setText("Draft");
        // Only a title was typed; going back finishes without storing anything.
        click(editor.findViewById(R.id.fanhui));
        assertTrue(editor.isFinishing());
        assertEquals(0, mSqlLiteOpenHelper.getInstance(app).GetSqlDate().size());

        click(home.get().addNote);
        editor = AppTestSupport.follow(home.get());
        home.pause().stop();
        // The strip's "+" opens a naming dialog; "no" closes it without adding a label, so the
        // save below stores every default.
        click(row(findText(editor.findViewById(R.id.recycleview), "+")));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        click(editor.findViewById(R.id.baocun));
        notesBean note = mSqlLiteOpenHelper.getInstance(app).GetSqlDate().get(0);
        assertEquals("", note.getTitle());
        // The default colour is the picker's first colour.
        assertEquals(Color.parseColor("#f2f2f6"), note.getColor());
        assertEquals("sunny", note.getWeather());
        assertEquals("happy", note.getMood());
        assertEquals(0, note.getIscoll());
        assertEquals("all", note.getLabel());
        home.restart().resume();
        idle();
        // Exactly one card, the untitled note.
        assertEquals(1, ((RecyclerView) home.get().findViewById(R.id.xrecyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void galleryImageAndLinkGoIntoTheBody() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        click(home.get().addNote);
        Activity editor = AppTestSupport.follow(home.get());
        RichEditor body = editor.findViewById(R.id.editor);
        insertImageAndLink(editor, body);

        // Issue 16: a picked image that cannot be stored is not put into the body.
        File folder = new File(Environment.getExternalStorageDirectory(), "NoteBook/Cache/.img");
        // Empties the image folder that insertImageAndLink made and puts a plain file of the same
        // name in its place, so the next picked image cannot be written there.
        for (File stored : folder.listFiles()) {
            assertTrue(stored.delete());
        }
        assertTrue(folder.delete() && folder.createNewFile());
        askForImage(editor, PackageManager.PERMISSION_GRANTED);
        answerPicker(editor);
        // Real-time sleeps give any work off the main looper about a second to finish, and each
        // idle runs what it posted back.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            idle();
        }
        // No image was inserted after the failed store.
        assertFalse(shadowOf(body).getLastEvaluatedJavascript().contains("RE.insertImage("));
    }

    /**
     * On a loaded editor page: the image button asks for the media permissions (a refusal opens no
     * picker); with the images one granted, the rest refused, the picker is answered with a small
     * PNG, which is stored under NoteBook/Cache/.img and put into the body; then the link dialog
     * puts a link in.
     */
    static void insertImageAndLink(Activity screen, RichEditor body) throws Exception {
        // External storage has to read as mounted for the image folder to be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A new process starts with FileProvider's cache of roots empty; each test has its own
        // storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is a static map, so without clearing it roots resolved in an earlier test
        // would point at that test's storage folder.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The WebView has loaded the editor page.
        shadowOf(body).getWebViewClient().onPageFinished(body, shadowOf(body).getLastLoadedUrl());
        // Robolectric's WebView loads nothing by itself, so the page-finished callback is called
        // by hand and then allowed to run.
        idle();
        ShadowActivity shadow = shadowOf(screen);
        askForImage(screen, PackageManager.PERMISSION_DENIED);
        askForImage(screen, PackageManager.PERMISSION_GRANTED);
        // The refused ask comes first, so the intent answerPicker takes has to be the picker
        // opened after the grant.
        answerPicker(screen);
        // The refusal opened none: the one below is the screen's own start.
        assertFalse(Intent.ACTION_GET_CONTENT.equals(shadow.getNextStartedActivityForResult().intent.getAction()));
        // Polls up to 50 times at 100 ms, about five seconds in real time, until insertImage
        // appears; String.valueOf copes with no script having run yet.
        for (int i = 0; i < 50 && !String.valueOf(shadowOf(body).getLastEvaluatedJavascript()).contains("RE.insertImage("); i++) {
            Thread.sleep(100);
            idle();
        }
        String js = shadowOf(body).getLastEvaluatedJavascript();
        // The stored file's name is the text between this prefix and the next quote.
        String prefix = "javascript:RE.insertImage('content://com.daldetix.notebook.fileprovider/note_images/";
        assertTrue(js, js.startsWith(prefix));
        File image = new File(Environment.getExternalStorageDirectory(),
                "NoteBook/Cache/.img/" + js.substring(prefix.length(), js.indexOf('\'', prefix.length())));
        // Decoding the stored file proves a real image was written, not just a name put into the
        // body.
        assertNotNull(BitmapFactory.decodeFile(image.getPath()));

        // The address typed is used as both the link target and its text.
        click(screen.findViewById(R.id.action_insert_link));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.e1)).setText("https://example.org/a");
        click(dialog.findViewById(R.id.yes));
        assertEquals("javascript:RE.insertLink('https://example.org/a', 'https://example.org/a');",
                shadowOf(body).getLastEvaluatedJavascript());
    }

    /** Taps the image button and answers for the images permission; the others are refused. */
    private static void askForImage(Activity screen, int images) {
        click(screen.findViewById(R.id.action_insert_image));
        ShadowActivity shadow = shadowOf(screen);
        // The permission request shows up as a started-for-result intent carrying the requested
        // names; the answer is built name by name.
        Intent asked = shadow.getNextStartedActivityForResult().intent;
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(names).contains(Manifest.permission.READ_MEDIA_IMAGES));
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Only the images permission gets the result passed in; every other name is refused.
        results[Arrays.asList(names).indexOf(Manifest.permission.READ_MEDIA_IMAGES)] = images;
        if (images == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application as well keeps later permission checks in line
            // with the result delivered below.
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        }
        // The result is returned with the same extras the system uses for a permission answer, so
        // the screen's result handling reads it as one.
        shadow.receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** Answers the picker the screen opened with a small PNG. */
    private static void answerPicker(Activity screen) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(188, picker.requestCode);
        File png = new File(screen.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(png);
        // A blank 30x20 bitmap; PNG ignores the quality argument.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Delivered as a file Uri in the result data, which the screen has to copy into its image
        // folder.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Shared steps, also used by DetailTest. A label record, as the label strip's "+" stores it. */
    static void addLabel(Application app, String name) {
        notesBean bean = new notesBean();
        bean.setTitle("Labels");
        // nanoTime gives each label record made in one run a different times value.
        bean.setTimes(System.nanoTime());
        bean.setContent("Labels");
        bean.setType("系统分类-Labels");
        bean.setLabel(name);
        bean.setMood("开心");
        bean.setWeather("晴天");
        mSqlLiteOpenHelper.getInstance(app).AddSqlData(bean);
    }

    /** What the editor page sends back when the user types: the body's new HTML, encoded. */
    static void type(View editor, String html) {
        shadowOf((RichEditor) editor).getWebViewClient().shouldOverrideUrlLoading((RichEditor) editor, "re-callback://" + Uri.encode(html));
        idle();
    }

    static void pickInDialog(int id) {
        // Taps the choice, then confirms with yes; the choice alone is not stored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
        click(dialog.findViewById(R.id.yes));
    }

    static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, then children depth-first; the result is null when no
        // view of the type is found.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // A single DOWN event at the view's vertical centre is enough, because the picker reports
        // on DOWN.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch has returned.
        event.recycle();
        idle();
    }
}
