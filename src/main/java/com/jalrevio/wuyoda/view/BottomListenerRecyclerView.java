/*
 * Extends RecyclerView so that onScrolled reports the scroll position to two optional listeners.
 * The bottom listener gets onBottom when the scrolled extent reaches the full vertical range. It
 * gets onNearBottom when that extent comes within loadItemSize item heights of the range. Both
 * calls are skipped while the adapter has zero items. The scroll-top listener is told whether the
 * summed vertical scroll has passed a third of the screen height.
 */
package com.jalrevio.wuyoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.AppPreferences;

public class BottomListenerRecyclerView extends RecyclerView {
    /**
     * Sum of every dy seen by onScrolled. Scrolling up adds negative values, so the total falls
     * again as the list returns toward the top.
     */
    public long totalScrollY = 0L;
    public OnScrollBottomListener scrollBottomListener = null;
    public OnShowScrollTopButtonListener showScrollTopListener = null;
    /**
     * Number of item heights before the end at which onNearBottom starts firing; it is 2 unless
     * setLoadItemSize changes it.
     */
    public int loadItemSize = 2;

    public BottomListenerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BottomListenerRecyclerView(Context context) {
        super(context);
    }

    public BottomListenerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtBottom() {
        // Extent is the visible height and offset the distance already scrolled, so their sum
        // reaches the range only when the last pixel is on screen.
        return this.computeVerticalScrollExtent() + this.computeVerticalScrollOffset() >= this.computeVerticalScrollRange();
    }

    // True once the remaining scroll range is within loadItemSize items of the end.
    public boolean isNearBottom() {
        // With range 3000, extent 1000, item height 200 and loadItemSize 2, this turns true once
        // offset reaches 1600, which is 400 pixels before the end.
        return this.computeVerticalScrollExtent() + this.computeVerticalScrollOffset() >= this.computeVerticalScrollRange() - this.getItemHeight() * this.loadItemSize;
    }

    public int getItemHeight() {
        // GridLayoutManager is a LinearLayoutManager subclass, so grids take this branch too.
        if (this.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) this.getLayoutManager();
            if (manager == null) {
                return 0;
            } else {
                View view = manager.findViewByPosition(manager.findLastVisibleItemPosition());
                if (view == null) {
                    return 0;
                } else {
                    LayoutParams params = (LayoutParams) view.getLayoutParams();
                    // The height is the child plus its top and bottom margins. Any path that
                    // returns 0 reduces the near-bottom test to the plain bottom test.
                    return params.bottomMargin + (view.getHeight() + params.topMargin);
                }
            }
        } else if (!(this.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            return 0;
        } else {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.getLayoutManager();
            if (manager == null) {
                return 0;
            } else {
                int[] positions = manager.findLastVisibleItemPositions(null);
                // Each span reports its own last visible position, and only the last entry of that
                // array is measured.
                View view = manager.findViewByPosition(positions[positions.length - 1]);
                if (view == null) {
                    return 0;
                } else {
                    LayoutParams params = (LayoutParams) view.getLayoutParams();
                    return params.bottomMargin + (view.getHeight() + params.topMargin);
                }
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (this.scrollBottomListener != null) {
            // At the very bottom isNearBottom is also true, so one scroll event can call onBottom
            // and then onNearBottom.
            if (isAtBottom()) {
                Adapter adapter = this.getAdapter();
                if (adapter != null) {
                    if (adapter.getItemCount() != 0) {
                        this.scrollBottomListener.onBottom();
                    }
                } else {
                    // With no adapter set, the callbacks still fire; only an adapter with zero
                    // items suppresses them.
                    this.scrollBottomListener.onBottom();
                }
            }

            if (this.isNearBottom()) {
                Adapter adapter = this.getAdapter();
                if (adapter != null) {
                    if (adapter.getItemCount() != 0) {
                        this.scrollBottomListener.onNearBottom();
                    }
                } else {
                    this.scrollBottomListener.onNearBottom();
                }
            }
        }

        this.totalScrollY += dy;
        if (this.showScrollTopListener != null) {
            // The listener is called on every scroll event, with true once the running total
            // reaches a third of AppPreferences.INSTANCE.getScreenHeight().
            if (this.totalScrollY >= AppPreferences.INSTANCE.getScreenHeight() / 3) {
                this.showScrollTopListener.onShowScrollTopButton(true);
            } else {
                this.showScrollTopListener.onShowScrollTopButton(false);
            }
        }

    }

    public void setLoadItemSize(int loadItemSize) {
        this.loadItemSize = loadItemSize;
    }

    public void setOnScrollBottomListener(OnScrollBottomListener listener) {
        this.scrollBottomListener = listener;
    }

    public void setShowScrollTopButtonListener(OnShowScrollTopButtonListener listener) {
        this.showScrollTopListener = listener;
    }

    public interface OnScrollBottomListener {
        void onBottom();
        void onNearBottom();
    }

    public interface OnShowScrollTopButtonListener {
        void onShowScrollTopButton(boolean show);
    }
}
