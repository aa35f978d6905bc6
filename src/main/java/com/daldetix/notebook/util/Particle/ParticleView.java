/*
 * All setup happens in boom. It snapshots the view into a bitmap, samples one colour per grid cell
 * and gives each particle a random displacement. It then adds itself over the root, and a
 * ValueAnimator drives progress from 0 to 1. onDraw repaints every particle from that one value.
 * The particle arrays and size are fields shared by boom and onDraw, and the view is attached only
 * inside boom, so onDraw never runs before they exist. setOnAnimationListener must be called
 * before boom, because both animator callbacks call the listener without a null check.
 */
package com.daldetix.notebook.util.Particle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/**
 * Bursts a view into coloured particles. boom(view) takes a picture of the view, lays this
 * overlay over the window's root view and scatters the picture's colours outwards while fading
 * them over the duration, then removes itself. The listener gets the target view and the
 * animator at start and end.
 */
public class ParticleView extends View {
    /**
     * 12 x 12 gives 144 particles.
     */
    private static final int GRID = 12;

    public interface OnAnimationListener {
        void onAnimationStart(View view, Animator animation);

        void onAnimationEnd(View view, Animator animation);
    }

    private final int duration;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnAnimationListener listener;
    private float[] startX, startY, speedX, speedY;
    private int[] colors;
    private float size;
    private float progress;

    public ParticleView(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    public void boom(final View view) {
        // Math.max keeps createBitmap from getting a size of 0 when the view has not been laid
        // out.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        final ViewGroup root = (ViewGroup) view.getRootView();
        int[] viewAt = new int[2];
        int[] rootAt = new int[2];
        view.getLocationInWindow(viewAt);
        root.getLocationInWindow(rootAt);
        // The view's offset inside the root, so each particle starts where its part of the view
        // was drawn.
        float left = viewAt[0] - rootAt[0];
        float top = viewAt[1] - rootAt[1];

        // One particle per cell of a GRID x GRID split of the view, coloured by the cell's centre.
        int count = GRID * GRID;
        startX = new float[count];
        startY = new float[count];
        speedX = new float[count];
        speedY = new float[count];
        colors = new int[count];
        // Example: for a 240x120 view the size is 240/12/2 = 10 px, so neighbouring circles touch
        // along the longer side.
        size = Math.max(width, height) / (float) GRID / 2f;
        float reach = Math.max(width, height);
        Random random = new Random();
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                int n = i * GRID + j;
                // The cell centre. For width 240, j = 0 gives px 10 and j = 11 gives 230, so the
                // sample always lies inside the bitmap.
                int px = (int) ((j + 0.5f) * width / GRID);
                int py = (int) ((i + 0.5f) * height / GRID);
                startX[n] = left + px;
                startY[n] = top + py;
                colors[n] = bitmap.getPixel(px, py);
                // speedX lies in [-0.5, 0.5)·reach and speedY in [-0.7, 0.3)·reach, so most
                // particles head upward. Both are the total displacement over the whole animation,
                // because onDraw multiplies them by progress.
                speedX[n] = (random.nextFloat() - 0.5f) * reach;
                speedY[n] = (random.nextFloat() - 0.7f) * reach;
            }
        }
        // The colours have already been copied into colors, so the bitmap can be freed.
        bitmap.recycle();

        // The cast above requires the root to be a ViewGroup. The overlay covers all of it.
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view, animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is removed before the listener runs, so the listener sees the root
                // without it.
                root.removeView(ParticleView.this);
                listener.onAnimationEnd(view, animation);
            }
        });
        animator.start();
    }

    /**
     * Each particle flies along its speed and falls a little, shrinking and fading as progress
     * goes from 0 to 1.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Grows with progress squared, like falling under gravity. Example: size 10 gives
        // 10*12*0.25 = 30 px at progress 0.5 and 120 px at progress 1.
        float fall = size * GRID * progress * progress;
        int alpha = (int) (255 * (1f - progress));
        for (int n = 0; n < colors.length; n++) {
            paint.setColor(colors[n]);
            // Alpha never exceeds the sampled pixel's own alpha, so transparent parts of the view
            // stay transparent.
            paint.setAlpha(Math.min(alpha, colors[n] >>> 24));
            canvas.drawCircle(startX[n] + speedX[n] * progress, startY[n] + speedY[n] * progress + fall,
                    size * (1f - progress * 0.5f), paint);
        }
    }
}
