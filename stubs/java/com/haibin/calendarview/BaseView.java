// Stand-in for CalendarView's BaseView (com.haibin.calendarview, not served): draws a grid of days through the subclass hooks and reports taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected int mItemHeight, mItemWidth;
    /**
     * Colours and text size are fixed here, while the library sets these paints from CalendarView
     * XML attributes such as current_month_text_color and selected_theme_color.
     */
    protected Paint mCurDayTextPaint = paint(Color.RED), mCurMonthTextPaint = paint(Color.BLACK),
            mOtherMonthTextPaint = paint(Color.LTGRAY), mSchemePaint = paint(0xFFFF9800),
            mSelectTextPaint = paint(Color.WHITE), mSelectedPaint = paint(0xFF2196F3);
    CalendarView host;
    List<Calendar> items = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
        // Rows are a fixed 48dp here; the library takes the row height from the calendar_height
        // attribute.
        mItemHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    private Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    protected void onPreviewHook() {
    }

    /** Draws one cell at column x (px) and row top y (px). */
    abstract void drawCell(Canvas canvas, Calendar day, int x, int y, boolean selected);

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), mItemHeight * ((items.size() + 6) / 7));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            drawCell(canvas, day, i % 7 * mItemWidth, i / 7 * mItemHeight, host != null && host.isSelected(day));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int i = (int) (e.getY() / mItemHeight) * 7 + Math.min(6, (int) (e.getX() / mItemWidth));
            if (host != null && i >= 0 && i < items.size()) host.onDayClick(items.get(i));
        }
        return true;
    }
}
