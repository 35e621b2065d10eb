package androidx;

/**
 * {@link String} helper
 */
public final class StringUtils {

    public static boolean isEmpty(String str) {
        return null == str || str.length() <= 0;
    }

    /**
     * 字串 hash code
     */
    public static int stringHash(String str) {
        int h = 0;
        int leng = str.length();
        if (leng > 0) {
            char[] val = str.toCharArray();
            for (int i = 0; i < val.length; i++) {
                // Same formula as String.hashCode: "ab" gives 31*97+98 = 3105, and overflow wraps.
                h = 31 * h + val[i];
            }
        }
        return h;
    }

}
