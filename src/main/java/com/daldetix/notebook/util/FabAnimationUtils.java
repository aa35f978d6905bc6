/*
 * Two static helpers animate a view's scaleX and scaleY through its ViewPropertyAnimator: scaleOut
 * shrinks it to 0 and scaleIn grows it back to 1. Each passes the animation's start and end on to
 * an optional ScaleCallback. Visibility goes with the scale, so scaleIn after scaleOut restores
 * the view. setListener replaces any listener already on the view's animator, so a later call on
 * the same view takes over the callbacks.
 */
package com.daldetix.notebook.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Scales a button away to nothing and back, reporting start and end to a ScaleCallback.
 */
public class FabAnimationUtils {

    public interface ScaleCallback {
        void onAnimationStart();

        void onAnimationEnd();
    }

    /**
     * Shrinks view to 0 over duration ms; it is left INVISIBLE at the end.
     */
    public static void scaleOut(final View view, long duration, final ScaleCallback callback) {
        // Animates from whatever scale the view has now. A null callback is allowed.
        view.animate().scaleX(0f).scaleY(0f).setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) callback.onAnimationStart();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // INVISIBLE keeps the view's layout space, so neighbouring views do not
                        // move.
                        view.setVisibility(View.INVISIBLE);
                        if (callback != null) callback.onAnimationEnd();
                    }
                }).start();
    }

    /**
     * Makes view VISIBLE and grows it back to full size over duration ms.
     */
    public static void scaleIn(final View view, long duration, final ScaleCallback callback) {
        // Shown before growing, so the scaling is visible from the first frame.
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) callback.onAnimationStart();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (callback != null) callback.onAnimationEnd();
                    }
                }).start();
    }
}
