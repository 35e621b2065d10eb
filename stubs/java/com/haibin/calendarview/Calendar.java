// Stand-in for CalendarView's Calendar (com.haibin.calendarview, not served): one day of the grid.
package com.haibin.calendarview;

public class Calendar {
    private int year, month, day;
    boolean scheme, currentMonth, currentDay;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public boolean hasScheme() { return scheme; }

    public boolean isCurrentMonth() { return currentMonth; }

    public boolean isCurrentDay() { return currentDay; }

    int key() { return year * 10000 + month * 100 + day; }

    /** yyyyMMdd, the key of setSchemeDate's map. */
    @Override
    public String toString() {
        return String.valueOf(key());
    }
}
