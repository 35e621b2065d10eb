// Stand-in for CalendarView (com.haibin.calendarview, not served): a month grid (or the selected week) within a range, with marked days, single selection and listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final BaseView monthView, weekView;
    private int minKey = 19000101, maxKey = 20991231, year, month;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnViewChangeListener viewChangeListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = null, weekClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) monthClass = attrs.getAttributeValue(i);
            if ("week_view".equals(attrs.getAttributeName(i))) weekClass = attrs.getAttributeValue(i);
        }
        monthView = monthClass != null ? create(monthClass) : new MonthView(context) {
            protected boolean onDrawSelected(Canvas c, Calendar d, int x, int y, boolean s) {
                c.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mItemHeight / 3f, mSelectedPaint);
                return true;
            }

            protected void onDrawScheme(Canvas c, Calendar d, int x, int y) {
                c.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 6, 4, mSchemePaint);
            }

            protected void onDrawText(Canvas c, Calendar d, int x, int y, boolean s, boolean sel) {
                c.drawText(String.valueOf(d.getDay()), x + mItemWidth / 2f, y + mItemHeight / 2f + 12,
                        sel ? mSelectTextPaint : d.isCurrentDay() ? mCurDayTextPaint : d.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        };
        // Without a week_view attribute there is no week row, so shrinking leaves the month grid
        // in place; the library falls back to its DefaultWeekView.
        weekView = weekClass != null ? create(weekClass) : null;
        addView(monthView);
        if (weekView != null) {
            addView(weekView);
            weekView.setVisibility(GONE);
        }
        showMonth(getCurYear(), getCurMonth());
    }

    private BaseView create(String className) {
        try {
            BaseView view = (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
            view.host = this;
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(className, e);
        }
    }

    public int getCurYear() { return today.get(java.util.Calendar.YEAR); }

    public int getCurMonth() { return today.get(java.util.Calendar.MONTH) + 1; }

    public int getCurDay() { return today.get(java.util.Calendar.DAY_OF_MONTH); }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        refresh();
    }

    /** Shows the day's month and selects the day (not a click). */
    public void scrollToCalendar(int y, int m, int d) {
        showMonth(y, m);
        Calendar day = day(y, m, d);
        if (day.key() < minKey || day.key() > maxKey) return;
        selected = day;
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(day, false);
    }

    public void clearSingleSelect() {
        selected = null;
        refresh();
    }

    /**
     * smooth is ignored, and months change only through these calls or a tap on a neighbouring
     * month's day, unlike the library, whose month pager animates and can be swiped.
     */
    public void scrollToPre(boolean smooth) {
        if (monthKey(-1) >= minKey / 100) moveMonth(-1);
    }

    public void scrollToNext(boolean smooth) {
        if (monthKey(1) <= maxKey / 100) moveMonth(1);
    }

    /** yyyyMM of the shown month moved by delta months. */
    private int monthKey(int delta) {
        int m = year * 12 + month - 1 + delta;
        return m / 12 * 100 + m % 12 + 1;
    }

    private void moveMonth(int delta) {
        int m = year * 12 + month - 1 + delta;
        showMonth(m / 12, m % 12 + 1);
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = new HashMap<>(schemeDates);
        refresh();
    }

    public void removeSchemeDate(Calendar calendar) {
        schemes.remove(calendar.toString());
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) { interceptListener = listener; }

    public void setOnViewChangeListener(OnViewChangeListener listener) { viewChangeListener = listener; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthChangeListener = listener; }

    boolean isSelected(Calendar day) {
        return selected != null && selected.key() == day.key();
    }

    void onDayClick(Calendar day) {
        if (day.key() < minKey || day.key() > maxKey) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
        } else if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
        } else {
            selected = day;
            if (day.getMonth() != month) moveMonth(day.getYear() * 12 + day.getMonth() - year * 12 - month);
            refresh();
            if (selectListener != null) selectListener.onCalendarSelect(day, true);
        }
    }

    /** Month grid or week row, as CalendarLayout expands or shrinks. */
    void showMonthView(boolean month) {
        if (weekView == null || (monthView.getVisibility() == VISIBLE) == month) return;
        monthView.setVisibility(month ? VISIBLE : GONE);
        weekView.setVisibility(month ? GONE : VISIBLE);
        if (viewChangeListener != null) viewChangeListener.onViewChange(month);
    }

    private void showMonth(int y, int m) {
        year = y;
        month = m;
        refresh();
    }

    private Calendar day(int y, int m, int d) {
        Calendar day = new Calendar();
        day.setYear(y);
        day.setMonth(m);
        day.setDay(d);
        // Only the presence of a map entry is recorded, whereas the library copies the entry's
        // scheme text and colour into the drawn day.
        day.scheme = schemes.containsKey(day.toString());
        day.currentMonth = y == year && m == month;
        day.currentDay = y == getCurYear() && m == getCurMonth() && d == getCurDay();
        return day;
    }

    private void refresh() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        monthView.items.clear();
        do {
            monthView.items.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        } while (c.get(java.util.Calendar.MONTH) == month - 1 || monthView.items.size() % 7 != 0);
        if (weekView != null) {
            int at = 0; // the week of the selected day, else of today, else the month's first week
            for (int i = monthView.items.size() - 1; i >= 0; i--) {
                Calendar d = monthView.items.get(i);
                if (isSelected(d)) { at = i; break; }
                if (d.isCurrentDay() || (d.getDay() == 1 && d.isCurrentMonth() && at == 0)) at = i;
            }
            weekView.items = new java.util.ArrayList<>(monthView.items.subList(at / 7 * 7, at / 7 * 7 + 7));
            weekView.requestLayout();
            weekView.invalidate();
        }
        monthView.host = this;
        monthView.requestLayout();
        monthView.invalidate();
    }
}
