package androidx;

import java.util.Calendar;

import input.FieldType;

/**
 * Checks a card expiry date typed as MM/YY: a real month, not before the current month.
 */
public class DateValidator {
    public static boolean isValid(FieldType type, String text) {
        if (type != FieldType.cardExpirationDate || !RegexUtil.matches("(0[1-9]|1[0-2])/[0-9]{2}", text)) {
            return false;
        }
        int month = Integer.parseInt(text.substring(0, 2));
        int year = 2000 + Integer.parseInt(text.substring(3, 5));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }
}
