/*
 * Calls a named method by reflection, choosing the overload by the runtime classes of the
 * arguments, even if the method is not public.
 */
package androidx;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class rv
{
    public static Object a(final Object obj, final String name, final Object... array) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final Class<?> clazz = obj.getClass();
        final Class[] types = new Class[array.length];
        for (int length = array.length, i = 0; i < length; ++i) {
            // A null argument throws NullPointerException here. Boxed types other than Integer
            // stay boxed, so a Long argument will not match a long parameter.
            types[i] = array[i].getClass();
            // Boxed integers are looked up as primitive int parameters
            if (types[i] == Integer.class) {
                types[i] = Integer.TYPE;
            }
        }
        // Only methods declared on the exact runtime class are searched, not inherited ones; when
        // nothing matches, NoSuchMethodException is thrown.
        final Method declaredMethod = clazz.getDeclaredMethod(name, types);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        return declaredMethod.invoke(obj, array);
    }
}
