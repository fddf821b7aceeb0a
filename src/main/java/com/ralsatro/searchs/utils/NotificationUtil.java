/*
 * Reports whether the app may post notifications, choosing a path by SDK level. On API 26 and up
 * it reaches the notification service's hidden per-package check through reflection. Below that it
 * reflectively calls AppOpsManager's checkOpNoThrow for the post-notification op. The two paths
 * treat a reflection failure in opposite ways: the older one answers false and the newer one
 * answers true.
 */
package com.ralsatro.searchs.utils;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 判断通知是否开启
 *
 */

public class NotificationUtil {

    /**
     * Name of the AppOpsManager method looked up by reflection; it takes op code, uid and package.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    /**
     * Name of the static AppOpsManager field that holds the numeric op code for posting
     * notifications.
     */
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    public static boolean isNotifyEnabled(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return isEnabledV19(context);
        }
    }

    /**
     * 4.4 以上判断方法
     */

    private static boolean isEnabledV19(Context context) {
        // Both uid and package name are passed so the op is checked for this exact app.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument to get is ignored and the op code itself is
            // read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other returned mode yields false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isEnableV26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class appOpsClass = mNotificationManager.getClass();
            // getService is not public API, so it is found with getDeclaredMethod and opened with
            // setAccessible.
            Method sService = appOpsClass.getDeclaredMethod("getService");
            sService.setAccessible(true);

            Object iNotificationManager = sService.invoke(mNotificationManager);

            // The lookup uses the runtime class of the returned service object, with parameter
            // types (String, int) to match the package and uid passed below.
            Method areNotificationsEnabledForPackage = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage",String.class, Integer.TYPE);
            areNotificationsEnabledForPackage.setAccessible(true);
            return (boolean) areNotificationsEnabledForPackage.invoke(iNotificationManager, pkg, uid);
        } catch (Exception e) {
            // Any reflection failure here is reported as enabled.
            return true;
        }
    }
}
