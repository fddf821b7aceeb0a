/*
 * Formats and parses dates with SimpleDateFormat. Every formatter that takes a long first passes
 * it through toMillis, so callers may pass seconds or milliseconds. The public methods are thin
 * wrappers around format, parseDay and field, and several share the same pattern.
 * TimeFormatToString picks a pattern by comparing the time's calendar year and day of year with
 * now.
 */
package com.ralsatro.bdsdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 * 服务端的时间戳有的以秒、有的以毫秒为单位：小于 100000000000 的按秒处理（对应 1973 年以后的毫秒值），其余按毫秒处理
 */
public class DateUtils {

    private static final long SECONDS_LIMIT = 100000000000L;

    private static long toMillis(long timestamp) {
        // Example: 1700000000 is below the limit and becomes 1700000000000 ms, while 1700000000000
        // passes through unchanged.
        return timestamp < SECONDS_LIMIT ? timestamp * 1000 : timestamp;
    }

    private static String format(String pattern, long timestamp) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe; the default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(timestamp)));
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parseDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day);
        } catch (ParseException e) {
            // A failure is logged and reported as null, which the callers turn into 0 or null or
            // pass on as it is.
            e.printStackTrace();
            return null;
        }
    }

    /** 2024-03-05 14:30 */
    public static String timeStampToMinute(long timestamp) {
        return format("yyyy-MM-dd HH:mm", timestamp);
    }

    /** 2024-03-05 14:30 */
    public static String timestampToMin(long timestamp) {
        return format("yyyy-MM-dd HH:mm", timestamp);
    }

    /** 2024-03-05 14:30:08 */
    public static String timeStampToSecond(long timestamp) {
        return format("yyyy-MM-dd HH:mm:ss", timestamp);
    }

    /** 2024-03-05 14:30:08 */
    public static String timeStampToSecond2(long timestamp) {
        return format("yyyy-MM-dd HH:mm:ss", timestamp);
    }

    /** 2024-03-05 */
    public static String timeStampToSecond3(long timestamp) {
        return format("yyyy-MM-dd", timestamp);
    }

    /** 2024年03月05日 */
    public static String timestampToString2(long timestamp) {
        return format("yyyy年MM月dd日", timestamp);
    }

    /** 2024-03-05 */
    public static String timestampToString3(long timestamp) {
        return format("yyyy-MM-dd", timestamp);
    }

    /** 2024-03-05 */
    public static String longTimeToDay(Long timestamp) {
        // A null timestamp gives an empty string instead of being unboxed.
        if (timestamp == null) {
            return "";
        }
        return format("yyyy-MM-dd", timestamp);
    }

    /**
     * 聊天、消息列表的时间：今天显示 14:30，昨天显示 昨天 14:30，今年显示 03-05 14:30，更早显示 2023-03-05
     */
    public static String TimeFormatToString(long timestamp) {
        long millis = toMillis(timestamp);
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // The year is checked first because DAY_OF_YEAR values can only be subtracted within the
        // same year.
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            // format runs toMillis again, which leaves a millisecond value above the limit
            // unchanged.
            return format("yyyy-MM-dd", millis);
        }
        // Only a difference of 0 or 1 gets special text. Any other difference, including a
        // negative one for a later day this year, falls through to MM-dd HH:mm.
        int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return format("HH:mm", millis);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", millis);
        }
        return format("MM-dd HH:mm", millis);
    }

    /** 2024-03-05 */
    public static String ConverToString(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** 2024-03-05 */
    public static String ConverToString2(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** 2024-03-05 */
    public static String DateToString(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /**
     * "2024-3-5" 或 "2024-03-05" → 当天 0 点
     */
    public static Date ConverToDate(String day) {
        return parseDay(day);
    }

    /**
     * "2024-03-05" → 当天 0 点的时间戳（秒），无法解析时为 0
     */
    public static long StringToTimeStamp(String day) {
        Date date = parseDay(day);
        // getTime is in milliseconds, so dividing by 1000 returns seconds.
        return date == null ? 0 : date.getTime() / 1000;
    }

    /**
     * "2024-03-05" → 当天 0 点的时间戳（秒），无法解析时为 null
     */
    public static Long dayStringToTimeStamp(String day) {
        Date date = parseDay(day);
        // Returning null instead of 0 lets callers tell a failed parse apart from timestamp 0.
        return date == null ? null : date.getTime() / 1000;
    }

    public static int getYearByTimeStamp(Long timestamp) {
        return field(timestamp, Calendar.YEAR);
    }

    /** 月份从 1 开始 */
    public static int getMonthByTimeStamp(Long timestamp) {
        // Calendar.MONTH counts from 0, hence the +1.
        return field(timestamp, Calendar.MONTH) + 1;
    }

    public static int getDayByTimeStamp(Long timestamp) {
        return field(timestamp, Calendar.DAY_OF_MONTH);
    }

    private static int field(Long timestamp, int field) {
        Calendar calendar = Calendar.getInstance();
        // A null timestamp means now; toMillis leaves the current millisecond time unchanged
        // because it is above the limit.
        calendar.setTimeInMillis(toMillis(timestamp == null ? System.currentTimeMillis() : timestamp));
        return calendar.get(field);
    }

    /**
     * 当前时间（毫秒）
     */
    public static long getInstanceTime() {
        // The value is in milliseconds, which toMillis passes through unchanged when it is given
        // back to the formatters.
        return System.currentTimeMillis();
    }
}
