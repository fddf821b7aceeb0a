/*
 * Application subclass that sets up process-wide state when the process starts. It stores itself
 * and a main-thread Handler in statics and tracks live Activities through lifecycle callbacks. It
 * also restores the login fields from AppUtil's stored account, registers with the WeChat API,
 * initialises the message sound, and registers Umeng push with a handler for notification clicks.
 * Other code reads and writes its public static fields directly as shared state.
 */
package com.ralsatro.searchs.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralsatro.bdsdk.wechat.WXToken;
import com.ralsatro.searchs.chat.util.SoundPlayUtils;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.jpush.MyLifecycleHandler;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 应用入口，保存全局状态（登录会员、定位、图片选择结果、微信支付参数等）
 */
public class HomeApp extends Application {

    /** 微信开放平台的 AppID，与 wxapi 下回调页使用的一致 */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Assigned in onCreate, so getINSTANCE returns null before the Application has been created.
     */
    private static HomeApp INSTANCE;
    /**
     * Set in onCreate, and also created on demand by getHandler if it is still null.
     */
    private static Handler handler;
    /** 当前存活的 Activity，按创建顺序 */
    private static final List<Activity> activities = new ArrayList<>();

    // 登录状态：由 AppUtil.saveAccount / removeAccount 维护
    public static String memberId = "";
    /**
     * Both login fields are rebuilt in onCreate from the stored account. A null account gives
     * false and an empty memberId.
     */
    public static boolean hasLogin = false;

    // 图片选择结果
    public static List<LocalMedia> resultPicSelectList = new ArrayList<>();
    // 多图上传时已完成的张数
    public static int count = 0;

    // 分站类型，未进入分站时为 null
    public static Integer substationType;

    // 微信
    public static IWXAPI api;
    /**
     * Holds no value until other code assigns it, since onCreate does not set it.
     */
    public static WXToken wxToken;

    // 聊天
    public static boolean isOfficial = false;
    /**
     * Starts at 0; the int is only changed by code outside this class.
     */
    public static int clickOfficial = 0;
    /**
     * Starts as null, because nothing in this class assigns it.
     */
    public static String uuid;

    // 首页搜索框的关键字
    public static String homekeyword;

    // 定位
    public static String province;
    /**
     * The location fields are left unset here: the strings start as null and the coordinates as
     * 0.0.
     */
    public static String city;
    public static String area;
    public static String address;
    public static String cityWebId;
    public static double latitude;
    public static double longitude;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        handler = new Handler(Looper.getMainLooper());
        // Adding an Activity on create and removing it on destroy keeps the list in step with the
        // Activities that exist. The other callbacks are empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // 回到前台时重新连接聊天 web socket, 退到后台时断开
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        // 恢复上次的登录状态
        Member account = AppUtil.getAccount();
        hasLogin = account != null;
        // memberId is the decimal string of the account's numeric id, for example 1024 becomes
        // "1024".
        memberId = account != null ? String.valueOf(account.getMemberId()) : "";

        // 注册到微信
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // The same app id is passed to createWXAPI and to registerApp.
        api.registerApp(WX_APP_ID);

        // 新消息提示音
        SoundPlayUtils.init(this);

        // 注册友盟推送, 点击通知时打开对应页面
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // notificationClickHandler is an instance field initialiser, which runs when the
        // Application object is constructed, so it is already non-null here.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.d("UMLog", "----register----->" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.d("UMLog", "----register----->" + s + " " + s1);
            }
        });
    }

    /**
     * 自定义通知的点击: extra里带哪个页面的参数就打开哪个页面 (productId[, minutiaId] 商品;
     * messageId + messageName 活动; messageId 福利介绍; messageType[, messageName] 消息列表; 都没有时钱包)
     */
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            // For example, {"productId":"12"} with no minutiaId opens product 12 with minutiaId
            // -1. {"messageId":"5"} without messageName opens the welfare page for 5. A null extra
            // opens the wallet.
            Map<String, String> extra = msg.extra;
            if (extra != null && extra.containsKey("productId")) {
                String minutiaId = extra.get("minutiaId");
                // Long.parseLong throws NumberFormatException if the productId or minutiaId value
                // is not a number.
                IntentUtils.redirectToProductByUM(context, Long.parseLong(extra.get("productId")),
                        minutiaId == null ? -1L : Long.parseLong(minutiaId));
            } else if (extra != null && extra.containsKey("messageId")) {
                long messageId = Long.parseLong(extra.get("messageId"));
                if (extra.containsKey("messageName")) {
                    IntentUtils.redirectToActivityByUM(context, messageId, extra.get("messageName"));
                } else {
                    IntentUtils.redirectToWelfareIntroduceByUM(context, messageId);
                }
            } else if (extra != null && extra.containsKey("messageType")) {
                IntentUtils.redirectToNewsByUM(context, Integer.parseInt(extra.get("messageType")), extra.get("messageName"));
            } else {
                IntentUtils.redirectToWalletByUM(context);
            }
        }
    };

    public static HomeApp getINSTANCE() {
        return INSTANCE;
    }

    public static Handler getHandler() {
        // Covers calls made before onCreate by creating the main-looper Handler on demand.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 关闭指定类的所有 Activity
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        // Iterates over a copy so that removing from activities inside the loop does not throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Requires an exact class match, so instances of subclasses of cls stay open.
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                // The Activity leaves the list even if it is already finishing. The later
                // onActivityDestroyed remove then finds nothing and changes nothing.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
