/*
 * Converts Date values to epoch-millisecond Longs and back, for Date and its subclasses;
 * deserialize casts to Long, so other number types fail.
 */
package androidx;

import java.lang.reflect.Type;
import java.util.Date;

public class DateConverter implements Serializer, Deserializer {

    @Override
    public Object serialize(Object o) {
        return ((Date) o).getTime();
    }

    @Override
    public Object deserialize(Object o, Type type) {
        return new Date((Long) o);
    }

    @Override
    public boolean supports(Class<?> aClass) {
        return Date.class.isAssignableFrom(aClass);
    }
}
