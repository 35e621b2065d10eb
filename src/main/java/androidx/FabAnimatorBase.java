/*
 * Base for extended floating action button animations. It turns a MotionSpec into an AnimatorSet
 * of opacity, scale, width and height animators on the button, and it forwards start and end
 * events to the AnimationListener it was given. The spec used is the one passed to setSpec if
 * there is one; otherwise a spec is loaded lazily from the resource id that getSpecResId returns.
 * createAnimator resolves the spec through getDefaultSpec and hands it to createAnimatorSet. The
 * listeners list is only exposed here for callers to fill.
 */
package androidx;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public abstract class FabAnimatorBase implements FabAnimationStrategy {
    public final Context context;
    /**
     * Cache of the spec loaded from resources. It is filled by the first getDefaultSpec call that
     * finds no spec set from outside.
     */
    public MotionSpec currentSpec;
    public final ExtendedFloatingActionButton fab;
    public final ArrayList<Animator.AnimatorListener> listeners = new ArrayList<>();
    public final AnimationListener listener;
    /**
     * Spec set through setSpec. While it is non-null it takes priority over the resource spec.
     */
    public MotionSpec spec;

    public FabAnimatorBase(ExtendedFloatingActionButton fab, AnimationListener listener) {
        this.fab = fab;
        this.context = fab.getContext();
        this.listener = listener;
    }

    @Override
    public final void setSpec(MotionSpec spec) {
        this.spec = spec;
    }

    @Override
    public MotionSpec getSpec() {
        return this.spec;
    }

    @Override
    public AnimatorSet createAnimator() {
        return createAnimatorSet(getDefaultSpec());
    }

    /**
     * Adds one animator for each property the spec defines and skips the rest. Scale contributes
     * two animators, one for Y and one for X, so a spec with only opacity and scale yields three
     * animators, and all of them play together.
     */
    public AnimatorSet createAnimatorSet(MotionSpec motionSpec) {
        ArrayList<Animator> animatorList = new ArrayList<>();
        if (motionSpec.hasPropertyValues("opacity")) {
            animatorList.add(motionSpec.getAnimator("opacity", this.fab, View.ALPHA));
        }
        if (motionSpec.hasPropertyValues("scale")) {
            animatorList.add(motionSpec.getAnimator("scale", this.fab, View.SCALE_Y));
            animatorList.add(motionSpec.getAnimator("scale", this.fab, View.SCALE_X));
        }
        if (motionSpec.hasPropertyValues("width")) {
            animatorList.add(motionSpec.getAnimator("width", this.fab, ExtendedFloatingActionButton.D));
        }
        if (motionSpec.hasPropertyValues("height")) {
            animatorList.add(motionSpec.getAnimator("height", this.fab, ExtendedFloatingActionButton.E));
        }
        AnimatorSet set = new AnimatorSet();
        AnimatorUtils.playTogetherWithPadding(set, animatorList);
        return set;
    }

    @Override
    public final List<Animator.AnimatorListener> getListeners() {
        return this.listeners;
    }

    // Returns the spec set from outside, or else one loaded once from resources.
    public final MotionSpec getDefaultSpec() {
        if (this.spec != null) {
            return this.spec;
        }
        // The resource spec is loaded only once and reused afterwards, so a different getSpecResId
        // result after the first load has no effect.
        if (this.currentSpec == null) {
            this.currentSpec = MotionSpec.createFromResources(this.context, getSpecResId());
        }
        MotionSpec defaultSpec = this.currentSpec;
        RevealView.checkNotNull(defaultSpec);
        return defaultSpec;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.listener.onAnimationStart(animation);
    }

    /**
     * A cancel is reported to the listener as an end, so the listener cannot tell a cancelled run
     * from one that finished.
     */
    @Override
    public void onAnimationCancel() {
        this.listener.onAnimationEnd();
    }

    @Override
    public void onAnimationEnd() {
        this.listener.onAnimationEnd();
    }
}
