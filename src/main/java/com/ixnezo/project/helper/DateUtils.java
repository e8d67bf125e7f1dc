/*
 * Converts between date strings, Date objects and epoch milliseconds, using "yyyy-MM-dd" and
 * "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Most string inputs choose their pattern
 * by length: more than 10 characters is read as date-time, and anything shorter as date-only. Each
 * call creates its own SimpleDateFormat, so no formatter is shared between threads. Failures
 * return 0, "" or null, depending on the method, instead of throwing.
 */
package com.ixnezo.project.helper;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static final String TAG = DateUtils.class.getSimpleName();


    public static int daysBetween(String start, String end) {
        SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                // A 10-character date-only value is read as midnight at the start of that day.
                Date fromDate = start.length() > 10 ? times.parse(start) : day.parse(start);
                Date toDate = end.length() > 10 ? times.parse(end) : day.parse(end);
                long from = fromDate.getTime();
                long to = toDate.getTime();
                // There are 86,400,000 ms in a day, which fits in an int. The cast truncates
                // toward zero, so 36 hours gives 1 and minus 36 hours gives -1. Empty input or a
                // parse failure returns 0, the same as equal dates.
                int days = (int) ((to - from) / (1000 * 60 * 60 * 24));
                return days;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static String addDaysAndHours(String timestr, int days, int hours) {
        SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

        try {
            if (!TextUtils.isEmpty(timestr)) {
                Date date = timestr.length() > 10 ? times.parse(timestr) : day.parse(timestr);
                // Writing days * 24L forces long arithmetic, so large day counts do not overflow
                // an int. For example, days 1 and hours 2 add 26 hours, or 93,600,000 ms.
                long time = date.getTime() + (days * 24L + hours) * 60 * 60 * 1000;
                Date add = new Date(time);
                // The output always uses the date-time pattern, even when the input was date-only.
                String newdateStr = times.format(add);
                return newdateStr;
            }
        } catch (Exception e) {
        }
        return "";
    }


    public static long millisSince(String add) {
        SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

        try {
            if (!TextUtils.isEmpty(add)) {
                Date date = add.length() > 10 ? times.parse(add) : day.parse(add);
                long time = date.getTime();
                // The result is positive when the parsed time is in the past. Only ParseException
                // is caught here.
                return System.currentTimeMillis() - time;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static long millisBetween(String start, String end) {
        SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                Date fromDate = start.length() > 10 ? times.parse(start) : day.parse(start);
                Date toDate = end.length() > 10 ? times.parse(end) : day.parse(end);
                long from = fromDate.getTime();
                long to = toDate.getTime();
                // The result is negative when end comes before start. A return of 0 can also mean
                // empty input or a parse failure.
                return to - from;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static long parseToMillis(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // Both parse helpers return null on failure, so getTime throws and the catch turns
                // that into 0.
                Date d = time.length() > 10 ? parseDateTime(time) : parseDay(time);
                return d.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


    public static String toDateOnlyString(String time) {
        if (TextUtils.isEmpty(time)) return "";
        SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Requires the full date-time pattern, so a date-only string fails to parse and yields
            // "".
            Date date = times.parse(time);
            String dateStr = day.format(date);
            return dateStr;
        } catch (Exception e) {
        }
        return "";
    }


    public static String toDateTimeString(String time) {
        if (TextUtils.isEmpty(time)) return "";
        SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // DateFormat.parse(String) may stop before the end of the text. A full date-time
            // string is therefore read by its date part alone and comes out with the time at
            // 00:00:00.
            Date date = day.parse(time);
            String dateStr = times.format(date);
            return dateStr;
        } catch (Exception e) {
        }
        return "";
    }

    public static String formatDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static Date parseDay(String time) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = day.parse(time);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns null on a parse failure, so callers must check the result. A null input throws
        // here, because only ParseException is caught.
        return null;
    }

    /**
     * Any error, including a null input, yields null here because Throwable is also caught.
     */
    public static Date parseDateTime(String time) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = day.parse(time);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return null;
    }

    public static int millisToDays(long millis) {
        // Uses truncating division, so 1.5 days of milliseconds gives 1.
        return (int) (millis / (24 * 60 * 60 * 1000));
    }

    public static String withHour(String day, int hourOfDay) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        SimpleDateFormat onlyDay = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = onlyDay.parse(day);
            // Uses the deprecated Date setter in the default time zone. Only the hour reaches the
            // output, so hour 9 ends the string in " 09".
            date.setHours(hourOfDay);
            String res = format.format(date);
            return res;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static int daysBetweenMillis(long from, long to) {
        long mills = to - from;
        // Applies the same truncation as millisToDays to the difference to minus from.
        return (int) (mills / (24 * 60 * 60 * 1000));
    }


    public static String formatDotDay(long millis) {
        String dateString = "";
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date date = new Date(millis);
            dateString = day.format(date);
        } catch (Throwable t) {
        }
        return dateString;
    }


    public static String formatDayFromMillis(long millis) {
        String dateString = "";
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = new Date(millis);
            dateString = day.format(date);
        } catch (Throwable t) {
        }
        return dateString;
    }


    public static String formatDateTimeFromMillis(long millis) {
        String dateString = "";
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = new Date(millis);
            dateString = day.format(date);
        } catch (Throwable t) {
        }
        return dateString;
    }


    public static long getMillisPerDay() {
        // Computed in int arithmetic as 86,400,000 and widened to long on return.
        return (24 * 60 * 60 * 1000);
    }


    /**
     * Returns null, not "", when the input is empty or cannot be parsed.
     */
    public static String formatWithPattern(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String res = null;
        try {
            if (!TextUtils.isEmpty(time)) {
                Date date = time.length() > 10 ? parseDateTime(time) : parseDay(time);
                if (date != null) {
                    res = format.format(date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static Date parseWithPattern(String time, String pattern) {
        Date date = null;
        try {
            // Formatting and then parsing back with the same pattern drops every field the pattern
            // leaves out. For example, pattern "yyyy-MM" yields the first of that month at
            // midnight.
            String timeStr = formatWithPattern(time, pattern);
            if (!TextUtils.isEmpty(timeStr)) {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                date = format.parse(timeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

}
