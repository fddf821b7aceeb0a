/*
 * Drives the app's start under Robolectric against a StubServer that setUp starts and tearDown
 * stops. The path runs GuideActivity, then SplashActivity, then TransitionActivity or
 * MainSearchActivity. Tests edit the server's Model before a screen starts, so the data the app
 * fetches decides which screen and which pop-ups appear. Results are read through StandIn's texts,
 * tap and follow helpers. Pop-ups are located among ShadowDialog's shown dialogs by view id or by
 * text. Push clicks and location fixes are injected by calling the app's own handlers directly.
 */
package com.ralsatro.searchs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.GuideActivity;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.SplashActivity;
import com.ralsatro.searchs.ui.activity.TransitionActivity;
import com.ralsatro.searchs.ui.activity.cash.MyCashListActivity;
import com.ralsatro.searchs.ui.activity.personal.ActivityDetailsActivity;
import com.ralsatro.searchs.ui.activity.personal.WelfareIntroduceActivity;
import com.ralsatro.searchs.ui.activity.product.ProductDetailActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The launcher → splash → (open-screen ad) → main screen. Also the program's start example:
 * it prints each screen reached with its visible texts. Then the main screen's start pop-ups
 * and push clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Per-test server. Its model is the data the app receives, and tests change its objects in
     * place to change later answers.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        // Also runs after a test has already stopped the server itself, as the unreachable-server
        // test does.
        server.stop();
    }

    /** Launcher → splash; the splash animation runs four seconds. */
    private SplashActivity toSplash() throws Exception {
        // setup() takes the guide through create, start and resume. The guide is then expected to
        // start SplashActivity, which follow picks up from it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        StandIn.print(guide);
        StandIn.settle(300);
        SplashActivity splash = StandIn.follow(guide, SplashActivity.class);
        StandIn.settle(500);
        StandIn.print(splash);
        // Advancing the main looper clock by five seconds runs the delayed work past the
        // four-second splash animation. By then the splash has started its next screen, so callers
        // can follow it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return splash;
    }

    /**
     * The qualifier fixes a 360 by 640 dp screen, so the window positions compared below do not
     * depend on a default size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void startReachesTheMainScreenWithTheHomeData() throws Exception {
        MainSearchActivity main = StandIn.follow(toSplash(), MainSearchActivity.class);
        StandIn.settle(1500);
        StandIn.print(main);
        List<String> texts = StandIn.texts(main);
        assertTrue(texts.toString(), texts.contains("首页") && texts.contains("我的"));
        assertTrue(texts.toString(), texts.contains("电费缴纳"));
        // 搜索框在首页内容上面
        int[] search = new int[2], content = new int[2];
        main.findViewById(R.id.layout_search).getLocationInWindow(search);
        main.findViewById(R.id.frame_main).getLocationInWindow(content);
        // Index 1 of a window location is y. A smaller y means the search bar sits above the
        // content frame.
        assertTrue(search[1] + " / " + content[1], search[1] < content[1]);
        // 游客的购物车：请登录，没有编辑
        StandIn.tap(main, "购物车");
        StandIn.settle(800);
        texts = StandIn.texts(main);
        assertTrue(texts.toString(), texts.contains("您还没有登录") && !texts.contains("编辑"));
    }

    @Test
    public void anOpenScreenAdShowsTheTransitionScreenFirst() throws Exception {
        // The change is made while holding the model's monitor. With advert 701 active the splash
        // must open TransitionActivity rather than the main screen.
        synchronized (server.model()) {
            server.model().advert(701).active = true;
        }
        TransitionActivity transition = StandIn.follow(toSplash(), TransitionActivity.class);
        StandIn.print(transition);
        assertTrue(StandIn.texts(transition).toString(), StandIn.texts(transition).contains("跳过"));
        // Clicking tv_next must move on to the main screen; follow fails if no MainSearchActivity
        // was started.
        transition.findViewById(R.id.tv_next).performClick();
        StandIn.follow(transition, MainSearchActivity.class);
    }

    @Test
    public void anUnreachableServerStillOpensTheMainScreen() throws Exception {
        // Stopping the server before the splash makes every request of this start fail. The main
        // screen must still open and show its network error text.
        server.stop();
        MainSearchActivity main = StandIn.follow(toSplash(), MainSearchActivity.class);
        StandIn.settle(1500);
        StandIn.print(main);
        assertTrue(StandIn.texts(main).toString(), StandIn.texts(main).contains("网络太不给力了,请刷新试试"));
    }

    /** Saves the seed member's session the way the login screen does. */
    private Model.Member logIn() {
        // Reads member 10001 from the server's model, so the saved session matches a member the
        // server knows.
        Model.Member seed = server.model().memberById(10001);
        StandIn.logIn(seed);
        return seed;
    }

    /**
     * Starts the main screen directly, skipping guide and splash. Its pop-ups come from its start
     * requests, so dialog checks follow the settle.
     */
    private static MainSearchActivity mainScreen() throws InterruptedException {
        MainSearchActivity main = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        StandIn.settle(1500);
        return main;
    }

    @Test
    public void aVoucherPopsUpUntilItsPopUpIsClosed() throws Exception {
        // Giving the first model voucher to the logged-in member makes the main screen pop it up.
        // Closing the pop-up must set checked on that voucher in the model.
        Model.Voucher voucher = server.model().vouchers.get(0);
        voucher.memberId = logIn().memberId;
        mainScreen();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.iv_main_coupon_cancel).performClick();
        StandIn.settle(500);
        assertTrue(voucher.checked);

        // ShadowDialog keeps every dialog shown in the test. A count still at one after a second
        // start means the checked voucher raised no new pop-up.
        mainScreen();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** The pop-up now showing that holds the view id. */
    private static Dialog shown(int id) {
        // Closed dialogs stay in getShownDialogs, so isShowing limits the search to open ones. The
        // first match in show order wins, and no match fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        throw new AssertionError("no pop-up with " + id);
    }

    /** Taps the word in the pop-up that holds the view id. */
    private static void tap(int id, String word) throws InterruptedException {
        // The tap searches only the pop-up's decor view, so the same word on the screen behind it
        // is not hit.
        StandIn.tap(shown(id).getWindow().getDecorView(), word);
    }

    /** Taps the word in the pop-up that shows the text. */
    private static void tap(String text, String word) throws InterruptedException {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any view whose text contains the string, ignoring case. A
            // dialog that holds the text but is no longer showing is skipped.
            d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (d.isShowing() && !found.isEmpty()) {
                StandIn.tap(d.getWindow().getDecorView(), word);
                return;
            }
        }
        throw new AssertionError("no pop-up shows " + text);
    }

    /** The seed's start pop-ups of 赵六 (13800000004): 招募福利, 现金券, a product; each button leads to its screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aMemberSeesItsStartPopUpsFromTheLauncher() throws Exception {
        // Member 10004's seeded messages give three start pop-ups. The bank text that member 10002
        // sees in the next test must not appear here.
        StandIn.logIn(server.model().memberById(10004));
        MainSearchActivity main = StandIn.follow(toSplash(), MainSearchActivity.class);
        StandIn.settle(1500);
        assertFalse(popUpShows("工行信用卡分期免息"));
        // shown picks the open dialog holding tv_dialog_product_name, and the name is read from
        // that same id inside it.
        assertEquals("北欧布艺三人沙发", ((TextView) shown(R.id.tv_dialog_product_name).findViewById(R.id.tv_dialog_product_name)).getText().toString());
        // Each button starts its screen from main, so follow checks what main started. The
        // remaining pop-ups are still open afterwards, as the later shown calls need.
        tap(R.id.tv_dialog_product_ok, "去查看");
        // The product pop-up must pass product 1001 in the productId extra; a missing extra reads
        // as 0 and fails.
        assertEquals(1001, StandIn.follow(main, ProductDetailActivity.class).getIntent().getLongExtra("productId", 0));
        assertEquals("50", ((TextView) shown(R.id.tv_dialog_cash_price).findViewById(R.id.tv_dialog_cash_price)).getText().toString());
        tap(R.id.tv_dialog_cash_price, "去查看");
        MyCashListActivity coupons = StandIn.follow(main, MyCashListActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(coupons).toString(), StandIn.texts(coupons).containsAll(Arrays.asList("现金券", "50")));
        // The recruit pop-up leads to WelfareIntroduceActivity. Accepting there must set accept to
        // 1 on the model's first partner invite.
        tap(R.id.ll_recruit_ok, "查看招募福利");
        WelfareIntroduceActivity welfare = StandIn.follow(main, WelfareIntroduceActivity.class);
        StandIn.tap(welfare, "接受邀请");
        StandIn.settle(800);
        assertEquals(1, server.model().partnerInvites.get(0).accept);
    }

    /** The seed's start pop-ups of 李四 (13800000002): 钱包, 银行, 30元现金券, 活动. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anotherMemberSeesItsOwnStartPopUps() throws Exception {
        StandIn.logIn(server.model().memberById(10002));
        MainSearchActivity main = StandIn.follow(toSplash(), MainSearchActivity.class);
        StandIn.settle(1500);
        // The product pop-up of member 10004 must not reach member 10002.
        assertFalse(popUpShows("北欧布艺三人沙发"));
        assertEquals("100", ((TextView) shown(R.id.tv_dialog_wallet_price).findViewById(R.id.tv_dialog_wallet_price)).getText().toString());
        tap(R.id.tv_dialog_wallet_price, "去查看");
        StandIn.follow(main, WalletActivity.class);
        // The bank pop-up is found by its text, and 知道了 must close it, which the next assertion
        // checks through isShowing.
        tap("工行信用卡分期免息", "知道了");
        assertFalse(popUpShows("工行信用卡分期免息"));
        tap(R.id.tv_dialog_cash_ok, "去查看");
        MyCashListActivity coupons = StandIn.follow(main, MyCashListActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(coupons).toString(), StandIn.texts(coupons).containsAll(Arrays.asList("现金券", "30")));
        // The activity pop-up is also found by text. Its 查看详情 must open ActivityDetailsActivity
        // with the activity's full title.
        tap("家居节全场满1000减100", "查看详情");
        ActivityDetailsActivity page = StandIn.follow(main, ActivityDetailsActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(page).toString(), StandIn.texts(page).contains("家居节全场满1000减100"));
    }

    /**
     * Adds a pop-up message for one member in a named slot to the model list. The returned object
     * is the same one the server holds, so later edits to it change what is served.
     */
    private Model.PopupMessage popUp(String slot, long memberId, String content) {
        Model.PopupMessage p = new Model.PopupMessage();
        p.slot = slot;
        p.memberId = memberId;
        p.messageContent = content;
        server.model().popupMessages.add(p);
        return p;
    }

    /** Whether a pop-up now showing shows the text. */
    private static boolean popUpShows(String text) {
        // Same text search as the tap helper, but it only reports whether an open dialog matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (d.isShowing() && !found.isEmpty()) return true;
        }
        return false;
    }

    @Test
    public void aSecondStartShowsTheNewBankAndActivityMessages() throws Exception {
        // One bank and one activity message for the logged-in member. The activity message gets id
        // 81001, which the final details screen must load.
        long me = logIn().memberId;
        Model.PopupMessage bank = popUp("message5", me, "工行信用卡分期免息");
        Model.PopupMessage activity = popUp("message3004", me, "家居节即将开始");
        activity.messageId = 81001;
        ActivityController<MainSearchActivity> first = Robolectric.buildActivity(MainSearchActivity.class).setup();
        StandIn.settle(1500);
        assertTrue(popUpShows("工行信用卡分期免息") && popUpShows("家居节即将开始"));
        // The first main screen is taken through pause, stop and destroy before the second start.
        first.pause().stop().destroy();

        // The same message objects are edited, so the second start must show the new texts for the
        // slots it already showed.
        bank.messageContent = "建行储蓄卡满减";
        activity.messageContent = "家居节今天开始";
        MainSearchActivity main = mainScreen();
        assertTrue(popUpShows("建行储蓄卡满减") && popUpShows("家居节今天开始"));
        // The latest dialog is taken as the activity pop-up, so its 查看详情 opens the details screen.
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看详情");
        ActivityDetailsActivity page = StandIn.follow(main, ActivityDetailsActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(page).toString(), StandIn.texts(page).contains("家居节全场满1000减100"));
    }

    /** HomeApp's notification click handler, as the push SDK calls it for a custom-action message. */
    @Test
    public void aPushClickOpensItsScreen() throws Exception {
        logIn();
        // A message in the push SDK's JSON shape. after_open go_custom routes the click to the
        // app's custom handling, and extra carries messageId 81001.
        UMessage msg = new UMessage(new JSONObject("{\"msg_id\": \"m1\", \"display_type\": \"notification\","
                + " \"body\": {\"after_open\": \"go_custom\", \"title\": \"活动通知\"},"
                + " \"extra\": {\"messageId\": \"81001\", \"messageName\": \"活动通知\"}}"));
        msg.clickOrDismiss = true;
        Application app = RuntimeEnvironment.getApplication();
        // Calls the handler registered on PushAgent directly, so no notification is posted. The
        // started intent is then read from the shadow application.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen is built from the exact intent the handler started, so its extras
        // decide what loads.
        ActivityDetailsActivity detail = Robolectric.buildActivity(ActivityDetailsActivity.class, next).setup().get();
        StandIn.settle(1000);
        assertTrue(StandIn.texts(detail).toString(), StandIn.texts(detail).contains("家居节全场满1000减100"));
    }

    /** The main screen's errors show as a top toast (here: the located city has no station). */
    @Test
    public void aCityWithoutAStationShowsATopToastOnTheMainScreen() throws Exception {
        MainSearchActivity main = mainScreen();
        // A successful fix for 拉萨市 is handed straight to the activity's location listener. The
        // main screen must then show its no-city-station text.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setCity("拉萨市");
        main.onLocationChanged(fix);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(main).toString(), StandIn.texts(main).contains("当前城市暂未开通城市站"));
    }
}
