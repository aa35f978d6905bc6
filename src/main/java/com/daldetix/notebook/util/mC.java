/*
 * Lazily creates one shared holder of home-screen flags, starting with isChangeData and
 * HomeOnResumeAnim true and HomeBlackColor 0.
 */
package com.daldetix.notebook.util;

public class mC {
    public boolean isChangeData;
    public int HomeBlackColor;
    public boolean HomeOnResumeAnim;
    public static mC mCC;

    public static mC getmC() {
        if (mCC == null) {
            mCC = new mC();
        }
        return mCC;
    }

    public mC() {
        this.isChangeData = true;
        HomeOnResumeAnim = true;
        this.HomeBlackColor = 0;
    }

}
