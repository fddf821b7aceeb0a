/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent hand each incoming intent to an
 * IWXAPI built here, and the SDK calls back onReq or onResp on this activity. Responses are only
 * logged, with the extra message returned by a launched mini program read out. A message shown
 * from WeChat opens GuideActivity on the main thread.
 */
package com.ralsatro.searchs.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralsatro.searchs.ui.activity.GuideActivity;
import com.heytap.mcssdk.utils.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    protected IWXAPI api;

    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check. api is assigned only here, so
        // the handleIntent call in onNewIntent depends on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        Intent intent = getIntent();
        api.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike WXPayEntryActivity, setIntent is not called, so getIntent keeps returning the
        // launching intent.
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseresp) {
        LogUtil.i("baseresp.getType = " + baseresp.getType());
        switch (baseresp.getType()) {
            // Auth responses arrive here but nothing is done with them.
            case ConstantsAPI.COMMAND_SENDAUTH:
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                // The type code COMMAND_LAUNCH_WX_MINIPROGRAM is paired with
                // WXLaunchMiniProgram.Resp, and the cast relies on that pairing. extMsg carries
                // data returned from the mini program.
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseresp;
                String extraData =launchMiniProgramResp.extMsg;
                Log.d("小程序","----小程序---extraData->"+extraData);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                // The instanceof check guards the cast if the type code and the class disagree.
                // Any other request type is ignored.
                if (baseReq instanceof ShowMessageFromWX.Req){
                    String extInfo = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
                    Log.d("启动","----微信---extInfo->"+extInfo);
                    Log.d("启动","----微信---APP_ID->YOUR_WX_APP_ID");

                    // Posting to the main-looper handler starts GuideActivity after onReq returns,
                    // not inside the SDK callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.setClass(getBaseContext(), GuideActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });

                }
                break;
            default:
                break;
        }

    }
}
