/*
 * Completes a third-party login by attaching it to an account. The accessToken and openid arrive
 * in the launching intent's extras. The user may pick a city station, whose result comes back as
 * MainEvent 10011 and sets warehouseId. Then either "next" sends authWeChatLoginReq with empty
 * credentials and type "1", or submit validates the account and password and sends them with type
 * "3". When the presenter delivers a chat token, it is saved and the activity finishes.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.login.QuickLoginPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JointLogin2Activity extends SwipeBackMvpActivity<QuickLoginPresenter> implements LoginView,
        View.OnClickListener {
    private XEditText edit_joint2_login_account;
    private XEditText edit_joint2_login_password;
    private TextView tv_joint2_login_submit;
    private TextView tv_joint2_login_forget;
    private TextView tv_joint2_login_next;
    private RelativeLayout layout_content;
    private TextView tv_joint2_login_cityStation;
    private CityMapInfo cityMapInfo;
    /**
     * Stays null until a city event arrives, and is passed unchanged to both login requests.
     */
    private Long warehouseId;
    private String accountName;
    private String password;
    private String accessToken;
    private String openid;

    @Override
    protected QuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_jointlogin2);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData runs before initUI. It reads the intent extras without a null check, so the
        // launcher must supply a bundle.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        accessToken = bundle.getString("accessToken");
        openid = bundle.getString("openid");
    }

    @Override
    protected void initUI() {
        super.initUI();
        edit_joint2_login_account = (XEditText) findViewById(R.id.edit_joint2_login_account);
        edit_joint2_login_password = (XEditText) findViewById(R.id.edit_joint2_login_password);
        tv_joint2_login_submit = (TextView) findViewById(R.id.tv_joint2_login_submit);
        tv_joint2_login_forget = (TextView) findViewById(R.id.tv_joint2_login_forget);
        tv_joint2_login_next = (TextView) findViewById(R.id.tv_joint2_login_next);
        layout_content = (RelativeLayout) findViewById(R.id.layout_content);
        tv_joint2_login_cityStation = (TextView) findViewById(R.id.tv_joint2_login_cityStation);

        initToolBar("联合登录", true);
        tv_joint2_login_submit.setOnClickListener(this);
        tv_joint2_login_forget.setOnClickListener(this);
        tv_joint2_login_cityStation.setOnClickListener(this);
        tv_joint2_login_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that DoubleClickUtil counts as a fast double click are ignored, which keeps
        // duplicate login requests from being sent.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_joint2_login_cityStation:
                IntentUtils.toJoint2LoginSelectCity(JointLogin2Activity.this, HomeApp.city);
                break;
            case R.id.tv_joint2_login_forget:
                // The "forget" link only returns to the previous screen.
                onBackPressed();
                break;
            case R.id.tv_joint2_login_next:
                showProgressDialog("登录中...");
                // Both branches call the same request and differ only in the account, the password
                // and the type string ("1" here, "3" on submit).
                mvpPresenter.authWeChatLoginReq(accessToken, openid,
                        "", "", "", "", "1", warehouseId);
                break;
            case R.id.tv_joint2_login_submit:
                if (validateLogin()) {
                    showProgressDialog("登录中...");
                    mvpPresenter.authWeChatLoginReq(accessToken, openid,
                            accountName, password, "", "", "3", warehouseId);
                }
                break;
        }
    }

    /**
     * EventBus接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        switch (event.getWhat()) {
            case 10011: // 选择城市站返回
                cityMapInfo = (CityMapInfo) event.getObj();
                // A null payload is ignored. Otherwise the station id is stored both locally and
                // in the global HomeApp.cityWebId as a string, so id 12 becomes "12".
                if (cityMapInfo != null) {
                    tv_joint2_login_cityStation.setText(cityMapInfo.getWarehouseName());
                    HomeApp.cityWebId = cityMapInfo.getWarehouseId() + "";
                    warehouseId = cityMapInfo.getWarehouseId();
                }
                break;
        }
    }

    /**
     * 账号密码登录
     */
    private boolean validateLogin() {
        // Only emptiness is checked, account first; the password is trimmed, so surrounding spaces
        // are never sent.
        accountName = edit_joint2_login_account.getText().toString().trim();
        password = edit_joint2_login_password.getText().toString().trim();
        StringBuilder tip = new StringBuilder();
        if (TextUtils.isEmpty(accountName)) {
            tip.append("会员名/手机号不能为空\n");
        } else if (TextUtils.isEmpty(password)) {
            tip.append("密码不能为空\n");
        }
        if (!TextUtils.isEmpty(tip)) {
            MyToast.showTopToast(JointLogin2Activity.this, R.id.layout_content, tip.substring(0, tip.length() - 1));
            return false;
        }
        return true;
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

        dismissProgressDialog();

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData chatTokenData) {
        // The token is saved before finish, so the next screen can read it.
        AppUtil.saveChatToken(chatTokenData);
        finish();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
