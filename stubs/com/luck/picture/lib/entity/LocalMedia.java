/*
 * Stand-in for the unserved library PictureSelector (com.luck.picture.lib.entity.LocalMedia): one
 * picked image; getCutPath is the readable file PictureSelector.obtainMultipleResult wrote into
 * the app's cache (cropped when crop was asked for).
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String cutPath;

    public LocalMedia(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCutPath() {
        return cutPath;
    }
}
