// Stand-in for CalendarView's CalendarLayout (com.haibin.calendarview, not served): expands its CalendarView to the month grid or shrinks it to one week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        show(true);
    }

    public void shrink() {
        show(false);
    }

    private void show(boolean month) {
        expand = month;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) ((CalendarView) child).showMonthView(month);
        }
    }
}
