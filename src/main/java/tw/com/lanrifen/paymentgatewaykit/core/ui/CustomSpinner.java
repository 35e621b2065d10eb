/*
 * Spinner that reports when its dropdown closes. A click marks the dropdown as open, and the next
 * time the window regains focus, that is taken as the close. On that close, if the stored
 * listener's activity spinner is still at position 0, that activity is finished.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;

public class CustomSpinner extends AppCompatSpinner {
    public interface SpinnerEventsListener {
    }

    public boolean dropdownOpened = false;
    public SpinnerEventsListener spinnerEventsListener;

    public CustomSpinner(@NonNull Context context) {
        super(context);
    }

    public CustomSpinner(@NonNull Context context, int mode) {
        super(context, mode);
    }

    public CustomSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    @Override
    public boolean performClick() {
        // Set before the superclass opens the popup, so the focus loss and regain that follow are
        // tied to this click.
        dropdownOpened = true;
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (dropdownOpened && hasWindowFocus) {
            // Cleared first, so only the first focus regain after each click is handled.
            dropdownOpened = false;
            SpinnerEventsListener listener = spinnerEventsListener;
            if (listener != null) {
                // Any listener stored here must be a SpinnerActivity.SpinnerEventsHandler; any
                // other implementation throws ClassCastException at this cast.
                SpinnerActivity.SpinnerEventsHandler events = (SpinnerActivity.SpinnerEventsHandler) listener;

                // the dropdown closed while the first item is still selected
                if (events.activity.spinner.getSelectedItemPosition() == 0) {
                    events.activity.finish();
                }
            }
        }
    }

    public void setSpinnerEventsListener(SpinnerEventsListener listener) {
        spinnerEventsListener = listener;
    }
}
