/*
 * A FrameLayout whose constructor builds its only child, a centred TextView that fills the frame.
 * setNativeAd copies the ad's headline into that TextView.
 */
package com.daldetix.libads.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Root of the native ad layout: shows the headline of the native ad it is given.
 */
public class TemplateView extends FrameLayout {

    private final TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        headlineView.setGravity(Gravity.CENTER);
        addView(headlineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only the headline is read from the ad. Calling this again replaces the text.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
    }
}
