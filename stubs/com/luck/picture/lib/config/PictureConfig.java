/*
 * Stand-in for the unserved library PictureSelector (com.luck.picture.lib.config.PictureConfig):
 * the request code the callers use for the picker and the multiple-selection mode.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    public static final int MULTIPLE = 2;
}
