// Stand-in for CalendarView's MonthView (com.haibin.calendarview, not served): the month grid whose cells the subclass draws.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawCell(Canvas canvas, Calendar day, int x, int y, boolean selected) {
        boolean drawn = selected && onDrawSelected(canvas, day, x, y, day.hasScheme());
        if (day.hasScheme() && (drawn || !selected)) onDrawScheme(canvas, day, x, y);
        onDrawText(canvas, day, x, y, day.hasScheme(), selected);
    }
}
