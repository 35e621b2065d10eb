/*
 * Draws each day cell of a month page for the calendar library: a small dot under days that have a
 * scheme, a filled circle behind the selected day, and the day number centred in the cell.
 * onPreviewHook derives the circle radius, the dot height and the text baseline from the cell
 * height. The draw callbacks read those fields, so they depend on it having run first. Every shape
 * and baseline is pushed down by offset pixels.
 */
package com.jalrevio.wuyoda.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class FootprintMonthView extends MonthView {
    /**
     * Vertical shift in pixels added to every circle, dot and text baseline this view draws.
     */
    public int offset = 5;
    public int schemeY;
    public int circleRadius;
    public int textBaseline;

    public Paint circlePaint = new Paint();

    public FootprintMonthView(Context context) {
        super(context);

        circlePaint.setAntiAlias(true);
        // Filled with the system transparent colour; onDrawText uses this paint for the circle
        // behind today's number.
        circlePaint.setColor(context.getResources().getColor(android.R.color.transparent));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setFakeBoldText(true);
    }

    @Override
    public void onPreviewHook() {
        // Integer division happens before the multiply, so with mItemHeight 80 the radius is 10*3
        // = 30 and schemeY is 70, while with 70 the radius is 8*3 = 24.
        circleRadius = mItemHeight / 8 * 3;
        schemeY = mItemHeight / 8 * 7;

        Rect rect = new Rect();
        mCurDayTextPaint.getTextBounds("0",0,1,rect);
        // Adding half a digit's bound height to the circle's centre height puts the number's
        // baseline so the digit sits vertically centred in the selection circle.
        textBaseline = circleRadius + rect.height()/2;

        mSelectedPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The scheme dot has a fixed radius of 5 and sits at schemeY, below the circle area of the
        // cell.
        canvas.drawCircle(x + mItemWidth / 2, y + schemeY + offset, 5, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + circleRadius + offset;
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + textBaseline + offset;

        if (isSelected) {
            // In all three branches the text x is one pixel left of the cell centre.
            canvas.drawText(String.valueOf(calendar.getDay()), cx-1, cy, mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx,y + circleRadius +offset,circleRadius,circlePaint);
            canvas.drawText(String.valueOf(calendar.getDay()),cx -1 , cy, mCurDayTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx-1, cy, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }

}
