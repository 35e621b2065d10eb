package androidx;

/**
 * Whether a stored value is a whole number (the count of cached gateway item lists).
 */
public class NumberCheck {
    public static boolean a(String value) {
        return value != null && RegexUtil.matches("[0-9]{1,9}", value);
    }
}
