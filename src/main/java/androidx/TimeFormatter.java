/*
 * Formats time spans as text. format builds a day, hour and minute string from a minute count
 * using string resources. The print methods write signed millisecond durations such as
 * "+1h2m3s456ms" to a PrintWriter. formatDuration fills the shared static buffer and returns the
 * length it used, so printPadded holds lock while formatting and copying out. appendUnit writes
 * each field, and unitWidth predicts that field's width for padding.
 */
package androidx;

import java.io.PrintWriter;

public final class TimeFormatter {
    /** Minutes left to pay at a convenience store as "1天2小時3分" (the units from the SDK's strings); zero units are left out. */
    public static String format(android.content.Context context, long minutes) {
        StringBuilder text = new StringBuilder();
        // For 1505 minutes: 1505/1440 = 1 day, then 1505%1440/60 = 65/60 = 1 hour, and 1505%60 = 5
        // minutes.
        if (minutes / 1440 > 0) text.append(minutes / 1440).append(context.getString(tw.com.lanrifen.paymentgatewaykit.R.string.pg_sdk_cvs_code_period_type_day));
        if (minutes % 1440 / 60 > 0) text.append(minutes % 1440 / 60).append(context.getString(tw.com.lanrifen.paymentgatewaykit.R.string.pg_sdk_cvs_code_period_type_hour));
        // Minutes are still written when nothing else was, so 0 gives a zero-minute text, while 60
        // gives only the hour.
        if (minutes % 60 > 0 || text.length() == 0) text.append(minutes % 60).append(context.getString(tw.com.lanrifen.paymentgatewaykit.R.string.pg_sdk_cvs_code_period_type_minute));
        return text.toString();
    }

    public static final Object lock = new Object();
    public static char[] buffer = new char[24];

    public static void printDelta(long time, long now, PrintWriter pw) {
        // A time of 0 prints "--"; any other time prints time minus now, unpadded.
        if (time == 0) {
            pw.print("--");
        } else {
            printPadded(time - now, pw, 0);
        }
    }

    public static void printTime(long ms, PrintWriter pw) {
        printPadded(ms, pw, 0);
    }

    public static void printPadded(long ms, PrintWriter pw, int padTo) {
        synchronized (lock) {
            int len = formatDuration(ms, padTo);
            pw.print(new String(buffer, 0, len));
        }
    }

    // Writes the duration into the shared buffer, left-padded to prevFieldLen, and returns its length
    public static int formatDuration(long v, int prevFieldLen) {
        if (TimeFormatter.buffer.length < prevFieldLen) {
            TimeFormatter.buffer = new char[prevFieldLen];
        }
        char[] buffer = TimeFormatter.buffer;
        // Zero prints as a lone "0", right-aligned by spaces to prevFieldLen; with width 0 the
        // result is just "0".
        if (v == 0) {
            int last = prevFieldLen - 1;
            int pos = 0;
            while (pos < last) {
                buffer[pos] = ' ';
                pos++;
            }
            buffer[pos] = '0';
            return pos + 1;
        }
        int sign;
        if (v > 0) {
            sign = '+';
        } else {
            sign = '-';
            v = -v;
        }
        int millis = (int) (v % 1000);
        int seconds = (int) Math.floor((double) (v / 1000));
        int days = 0;
        int hours = 0;
        int minutes = 0;
        // Each unit is taken off only when the value exceeds its size. For example, 3723456 ms
        // gives 456 millis and 3723 s, which becomes 1 h, 2 m and 3 s.
        if (seconds > 3600 * 24) {
            days = seconds / (3600 * 24);
            seconds -= days * 3600 * 24;
        }
        if (seconds > 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        }
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }
        int pos = 0;
        // With a pad width, unitWidth predicts the widths appendUnit will produce, the extra 1
        // covers the sign, and leading spaces fill the gap.
        if (prevFieldLen != 0) {
            int len = unitWidth(days, 1, false, 0);
            int len2 = len + unitWidth(hours, 1, len > 0, 2);
            len = len2 + unitWidth(minutes, 1, len2 > 0, 2);
            len2 = len + unitWidth(seconds, 1, len > 0, 2);
            len = len2 + 1 + unitWidth(millis, 2, true, len2 > 0 ? 3 : 0);
            while (len < prevFieldLen) {
                buffer[pos] = ' ';
                pos++;
                len++;
            }
        }
        buffer[pos] = (char) sign;
        pos = pos + 1;
        boolean padded = prevFieldLen != 0;
        // Each later field is forced out once an earlier one moved pos, so zeros between units
        // still show; the millis field is always written.
        int dayPos = appendUnit(buffer, days, 'd', pos, false, 0);
        int hourPos = appendUnit(buffer, hours, 'h', dayPos, dayPos != pos, padded ? 2 : 0);
        int minutePos = appendUnit(buffer, minutes, 'm', hourPos, hourPos != pos, padded ? 2 : 0);
        int secondPos = appendUnit(buffer, seconds, 's', minutePos, minutePos != pos, padded ? 2 : 0);
        int millisPos = appendUnit(buffer, millis, 'm', secondPos, true, padded && secondPos != pos ? 3 : 0);
        buffer[millisPos] = 's';
        return millisPos + 1;
    }

    /**
     * Writes value and then suffix, and returns the next position; nothing is written when always
     * is false and value is 0. With always set, zeroPad 3 forces a hundreds digit and zeroPad 2 a
     * tens digit. After any higher digit the lower ones follow, so 5 with zeroPad 3 gives "005".
     */
    public static int appendUnit(char[] buffer, int value, char suffix, int pos, boolean always, int zeroPad) {
        if (always || value > 0) {
            int start = pos;
            int div;
            if ((always && zeroPad >= 3) || value > 99) {
                div = value / 100;
                buffer[pos] = (char) (div + 48);
                pos++;
                value -= div * 100;
            }
            if ((always && zeroPad >= 2) || value > 9 || start != pos) {
                div = value / 10;
                buffer[pos] = (char) (div + 48);
                pos++;
                value -= div * 10;
            }
            buffer[pos] = (char) (value + 48);
            pos++;
            buffer[pos] = suffix;
            pos++;
        }
        return pos;
    }

    // Number of characters appendUnit would write for the value plus n suffix characters
    public static int unitWidth(int hfield, int n, boolean always, int zeroPad) {
        if (hfield > 99 || (always && zeroPad >= 3)) {
            return n + 3;
        }
        if (hfield > 9 || (always && zeroPad >= 2)) {
            return n + 2;
        }
        if (always || hfield > 0) {
            return n + 1;
        }
        return 0;
    }
}
