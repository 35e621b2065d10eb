/*
 * Swipe-to-refresh container that lets mostly horizontal drags reach its children. On ACTION_DOWN
 * it records the start point; on ACTION_MOVE it declines to intercept once horizontal travel
 * exceeds both the touch slop and the vertical travel. mIsVpDragger keeps that decision for the
 * rest of the gesture until the next down resets it. In every other case the SwipeRefreshLayout
 * logic decides.
 */
package com.jalrevio.wuyoda.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    public float mStartDragY;
    public float mStartDragX;
    public boolean mIsVpDragger;
    public final int mTouchSlop;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Leaves mostly horizontal drags to child views instead of starting a refresh.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsVpDragger = false;
                mStartDragY = y;
                mStartDragX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag is judged horizontal, later moves of the same gesture skip the
                // checks.
                if (mIsVpDragger) return false;
                float disY = Math.abs(y - mStartDragY);
                float disX = Math.abs(x - mStartDragX);
                // With a slop of 8, a move of 20 across and 5 down is horizontal; 6 across and 2
                // down is not, because 6 is under the slop.
                if (disX > mTouchSlop && disX > disY) {
                    mIsVpDragger = true;
                    return false;
                }
            // A move not yet judged horizontal falls through to here, which leaves the flag false
            // before the parent decides.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
