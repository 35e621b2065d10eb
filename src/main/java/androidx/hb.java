/*
 * Single-method contract that takes a View and an xb and returns an xb.
 */
package androidx;

import android.view.View;

public interface hb {
    public xb a(View v, xb insets);
}
