package androidx;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * The SDK's texts by key, read from the item list XML that the gateway sends (cached by ItemListCache under KEY_001_011):
 * the text of the element named by the key, or "" when the XML or the key is missing.
 */
public class TextProvider {
    public static String getText(Context context, String key) {
        try {
            String stored = context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE).getString("KEY_001_011", "");
            if (TextUtils.isEmpty(stored)) {
                return "";
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(PaymentCrypto.decryptAes(context, stored)));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && key.equals(parser.getName())) {
                    return parser.nextText();
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return "";
    }
}
