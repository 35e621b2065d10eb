package androidx;

import androidx.fragment.app.Fragment;

public interface rm0
{
    /**
     * Implementations receive the fragment together with two int values.
     */
    void a(final Fragment fragment, final int i, final int j);
}
