package common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import y5.a_2;
import z5.i_2;

public abstract class FadeAnimations {
    public static final void fadeIn(final View view, long duration, Interpolator interpolator, final a_2 callback) {
        i_2.e(view, "<this>");
        // The view is made visible before the fade starts, because a GONE or INVISIBLE view would
        // animate without being seen.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(duration);
        if (interpolator != null) {
            fadeIn.setInterpolator(interpolator);
        }
        i_2.d(fadeIn, "fadeIn$lambda$2");
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                i_2.e(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                i_2.e(animator, "animator");
                a_2 animationCallback = callback;
                if (animationCallback != null) {
                    // The callback runs from onAnimationEnd, which Android also calls after a
                    // cancel, so it runs whether the fade finishes or is cut short.
                    animationCallback.c();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                i_2.e(animator, "animator");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                i_2.e(animator, "animator");
            }
        });
        fadeIn.start();
    }

    /**
     * Bit 2 of the mask picks a default interpolator, so null leaves the animator's own default.
     * Bit 4 drops the callback.
     */
    public static /* synthetic */ void fadeIn$default(View view, long duration, Interpolator interpolator, a_2 animationCallback, int i, Object obj) {
        if ((i & 2) != 0) {
            interpolator = null;
        }
        if ((i & 4) != 0) {
            animationCallback = null;
        }
        fadeIn(view, duration, interpolator, animationCallback);
    }

    public static final void fadeOut(final View view, long duration, final a_2 callback) {
        i_2.e(view, "<this>");
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        fadeOut.setDuration(duration);
        i_2.d(fadeOut, "fadeOut$lambda$4");
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                i_2.e(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                i_2.e(animator, "animator");
                // The view is hidden only after the fade has finished, so it stays on screen while
                // the alpha falls. GONE also frees its layout space, and alpha is left at 0.
                view.setVisibility(View.GONE);
                a_2 animationCallback = callback;
                if (animationCallback != null) {
                    animationCallback.c();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                i_2.e(animator, "animator");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                i_2.e(animator, "animator");
            }
        });
        fadeOut.start();
    }

    /**
     * Bit 2 of the mask clears the callback; duration is always passed through.
     */
    public static /* synthetic */ void fadeOut$default(View view, long duration, a_2 animationCallback, int i, Object obj) {
        if ((i & 2) != 0) {
            animationCallback = null;
        }
        fadeOut(view, duration, animationCallback);
    }
}
