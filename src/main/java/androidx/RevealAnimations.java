/*
 * Builds circular reveal animations for a CircularRevealWidget. One animator moves the widget's
 * reveal state to the given center and radius. On API 21 and later it is paired with the platform
 * circular reveal so that both run together. The second method returns a listener that tells the
 * widget when the reveal starts and ends.
 */
package androidx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimations {

    public static Animator createCircularReveal(CircularRevealWidget widget, float centerX, float centerY, float radius) {
        Animator revealAnimator = ObjectAnimator.ofObject(widget, CircularRevealWidget.RevealProperty.PROPERTY, CircularRevealWidget.RevealEvaluator.EVALUATOR, new CircularRevealWidget.RevealInfo(centerX, centerY, radius));
        // Below API 21 the platform reveal is not available, so only the property animator is
        // returned.
        if (Build.VERSION.SDK_INT < 21) {
            return revealAnimator;
        }
        CircularRevealWidget.RevealInfo revealInfo = widget.getRevealInfo();
        // The platform reveal starts from the widget's current radius, so callers must set reveal
        // info first or get an IllegalStateException. The center coordinates are truncated to
        // whole pixels.
        if (revealInfo != null) {
            Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal((View) widget, (int) centerX, (int) centerY, revealInfo.radius, radius);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(revealAnimator, circularRevealAnimator);
            return set;
        }
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }

    public static Animator.AnimatorListener createRevealListener(final CircularRevealWidget widget) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                widget.onRevealStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                widget.onRevealEnd();
            }
        };
    }
}
