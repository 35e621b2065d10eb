/*
 * Draws its text in one fixed colour, without the underline a ClickableSpan shows by default, and
 * passes each click to the given listener.
 */
package androidx;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The clickable, coloured span that CommonUtils builds for a ColoredText with a click listener.
 */
public final class ColoredClickableSpan extends ClickableSpan {
    private final int color;
    private final View.OnClickListener listener;

    public ColoredClickableSpan(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    /**
     * applySpans takes a fresh copy for each match, because setting one span object again on the
     * same text moves it instead of adding it.
     */
    public static ColoredClickableSpan copyOf(ColoredClickableSpan span) {
        return new ColoredClickableSpan(span.color, span.listener);
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
