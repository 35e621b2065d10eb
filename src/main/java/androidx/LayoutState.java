package androidx;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutState {

    public boolean recycle = true;

    public int available;

    /**
     * Current position on the adapter to get the next item.
     */
    public int currentPosition;

    /**
     * Defines the direction in which the data adapter is traversed.
     */
    public int itemDirection;

    public int layoutDirection;

    public int startLine = 0;

    public int endLine = 0;

    public boolean scrolling;

    public boolean lastItem;

    /**
     * @return true if there are more items in the data adapter
     */
    public boolean hasMore(RecyclerView.State state) {
        // False for a negative position or one at or past the item count, which happens once
        // itemDirection steps past either end.
        return currentPosition >= 0 && currentPosition < state.getItemCount();
    }

    /**
     * Gets the view for the next element that we should layout.
     * Also updates current item index to the next item, based on item direction.
     *
     * @return The next element that we should layout.
     */
    public View nextView(RecyclerView.Recycler recycler) {
        // The view is fetched before advancing, so it is for the position held on entry.
        View view = recycler.getViewForPosition(currentPosition);
        // The position may now be out of range, so callers check hasMore before the next call.
        currentPosition += itemDirection;
        return view;
    }

    @Override
    public String toString() {
        return "LayoutState{"
                + "mAvailable=" + available
                + ", mCurrentPosition=" + currentPosition
                + ", mItemDirection=" + itemDirection
                + ", mLayoutDirection=" + layoutDirection
                + ", mStartLine=" + startLine
                + ", mEndLine=" + endLine
                + '}';
    }
}
