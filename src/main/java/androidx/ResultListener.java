package androidx;

/**
 * Callback interface that receives a result as four strings in one call.
 */
public interface ResultListener {
    void onResult(String str1, String str2, String str3, String str4);
}
