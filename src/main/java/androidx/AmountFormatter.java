package androidx;

import java.text.DecimalFormat;

/** Formats an amount (a number or numeric text) as "$1,234" between an optional prefix and suffix. */
public class AmountFormatter {
    public static String format(Object amount, String prefix, String suffix) {
        String text = String.valueOf(amount);
        try {
            text = "$" + new DecimalFormat("#,###").format(Long.parseLong(text.trim()));
        } catch (NumberFormatException e) {
            // not a whole number: shown as given
        }
        return (prefix == null ? "" : prefix) + text + (suffix == null ? "" : suffix);
    }
}
