/*
 * A plain mutable holder with a no-argument constructor and a getter and setter for each field.
 * The database helper fills one bean per row and writes every field back when it updates a row.
 * Until a setter is called, the strings are null and the numbers are 0.
 */
package com.daldetix.notebook.adapter.beans;

/**
 * One stored row: a note (type "note"), a to-do (type "agency", its items joined with "###") or a
 * label record (type "系统分类-Labels"). The is* fields and password are int flags; times is the
 * creation time in ms and identifies the row.
 */
public class notesBean {
    private String title;
    /**
     * UpSqlDate and DelSqlDate match rows on this value, so every row that shares a times value is
     * affected together.
     */
    private long times;
    /**
     * The helper stores null as an empty string.
     */
    private String content;
    private String type;
    private int color;
    private int isnotes;
    private int sign;
    /**
     * 1 marks a favourite, which GetSqlDateCol(1) selects.
     */
    private int iscoll;
    /**
     * 0 means live. The note and to-do queries select rows by this value, and AgencyAdapter sets
     * it to 1 when a to-do is deleted.
     */
    private int isdel;
    private int password;
    /**
     * The helper stores null as an empty string. AgencyAdapter.searchlater matches on a substring
     * of it.
     */
    private String label;
    private String mood;
    private String weather;

    public notesBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getIsnotes() {
        return isnotes;
    }

    public void setIsnotes(int isnotes) {
        this.isnotes = isnotes;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getIscoll() {
        return iscoll;
    }

    public void setIscoll(int iscoll) {
        this.iscoll = iscoll;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
