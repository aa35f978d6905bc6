/*
 * Draws a horizontal gradient through eight fixed colours and turns a touch position into a
 * blended colour for a listener. onSizeChanged rebuilds the shader to span the current width, and
 * onDraw fills the whole view with it. onTouchEvent works from the same colour table: it maps x to
 * a segment index and a fraction, then blends that segment's two end colours.
 */
package com.daldetix.notebook.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * A horizontal strip shading through a few light note colours. Touching or dragging along it
 * reports the colour under the finger, with the index of the colour on its left (position) and
 * how far the finger is towards the next one (offset, 0..1).
 */
public class ColorPickerView extends View {
    /**
     * With null positions the gradient spaces these stops evenly, stop i at i/7 of the width,
     * which is the spacing the touch maths below assumes.
     */
    private static final int[] COLORS = {
            Color.parseColor("#f2f2f6"), Color.parseColor("#ffcdd2"), Color.parseColor("#ffe0b2"),
            Color.parseColor("#fff9c4"), Color.parseColor("#c8e6c9"), Color.parseColor("#b2ebf2"),
            Color.parseColor("#bbdefb"), Color.parseColor("#e1bee7")};

    public interface OnColorChangedListener {
        void onColorChanged(int color, int position, float offset);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setOnColorChangedListenner(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the width it is given and a height of 40dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp rounded to the nearest pixel; at density 2.75 this is 40 * 2.75 + 0.5 = 110.5,
        // truncated to 110.
        int height = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        // The width takes whatever the parent offers, while resolveSize lets an exact or smaller
        // at-most height from the parent win over 40dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from x=0 to x=w, so it has to be rebuilt whenever the width changes or
        // it would keep the old span; CLAMP repeats the end colours past either edge.
        paint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The fraction is clamped to 0..1, so a drag past either edge reports the first or
                // last colour.
                float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
                // Example: width 700 and x=350 give fraction 0.5, scaled 3.5, position 3 and
                // offset 0.5, which is half way between colours 3 and 4.
                float scaled = fraction * (COLORS.length - 1);
                // At the right edge scaled is 7; capping the position at 6 gives offset 1.0, so
                // the last colour is reported and position + 1 stays inside the array.
                int position = Math.min((int) scaled, COLORS.length - 2);
                float offset = scaled - position;
                int color = ColorUtils.blendARGB(COLORS[position], COLORS[position + 1], offset);
                // A listener is optional, but the event is still consumed; returning true for DOWN
                // is what keeps MOVE and UP coming.
                if (listener != null) listener.onColorChanged(color, position, offset);
                return true;
        }
        // Any other action, such as CANCEL, gets View's default handling.
        return super.onTouchEvent(event);
    }
}
