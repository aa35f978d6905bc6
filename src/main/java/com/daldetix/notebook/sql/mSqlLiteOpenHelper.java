/*
 * Keeps notes, to-dos and label records in a single notes table and tells them apart by the type
 * column. Writes go through toValues, which turns a bean into ContentValues. Reads go through
 * query, which builds one bean per cursor row. The Get methods differ only in their selection and
 * sort order. getInstance hands out one shared helper on the application context, and each method
 * opens the database through getReadableDatabase or getWritableDatabase.
 */
package com.daldetix.notebook.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daldetix.notebook.adapter.beans.notesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes database: one table with a row per notesBean and a column per field. Rows are found
 * by times. Every list returned is a new ArrayList, and a stored label or content is never null
 * (the lists read both).
 */
public class mSqlLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "notes.db";
    /**
     * onUpgrade does nothing, so a higher version leaves the existing table's schema unchanged.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE = "notes";

    private static final String TITLE = "title";
    private static final String TIMES = "times";
    private static final String CONTENT = "content";
    private static final String TYPE = "type";
    private static final String COLOR = "color";
    private static final String ISNOTES = "isnotes";
    private static final String SIGN = "sign";
    private static final String ISCOLL = "iscoll";
    private static final String ISDEL = "isdel";
    private static final String PASSWORD = "password";
    private static final String LABEL = "label";
    private static final String MOOD = "mood";
    private static final String WEATHER = "weather";

    /**
     * Values of the type column. Rows with TYPE_LABEL are the label records that GetSqlFl reads
     * and DelSqlLater removes.
     */
    private static final String TYPE_NOTE = "note";
    private static final String TYPE_AGENCY = "agency";
    private static final String TYPE_LABEL = "系统分类-Labels";

    private static mSqlLiteOpenHelper mHelper;
    /**
     * The application context this instance was made on. getInstance compares it by reference.
     */
    private final Context context;

    /**
     * One instance on the application context. A new one is made only when the application
     * context differs from the one the instance was made on.
     */
    public static synchronized mSqlLiteOpenHelper getInstance(Context context) {
        // Using the application context means the static instance never holds an Activity passed
        // in.
        Context app = context.getApplicationContext();
        if (mHelper == null || mHelper.context != app) {
            mHelper = new mSqlLiteOpenHelper(app);
        }
        return mHelper;
    }

    private mSqlLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when notes.db does not exist yet. The table has no primary key, and times is
        // not unique in the schema.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + TITLE + " TEXT, "
                + TIMES + " INTEGER, "
                + CONTENT + " TEXT, "
                + TYPE + " TEXT, "
                + COLOR + " INTEGER, "
                + ISNOTES + " INTEGER, "
                + SIGN + " INTEGER, "
                + ISCOLL + " INTEGER, "
                + ISDEL + " INTEGER, "
                + PASSWORD + " INTEGER, "
                + LABEL + " TEXT, "
                + MOOD + " TEXT, "
                + WEATHER + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every column is written, so an update replaces all fields with the bean's values. Content
     * and label are stored as "" when null, so readers never get null for them. Title, type, mood
     * and weather can be stored as null.
     */
    private ContentValues toValues(notesBean bean) {
        ContentValues values = new ContentValues();
        values.put(TITLE, bean.getTitle());
        values.put(TIMES, bean.getTimes());
        values.put(CONTENT, bean.getContent() == null ? "" : bean.getContent());
        values.put(TYPE, bean.getType());
        values.put(COLOR, bean.getColor());
        values.put(ISNOTES, bean.getIsnotes());
        values.put(SIGN, bean.getSign());
        values.put(ISCOLL, bean.getIscoll());
        values.put(ISDEL, bean.getIsdel());
        values.put(PASSWORD, bean.getPassword());
        values.put(LABEL, bean.getLabel() == null ? "" : bean.getLabel());
        values.put(MOOD, bean.getMood());
        values.put(WEATHER, bean.getWeather());
        return values;
    }

    /**
     * Rows matching the selection, in the given order, each as a new notesBean.
     */
    private ArrayList<notesBean> query(String selection, String[] selectionArgs, String orderBy) {
        ArrayList<notesBean> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, selectionArgs, null, null, orderBy);
        while (cursor.moveToNext()) {
            notesBean bean = new notesBean();
            bean.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(TITLE)));
            bean.setTimes(cursor.getLong(cursor.getColumnIndexOrThrow(TIMES)));
            bean.setContent(cursor.getString(cursor.getColumnIndexOrThrow(CONTENT)));
            bean.setType(cursor.getString(cursor.getColumnIndexOrThrow(TYPE)));
            bean.setColor(cursor.getInt(cursor.getColumnIndexOrThrow(COLOR)));
            bean.setIsnotes(cursor.getInt(cursor.getColumnIndexOrThrow(ISNOTES)));
            bean.setSign(cursor.getInt(cursor.getColumnIndexOrThrow(SIGN)));
            bean.setIscoll(cursor.getInt(cursor.getColumnIndexOrThrow(ISCOLL)));
            bean.setIsdel(cursor.getInt(cursor.getColumnIndexOrThrow(ISDEL)));
            bean.setPassword(cursor.getInt(cursor.getColumnIndexOrThrow(PASSWORD)));
            bean.setLabel(cursor.getString(cursor.getColumnIndexOrThrow(LABEL)));
            bean.setMood(cursor.getString(cursor.getColumnIndexOrThrow(MOOD)));
            bean.setWeather(cursor.getString(cursor.getColumnIndexOrThrow(WEATHER)));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * Inserts the bean as a new row.
     */
    public void AddSqlData(notesBean bean) {
        // There is no duplicate check, so inserting a bean whose times already exists adds a
        // second row with that value.
        getWritableDatabase().insert(TABLE, null, toValues(bean));
    }

    /**
     * Writes every field of the bean to the row with the bean's times; returns the rows changed.
     */
    public long UpSqlDate(notesBean bean) {
        // Example: a bean with times 42 rewrites every row whose times is 42. The call returns 0
        // if no row matches and more than 1 if several rows share that value.
        return getWritableDatabase().update(TABLE, toValues(bean), TIMES + "=?",
                new String[]{String.valueOf(bean.getTimes())});
    }

    /**
     * Deletes the row with that title and times for good.
     */
    public void DelSqlDate(String title, long times) {
        getWritableDatabase().delete(TABLE, TITLE + "=? AND " + TIMES + "=?",
                new String[]{title, String.valueOf(times)});
    }

    /**
     * Deletes the label record of that label; rows carrying the label keep it.
     */
    public void DelSqlLater(String label) {
        getWritableDatabase().delete(TABLE, TYPE + "=? AND " + LABEL + "=?",
                new String[]{TYPE_LABEL, label});
    }

    /**
     * Notes not in the recycle bin, in stored order.
     */
    public List<notesBean> GetSqlDate() {
        // Ordering by rowid gives insertion order for rows added by AddSqlData.
        return query(TYPE + "=? AND " + ISDEL + "=?", new String[]{TYPE_NOTE, "0"}, "rowid");
    }

    /**
     * Notes with that isdel (1 is the recycle bin), in stored order.
     */
    public List<notesBean> GetSqlDateDel(int isdel) {
        // The flag is bound as text. The INTEGER affinity of the column makes "1" compare equal to
        // a stored 1.
        return query(TYPE + "=? AND " + ISDEL + "=?", new String[]{TYPE_NOTE, String.valueOf(isdel)}, "rowid");
    }

    /**
     * Notes with that iscoll (1 is favourites) not in the recycle bin, in stored order.
     */
    public List<notesBean> GetSqlDateCol(int iscoll) {
        return query(TYPE + "=? AND " + ISCOLL + "=? AND " + ISDEL + "=?",
                new String[]{TYPE_NOTE, String.valueOf(iscoll), "0"}, "rowid");
    }

    /**
     * Notes not in the recycle bin, newest first.
     */
    public List<notesBean> GetSqlDateTime() {
        // Newest first, because times is the creation time in ms.
        return query(TYPE + "=? AND " + ISDEL + "=?", new String[]{TYPE_NOTE, "0"}, TIMES + " DESC");
    }

    /**
     * To-dos with that isdel, in stored order.
     */
    public List<notesBean> GetAgencyData(int isdel) {
        // Filters by type and isdel only, so GetAgencyData(0) gives the live to-dos and
        // GetAgencyData(1) the deleted ones.
        return query(TYPE + "=? AND " + ISDEL + "=?", new String[]{TYPE_AGENCY, String.valueOf(isdel)}, "rowid");
    }

    /**
     * Every row, in stored order.
     */
    public List<notesBean> GetAllSqlDate() {
        // Includes label records and deleted rows of every type.
        return query(null, null, "rowid");
    }

    /**
     * The label records, in stored order.
     */
    public ArrayList<notesBean> GetSqlFl() {
        // The label text is in each bean's label column.
        return query(TYPE + "=?", new String[]{TYPE_LABEL}, "rowid");
    }

    /**
     * A cursor over every row in stored order; the caller closes it.
     */
    public Cursor getAllCostDate() {
        // Unlike query, this returns the raw cursor still open and builds no beans.
        return getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid");
    }
}
