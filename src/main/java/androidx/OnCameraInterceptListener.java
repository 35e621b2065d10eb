/*
 * Single-method callback that receives a Fragment and two int arguments.
 */
package androidx;

import androidx.fragment.app.Fragment;

public interface OnCameraInterceptListener
{
    void a(final Fragment fragment, final int i, final int j);
}
