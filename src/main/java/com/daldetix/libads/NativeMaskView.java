/*
 * Invisible view that divides its measured area into a 4x4 grid and swallows ACTION_DOWN touches
 * that land in cells listed in masks. All other touches go to the default View handling. draw is
 * empty, so the view paints nothing.
 */
package com.daldetix.libads;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NativeMaskView extends View {

    private int frameWidth, frameHeight;

    public NativeMaskView(Context context) {
        this(context, null);
    }

    public NativeMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NativeMaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each cell is a quarter of the measured size, using integer division. For example, a 403
        // px width gives 100 px columns, and the clamp in onTouchEvent puts the 3 px left over
        // into column 3.
        frameWidth = getMeasuredWidth() / 4;
        frameHeight = getMeasuredHeight() / 4;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    /**
     * Cell numbers from 1 to 16 in row-major order. Null turns the blocking off.
     */
    int[] masks;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (masks != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX();
            float touchY = event.getY();

            int frameLen = 4;
            // A tap on the right or bottom edge, or in the remainder left by integer division,
            // counts in the last column or row.
            int touchX1 = Math.min((int) (touchX / frameWidth), frameLen - 1);
            int touchY1 = Math.min((int) (touchY / frameHeight), frameLen - 1);

            // 1-based index of the touched cell in the 4x4 grid
            int i = touchX1 + touchY1 * frameLen;
            // Example: with 100x50 cells, a touch at (250, 120) falls in column 2, row 2, so i =
            // 10 and mask = 11.
            int mask = i + 1;
            for (int value : masks) {
                if (value == mask) {
                    return true;
                }
            }
        }
        // Touches outside the listed cells, and every action other than ACTION_DOWN, reach the
        // default handling.
        return super.onTouchEvent(event);
    }
}
