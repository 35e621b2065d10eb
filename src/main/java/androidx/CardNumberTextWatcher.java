/*
 * Formats the card number field on every change and relies on re-entry: setText fires
 * onTextChanged again, and that pass finds the text already formatted and can report completion.
 */
package androidx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps a card number field to maxLength digits in groups of four ("1234 5678 ...") and calls onInputComplete once it is full. */
public abstract class CardNumberTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Counts digits only; the inserted spaces do not count toward it.
     */
    public final int maxLength;

    public CardNumberTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    public abstract void onInputComplete();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > maxLength) {
            digits = digits.substring(0, maxLength);
        }
        // A space goes after every fourth digit that has another digit after it. With maxLength
        // 16, pasting 20 digits keeps the first 16 and shows them as four groups, and the next
        // pass calls onInputComplete.
        String formatted = digits.replaceAll("(\\d{4})(?=\\d)", "$1 ");
        if (!formatted.equals(s.toString())) {
            editText.setText(formatted);
            // Moves the cursor to the end, because setText would otherwise leave it at the start.
            editText.setSelection(formatted.length());
        } else if (digits.length() == maxLength) {
            onInputComplete();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
