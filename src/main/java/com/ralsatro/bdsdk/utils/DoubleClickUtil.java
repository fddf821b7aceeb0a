/*
 * Throttles clicks with two independent process-wide timestamps, one for each time window. Both
 * methods are synchronized because they read and update shared static state.
 */
package com.ralsatro.bdsdk.utils;

/**
 * 防止重复点击
 */
public class DoubleClickUtil {

    private static long lastClickTime;
    private static long lastDoubleClickTime;

    /**
     * 距上次点击不到 500 毫秒时返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            // A rejected click leaves the timestamp unchanged, so a stream of quick taps is
            // measured from the last accepted one.
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 距上次点击不到 1 秒时返回 true
     */
    public static synchronized boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastDoubleClickTime < 1000) {
            return true;
        }
        lastDoubleClickTime = time;
        return false;
    }
}
