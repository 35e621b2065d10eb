package androidx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import app.payment.enums.CardBrand;

/**
 * Keeps a CVV field to its length (four digits for AMEX, else three; the brand is the one given or the one the
 * card number shows), copies it into cvv, calls onInputChanged on each change and onInputComplete once full.
 */
public abstract class CvvTextWatcher implements TextWatcher {
    public final EditText editText;
    public final CardBrand[] brands;
    public final ObservableField<String> cvv;
    public final ObservableField<String> cardNumber;
    public final CardBrand brand;
    /** Brand of the card chosen on the payment screen (bound card or detected from the number), or null. */
    public ObservableField<CardBrand> brandField;
    private boolean formatting;

    public CvvTextWatcher(EditText editText, CardBrand[] brands, ObservableField<String> cvv,
                          ObservableField<String> cardNumber, CardBrand brand) {
        this.editText = editText;
        this.brands = brands;
        this.cvv = cvv;
        this.cardNumber = cardNumber;
        this.brand = brand;
    }

    /** Payment screen form: the CVV length follows brandField; the screen reads the field itself. */
    public CvvTextWatcher(EditText editText, int maxCardNumberLength, ObservableField<String> optionKey,
                          ObservableField<String> cardNumber, ObservableField<CardBrand> brand) {
        this(editText, null, null, cardNumber, null);
        this.brandField = brand;
    }

    public void onInputChanged() {
    }

    public void onInputComplete() {
    }

    private int maxLength() {
        CardBrand brand = brandField != null ? brandField.get() : this.brand;
        boolean amex = brand == CardBrand.AMEX
                || (brand == null && cardNumber != null && cardNumber.get() != null && cardNumber.get().matches("3[47].*"));
        return amex ? 4 : 3;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (brandField != null && s.length() > maxLength()) {
            editText.setText(s.subSequence(0, maxLength()));
            editText.setSelection(maxLength());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        int max = maxLength();
        if (digits.length() > max) {
            digits = digits.substring(0, max);
        }
        if (!digits.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), digits);
            formatting = false;
        }
        if (cvv != null) {
            cvv.set(digits);
        }
        onInputChanged();
        if (digits.length() == max) {
            onInputComplete();
        }
    }
}
