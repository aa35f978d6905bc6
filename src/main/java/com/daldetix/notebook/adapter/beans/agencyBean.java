/*
 * Holds one entry's data through plain getters and setters, with no logic: a title, a count, a
 * string list in agencys, and the int fields isok, isnotes, iscoll and isdel.
 */
package com.daldetix.notebook.adapter.beans;

import java.util.List;

public class agencyBean {
    private String Title;
    private int num;
    private int isok;
    private int isnotes;
    private int iscoll;
    private int isdel;
    private List<String> agencys;

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * bean; it is null until setAgencys is called.
     */
    public List<String> getAgencys() {
        return agencys;
    }

    public void setAgencys(List<String> agencys) {
        this.agencys = agencys;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public int getIscoll() {
        return iscoll;
    }

    public void setIscoll(int iscoll) {
        this.iscoll = iscoll;
    }

    public int getIsnotes() {
        return isnotes;
    }

    public void setIsnotes(int isnotes) {
        this.isnotes = isnotes;
    }

    public int getIsok() {
        return isok;
    }

    public void setIsok(int isok) {
        this.isok = isok;
    }
}
