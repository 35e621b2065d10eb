/*
 * Adapts a ListView to the auto-scroll touch listener. It reports whether the list can move
 * further vertically, scrolls it by the vertical delta only, and never allows horizontal
 * scrolling.
 */
package androidx;

import android.widget.ListView;

public class ListViewScrollHelper extends AutoScrollTouchListener {
    public final ListView listView;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        ListView target = this.listView;
        int itemCount = target.getCount();
        // An empty list can scroll in neither direction.
        if (itemCount == 0) {
            return false;
        }
        int childCount = target.getChildCount();
        int firstPosition = target.getFirstVisiblePosition();
        int lastPosition = firstPosition + childCount;
        if (direction > 0) {
            // Scrolling down is possible while items remain past the last child, or while the last
            // child ends below the list's bottom edge. For example, 20 items with children at
            // positions 10 to 14 give a last position of 15, and 15 < 20, so the result is true.
            return lastPosition < itemCount || target.getChildAt(childCount - 1).getBottom() > target.getHeight();
        }
        if (direction < 0) {
            // Scrolling up is possible while the first child is not item 0, or while it starts
            // above the top edge.
            return firstPosition > 0 || target.getChildAt(0).getTop() < 0;
        }
        return false;
    }

    @Override
    public void scrollTo(int deltaX, int deltaY) {
        ListViewCompat.scrollListBy(this.listView, deltaY);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
