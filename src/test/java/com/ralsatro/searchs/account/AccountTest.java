/*
 * Robolectric tests that drive the real account screens against a fresh in-process StubServer.
 * They type into fields, tap views and follow each screen the previous one started, then check
 * both the server's Model and the session saved through AppUtil. StandIn.settle gives HTTP answers
 * time to arrive and runs the main looper before each check. The click and tap helpers clear the
 * click guards first, because their static last-click times outlive a test while Robolectric's
 * clock starts again.
 */
package com.ralsatro.searchs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.QRScanActivity;
import com.ralsatro.searchs.ui.activity.product.ProductDetailActivity;
import com.ralsatro.searchs.ui.activity.login.ForgetPwdActivity;
import com.ralsatro.searchs.ui.activity.login.JointLoginActivity;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.login.QuickLoginActivity;
import com.ralsatro.searchs.ui.activity.login.RegisterActivity;
import com.ralsatro.searchs.ui.activity.member.RegisterSelectCityActivity;
import com.ralsatro.searchs.ui.activity.order.NewOrderActivity;
import com.ralsatro.searchs.ui.activity.other.AccountSecurityActivity;
import com.ralsatro.searchs.ui.activity.other.MyErCodeActivity;
import com.ralsatro.searchs.ui.activity.other.SettingActivity;
import com.ralsatro.searchs.ui.activity.personal.AddressCityActivity;
import com.ralsatro.searchs.ui.activity.personal.AddressProvinceActivity;
import com.ralsatro.searchs.ui.activity.personal.BasicInfoActivtiy;
import com.ralsatro.searchs.ui.activity.personal.BindPhoneActivity;
import com.ralsatro.searchs.ui.activity.personal.ChangePwdActivity;
import com.ralsatro.searchs.ui.activity.personal.MyQRCodeActivity;
import com.ralsatro.searchs.ui.activity.personal.PersonalInfoActivity;
import com.ralsatro.searchs.ui.activity.personal.UpdateNickNameActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * The account: the Mine tab, logging in, registering, passwords, the bound phone,
 * profile, dealer information, settings, cancelling the account, scanning, sharing; then the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new server for each test. Its Model is the mutable data the app reads and writes, so
     * assertions on it see what the app's requests changed.
     */
    private StubServer server;
    private Model model;

    /**
     * StandIn.start also resets EventBus, the shared popup and the click guards, and points the
     * app's base URLs at the new server, so it has to run before any activity is built.
     */
    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        model = server.model();
    }

    /**
     * Stops the server after each test; setUp starts a new one on a free port.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /** Saves the seed member's session the way the login screen does. */
    private void logIn() {
        // Member 10001 is the seed member most tests use. The expectations below follow from its
        // seed data: name 张三, phone 13800000001, password 123456, token tk-10001-7f3a.
        StandIn.logIn(model.memberById(10001));
    }

    /**
     * Tab index 3 is the fourth tab, Mine. The 1.5 s settle lets the tab's requests answer before
     * anything is read from the screen.
     */
    private MainSearchActivity mineTab() throws Exception {
        MainSearchActivity main = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        StandIn.settle(1500);
        return main;
    }

    /**
     * Sets the text directly, leaving the field as typing would, without sending key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A user's tap, long after the one before (the click guards remember it across tests too). */
    private static void click(Activity a, int id) throws Exception {
        StandIn.unguard();
        a.findViewById(id).performClick();
    }

    /** The same, on the row or button that shows word. */
    private static void tap(Activity a, String word) throws Exception {
        // Unlike click, StandIn.tap waits 550 ms before searching, so answers still on their way
        // are on screen; the row is then found as the innermost clickable view holding word.
        StandIn.unguard();
        StandIn.tap(a, word);
    }

    /** Hands a screen's Umeng listener what the platform would (the Umeng stand-in reports 不可用). */
    private static void authorized(Activity login, String listener, SHARE_MEDIA platform, String... pairs) throws Exception {
        // pairs alternate key and value: "openid", "wx-open-1", "accessToken", "wx-token" gives a
        // map of two entries. An odd count makes pairs[i + 1] run past the end and throw.
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        // getDeclaredField looks only at the screen's own class, so listener must name a field
        // declared there, not in a superclass.
        Field f = login.getClass().getDeclaredField(listener);
        f.setAccessible(true);
        ((UMAuthListener) f.get(login)).onComplete(platform, 0, data);
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so the screen is laid out and
     * ready for clicks.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * The member's name must be among the Mine tab's visible texts; the whole list becomes the
     * failure message.
     */
    @Test
    public void mineTabShowsTheLoggedInMember() throws Exception {
        logIn();
        MainSearchActivity main = mineTab();
        assertTrue(StandIn.texts(main).toString(), StandIn.texts(main).contains("张三"));
    }

    /** Register, then the new member logs in with its password and the Mine tab shows it. */
    @Test
    public void registerThenLogInWithPassword() throws Exception {
        // No session is saved yet, so tapping the account name on Mine opens the login screen.
        MainSearchActivity main = mineTab();
        click(main, R.id.text_account_name);
        LoginActivity login = StandIn.follow(main, LoginActivity.class);
        click(login, R.id.tv_login_register);
        RegisterActivity register = StandIn.follow(login, RegisterActivity.class);
        StandIn.settle(500);
        assertEquals("手机号", ((EditText) register.findViewById(R.id.edit_register_phone)).getHint().toString());
        type(register, R.id.edit_register_phone, "13900000002");
        // The server records each code it sends in model.smsCodes, keyed by phone, and the test
        // types that code back.
        click(register, R.id.btn_get_code);
        StandIn.settle(500);
        // The city row is reached by its visible text 选择城市站, which starts the city picker.
        tap(register, "选择城市站");
        RegisterSelectCityActivity city = StandIn.follow(register, RegisterSelectCityActivity.class);
        StandIn.settle(500);
        CityMapInfo shanghai = new CityMapInfo();
        shanghai.setWarehouseId(2);
        shanghai.setWarehouseName("上海");
        // UpdateCity is called directly with warehouse 2, 上海, instead of tapping a list row; the
        // created member's warehouseName then shows that the choice reached the register request.
        city.UpdateCity(shanghai);
        type(register, R.id.edit_validate_code, model.smsCodes.get("13900000002"));
        type(register, R.id.edit_register_pwd, "abc12345");
        ((android.widget.CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.btn_register);
        StandIn.settle(1500);
        Model.Member created = model.memberByAccount("13900000002");
        assertNotNull(created);
        assertEquals("上海", created.warehouseName);
        assertTrue(register.isFinishing());

        // Dropping the saved account returns the app to the logged-out state before the second
        // login, which uses the password.
        AppUtil.removeAccount();
        LoginActivity again = start(LoginActivity.class);
        assertEquals("会员名/手机号", ((EditText) again.findViewById(R.id.edit_account)).getHint().toString());
        assertEquals("密码", ((EditText) again.findViewById(R.id.edit_password)).getHint().toString());
        type(again, R.id.edit_account, "13900000002");
        type(again, R.id.edit_password, "abc12345");
        click(again, R.id.btn_login);
        StandIn.settle(1500);
        // The saved id must be the one the server gave the new member at registration, and the
        // login screen must close.
        assertEquals(created.memberId, AppUtil.getMemberId());
        assertTrue(again.isFinishing());
        MainSearchActivity after = mineTab();
        assertTrue(StandIn.texts(after).toString(), StandIn.texts(after).contains(created.customerName));
    }

    /**
     * The fixed 360 by 640 dp screen lets the quick-login entry be laid out; the first assertion
     * checks that it has a nonzero size before it is tapped.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void logInWithAnSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        View entry = login.findViewById(R.id.tv_login_quickLogin);
        assertTrue(entry.getWidth() + "x" + entry.getHeight(), entry.getWidth() > 0 && entry.getHeight() > 0);
        tap(login, "快捷登录");
        QuickLoginActivity quick = StandIn.follow(login, QuickLoginActivity.class);
        assertEquals("验证码", ((EditText) quick.findViewById(R.id.edit_validate_code)).getHint().toString());
        type(quick, R.id.edit_register_phone, "13800000001");
        click(quick, R.id.btn_get_code);
        StandIn.settle(500);
        type(quick, R.id.edit_validate_code, model.smsCodes.get("13800000001"));
        click(quick, R.id.btn_login);
        StandIn.settle(1500);
        // Phone 13800000001 belongs to seed member 10001, so its id and token are what the quick
        // login saves.
        assertEquals(10001, AppUtil.getMemberId());
        assertEquals("tk-10001-7f3a", AppUtil.getToken());
    }

    @Test
    public void changeThePasswordFromSettings() throws Exception {
        logIn();
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, "修改密码");
        ChangePwdActivity change = StandIn.follow(settings, ChangePwdActivity.class);
        assertEquals("旧密码", ((EditText) change.findViewById(R.id.text_old_psw)).getHint().toString());
        // The old password is the seed's 123456, and the new one is typed twice.
        type(change, R.id.text_old_psw, "123456");
        type(change, R.id.text_new_psw, "654321");
        type(change, R.id.text_confirm_psw, "654321");
        click(change, R.id.btn_confirm_change);
        StandIn.settle(1500);
        // If the check fails, the message lists every request the server saw, which shows which
        // call failed or was never sent.
        assertEquals(server.requests().toString(), "654321", model.memberById(10001).password);
    }

    @Test
    public void bindAnotherPhone() throws Exception {
        logIn();
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, "修改绑定手机");
        BindPhoneActivity bind = StandIn.follow(settings, BindPhoneActivity.class);
        // Requesting a code for the new number, then confirming with it, must change the phone
        // stored in the model for member 10001.
        type(bind, R.id.edit_text_phone, "13700000009");
        click(bind, R.id.btn_get_code);
        StandIn.settle(500);
        type(bind, R.id.edit_validate_code, model.smsCodes.get("13700000009"));
        click(bind, R.id.btn_confirm_change);
        StandIn.settle(1000);
        assertEquals(server.requests().toString(), "13700000009", model.memberById(10001).telephone);
    }

    /**
     * After a new phone is bound, Account security opened from the same settings screen must show
     * the new number.
     */
    @Test
    public void accountSecurityShowsTheNewlyBoundPhone() throws Exception {
        logIn();
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, "修改绑定手机");
        BindPhoneActivity bind = StandIn.follow(settings, BindPhoneActivity.class);
        type(bind, R.id.edit_text_phone, "13700000009");
        click(bind, R.id.btn_get_code);
        StandIn.settle(500);
        type(bind, R.id.edit_validate_code, model.smsCodes.get("13700000009"));
        click(bind, R.id.btn_confirm_change);
        StandIn.settle(1000);
        // settings is still open beneath the bind screen, so it can be tapped again once the bind
        // is done.
        tap(settings, "账号安全");
        AccountSecurityActivity security = StandIn.follow(settings, AccountSecurityActivity.class);
        assertEquals("绑定手机：13700000009", ((TextView) security.findViewById(R.id.text_account_phone)).getText().toString());
    }

    @Test
    public void turnOffAdPushThenLogOutInSettings() throws Exception {
        logIn();
        SettingActivity settings = start(SettingActivity.class);
        StandIn.settle(500);
        // The settings screen shows the version text v1.0 among its visible texts.
        assertTrue(StandIn.texts(settings).toString(), StandIn.texts(settings).contains("v1.0"));
        tap(settings, "广告推荐管理");
        StandIn.settle(500);
        // One tap on the ad row must leave isCanclePush at 1 for the member in the model.
        assertEquals(1, model.memberById(10001).isCanclePush);
        click(settings, R.id.btn_exit_login);
        // Logging out needs no settle: right after the click the session is gone and settings is
        // finishing.
        assertFalse(AppUtil.hasLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancelTheAccount() throws Exception {
        logIn();
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, "账号安全");
        AccountSecurityActivity security = StandIn.follow(settings, AccountSecurityActivity.class);
        // The code goes to the logged-in member's phone, so 13800000001 is the key read from
        // smsCodes.
        click(security, R.id.btn_get_code);
        StandIn.settle(500);
        type(security, R.id.edit_validate_code, model.smsCodes.get("13800000001"));
        click(security, R.id.btn_cancel_account);
        StandIn.settle(1000);
        // The server deletes the member and the app drops the session.
        assertNull(model.memberById(10001));
        assertFalse(AppUtil.hasLogin());
    }

    @Test
    public void aWeChatLinkedAccountIsFoundOnTheNextSignIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The tap only shows the no_install_wx toast here, so the WeChat authorization is handed
        // to authListener by the helper instead.
        click(login, R.id.btn_login_weixin);
        assertEquals(login.getString(R.string.no_install_wx), ShadowToast.getTextOfLatestToast());
        // 种子里的微信用户授权后：没有账号 → 联合登录建一个
        authorized(login, "authListener", SHARE_MEDIA.WEIXIN, "unionid", "wx-union-1", "openid", "wx-open-1", "accessToken", "wx-token");
        StandIn.settle(800);
        // A unionid with no account behind it makes the login screen open JointLoginActivity,
        // whose next button creates and links a member.
        JointLoginActivity joint = StandIn.follow(login, JointLoginActivity.class);
        click(joint, R.id.tv_joint2_login_next);
        StandIn.settle(1500);
        // The new member's id is kept to check that the second WeChat sign-in finds this same
        // account.
        long linked = AppUtil.getMemberId();
        assertEquals("wx-union-1", model.memberById(linked).weChatId);

        // 退出后再用微信登录，找到的是这个账号
        AppUtil.removeAccount();
        login = start(LoginActivity.class);
        click(login, R.id.btn_login_weixin);
        authorized(login, "authListener", SHARE_MEDIA.WEIXIN, "unionid", "wx-union-1", "openid", "wx-open-1", "accessToken", "wx-token");
        StandIn.settle(1500);
        assertEquals(linked, AppUtil.getMemberId());
        // The second sign-in goes straight to the linked member and closes the login screen
        // without the joint screen.
        assertTrue(login.isFinishing());
    }

    /**
     * Links WeChat to the seed member from settings, then checks that a WeChat login with the same
     * unionid logs in member 10001.
     */
    @Test
    public void aWeChatLinkFromSettingsIsFoundOnTheNextSignIn() throws Exception {
        logIn();
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.super_text_bindwx);
        // 微信交回openid，服务端存它的unionid
        authorized(settings, "authListener", SHARE_MEDIA.WEIXIN, "openid", "wx-open-1");
        // The bind sends only the openid; the later login with wx-union-1 must find member 10001,
        // which shows the link was stored against that unionid.
        StandIn.settle(1000);
        AppUtil.removeAccount();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_login_weixin);
        authorized(login, "authListener", SHARE_MEDIA.WEIXIN, "unionid", "wx-union-1", "openid", "wx-open-1", "accessToken", "wx-token");
        StandIn.settle(1500);
        assertEquals(10001, AppUtil.getMemberId());
        assertTrue(login.isFinishing());
    }

    /**
     * QQ, then Weibo, each creates a member that keeps the nickname and portrait handed over in
     * the info callback.
     */
    @Test
    public void qqAndWeiboSignInKeepTheNicknameAndPortrait() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_login_qq);
        // QQ先交回昵称和头像，再交回授权
        authorized(login, "authInfoListener", SHARE_MEDIA.QQ, "name", "小青", "iconurl", "upload/qq/1.png");
        authorized(login, "authListener", SHARE_MEDIA.QQ, "openid", "qq-open-1", "accessToken", "qq-token");
        StandIn.settle(1500);
        // The new member is looked up by the id the app saved. It must carry the QQ openid and the
        // name and icon from authInfoListener.
        Model.Member qq = model.memberById(AppUtil.getMemberId());
        assertEquals("qq-open-1", qq.qqOpenId);
        assertEquals("小青", qq.nickname);
        assertEquals("upload/qq/1.png", qq.portrait);

        AppUtil.removeAccount();
        login = start(LoginActivity.class);
        click(login, R.id.btn_login_weibo);
        authorized(login, "authInfoListener", SHARE_MEDIA.SINA, "name", "微博小葵", "iconurl", "upload/wb/1.png");
        // Weibo identifies the user by uid rather than openid.
        authorized(login, "authListener", SHARE_MEDIA.SINA, "uid", "wb-uid-1", "accessToken", "wb-token");
        StandIn.settle(1500);
        assertEquals("微博小葵", model.memberById(AppUtil.getMemberId()).nickname);
    }

    @Test
    public void resetThePasswordWithAnSmsCode() throws Exception {
        // No session is saved first: the password reset works from the phone number and the SMS
        // code alone.
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.edit_text_phone, "13800000001");
        click(forget, R.id.btn_get_code);
        StandIn.settle(500);
        type(forget, R.id.edit_validate_code, model.smsCodes.get("13800000001"));
        type(forget, R.id.edit_text_pwd, "newpass1");
        type(forget, R.id.edit_confirm_pwd, "newpass1");
        click(forget, R.id.btn_confirm);
        StandIn.settle(1000);
        assertEquals("newpass1", model.memberById(10001).password);
    }

    @Test
    public void editTheNicknameAndShowMyQrCode() throws Exception {
        // Setting sex 2 before login makes the info page load 女, so the later check shows the
        // nickname save sent the shown sex back.
        model.memberById(10001).sex = 2;
        logIn();
        MainSearchActivity main = mineTab();
        click(main, R.id.item_mine_avatar);
        PersonalInfoActivity info = StandIn.follow(main, PersonalInfoActivity.class);
        StandIn.settle(800);
        // isQRcode 1: the member has 我的二维码
        assertTrue(StandIn.texts(info).toString(), StandIn.texts(info).contains("我的二维码"));
        click(info, R.id.tv_personInfo_nickname);
        UpdateNickNameActivity nick = StandIn.follow(info, UpdateNickNameActivity.class);
        type(nick, R.id.et_nick_name, "新的昵称");
        // Clicking tv_delete sets the nickname screen's result. Robolectric does not deliver it to
        // info by itself, so the test passes it along with the original request intent.
        click(nick, R.id.tv_delete);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(info).getNextStartedActivityForResult();
        Shadows.shadowOf(info).receiveResult(asked.intent, Shadows.shadowOf(nick).getResultCode(),
                Shadows.shadowOf(nick).getResultIntent());
        StandIn.settle(1000);
        assertEquals("新的昵称", model.memberById(10001).nickname);
        // the save sends the sex the page shows (女), not a default
        assertEquals(2, model.memberById(10001).sex);

        // The 我的二维码 row opens MyQRCodeActivity, whose image view must have a drawable after the
        // settle.
        click(info, R.id.ll_personInfo_erCode);
        MyQRCodeActivity qr = StandIn.follow(info, MyQRCodeActivity.class);
        StandIn.settle(1000);
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_code_qr)).getDrawable());
    }

    /** The seed's dealer (accountType 2): its 内部订单 and 外部订单 with their counts and lists, then 公司信息. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void editTheDealerInformation() throws Exception {
        // Dealer 10005 has internal orders 80007 and 80008 and external order 80009, which match
        // the counts 2 and 1 on Mine and the lists checked below.
        Model.Member seed = model.memberById(10005);
        StandIn.logIn(seed);
        MainSearchActivity main = mineTab();
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_inside)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_external)).getText().toString());
        // StandIn.tap is used without unguard; its 550 ms wait already gets past the 0.5 s click
        // guard.
        StandIn.tap(main, "内部订单");
        NewOrderActivity inside = StandIn.follow(main, NewOrderActivity.class);
        StandIn.settle(1000);
        String shown = StandIn.texts(inside).toString();
        assertTrue(shown, shown.contains("80007") && shown.contains("80008") && !shown.contains("80009"));
        // The second entry is tapped on the same main screen. follow reads the next started
        // intent, which is now the external list because the internal one was already taken.
        StandIn.tap(main, "外部订单");
        NewOrderActivity outside = StandIn.follow(main, NewOrderActivity.class);
        StandIn.settle(1000);
        shown = StandIn.texts(outside).toString();
        assertTrue(shown, shown.contains("80009") && !shown.contains("80007"));

        StandIn.tap(main, "公司信息");
        BasicInfoActivtiy basic = StandIn.follow(main, BasicInfoActivtiy.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(basic).toString(), StandIn.texts(basic).contains("修改资料"));
        type(basic, R.id.et_basic_companyName, "木语家居旗舰店");
        // the company's city: province, then city, back on the same screen (singleTask)
        click(basic, R.id.tv_basic_city);
        AddressProvinceActivity province = StandIn.follow(basic, AddressProvinceActivity.class);
        StandIn.settle(800);
        StandIn.tap(province, "浙江省");
        AddressCityActivity city = StandIn.follow(province, AddressCityActivity.class);
        StandIn.settle(800);
        StandIn.tap(city, "宁波市");
        // Picking the city finishes the city screen and brings back basic, which then shows the
        // province and city together.
        assertTrue(city.isFinishing());
        assertTrue(StandIn.texts(basic).toString(), StandIn.texts(basic).contains("浙江省 宁波市"));
        click(basic, R.id.button_basic_submit);
        StandIn.settle(1000);
        // The log of saveOrUpdateMemberinfo.action requests is the failure message. seed is
        // checked directly because the server updates that same Model object.
        assertEquals(server.requests("saveOrUpdateMemberinfo.action").toString(), "木语家居旗舰店", seed.companyName);
        assertEquals("宁波市", seed.companyCity);
        // companyCityId must be the id the server's city list gives 宁波市.
        assertEquals(3302, seed.companyCityId);
    }

    /** 木语's other dealer, 13800000006, logs in with his password and his Mine tab shows him and his entries. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theOtherDealerLogsInToHisMineTab() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_account, "13800000006");
        type(login, R.id.edit_password, "123456");
        click(login, R.id.btn_login);
        StandIn.settle(1500);
        assertEquals(10006, AppUtil.getMemberId());
        List<String> shown = StandIn.texts(mineTab());
        // The screen must show the dealer's name and dealer entries, and must not show the 点击重试
        // prompt.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("孙八", "内部订单", "公司信息")) && !shown.contains("点击重试"));
    }

    @Test
    public void scanToLogInOnTheWebsite() throws Exception {
        logIn();
        // The same intent, with functionType 2, builds all three scanner screens below.
        Intent intent = new Intent().putExtra("functionType", 2);
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class, intent).setup().get();
        scan.onScanQRCodeSuccess("https://www.searchs.example/login/qrCodeName=abc123");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle(1000);
        assertEquals(Long.valueOf(10001), model.scanLogins.get("qrCodeName=abc123"));

        QRScanActivity staff = Robolectric.buildActivity(QRScanActivity.class, intent).setup().get();
        // A download link carrying smid sq10002 makes member 10002 the referrer of the logged-in
        // member.
        staff.onScanQRCodeSuccess("https://m.searchs.cn/html/wap-appDownloadSearchs.html?smid=sq10002");
        StandIn.settle(1000);
        assertEquals(10002, model.memberById(10001).referrerId);

        QRScanActivity buyer = Robolectric.buildActivity(QRScanActivity.class, intent).setup().get();
        // A member code for sq10002 starts another screen with scanmid 10002.
        buyer.onScanQRCodeSuccess("https://m.searchs.example/memberTwoBarCode/sq10002-1");
        StandIn.settle(1000);
        Intent next = Shadows.shadowOf(buyer).getNextStartedActivity();
        assertEquals(10002, next.getLongExtra("scanmid", 0));
    }

    @Test
    public void scanAProductCodeFromTheMainScreen() throws Exception {
        // The camera permission is granted first so that the scan button opens the scanner.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainSearchActivity main = start(MainSearchActivity.class);
        click(main, R.id.btn_to_scan);
        QRScanActivity scan = StandIn.follow(main, QRScanActivity.class);
        // The code product-1-1001 must open ProductDetailActivity with productId 1001.
        scan.onScanQRCodeSuccess("https://m.searchs.example/product-1-1001.html");
        ProductDetailActivity page = StandIn.follow(scan, ProductDetailActivity.class);
        assertEquals(1001, page.getIntent().getLongExtra("productId", 0));
    }

    @Test
    public void shareTheAppAsAQrCode() throws Exception {
        logIn();
        // The storage permission is granted so that the share sheet's QR option can go on.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, "分享应用");
        ArrayList<View> found = new ArrayList<>();
        // The QR option is found by its string among the latest dialog's views, and its first
        // match is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found,
                settings.getString(R.string.umeng_sharebutton_erCode), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        MyErCodeActivity code = StandIn.follow(settings, MyErCodeActivity.class);
        // The code string must be the app download page, and the QR image must have been drawn.
        assertTrue(code.getIntent().getStringExtra("codeString").contains("wap-appDownloadSearchs.html"));
        assertNotNull(((ImageView) code.findViewById(R.id.iv_code_qr)).getDrawable());
    }

    // ---- rules and error paths ----

    /** A wrong session on the Mine tab (errorCode 101) leads to the login screen and drops the session. */
    @Test
    public void errorCode101OnTheMineTabLeadsToTheLoginScreen() throws Exception {
        logIn();
        // A token the server does not know makes the Mine tab's request answer with errorCode 101.
        AppUtil.saveToken("tk-expired");
        MainSearchActivity main = mineTab();
        // follow fails unless LoginActivity was started; after that, the cleared token reads as an
        // empty string.
        StandIn.follow(main, LoginActivity.class);
        assertEquals("", AppUtil.getToken());
    }

    /**
     * A wrong password keeps the user logged out and shows the error text; a quick login with an
     * unrequested code 000000 is refused too.
     */
    @Test
    public void aWrongPasswordOrCodeIsRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_account, "13800000001");
        type(login, R.id.edit_password, "wrong!");
        click(login, R.id.btn_login);
        StandIn.settle(1000);
        assertFalse(AppUtil.hasLogin());
        assertTrue(StandIn.texts(login).toString(), StandIn.texts(login).contains("账号或密码错误"));

        QuickLoginActivity quick = start(QuickLoginActivity.class);
        type(quick, R.id.edit_register_phone, "13800000001");
        type(quick, R.id.edit_validate_code, "000000");
        click(quick, R.id.btn_login);
        StandIn.settle(1000);
        assertFalse(AppUtil.hasLogin());
    }

    @Test
    public void anEmptyAccountSendsNothing() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // With both fields empty, the screen shows its validation text and sends no
        // wapSqLoginJSON.action request; 300 ms is enough because nothing goes over HTTP.
        click(login, R.id.btn_login);
        StandIn.settle(300);
        assertTrue(StandIn.texts(login).toString(), StandIn.texts(login).contains("会员名/手机号不能为空"));
        assertTrue(server.requests("wapSqLoginJSON.action").isEmpty());
    }
}
