/*
 * Converts a value to a requested Type by trying eight registered converters in list order. a
 * returns the first non-null result from a converter that accepts fn.a(type). b trims a string,
 * wraps text in [ ] or { } in one of two org.json.alipay classes, and passes any other text on as
 * the raw string.
 */
package androidx;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class rm {
    public static List<vm> a;

    static {
        // Registration order is the priority order: the first converter that accepts the type and
        // returns non-null wins.
        rm.a = new ArrayList<vm>();
        rm.a.add(new ym());
        rm.a.add(new qm());
        rm.a.add(new pm());
        rm.a.add(new um());
        rm.a.add(new xm());
        rm.a.add(new om());
        rm.a.add(new nm());
        rm.a.add(new tm());
    }

    public static final <T> T a(final Object o, final Type type) {
        for (final vm converter : rm.a) {
            if (converter.a(fn.a(type))) {
                final Object result = converter.b(o, type);
                if (result != null) {
                    return (T)result;
                }
            }
        }
        // Null when no converter accepts the type or every accepting converter returned null.
        return null;
    }

    public static final Object b(String str, final Type type) {
        // Null or empty input returns null without any converter being consulted.
        if (str != null) {
            if (str.length() != 0) {
                str = str.trim();
                Object o;
                if (str.startsWith("[") && str.endsWith("]")) {
                    o = new org.json.alipay.a_2(str);
                }
                else {
                    if (!str.startsWith("{") || !str.endsWith("}")) {
                        return a(str, type);
                    }
                    o = new org.json.alipay.b_2(str);
                }
                return a(o, type);
            }
        }
        return null;
    }
}
