/*
 * Drives the label screens from Home the way a user would, and checks each step against both the
 * visible label strips and the stored label rows that stored() reads back. The first test adds a
 * label in the editor and finds it again in label management. It then adds a second label there
 * and deletes the first through its confirm dialog. The second test adds one name twice and then
 * once more from the editor. The expected stored lists hold only the labels each test adds, so
 * each test needs a database with no labels at its start.
 */
package com.daldetix.notebook;

import static com.daldetix.notebook.AppTestSupport.addLabel;
import static com.daldetix.notebook.AppTestSupport.click;
import static com.daldetix.notebook.AppTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.notebook.activity.Editor_Activity;
import com.daldetix.notebook.activity.LabelManagementActivity;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 10: labels added in label management and in the editor's strip, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppTestSupport.NewProcess process = new AppTestSupport.NewProcess();

    /**
     * Label names in the order GetSqlFl returns them. The tests compare its toString, so after
     * adding "trip" and then "work" it must read "[trip, work]".
     */
    private List<String> stored() {
        List<String> labels = new ArrayList<>();
        for (notesBean bean : mSqlLiteOpenHelper.getInstance(app).GetSqlFl()) {
            labels.add(bean.getLabel());
        }
        return labels;
    }

    @Test
    public void addAndDeleteLabels() throws Exception {
        HomeActivity home = AppTestSupport.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        click(home.findViewById(R.id.add_note));
        Activity editor = AppTestSupport.follow(home);
        View editorStrip = editor.findViewById(R.id.recycleview);
        // A label added in the editor is stored at once, not when the note is saved: the editor is
        // never saved, yet label management and stored() both find "trip".
        addLabel(editorStrip, "trip");
        assertNotNull(findText(editorStrip, "trip"));
        assertEquals("✓ Done", ShadowToast.getTextOfLatestToast());

        click(home.findViewById(R.id.go_allset));
        Activity settings = AppTestSupport.follow(home);
        click(settings.findViewById(R.id.set_latermanger));
        Activity labels = AppTestSupport.follow(settings);
        View strip = labels.findViewById(R.id.recycleview);
        assertNotNull(findText(strip, "trip"));
        addLabel(strip, "work");
        assertNotNull(findText(strip, "work"));
        assertEquals("[trip, work]", stored().toString());

        // The text view sits inside the row that takes the tap, so the click goes to its parent.
        // The tap opens a confirm dialog rather than deleting at once.
        click((View) findText(strip, "trip").getParent());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertNull(findText(strip, "trip"));
        assertNotNull(findText(strip, "work"));
        assertEquals("[work]", stored().toString());

        // Issue 10, mend 2: the back arrow leaves the screen.
        click(labels.findViewById(R.id.over));
        assertTrue(labels.isFinishing());
    }

    @Test
    public void aLabelIsNotAddedTwice() {
        Activity labels = AppTestSupport.start(LabelManagementActivity.class,
                new Intent(app, LabelManagementActivity.class));
        RecyclerView strip = labels.findViewById(R.id.recycleview);
        addLabel(strip, "work");
        addLabel(strip, "work");
        // A single label gives two items, so the strip holds one item besides its labels. The
        // count staying at 2 shows that the repeated name added nothing.
        assertEquals(2, strip.getAdapter().getItemCount());

        Activity editor = AppTestSupport.start(Editor_Activity.class, new Intent(app, Editor_Activity.class));
        RecyclerView editorStrip = editor.findViewById(R.id.recycleview);
        // The editor's strip checks against the same stored labels: "work", added in label
        // management, is refused here too, and the table still holds one row.
        addLabel(editorStrip, "work");
        assertEquals(2, editorStrip.getAdapter().getItemCount());
        assertEquals("[work]", stored().toString());
    }
}
