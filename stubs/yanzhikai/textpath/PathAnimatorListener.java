/*
 * Stand-in for the unserved library yanzhikai TextPathView (PathAnimatorListener): an
 * Animator.AnimatorListener with empty bodies, handed to AsyncTextPathView.setAnimatorListener so
 * a subclass overrides only the callbacks it needs (MainActivity.Listener uses onAnimationEnd).
 */
package yanzhikai.textpath;

import android.animation.Animator;

public class PathAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
