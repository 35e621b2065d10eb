/*
 * Gson serializer and deserializer for java.util.Date that use one fixed pattern and the device's
 * default time zone, so dates written and read on the same device round-trip.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes Date fields of the gateway's JSON as "yyyy/MM/dd HH:mm:ss".
 */
public class GsonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private static final String PATTERN = "yyyy/MM/dd HH:mm:ss";

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII on any device.
        return new JsonPrimitive(new SimpleDateFormat(PATTERN, Locale.US).format(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(json.getAsString());
        } catch (ParseException e) {
            // Wrapping the error lets Gson report a string that does not fit the pattern as its
            // own parse failure.
            throw new JsonParseException(e);
        }
    }
}
