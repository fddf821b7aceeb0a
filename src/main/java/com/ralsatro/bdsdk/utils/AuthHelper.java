/*
 * Tells whether a login client app is installed by asking the PackageManager for its package.
 */
package com.ralsatro.bdsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方登录客户端是否已安装
 */
public class AuthHelper {

    public static boolean isQQClientAvailable(Context context) {
        // Either of the two package names counts as available.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    public static boolean isWBAvailable(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
            // next line means the package is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
