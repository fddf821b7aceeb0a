// Stand-in for the Umeng share SDK's com.umeng.socialize.weixin.view.WXCallbackActivity (closed SDK,
// not served by the registry): the base of the app's WXEntryActivity. The app's subclass handles
// WeChat's requests and answers itself with the served WeChat SDK; this base only keeps the newest
// intent.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
