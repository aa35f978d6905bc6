/*
 * Writes rows straight into the shared mSqlLiteOpenHelper and checks what each query returns, with
 * no screens involved. A row's type, deleted flag and starred flag decide which queries see it.
 * Its times value decides the order only in GetSqlDateTime, and together with the title it picks
 * the row that DelSqlDate removes.
 */
package com.daldetix.notebook;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules of mSqlLiteOpenHelper that the notes lists, the bin and the labels rest on. */
@RunWith(RobolectricTestRunner.class)
public class NotesDatabaseTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final mSqlLiteOpenHelper db = mSqlLiteOpenHelper.getInstance(app);

    /**
     * Inserts one row. Content is left unset, since none of the checks here read it.
     */
    private void add(String type, String title, long times, String label, int iscoll, int isdel) {
        notesBean bean = new notesBean();
        bean.setType(type);
        bean.setTitle(title);
        bean.setTimes(times);
        bean.setLabel(label);
        bean.setIscoll(iscoll);
        bean.setIsdel(isdel);
        db.AddSqlData(bean);
    }

    private static List<String> titles(List<notesBean> notes) {
        List<String> titles = new ArrayList<>();
        for (notesBean note : notes) {
            titles.add(note.getTitle());
        }
        return titles;
    }

    private static List<String> labels(List<notesBean> notes) {
        List<String> labels = new ArrayList<>();
        for (notesBean note : notes) {
            labels.add(note.getLabel());
        }
        return labels;
    }

    @Test
    public void queriesKeepToTheirKindAndOrder() {
        add("note", "old", 1000, null, 1, 0);
        add("note", "binned", 5000, "Work", 1, 1);
        add("agency", "todo", 6000, "Work", 1, 0);
        add("系统分类-Labels", "Labels", 7000, "Work", 0, 0);
        add("note", "new", 3000, "Home", 0, 0);

        assertEquals(List.of("old", "new"), titles(db.GetSqlDate()));
        assertEquals(List.of("new", "old"), titles(db.GetSqlDateTime()));
        // The starred query also drops deleted rows: "binned" has iscoll 1 but appears only in the
        // bin.
        assertEquals(List.of("old"), titles(db.GetSqlDateCol(1)));
        assertEquals(List.of("binned"), titles(db.GetSqlDateDel(1)));
        // Only rows of the label type count as labels; the other rows carrying "Work" are not
        // listed.
        assertEquals(List.of("Work"), labels(db.GetSqlFl()));
        // "old" was stored with a null label and reads back as an empty string.
        assertEquals("", db.GetSqlDate().get(0).getLabel());
    }

    @Test
    public void writesTouchOnlyTheirRow() {
        add("note", "Plan", 1000, "Work", 0, 0);
        add("note", "Plan", 2000, "Work", 0, 0);
        add("系统分类-Labels", "Labels", 3000, "Work", 0, 0);
        add("系统分类-Labels", "Labels", 4000, "Home", 0, 0);

        notesBean second = db.GetSqlDate().get(1);
        second.setTitle("Plan B");
        second.setLabel(null);
        // The update reports one changed row and leaves the first "Plan", which has the same title
        // and label, untouched. The null label again reads back as "", not null.
        assertEquals(1, db.UpSqlDate(second));
        assertEquals(List.of("Plan", "Plan B"), titles(db.GetSqlDate()));
        assertEquals(List.of("Work", ""), labels(db.GetSqlDate()));

        // Deletion needs both title and time to match. The row at 2000 is now titled "Plan B", so
        // nothing is removed and two notes remain.
        db.DelSqlDate("Plan", 2000);
        assertEquals(2, db.GetSqlDate().size());
        db.DelSqlDate("Plan", 1000);
        assertEquals(List.of("Plan B"), titles(db.GetSqlDate()));

        add("note", "Task", 5000, "Work", 0, 0);
        // Deleting a label drops only its label row; notes that carry the label, such as "Task",
        // stay.
        db.DelSqlLater("Work");
        assertEquals(List.of("Home"), labels(db.GetSqlFl()));
        assertEquals(List.of("Plan B", "Task"), titles(db.GetSqlDate()));
    }
}
