/*
 * Starts activities with optional extras in three ways: a plain start with a fade transition, the
 * same start that also finishes the caller, and a start that reuses an instance already in the
 * task.
 */
package com.ralsatro.bdsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityUtil {

    /**
     * 打开页面，bundle 可为 null
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(buildIntent(activity, cls, bundle));
        // The transition must be set right after startActivity to apply to this switch;
        // startActivity2 sets none, so it keeps the default animation.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 打开页面并关闭当前页面
     */
    public static void startActivityWithFinish(Activity activity, Class<?> cls, Bundle bundle) {
        startActivity(activity, cls, bundle);
        activity.finish();
    }

    /**
     * 打开页面，已在栈中时回到它并清掉它上面的页面
     */
    public static void startActivity2(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = buildIntent(activity, cls, bundle);
        // With both flags, an instance already in the task is brought to the front and receives
        // the Intent in onNewIntent instead of being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private static Intent buildIntent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
