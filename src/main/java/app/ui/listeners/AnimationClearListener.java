/*
 * Acts as an Animator listener for a Lottie view and calls clearAnimation on that view when an
 * animation ends. Start, repeat and cancel do nothing. The mode is stored and switched on, but
 * each branch does the same thing, so every int value behaves alike.
 */
package app.ui.listeners;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationClearListener implements Animator.AnimatorListener {

    public final int mode;

    public final LottieAnimationView animationView;

    /**
     * The view is held for the life of the listener and is the only view it touches.
     */
    public AnimationClearListener(LottieAnimationView lottieAnimationView, int mode) {
        this.mode = mode;
        this.animationView = lottieAnimationView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        LottieAnimationView lottieAnimationView = this.animationView;
        switch (this.mode) {
            case 0:
                // A cancelled Animator also calls onAnimationEnd after onAnimationCancel, so the
                // view is cleared after a cancel as well, even though the cancel callback is
                // empty.
                lottieAnimationView.clearAnimation();
                break;
            default:
                lottieAnimationView.clearAnimation();
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
