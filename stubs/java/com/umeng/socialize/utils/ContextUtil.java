// Stand-in for the Umeng share SDK's com.umeng.socialize.utils.ContextUtil (closed SDK, not served by
// the registry): the application's package name, from the context UMShareAPI.get was given, or else
// from the running application.
package com.umeng.socialize.utils;

import android.content.Context;

public final class ContextUtil {

    private static Context sContext;

    private ContextUtil() {
    }

    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static String getPackageName() {
        Context context = sContext != null ? sContext : currentApplication();
        return context == null ? null : context.getPackageName();
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
