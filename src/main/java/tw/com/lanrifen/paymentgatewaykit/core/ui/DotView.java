/*
 * Custom view that paints a filled black circle in its top-left corner.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotView extends View {
    public DotView(Context context) {
        super(context);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotView(Context context, AttributeSet attrs,
                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint dotPaint = new Paint();
        dotPaint.setColor(Color.BLACK);
        // Center (9, 9) and radius 9 are raw pixels, not dp, so the dot fills an 18 by 18 pixel
        // square at any screen density; a new Paint is created on every draw.
        canvas.drawCircle(9, 9, 9, dotPaint);
    }
}
