// Stand-in for the Umeng share SDK's com.umeng.socialize.utils.SocializeUtils (closed SDK, not served
// by the registry): shows or closes a dialog without failing when it is null, already in that state
// or its window is gone.
package com.umeng.socialize.utils;

import android.app.Dialog;
import android.util.Log;

public final class SocializeUtils {

    private static final String TAG = "SocializeUtils";

    private SocializeUtils() {
    }

    public static void safeShowDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        try {
            dialog.show();
        } catch (RuntimeException e) {
            Log.w(TAG, "dialog show failed", e);
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            Log.w(TAG, "dialog dismiss failed", e);
        }
    }
}
