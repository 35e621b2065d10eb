package androidx;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

/** JSON helper on Gson: parse to a class or an ArrayList, write an object or a list. */
public final class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T c(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> ArrayList<T> b(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    public static String a(Object obj) {
        return gson.toJson(obj);
    }

    public static String d(List<?> list) {
        return gson.toJson(list);
    }
}
