// Stand-in for the HeyTap (OPPO) push SDK's com.heytap.mcssdk.utils.LogUtil, a closed SDK that the
// registry does not serve. The app calls only LogUtil.i(String); this stand-in writes it to
// android.util.Log. No push feature is offered.
package com.heytap.mcssdk.utils;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "mcssdk---";

    private LogUtil() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg == null ? "null" : msg);
    }
}
