/*
 * Layout helper for a RecyclerView-based layout manager that gives edge offsets from margins and
 * padding and decides whether a span of positions touches its range. computeOffset picks the edges
 * by the helper's orientation, and isWithinRange can leave out the first or last position of the
 * range through the two public flags; layoutChunk only delegates to the base class.
 */
package androidx;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FullFillLayoutHelper extends BaseLayoutHelper {

    /**
     * When set, the range's first position counts as within range on its own and is trimmed from
     * the span used for intersection; skipLast does the same for the last position.
     */
    public boolean skipFirst = false;
    public boolean skipLast = false;

    @Override
    public void layoutChunk(RecyclerView.t_2 recycler, RecyclerView.x_2 state, int startPos, int dir, int firstItemPos, LayoutManagerHelper helper) {
        super.layoutChunk(recycler, state, startPos, dir, firstItemPos, helper);
    }

    /**
     * Start edges get a positive offset and end edges a negative one; for example, vertical with
     * marginTop 8 and paddingTop 4 gives 12 at the start, and marginBottom 8 with paddingBottom 4
     * gives -12 at the end.
     */
    @Override
    public int computeOffset(int pos, boolean isStart, boolean isEnd, LayoutManagerHelper helper) {
        // orientation 1 is vertical
        final boolean vertical = helper.getOrientation() == 1;

        if (vertical) {
            if (isStart) {
                return marginTop + paddingTop;
            } else {
                return -marginBottom - paddingBottom;
            }
        } else {
            if (isStart) {
                return marginLeft + paddingLeft;
            } else {
                return -marginRight - paddingRight;
            }
        }
    }

    /**
     * Positions outside the range are logged and still reported as within range; skipped end
     * positions also return true directly.
     */
    @Override
    public boolean isWithinRange(int position, int start, int end, LayoutManagerHelper helper, boolean isStart) {
        IntRange<Integer> range = getRange();
        if (range.contains(position)) {
            if (skipFirst && position == getRange().getLower()) {
                return true;
            }
            if (skipLast && position == getRange().getUpper()) {
                return true;
            }

            // For example, range 0..10 with skipFirst gives 1..10, and a span from 5 to 8
            // intersects it, so the result is true.
            IntRange<Integer> realRange = IntRange.create(
                    range.getLower() + (skipFirst ? 1 : 0),
                    range.getUpper() - (skipLast ? 1 : 0)
            );
            IntRange<Integer> pos = IntRange.create(start, end);
            return pos.intersects(realRange);
        } else {
            Log.w("FullFillLayoutHelper", "Child item not match");
            return true;
        }
    }
}
