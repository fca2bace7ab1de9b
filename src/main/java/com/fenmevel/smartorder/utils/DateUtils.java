/*
 * Date helpers using the default locale and time zone. They give the current time, whole days,
 * hours or minutes elapsed since or left until a millisecond timestamp, dd/MM/yyyy-style
 * formatting and parsing, and a relative "time ago" label. getTimeAgo combines getDaysSince,
 * getHoursSince and getMinutesSince. Each of these drops to whole seconds first and returns 0 for
 * a timestamp that is now or in the future.
 */
package com.fenmevel.smartorder.utils;

import android.content.Context;
import android.content.res.Resources;

import com.fenmevel.smartorder.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Read once when the class loads, so later changes to the default locale do not reach these
     * formatters.
     */
    public static final Locale locale = Locale.getDefault();

    public static long getCurrentTimeMillis() {
        return toMillis(Calendar.getInstance().getTime());
    }

    public static long getCurrentTimeSeconds() {
        return getCurrentTimeMillis() / 1000;
    }

    private static long toMillis(Date date) {
        // A null date gives 0; otherwise the millisecond value passes through unchanged.
        return date != null ? new Timestamp(date.getTime()).getTime() : 0;
    }

    public static int getDaysSince(long timeStamp) {
        long currenttime;
        long timeElapsed;

        AppLogger.logInfo("getPassedTime_getDifferentDays_timeStamp = ", timeStamp);
        currenttime = DateUtils.getCurrentTimeMillis();
        AppLogger.logInfo("getPassedTime_getDifferentDays_currenttime = ", currenttime);

        // Both sides are reduced to seconds before subtracting. For example, 90061 s elapsed gives
        // 1 day here, 25 % 24 = 1 hour in getHoursSince and 1501 % 60 = 1 minute in
        // getMinutesSince.
        timeElapsed = (DateUtils.getCurrentTimeSeconds() - (timeStamp / 1000));
        if (timeElapsed > 0) {
            return (int) timeElapsed / (60 * 60 * 24);
        }
        return 0;
    }

    public static int getHoursSince(long timeStamp) {
        long timeElapsed = (DateUtils.getCurrentTimeSeconds() - (timeStamp / 1000));
        // Returns only the hour part within the current day, 0 to 23, not the total hours.
        return timeElapsed > 0 ? (int) timeElapsed / (60 * 60) % 24 : 0;
    }

    public static int getMinutesSince(long timeStamp) {
        long timeElapsed = (DateUtils.getCurrentTimeSeconds() - (timeStamp / 1000));
        // Returns only the minute part within the hour, 0 to 59.
        return timeElapsed > 0 ? (int) timeElapsed / 60 % 60 : 0;
    }

    public static String formatTimestampDateTime(long timestamp) {
        Date date = new Date(timestamp);
        return formatDateTime(date);
    }

    public static int getDaysUntil(long date) {
        // Whole days left until the given time, and 0 once it has passed.
        long timeElapsed = (date / 1000) - (DateUtils.getCurrentTimeMillis() / 1000);

        if (timeElapsed > 0) {
            return (int) timeElapsed / (60 * 60 * 24);
        }

        return 0;
    }

    // String en format dd/MM/yyyy
    public static String formatDateFromMillis(long millis) {
        return formatDate(toDate(millis));
    }

    public static String formatDateTime(Date date) {
        return date != null ? new SimpleDateFormat("dd/MM/yyyy HH:mm", locale).format(date) : "";
    }

    public static String formatDate(Date date) {
        return date != null ? new SimpleDateFormat("dd/MM/yyyy", locale).format(date) : "";
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static int getDaysBetween(long date1, long date2) {
        long timeElapsed = (date1 / 1000) - (date2 / 1000);
        // Positive only when date1 is later than date2; otherwise the result is 0.
        return timeElapsed > 0 ? (int) timeElapsed / (60 * 60 * 24) : 0;
    }

    public static String formatDateTimeFromMillis(long date) {
        return formatDateWith(new Date(date), "dd/MM/yyyy HH:mm");
    }

    public static String formatLongDate(long date) {
        return formatDateWith(new Date(date), "dd MMMM yyyy");
    }

    public static String formatDateWith(Date date, String format) {
        // Unlike formatDate and formatDateTime, a null date is not checked for here.
        return new SimpleDateFormat(format, locale).format(date);
    }

    public static String getTimeAgo(Context context, Long lastTimeActive) {
        AppLogger.logInfo("getPassedTime", lastTimeActive);
        Resources res = context.getResources();
        String feedBackTextAbsolutTime = null;
        int diffInMinutes = DateUtils.getMinutesSince(lastTimeActive);
        int diffInHours = DateUtils.getHoursSince(lastTimeActive);
        int diffInDays = DateUtils.getDaysSince(lastTimeActive);
        AppLogger.logInfo("getPassedTime diffMinutes", diffInMinutes);
        AppLogger.logInfo("getPassedTime diffHours", diffInHours);
        AppLogger.logInfo("getPassedTime diffDays", diffInDays);

        // One day or more shows the capitalised long date. Otherwise it shows hours, then minutes,
        // then "now". For example, 90 seconds ago gives days 0, hours 0 and minutes 1, so the
        // minute plural with 1 is used.
        if (diffInDays > 0) {
            String longDate = formatLongDate(lastTimeActive);
            feedBackTextAbsolutTime = StringUtils.isNotEmpty(longDate) ? StringUtils.capitalize(longDate) : null;
        } else if (diffInHours != 0) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            feedBackTextAbsolutTime = res.getQuantityString(R.plurals.feed_txv_hour_comment, diffInHours, diffInHours);
        } else if (diffInMinutes != 0) {
            feedBackTextAbsolutTime = res.getQuantityString(R.plurals.feed_txv_minute_comment, diffInMinutes, diffInMinutes);
        } else {
            feedBackTextAbsolutTime = res.getString(R.string.feed_txv_now_comment);
        }

        return feedBackTextAbsolutTime;
    }

    /**
     * Returns local midnight moved by daysFromNow days: 0 is today, -1 yesterday, 1 tomorrow.
     */
    public static Calendar getDayStart(int daysFromNow) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        cal.add(Calendar.DATE, daysFromNow);
        return cal;
    }

    public static Long parseDateToMillis(String date) {
        Long parsedDate = 0L;

        try {
            // Uses the default locale and lenient parsing; null or unparsable input leaves the
            // result at 0.
            Date currentDate = new SimpleDateFormat("dd/MM/yyyy").parse(date);
            parsedDate = toMillis(currentDate);
        } catch (Exception e) {

        }

        return parsedDate;
    }
}
