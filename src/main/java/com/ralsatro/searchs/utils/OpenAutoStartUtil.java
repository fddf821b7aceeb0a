/*
 * Opens the phone maker's auto-start management screen when one is known and installed, and
 * otherwise falls back to this app's details page and then to the general settings screen.
 * jumpStartInterface lower-cases Build.MANUFACTURER and asks autoStartComponent for a fixed
 * component. It uses that component only when the package manager can resolve it.
 */
package com.ralsatro.searchs.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 打开系统的“自启动管理”页面；找不到对应厂商的页面时打开本应用的详情设置页
 */
public class OpenAutoStartUtil {

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because the context may be an application context rather than
     * an Activity.
     */
    public static void jumpStartInterface(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null MANUFACTURER becomes the empty string, because a switch on a null String would
        // throw; the empty string reaches the default branch.
        ComponentName componentName = autoStartComponent(Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase());
        if (componentName != null) {
            intent.setComponent(componentName);
        }
        // An unknown maker and a known maker whose screen is absent on this device both switch to
        // the app-details intent.
        if (componentName == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Maps a lower-cased maker name to a component. huawei and honor share one component, and any
     * other name, including empty, gives null.
     */
    private static ComponentName autoStartComponent(String manufacturer) {
        switch (manufacturer) {
            case "xiaomi":
                return new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            case "huawei":
            case "honor":
                return new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            case "oppo":
                return new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            case "vivo":
                return new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
            case "meizu":
                return new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
            default:
                return null;
        }
    }
}
