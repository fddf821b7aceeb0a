// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI (closed SDK, not served by the
// registry). This build has no Umeng SDK and no QQ / WeChat / Weibo sign-in behind it: each sign-in
// or profile request calls the listener's onStart and then, on the main thread, its onError with a
// "not available" message, which the callers show ("授权失败：…"). Nothing is ever completed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {

    /** UMAuthListener 回调里的 action：授权 */
    private static final int ACTION_AUTHORIZE = 0;
    /** UMAuthListener 回调里的 action：取用户资料 */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI singleton;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (singleton == null) {
            singleton = new UMShareAPI();
        }
        return singleton;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        reportUnavailable(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        reportUnavailable(platform, ACTION_GET_PROFILE, listener);
    }

    /** 从未打开过第三方页面，没有要转交的结果 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** 丢弃尚未送达的回调 */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    private void reportUnavailable(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, action,
                        new Throwable(ShareAction.platformName(platform) + "登录不可用（未接入第三方登录 SDK）"));
            }
        });
    }
}
