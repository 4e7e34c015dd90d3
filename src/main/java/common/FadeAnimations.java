/*
 * Fades a view in or out by animating its alpha property, then runs an optional callback when the
 * animator ends. fadeIn makes the view visible before animating alpha from 0 to 1; fadeOut
 * animates from 1 to 0 and sets the view to GONE at the end, before its callback. The two
 * mask-taking methods fill in null for omitted arguments and delegate.
 */
package common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class FadeAnimations {
    public static final void fadeIn(final View view, long duration, Interpolator interpolator, final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Visibility is set before the animator starts so the rising alpha is applied to a view
        // that is actually drawn.
        view.setVisibility(View.VISIBLE);
        // Alpha always starts at 0, so a view that is already partly visible jumps to transparent
        // first.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(duration);
        // With a null interpolator the animator keeps its own default timing.
        if (interpolator != null) {
            fadeIn.setInterpolator(interpolator);
        }
        Intrinsics.checkNotNullExpressionValue(fadeIn, "fadeIn$lambda$2");
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            // Android also calls onAnimationEnd after a cancel, so the callback runs whether the
            // fade finishes or is cancelled.
            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                Function0<Unit> animationCallback = callback;
                if (animationCallback != null) {
                    animationCallback.invoke();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
        fadeIn.start();
    }

    public static /* synthetic */ void fadeIn$default(View view, long duration, Interpolator interpolator, Function0<Unit> animationCallback, int mask, Object unused) {
        // Bit 2 of mask marks the interpolator as omitted and bit 4 the callback; the last
        // parameter is ignored.
        if ((mask & 2) != 0) {
            interpolator = null;
        }
        if ((mask & 4) != 0) {
            animationCallback = null;
        }
        fadeIn(view, duration, interpolator, animationCallback);
    }

    public static final void fadeOut(final View view, long duration, final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Unlike fadeIn, no interpolator is taken and visibility is not changed before starting.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        fadeOut.setDuration(duration);
        Intrinsics.checkNotNullExpressionValue(fadeOut, "fadeOut$lambda$4");
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // GONE removes the view from layout as well as drawing; it is set before the
                // callback so the callback sees the hidden state.
                view.setVisibility(View.GONE);
                Function0<Unit> animationCallback = callback;
                if (animationCallback != null) {
                    animationCallback.invoke();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
        fadeOut.start();
    }

    public static /* synthetic */ void fadeOut$default(View view, long duration, Function0<Unit> animationCallback, int mask, Object unused) {
        // Here bit 2 marks the callback as omitted, since fadeOut has one optional parameter
        // fewer.
        if ((mask & 2) != 0) {
            animationCallback = null;
        }
        fadeOut(view, duration, animationCallback);
    }
}
