package androidx;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing b around items of an a-column grid, dividing each horizontal gap between the
 * neighbouring items.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    // a: span count, b: spacing
    public final int a;
    public final int b;

    public GridSpacingItemDecoration(final int spanCount, final int spacing) {
        this.a = spanCount;
        this.b = spacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        final int spanCount = this.a;
        // spanCount must not be zero or the modulo throws. Example: span 3, spacing 30, column 1
        // gives left 10 and right 10.
        final int column = childAdapterPosition % spanCount;
        if (childAdapterPosition == 0) {
            outRect.left = this.b * column / spanCount;
        }
        else {
            outRect.left = this.b * column / spanCount;
        }
        outRect.right = this.b - this.b * (column + 1) / this.a;
        // Only the first row gets top spacing, and every item gets bottom spacing.
        if (childAdapterPosition < this.a) {
            outRect.top = this.b;
        }
        outRect.bottom = this.b;
    }
}
