package androidx;

import androidx.fragment.app.Fragment;

/**
 * Base of the payment SDK's fragments: the hosting activity hands its back press to the fragment shown.
 */
public abstract class BaseFragment extends Fragment {
    /** Guards the fragment's buttons against double taps. */
    public final ClickGuard a = new ClickGuard();

    public abstract void onBackPressed();
}
