package androidx;

import androidx.activity.OnBackPressedDispatcher;

/**
 * A LifecycleOwner that also exposes its OnBackPressedDispatcher.
 */
public interface OnBackPressedOwner extends LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();

}
