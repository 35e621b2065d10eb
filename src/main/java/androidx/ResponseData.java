/*
 * Mutable result holder whose public fields start as false, empty strings and an empty list, so
 * the getters return non-null values unless a field is reassigned. getItems hands out the live
 * list, so changes made through it alter this object.
 */
package androidx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResponseData {
    public boolean success = false;
    public String message = "";
    public String code = "";
    public List<Map<String, String>> items = new ArrayList<>();
    public String token = "";
    public boolean enabled = false;

    public final boolean isSuccess() { 
        return success; 
    }

    public final String getMessage() { 
        return message; 
    }

    public final String getCode() { 
        return code; 
    }

    public final List<Map<String, String>> getItems() { 
        return items; 
    }

    public final String getToken() { 
        return token; 
    }

    public final boolean isEnabled() { 
        return enabled; 
    }
}
