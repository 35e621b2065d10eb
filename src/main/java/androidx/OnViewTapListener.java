/*
 * Single-method callback that receives a View and two float coordinates, x and y.
 */
package androidx;

import android.view.View;

public interface OnViewTapListener
{
    void onViewTap(final View view, final float x, final float y);
}
