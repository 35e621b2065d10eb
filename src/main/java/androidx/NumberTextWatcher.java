/*
 * Reformats the field's text after each edit into dash-separated digit groups and writes it back
 * into the Editable. A flag stops the write-back from formatting its own change. When the digits
 * fill the groups, the abstract onInputChanged is called.
 */
package androidx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.payment.enums.CardBrand;

/**
 * Formats a card number as it is typed (4-4-4-4, or 4-6-5 for AMEX) and calls onInputChanged once the number
 * is complete.
 */
public abstract class NumberTextWatcher implements TextWatcher {
    public final EditText editText;
    public final CardBrand[] brands;
    /**
     * s.replace fires afterTextChanged again for this watcher; while this flag is set, that nested
     * call returns at once.
     */
    private boolean formatting;

    public NumberTextWatcher(EditText editText, CardBrand[] brands) {
        this.editText = editText;
        this.brands = brands;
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
        if (formatting) {
            return;
        }
        // Drops every non-digit, dashes included, so each pass regroups from the bare digits.
        String digits = s.toString().replaceAll("[^0-9]", "");
        // Digits starting with 34 or 37 use the three-group layout.
        boolean amex = digits.matches("3[47].*");
        int[] groups = amex ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4};
        StringBuilder formatted = new StringBuilder();
        int index = 0;
        // Stops when the groups or the digits run out, and extra digits are dropped. For example,
        // the 19 digits 3712345678901234567 become 3712-345678-90123.
        for (int g = 0; g < groups.length && index < digits.length(); g++) {
            if (g > 0) {
                formatted.append('-');
            }
            int end = Math.min(digits.length(), index + groups[g]);
            formatted.append(digits, index, end);
            index = end;
        }
        // Writes back only when the text differs, so an already formatted text causes no further
        // edit.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
        // index counts the digits kept, for example 16 for 4-4-4-4. Any later edit that still
        // leaves the number full calls onInputChanged again.
        if (index == (amex ? 15 : 16)) {
            onInputChanged();
        }
    }
}
