/*
 * Runs at launch and immediately hands off. It records the device IPv4 address in a static field,
 * reads an optional intentId, and starts SplashActivity while finishing itself. On the way it may
 * send an install report through GuidePresenter. The preference flag that suppresses later reports
 * is written only in the success callback, so a failed report is retried on the next launch.
 */
package com.ralsatro.searchs.ui.activity;

import android.os.Bundle;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.presenter.home.GuidePresenter;
import com.ralsatro.searchs.ui.base.BaseActivity;
import com.ralsatro.searchs.utils.PreferencesUtils;
import com.ralsatro.searchs.view.GuideView;
import com.socks.library.KLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 启动页(launcher)
 * 记下本机IP(浏览记录用), 首次安装时上报一次, 然后转到闪屏页。
 */
public class GuideActivity extends BaseActivity implements GuideView {

    /**
     * 本机IP地址, DbManager.addRecord写入浏览记录
     */
    public static String ipAddress = "";
    private static final String KEY_INSTALL_REPORTED = "installReported";

    private GuidePresenter guidePresenter;
    private long intentId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // Refreshed on every launch; it stays an empty string when no address is found.
        ipAddress = getIpAddress();
        // 外部带入的intentId原样交给闪屏页, 没有时为0
        if (getIntent().getExtras() != null) {
            intentId = getIntent().getExtras().getLong("intentId", 0);
        }
        guidePresenter = new GuidePresenter(this, this);
        // 安装记录只报一次, 成功后才记下, 失败的下次启动再报
        if (!PreferencesUtils.getBoolean(this, KEY_INSTALL_REPORTED, false)) {
            guidePresenter.getVisitingHistory();
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        // initUI runs after initData, so the bundle carries the intentId read there, or 0 if none
        // was given.
        Bundle bundle = new Bundle();
        bundle.putLong("intentId", intentId);
        ActivityUtil.startActivityWithFinish(this, SplashActivity.class, bundle);
    }

    /**
     * 页面关闭后回调仍会到这里(presenter不随页面解绑, 上报不被取消), 只写偏好设置。
     */
    @Override
    public void getVisitingHistorySuccess(boolean isSuccessful, String message) {
        KLog.e("安装记录上报:" + isSuccessful + " " + message);
        if (isSuccessful) {
            // The application context is used because the callback can arrive after this activity
            // has finished.
            PreferencesUtils.putBoolean(getApplicationContext(), KEY_INSTALL_REPORTED, true);
        }
    }

    /**
     * 取第一个非回环的IPv4地址, 取不到时为空串
     */
    private static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces, hence the
            // null check.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A socket error falls through to the empty-string result.
            e.printStackTrace();
        }
        return "";
    }
}
