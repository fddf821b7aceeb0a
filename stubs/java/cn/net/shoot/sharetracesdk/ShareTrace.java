// Stand-in for the ShareTrace install-attribution SDK (closed, not served by the registry).
// This stand-in has no attribution service behind it: getInstallTrace always reports, on the
// main thread, that no install data is available, through the listener's onError, which the
// caller (RegisterActivity) only logs.
package cn.net.shoot.sharetracesdk;

import android.os.Handler;
import android.os.Looper;

public final class ShareTrace {

    /** 无安装来源数据时的错误码 */
    private static final int CODE_NOT_AVAILABLE = -1;

    private ShareTrace() {
    }

    public static void getInstallTrace(final ShareTraceInstallListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(CODE_NOT_AVAILABLE, "ShareTrace 不可用：此构建未接入安装来源服务");
            }
        });
    }
}
