// Stand-in for CalendarView's WeekView (com.haibin.calendarview, not served): the one-week row whose cells the subclass draws.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    void drawCell(Canvas canvas, Calendar day, int x, int y, boolean selected) {
        boolean drawn = selected && onDrawSelected(canvas, day, x, day.hasScheme());
        if (day.hasScheme() && (drawn || !selected)) onDrawScheme(canvas, day, x);
        onDrawText(canvas, day, x, day.hasScheme(), selected);
    }
}
