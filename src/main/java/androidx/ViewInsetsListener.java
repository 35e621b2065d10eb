/*
 * A callback that receives a view and its insets and returns the insets to apply.
 */
package androidx;

import android.view.View;

public interface ViewInsetsListener {

     InsetsCompat onApplyInsets(View v, InsetsCompat insets);
}
