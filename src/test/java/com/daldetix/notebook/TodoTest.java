package com.daldetix.notebook;

import static com.daldetix.notebook.AppTestSupport.addLabel;
import static com.daldetix.notebook.AppTestSupport.click;
import static com.daldetix.notebook.AppTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.daldetix.notebook.activity.fragment.Agency_Fragment;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 9: the to-do list on Home's second tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TodoTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppTestSupport.NewProcess process = new AppTestSupport.NewProcess();

    /** Home on the to-do tab with its add dialog opened; returns the to-do list's view. */
    private View todoTab() {
        // Home starts on the h1600dp screen set on the class; a tall screen lets the RecyclerViews
        // lay out more rows, so the texts looked for below exist as views.
        HomeActivity home = AppTestSupport.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(1).select();
        // Runs the work the tab change posts before the add button is clicked.
        AppTestSupport.idle();
        click(home.findViewById(R.id.add_note));
        // The to-do page is found by its type among Home's fragments; if it is not there, null is
        // returned and the test fails on first use.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof Agency_Fragment) {
                return page.getView();
            }
        }
        return null;
    }

    /** Fills the add dialog: a title, one row per item, then ok. */
    private static void save(Dialog dialog, String title, String... items) {
        ((EditText) dialog.findViewById(R.id.title)).setText(title);
        ViewGroup rows = dialog.findViewById(R.id.addView);
        for (String item : items) {
            // Each click on add appends one empty item row at the end of R.id.addView.
            click(dialog.findViewById(R.id.add));
            ((EditText) ((ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0)).setText(item);
        }
        click(dialog.findViewById(R.id.ok));
    }

    private static void tap(View root, String text) {
        // Clicks the matched text's parent, the item view that holds it, and not the text itself.
        click((View) findText(root, text).getParent());
    }

    @Test
    public void addFindAndRemoveTodo() {
        // Seeded in the database before Home opens, so the list has a row with the label "work" to
        // filter on; "mom###" is one item in the stored form.
        notesBean call = new notesBean();
        call.setTitle("Call");
        call.setTimes(1000L);
        call.setContent("mom###");
        call.setType("agency");
        call.setLabel("work");
        mSqlLiteOpenHelper.getInstance(app).AddSqlData(call);

        View list = todoTab();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A new label through the dialog's "+" chip.
        addLabel(dialog.getWindow().getDecorView(), "home");
        save(dialog, "Shop", "milk", "eggs");

        assertEquals("✓ Done", ShadowToast.getTextOfLatestToast());
        // GetAgencyData picks rows by state: 0 gives the live to-dos, and after the delete below,
        // 1 gives the removed Shop.
        List<notesBean> stored = mSqlLiteOpenHelper.getInstance(app).GetAgencyData(0);
        // Two rows: the seeded Call first, then Shop at index 1.
        assertEquals(2, stored.size());
        // Each item is stored with "###" after it, so milk and eggs give "milk###eggs###".
        assertEquals("milk###eggs###", stored.get(1).getContent());
        assertEquals("home", stored.get(1).getLabel());
        assertNotNull(findText(list, "Shop"));
        assertNotNull(findText(list, "milk"));
        assertNotNull(findText(list, "eggs"));
        assertNotNull(findText(list, "Call"));

        EditText search = list.findViewById(R.id.search);
        // "hom" occurs only in Shop's label "home", not in Call's title, its item "mom" or its
        // label "work", so this match shows that the search looks at labels.
        search.setText("hom");
        AppTestSupport.idle();
        assertNotNull(findText(list, "Shop"));
        assertNull(findText(list, "Call"));
        // Clearing the search brings back every to-do.
        search.setText("");
        AppTestSupport.idle();
        assertNotNull(findText(list, "Call"));

        // The label strip inside the list; its chips are tapped by their text.
        View strip = list.findViewById(R.id.recycleview);
        // Tapping the work chip keeps only the to-dos with that label.
        tap(strip, "work");
        assertNotNull(findText(list, "Call"));
        assertNull(findText(list, "Shop"));

        tap(strip, "all");
        // Each row has its own del button, and the removal needs the confirm dialog's yes.
        click(((View) findText(list, "Shop").getParent()).findViewById(R.id.del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertNull(findText(list, "Shop"));
        assertNotNull(findText(list, "Call"));
        stored = mSqlLiteOpenHelper.getInstance(app).GetAgencyData(1);
        assertEquals("Shop", stored.get(0).getTitle());
        // The reload from the database leaves it out too.
        tap(strip, "all");
        assertNull(findText(list, "Shop"));
        assertNotNull(findText(list, "Call"));
    }

    @Test
    public void eachSaveKeepsOnlyItsOwnItems() {
        View list = todoTab();
        save(ShadowDialog.getLatestDialog(), "Shop", "milk");
        // add_note sits on Home and is reached from the list through the root view; it opens a new
        // dialog for the second save.
        click(list.getRootView().findViewById(R.id.add_note));
        save(ShadowDialog.getLatestDialog(), "", "bread");

        List<notesBean> stored = mSqlLiteOpenHelper.getInstance(app).GetAgencyData(0);
        // The second save holds only bread: items from the first dialog do not carry over.
        assertEquals("milk###", stored.get(0).getContent());
        assertEquals("bread###", stored.get(1).getContent());
        // No title gives the default one.
        assertEquals("To-do items ", stored.get(1).getTitle());
    }
}
