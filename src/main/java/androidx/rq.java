/*
 * File helpers for WebView loading. a serves a local file as a WebResourceResponse whose MIME type
 * comes from the extension, with an open CORS header. b deletes a directory tree depth-first, c
 * extracts the extension, and d reads a file into a JSONObject. Failures in a and d are logged
 * through tq.d and give null.
 */
package androidx;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

public class rq {
    public static WebResourceResponse a(String str) {
        WebResourceResponse webResourceResponse = null;
        // An empty path, or a path to a missing file, gives null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        File file = new File(str);
        boolean exists = file.exists();
        if (exists) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // The MIME type is looked up from the extension returned by c; an unknown
                // extension leaves it null.
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(c(str));
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("Access-Control-Allow-Origin", "*");
                // The open stream is handed to the response, and the WebView reads from it later.
                webResourceResponse = new WebResourceResponse(mimeTypeFromExtension, "UTF-8", fileInputStream);
                // setResponseHeaders exists only from API 21, so on older devices the response
                // carries no CORS header.
                if (Build.VERSION.SDK_INT >= 21) {
                    webResourceResponse.setResponseHeaders(hashMap);
                }
            } catch (Throwable th) {
                tq.d(th);
            }
        }
        return webResourceResponse;
    }

    public static void b(String str) {
        File file = new File(str);
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    // Subdirectories are emptied recursively first, because File.delete fails on a
                    // directory that still has entries.
                    if (child.isDirectory()) {
                        b(child.getAbsolutePath());
                    } else {
                        child.delete();
                    }
                }
            }
            // The emptied directory is removed last. A path that is a plain file or does not exist
            // is left alone.
            file.delete();
        }
    }

    public static String c(String str) {
        // With no dot, lastIndexOf returns -1 and the whole string comes back; "page/index.html"
        // gives "html".
        return str.substring(str.lastIndexOf(".") + 1);
    }

    public static JSONObject d(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(str)));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are joined with their line breaks dropped, and the result is parsed as a
                // single JSON text.
                sb.append(readLine);
            }
            bufferedReader.close();
            String content = sb.toString();
            tq.f("mspl", "readFileToJSON result=" + content);
            return new JSONObject(content);
        } catch (Throwable th) {
            tq.d(th);
            // Any failure, such as a missing file, an I/O error or invalid JSON, is logged and
            // returns null; the reader is not closed on these paths.
            return null;
        }
    }
}
