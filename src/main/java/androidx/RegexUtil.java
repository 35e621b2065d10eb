package androidx;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regular-expression helpers of the payment SDK's card checks.
 */
public class RegexUtil {
    /** Every match of regex in text, in order. */
    public static ArrayList<String> findAll(String regex, String text) {
        ArrayList<String> result = new ArrayList<>();
        if (text != null) {
            Matcher matcher = Pattern.compile(regex).matcher(text);
            while (matcher.find()) {
                result.add(matcher.group());
            }
        }
        return result;
    }

    /** Whether the whole of text matches regex. */
    public static boolean matches(String regex, String text) {
        return text != null && Pattern.matches(regex, text);
    }
}
