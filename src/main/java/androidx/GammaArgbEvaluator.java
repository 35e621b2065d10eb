/*
 * Interpolates between two packed ARGB colors for Android animations, shared through the single
 * INSTANCE that getInstance returns. Red, green and blue are raised to the power 2.2, blended
 * linearly by fraction, then raised to 1/2.2 and scaled back to 0–255. Alpha is blended directly,
 * without that conversion.
 */
package androidx;

import android.animation.TypeEvaluator;

public class GammaArgbEvaluator implements TypeEvaluator<Integer> {
    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    public static GammaArgbEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        float startA = (startInt >> 24 & 255) / 255.0f;
        int endInt = endValue;
        // Channels are converted to linear space before interpolating
        float startR = (float) Math.pow(((float) (startInt >> 16 & 255)) / 255.0f, 2.2d);
        float startG = (float) Math.pow(((float) (startInt >> 8 & 255)) / 255.0f, 2.2d);
        float startB = (float) Math.pow(((float) (startInt & 255)) / 255.0f, 2.2d);
        float endR = (float) Math.pow(((float) (endInt >> 16 & 255)) / 255.0f, 2.2d);
        float endG = (float) Math.pow(((float) (endInt >> 8 & 255)) / 255.0f, 2.2d);
        float endB = (float) Math.pow(((float) (endInt & 255)) / 255.0f, 2.2d);

        // Interpolated values are converted back to gamma space
        float red = (float) Math.pow(startR + (endR - startR) * fraction, 0.45454545454545453d) * 255.0f;
        float green = (float) Math.pow(startG + (endG - startG) * fraction, 0.45454545454545453d) * 255.0f;
        float blue = (float) Math.pow(startB + fraction * (endB - startB), 0.45454545454545453d) * 255.0f;
        int alpha = Math.round((startA + ((endInt >> 24 & 255) / 255.0f - startA) * fraction) * 255.0f) << 24;
        // For fraction 0.5 from black to white, each linear channel goes from 0 to 1 with midpoint
        // 0.5, and 0.5^(1/2.2) × 255 ≈ 186.1 rounds to 186, brighter than the plain average of
        // 128.
        return Math.round(red) << 16 | alpha | Math.round(green) << 8 | Math.round(blue);
    }
}
