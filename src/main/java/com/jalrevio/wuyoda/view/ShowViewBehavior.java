/*
 * Shows a view as a NestedScrollView in the same CoordinatorLayout moves up. The threshold is half
 * the starting gap between the scroll view's Y and the child's height. Below it alpha grows toward
 * 1; above it the child is set GONE.
 */
package com.jalrevio.wuyoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

public class ShowViewBehavior extends CoordinatorLayout.Behavior<View> {
    public float showThreshold;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (this.showThreshold == 0.0F) {
            this.showThreshold = (dependency.getY() - (float) child.getHeight()) / (float) 2;
        }

        float offset = dependency.getY() - (float) child.getHeight();
        if (offset < this.showThreshold) {
            if (child.getVisibility() == View.GONE) {
                child.setVisibility(View.VISIBLE);
            }

            float clampedOffset = offset;
            if (offset < 0.0F) {
                clampedOffset = 0.0F;
            }

            // With a starting gap of 600, the threshold is 300: at offset 150 alpha is 0.5, at 0
            // or less it is 1, and past 300 the view is hidden.
            child.setAlpha(1.0F - clampedOffset / this.showThreshold);
        } else if (child.getVisibility() == View.VISIBLE) {
            child.setVisibility(View.GONE);
        }

        return true;
    }

    public ShowViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowViewBehavior() {
    }
}
