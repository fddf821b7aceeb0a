// Stand-in for KLog (com.github.zhaokaiqiang.klog:library 1.6.0), which the registry does not serve.
// Only the members the app calls: i(Object), i(String, Object...), e(Object). Each line goes to
// android.util.Log, tagged and prefixed with the calling place, as the library does.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    private static final String NULL = "null";
    /** Log 一行的上限约 4000 字符，超长的分段输出 */
    private static final int MAX_LENGTH = 4000;

    private KLog() {
    }

    public static void i(Object msg) {
        print(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, objects);
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    /**
     * Every call is logged. In the library, init(false) turns all output off; this stub has no
     * such switch.
     */
    private static void print(int priority, String tag, Object... objects) {
        StackTraceElement caller = findCaller();
        String finalTag = tag;
        if (finalTag == null || finalTag.trim().length() == 0) {
            finalTag = caller != null ? simpleName(caller.getClassName()) : DEFAULT_TAG;
        }
        String head = caller == null ? "" :
                "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + " ] ";
        String text = head + body(objects);
        if (text.length() <= MAX_LENGTH) {
            Log.println(priority, finalTag, text);
            return;
        }
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.println(priority, finalTag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }

    private static String body(Object... objects) {
        if (objects == null) {
            return NULL;
        }
        if (objects.length == 1) {
            return objects[0] == null ? NULL : objects[0].toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            sb.append("\n Param[").append(i).append("] = ")
                    .append(objects[i] == null ? NULL : objects[i].toString());
        }
        return sb.toString();
    }

    /** 调用 KLog 的那一帧（跳过本类） */
    private static StackTraceElement findCaller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement element : trace) {
            if (!element.getClassName().equals(KLog.class.getName())) {
                return element;
            }
        }
        return null;
    }

    private static String simpleName(String className) {
        String name = className.substring(className.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }
}
