/*
 * Encodes content with ZXing into a 600 by 160 bit matrix and copies it pixel by pixel into a
 * bitmap, black where a bar is set.
 */
package androidx;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/** Draws a one-dimensional barcode (black bars on white) with ZXing; null when the content can't be encoded. */
public class BarcodeUtils {
    public static Bitmap createBarcode(BarcodeFormat format, String content) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, 600, 160);
            // The bitmap size comes from the returned matrix, not from the requested 600 by 160.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        }
    }
}
