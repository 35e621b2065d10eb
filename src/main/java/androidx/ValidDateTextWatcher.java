/*
 * Reformats each change of an expiry field into at most four digits, with a slash after the
 * second. It writes the text back only when it differs, and checks the length against maxLength on
 * the pass where nothing changes.
 */
package androidx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps an expiry date field as MM/YY and calls onInputComplete once maxLength characters stand. */
public abstract class ValidDateTextWatcher implements TextWatcher {
    public final EditText editText;
    public final int maxLength;

    public ValidDateTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    public abstract void onInputComplete();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing "1225" gives "12/25", and a pasted "12/256" is first cut to the digits
        // "1225".
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        // setText fires this method again, and that pass finds the text already formatted, so it
        // does not loop. With maxLength 5, "12/25" then calls onInputComplete.
        if (!formatted.equals(s.toString())) {
            editText.setText(formatted);
            editText.setSelection(formatted.length());
        } else if (formatted.length() == maxLength) {
            onInputComplete();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
