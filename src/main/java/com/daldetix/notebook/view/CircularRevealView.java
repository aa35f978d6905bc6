/*
 * State is kept in backColor, the circle's centre and its radius, which onDraw paints as a
 * background fill with one circle on top. reveal and hide set the centre and colours, then hand
 * off to animateRadius. Its ValueAnimator updates radius and redraws the view on every frame. When
 * the animation ends the circle is dropped and the background takes the end colour, so a solid
 * colour remains. coverRadius reads the current width and height, so both methods need the view
 * laid out.
 */
package com.daldetix.notebook.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills itself with a circle of colour growing from a point (reveal), or shrinks such a circle
 * back to a point over another colour (hide). Transparent until the first reveal.
 */
public class CircularRevealView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backColor = Color.TRANSPARENT;
    private float centerX;
    private float centerY;
    private float radius;

    public CircularRevealView(Context context) {
        super(context);
    }

    public CircularRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Grows a circle of color from (x, y), starting at startRadius, until it covers the view;
     * the view then stays filled with color.
     */
    public void reveal(int x, int y, int color, int startRadius, long duration, Animator.AnimatorListener listener) {
        centerX = x;
        centerY = y;
        paint.setColor(color);
        // The end background is the same color, so once the circle has covered everything the fill
        // takes its place.
        animateRadius(startRadius, coverRadius(x, y), color, duration, listener);
    }

    /**
     * Starts covered in color and shrinks the circle back to endRadius around (x, y) over
     * endColor; at the end only endColor is left.
     */
    public void hide(int x, int y, int endColor, int color, int endRadius, long duration, Animator.AnimatorListener listener) {
        centerX = x;
        centerY = y;
        // The background becomes endColor at once. The circle starts at the covering radius, so
        // the first frame is all color.
        backColor = endColor;
        paint.setColor(color);
        radius = coverRadius(x, y);
        invalidate();
        animateRadius(radius, endRadius, endColor, duration, listener);
    }

    /**
     * Moves the circle's radius from one value to the other; at the end the circle is gone and
     * the view shows endBackColor.
     */
    private void animateRadius(float from, float to, final int endBackColor, long duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Added before the caller's listener, so the view is already in its end state when
                // that listener's onAnimationEnd runs.
                backColor = endBackColor;
                radius = 0;
                invalidate();
            }
        });
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /**
     * Distance from (x, y) to the farthest corner of the view.
     */
    private float coverRadius(int x, int y) {
        // Example: for a 100x200 view and the point (30, 50), dx = 70 and dy = 150, so the radius
        // is about 165.5.
        int dx = Math.max(x, getWidth() - x);
        int dy = Math.max(y, getHeight() - y);
        return (float) Math.hypot(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backColor);
        // After an animation has ended, radius is 0 and only the background is drawn.
        if (radius > 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
