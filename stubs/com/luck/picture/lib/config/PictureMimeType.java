/*
 * Stand-in for the unserved library PictureSelector (com.luck.picture.lib.config.PictureMimeType):
 * the media kind handed to PictureSelector.openGallery; only images are asked for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
