/*
 * Converts between JSON and objects with Gson, handling Date fields through GsonDateAdapter. Each
 * call builds a new Gson instance with that adapter registered.
 */
package androidx;

import com.google.gson.GsonBuilder;

import java.util.Date;

import tw.com.lanrifen.paymentgatewaykit.core.util.json.GsonDateAdapter;

public class JsonUtils2 {
    public static <T> T fromJson(String str, Class<T> cls) {
        return new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateAdapter()).create().fromJson(str, cls);
    }

    public static String toJson(Object src) {
        return new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateAdapter()).create().toJson(src);
    }
}
