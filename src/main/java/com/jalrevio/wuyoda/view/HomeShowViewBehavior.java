/*
 * Fades a view in as a NestedScrollView in the same CoordinatorLayout moves up. On the first
 * change, the threshold is set to two thirds of the scroll view's Y minus the child's height.
 * Below the threshold, the child's alpha rises from 0 toward 1. Above it, a visible child gets
 * alpha 0 but is not hidden.
 */
package com.jalrevio.wuyoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

public class HomeShowViewBehavior extends CoordinatorLayout.Behavior<View> {
    public float showThreshold;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (this.showThreshold == 0.0F) {
            this.showThreshold = (dependency.getY() - (float) child.getHeight()) / 3.0F * 2.0F;
        }

        float offset = dependency.getY() - (float) child.getHeight();
        if (offset < this.showThreshold) {
            if (child.getVisibility() == View.GONE) {
                child.setVisibility(View.VISIBLE);
            }

            float threshold = this.showThreshold;
            float clampedOffset = offset;
            if (offset < 0.0F) {
                clampedOffset = 0.0F;
            }

            // With a starting gap of 750, the threshold is 500: at offset 250 alpha is 0.5, and at
            // 0 or less it is 1.
            child.setAlpha(1.0F - clampedOffset / threshold);
        } else if (child.getVisibility() == 0) {
            child.setAlpha(0.0F);
        }

        return true;
    }

    public HomeShowViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeShowViewBehavior() {
    }
}
