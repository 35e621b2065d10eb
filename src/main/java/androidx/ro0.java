package androidx;

import android.view.View;

public interface ro0
{
    /**
     * Called with the tapped view and the tap's x and y.
     */
    void onViewTap(final View view, final float x, final float y);
}
