package androidx;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The clickable, coloured span that d90 builds for a z80 with a click listener.
 */
public final class s80 extends ClickableSpan {
    private final int color;
    private final View.OnClickListener listener;

    public s80(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    public static s80 copyOf(s80 span) {
        return new s80(span.color, span.listener);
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
