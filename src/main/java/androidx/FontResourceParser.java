/*
 * Parses a font-family XML resource into either a font-provider request or a list of local font
 * files. parse advances to the first start tag and hands off to parseFontFamily, which checks the
 * tag and calls parseFontFamilyFont. That method reads the provider attributes. When authority,
 * package and query are all present, it builds a FontProviderFamily with certificates from
 * readCertificates; otherwise it collects each font child through parseFont into a FontFileFamily.
 * skipElement discards nested elements so that the parser ends on each element's end tag. Each
 * TypedArray obtained here is recycled after its values are read.
 */
package androidx;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.R;
import androidx.core.provider.FontRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontResourceParser {
    /**
     * TypedArray.getType exists only from API 21, so older versions read the entry into a
     * temporary TypedValue and take its type.
     */
    public static int getValueType(TypedArray a, int i) {
        if (Build.VERSION.SDK_INT >= 21) {
            return a.getType(i);
        }
        TypedValue value = new TypedValue();
        a.getValue(i, value);
        return value.type;
    }

    public static FontFamilyEntry parse(XmlPullParser xml, Resources resources) throws IOException, XmlPullParserException {
        int type;
        do {
            type = xml.next();
        } while (type != 2 && type != 1);
        if (type == 2) {
            return parseFontFamily(xml, resources);
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * A certId of 0 means no certificates and gives an empty list. Only the first entry's type
     * decides the layout. If it is a reference, each entry names a string array that forms one
     * certificate set. Otherwise the resource itself is a single string array and yields one set.
     */
    public static List<List<byte[]>> readCertificates(Resources resources, int certId) {
        if (certId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(certId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }

            List<List<byte[]>> certs = new ArrayList<>();
            if (getValueType(typedArray, 0) == TypedValue.TYPE_REFERENCE) {
                for (int i = 0; i < typedArray.length(); i++) {
                    int certID = typedArray.getResourceId(i, 0);
                    // Entries that are not resource references resolve to 0 and are skipped.
                    if (certID != 0) {
                        certs.add(decodeCertificates(resources.getStringArray(certID)));
                    }
                }
            } else {
                certs.add(decodeCertificates(resources.getStringArray(certId)));
            }
            return certs;
        } finally {
            // Recycling in finally releases the array on early returns and when decoding throws.
            typedArray.recycle();
        }
    }

    public static List<byte[]> decodeCertificates(String[] array) {
        List<byte[]> result = new ArrayList<>();
        for (String e : array) {
            // Base64 decoding with default flags throws IllegalArgumentException on malformed
            // input, and that exception propagates to the caller.
            byte[] decoded = Base64.decode(e, Base64.DEFAULT);
            result.add(decoded);
        }
        return result;
    }

    public static FontFamilyEntry parseFontFamily(XmlPullParser parser, Resources resources) throws IOException, XmlPullParserException {
        // require throws XmlPullParserException unless the current event is a start tag named
        // font-family.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        if (parser.getName().equals("font-family")) {
            return parseFontFamilyFont(parser, resources);
        }
        skipElement(parser);
        return null;
    }

    public static FontFamilyEntry parseFontFamilyFont(XmlPullParser parser, Resources resources) throws IOException, XmlPullParserException {
        TypedArray attr = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily);
        String authority = attr.getString(R.styleable.FontFamily_fontProviderAuthority);
        String providerPackage = attr.getString(R.styleable.FontFamily_fontProviderPackage);
        String query = attr.getString(R.styleable.FontFamily_fontProviderQuery);
        int certsId = attr.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
        // The fetch strategy defaults to 1 when the attribute is absent.
        int strategy = attr.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy,
                1);
        int timeoutMs = attr.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout,
                500); /* Font fetch timeout default as 500ms */
        String systemFontFamily =
                attr.getString(R.styleable.FontFamily_fontProviderSystemFontFamily);
        // All attribute values are already copied into locals, so the array is recycled before any
        // further parsing.
        attr.recycle();
        // The provider path needs all three strings. If any is missing, the element is read as
        // local font children, even when certificates or other provider attributes are set.
        if ((authority != null) && (providerPackage != null) && (query != null)) {
            // 如果我们使用字体提供商，请跳转到结束标签并返回字体请求。
            while (parser.next() != XmlPullParser.END_TAG) {
                skipElement(parser);
            }
            List<List<byte[]>> certs = readCertificates(resources, certsId);
            return new FontProviderFamily(new FontRequest(
                    authority, providerPackage, query, certs),
                    strategy, timeoutMs, systemFontFamily);
        }

        List<FontFile> fonts = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text and whitespace events are ignored, and unknown child elements are skipped
            // whole.
            if (parser.getEventType() != XmlPullParser.START_TAG) continue;
            if (parser.getName().equals("font")) {
                fonts.add(parseFont(parser, resources));
            } else {
                skipElement(parser);
            }
        }
        // A family with no font children yields null instead of an empty family.
        if (fonts.isEmpty()) return null;
        return new FontFileFamily(fonts.toArray(new FontFile[fonts.size()]));
    }

    public static FontFile parseFont(XmlPullParser parser, Resources resources) throws IOException, XmlPullParserException {
        TypedArray attr = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyFont);
        // Each attribute prefers the app-namespace value and falls back to the android: one. For
        // example, with only android:fontWeight="700" set the weight is 700, and with neither set
        // it is 400.
        final int weightAttr = attr.hasValue(R.styleable.FontFamilyFont_fontWeight)
                ? R.styleable.FontFamilyFont_fontWeight
                : R.styleable.FontFamilyFont_android_fontWeight;
        int weight = attr.getInt(weightAttr, 400);
        final int styleAttr = attr.hasValue(R.styleable.FontFamilyFont_fontStyle)
                ? R.styleable.FontFamilyFont_fontStyle
                : R.styleable.FontFamilyFont_android_fontStyle;
        // Only a style value of 1 means italic; any other value, or no value, means normal.
        final boolean isItalic = 1 == attr.getInt(styleAttr, 0);
        final int ttcIndexAttr = attr.hasValue(R.styleable.FontFamilyFont_ttcIndex)
                ? R.styleable.FontFamilyFont_ttcIndex
                : R.styleable.FontFamilyFont_android_ttcIndex;
        final int variationSettingsAttr =
                attr.hasValue(R.styleable.FontFamilyFont_fontVariationSettings)
                        ? R.styleable.FontFamilyFont_fontVariationSettings
                        : R.styleable.FontFamilyFont_android_fontVariationSettings;
        String variationSettings = attr.getString(variationSettingsAttr);
        int ttcIndex = attr.getInt(ttcIndexAttr, 0);
        int resourceIdAttr = attr.hasValue(R.styleable.FontFamilyFont_font)
                ? R.styleable.FontFamilyFont_font
                : R.styleable.FontFamilyFont_android_font;
        // The font attribute is read twice: once as a resource ID (0 if none) and once as its
        // string form, which becomes the file path.
        int resourceId = attr.getResourceId(resourceIdAttr, 0);
        String filename = attr.getString(resourceIdAttr);
        attr.recycle();
        // Skip everything to end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            skipElement(parser);
        }
        return new FontFile(filename, weight, isItalic, variationSettings, ttcIndex, resourceId);
    }


    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Starts at depth 1 on the assumption that the parser sits on a start tag, and returns on
        // the matching end tag. For example, from <a> in <a><b/></a> the depth goes 2, 1, 0.
        int skipDepth = 1;
        while (skipDepth > 0) {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                skipDepth++;
            } else if (type == XmlPullParser.END_TAG) {
                skipDepth--;
            }
        }
    }

    /**
     * Common type of both family results, so callers check which implementation they received.
     */
    public interface FontFamilyEntry {
    }

    public static final class FontFileFamily implements FontFamilyEntry {
        public final FontFile[] fonts;

        public FontFileFamily(FontFile[] fonts) {
            // The array is kept as passed, and getFonts returns that same instance.
            this.fonts = fonts;
        }

        public FontFile[] getFonts() {
            return fonts;
        }
    }

    /**
     * One font child: path is the string form of its font attribute, weight and italic give its
     * style, ttcIndex selects a face within a collection file, and resourceId is the font resource
     * or 0.
     */
    public static final class FontFile {
        public final String path;
        public int weight;
        public boolean italic;
        public String variationSettings;
        public int ttcIndex;
        public int resourceId;

        public FontFile(String path, int weight, boolean italic,
                 String variationSettings, int ttcIndex, int resourceid) {
            this.path = path;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceid;
        }

        public String getPath() {
            return path;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public String getVariationSettings() {
            return variationSettings;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public int getResourceId() {
            return resourceId;
        }
    }


    public static final class FontProviderFamily implements FontFamilyEntry {
        public final FontRequest provider;
        public final int timeout;
        public final int fetchStrategy;
        public final String systemFontFamily;

        /**
         * The constructor takes fetchStrategy before timeout, so argument order matters when both
         * are ints.
         */
        public FontProviderFamily(FontRequest request,
                           int fetchStrategy,
                           int timeout, String systemFontFamily) {
            this.provider = request;
            this.fetchStrategy = fetchStrategy;
            this.timeout = timeout;
            this.systemFontFamily = systemFontFamily;
        }

        public FontRequest getProvider() {
            return provider;
        }

        public int getTimeout() {
            return timeout;
        }

        public int getFetchStrategy() {
            return fetchStrategy;
        }

        public String getSystemFontFamily() {
            return systemFontFamily;
        }
    }

}
