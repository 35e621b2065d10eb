/*
 * Fades and resizes a view as a NestedScrollView in the same CoordinatorLayout moves toward the
 * status bar. Reference distances come from the scroll view's first reported position. Each later
 * change sets the child's alpha and height from the current distance between the scroll view and
 * the status bar. Alpha is 1 at distance zero and 0 from two thirds of the starting distance
 * onward.
 */
package com.jalrevio.wuyoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.CommonUtils;

public class MineToolbarBehavior extends CoordinatorLayout.Behavior<View> {
    public float fadeOffset;
    public int initialTop;
    public float fadeDistance;
    public int heightRange;
    /**
     * Set only by the attribute constructor; the no-argument constructor leaves it 0, so distances
     * are then measured from the screen top.
     */
    public int statusBarHeight;

    public final void initStatusBarHeight(Context context) {
        statusBarHeight = CommonUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (this.fadeDistance == 0.0F) {
            this.fadeDistance = (dependency.getY() - (float) statusBarHeight) / 3.0F * 2.0F;
        }

        // Cached from the first call, and recomputed on every call while it is still zero.
        if (this.fadeOffset == 0.0F) {
            this.fadeOffset = dependency.getY() - (float) statusBarHeight;
        }

        if (this.initialTop == 0) {
            this.initialTop = (int) dependency.getY();
            this.heightRange = this.initialTop - statusBarHeight;
        }

        float offset = dependency.getY() - (float) statusBarHeight;
        float clampedOffset;
        if (offset < 0.0F) {
            clampedOffset = 0.0F;
        } else {
            clampedOffset = offset;
        }

        // The toolbar becomes opaque as the dependency approaches the status bar.
        float ratio = 1.0F - clampedOffset / this.fadeDistance;
        if (ratio >= 1.0F) {
            child.setVisibility(View.VISIBLE);
            ratio = 1.0F;
        } else if (ratio <= 0.0F) {
            if (child.getVisibility() == View.VISIBLE) {
                // The view is hidden only if it is visible. A later change with a positive ratio
                // makes it visible again.
                child.setVisibility(View.GONE);
            }

            ratio = 0.0F;
        } else if (child.getVisibility() == View.GONE) {
            child.setVisibility(View.VISIBLE);
        }

        child.setAlpha(ratio);
        // With a status bar of 60 and a starting Y of 960, fadeOffset and heightRange are 900 and
        // fadeDistance is 600. At Y 360 the alpha is 0.5 and the height 360; at Y 660 the view is
        // GONE and its height is 660.
        float heightRatio = clampedOffset / this.fadeOffset;
        ratio = heightRatio;
        if (heightRatio >= 1.0F) {
            ratio = 1.0F;
        } else if (ratio <= 0.0F) {
            ratio = 0.0F;
        }

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int value = (int) ((float) statusBarHeight + (float) heightRange * ratio);
        layoutParams.height = value;
        child.setLayoutParams(layoutParams);

        return true;
    }

    public MineToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initStatusBarHeight(context);
    }

    public MineToolbarBehavior() {
    }
}
