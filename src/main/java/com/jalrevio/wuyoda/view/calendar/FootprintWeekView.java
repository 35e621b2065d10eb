/*
 * Draws the day cells of a single week row for the calendar library, with the same look as the
 * month view: scheme dot, filled selection circle and centred day number. onPreviewHook computes
 * the radius, dot height and baseline from mItemHeight, and the draw callbacks read them
 * afterwards. The callbacks receive no y parameter, so every vertical position is measured from
 * the top of this view plus offset.
 */
package com.jalrevio.wuyoda.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class FootprintWeekView extends WeekView{

    public int offset = 5;
    public int schemeY;
    public int circleRadius;
    public int textBaseline;
    /**
     * Filled with the system transparent colour in the constructor and used for today's circle in
     * onDrawText.
     */
    public Paint circlePaint = new Paint(); //实心圆

    public FootprintWeekView(Context context) {
        super(context);

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(context.getResources().getColor(android.R.color.transparent));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setFakeBoldText(true);
    }

    @Override
    public void onPreviewHook() {
        // Same integer maths as the month view: mItemHeight 80 gives radius 30 and schemeY 70.
        circleRadius = mItemHeight / 8 * 3;
        schemeY = mItemHeight / 8 * 7;

        Rect rect = new Rect();
        mCurDayTextPaint.getTextBounds("0",0,1,rect);
        // Half a digit's bound height below the circle centre, which centres the number inside the
        // selection circle.
        textBaseline = circleRadius + rect.height()/2;

        mSelectedPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Fixed radius 5 dot at schemeY, near the bottom of the row.
        canvas.drawCircle(x + mItemWidth / 2, schemeY + offset, 5, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The circle centre is one radius below the row top plus offset, so the circle touches the
        // shifted top edge.
        int cy = circleRadius + offset;
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = textBaseline + offset;

        if (isSelected) {

            canvas.drawText(String.valueOf(calendar.getDay()), cx-1, cy, mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            // Drawn at the same centre and radius as the selection circle, before today's number.
            canvas.drawCircle(cx,circleRadius +offset,circleRadius,circlePaint);
            canvas.drawText(String.valueOf(calendar.getDay()),cx -1 , cy, mCurDayTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx-1, cy, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
