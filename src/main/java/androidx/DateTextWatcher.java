/*
 * Strips non-digits, keeps at most four and puts a slash after the second digit. The text is
 * rewritten only when it differs. Because Editable.replace fires afterTextChanged again, the
 * formatting flag stops that nested call from running.
 */
package androidx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats an expiry date as MM/YY while it is typed and calls onInputChanged once maxLength characters stand.
 */
public abstract class DateTextWatcher implements TextWatcher {
    public final EditText editText;
    public final int maxLength;
    private boolean formatting;

    public DateTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    public abstract void onInputChanged();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set only around the replace call, so the nested callback returns at once.
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        // "1225" becomes "12/25"; "12/" becomes "12", because the slash appears only once a third
        // digit exists.
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
        // The formatted text is at most five characters, so a maxLength of 5 fires on every change
        // while MM/YY is full, and any larger value never fires.
        if (formatted.length() == maxLength) {
            onInputChanged();
        }
    }
}
