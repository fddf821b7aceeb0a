/*
 * Checks which Mine tab entries each seeded member sees, and the screens those entries open. Each
 * test starts a StubServer through StandIn and reads members and orders from its Model. It either
 * logs a member in directly or goes through the login screen, then opens the Mine tab and compares
 * the shown texts with the expected and forbidden ones. The supplier test edits orders in the
 * model before filtering, so the filter has known dates and payments to sort. After each test the
 * stored account is removed and the server stopped.
 */
package com.ralsatro.searchs.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.EditText;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.mito.MitoCollectionManagementActivity;
import com.ralsatro.searchs.ui.activity.other.SettingActivity;
import com.ralsatro.searchs.ui.activity.personal.SupplierOrderListActivity;
import com.ralsatro.searchs.utils.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * The Mine tab by member role: the Mine tab's grid items, panels and buttons each seed member sees (the
 * stand-in's per-member switches), and the screens first reached through them.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * One server per test; its model is the data the app's requests are answered from, and tests
     * edit it in place.
     */
    private StubServer server;
    private Model model;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        model = server.model();
    }

    @After
    public void tearDown() {
        // Removing the account means the next test opens the Mine tab logged out. The supplier
        // login test depends on this to find 登录/注册.
        AppUtil.removeAccount();
        server.stop();
    }

    /**
     * Each text must equal a shown entry exactly, since the list's containsAll compares whole
     * strings. On failure the message lists everything that was shown.
     */
    private static void assertShows(MainSearchActivity main, String... texts) {
        List<String> shown = StandIn.texts(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

    /**
     * Each text is checked on its own, so a failure names the entry that should have been hidden.
     */
    private static void assertHides(MainSearchActivity main, String... texts) {
        List<String> shown = StandIn.texts(main);
        for (String text : texts) {
            assertFalse(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void aMerchantAndAllySeesItsEntriesThenItsPictureCollections() throws Exception {
        // Logs member 10001 in directly, skipping the login screen.
        StandIn.logIn(model.memberById(10001));
        MainSearchActivity main = StandIn.mineTab();
        assertShows(main, "手取会员", "送亲友红包", "发抵用券", "激活抵用券", "我的抵用券", "我的现金", "我的满减券",
                "我的钱包", "我的券包", "品牌抵用券", "报备明细", "分销商邀请", "美图收藏", "线下体验店", "意向客户",
                "地址管理", "新版首页", "核券", "待付款",
                "盟友功能", "会员激活", "发现金券", "发亲友红包", "发现金", "发现金券包", "盟友钱包");
        assertHides(main, "调价", "供货商订单", "内部订单", "公司信息");

        StandIn.tap(main, "美图收藏");
        // Follows the activity the tap started, so the collection screen is built from the Mine
        // tab's intent.
        MitoCollectionManagementActivity mito = StandIn.follow(main, MitoCollectionManagementActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(mito).toString(), StandIn.texts(mito).contains("默认收藏"));
    }

    /** The supplier logs in from the Mine tab and opens its customers' orders. */
    @Test
    public void aSupplierLogsInAndSeesItsPanelThenItsCustomersOrders() throws Exception {
        MainSearchActivity main = StandIn.mineTab();
        // A logged-out Mine tab offers 登录/注册. The test types the account and password of a seeded
        // member into the login form.
        StandIn.tap(main, "登录/注册");
        LoginActivity login = StandIn.follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_account)).setText("13800000003");
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        StandIn.tap(login, "登录");
        // The longer wait gives the login answer time to arrive before the Mine tab is refreshed
        // and read.
        StandIn.settle(1500);
        StandIn.pullToRefresh(main);
        assertShows(main, "王五", "待付款", "供货商订单", "结算", "调价", "我的钱包", "帮助中心");
        assertHides(main, "内部订单", "发抵用券", "核券", "盟友功能", "联系客服");

        StandIn.tap(main, "供货商订单");
        SupplierOrderListActivity orders = StandIn.follow(main, SupplierOrderListActivity.class);
        StandIn.settle(1000);
        // shipped orders 80001 and 80002 hold the products of its shop 501
        StandIn.tap(orders, "已发货");
        StandIn.settle(1000);
        assertTrue(StandIn.texts(orders).toString(), StandIn.texts(orders).toString().contains("80001"));

        // 筛选：80001 今天下单、只付了首款，80005 三天前下单、付了全款
        for (Model.Order o : model.orders) {
            if (o.orderId == 80001) {
                o.createdAt = System.currentTimeMillis();
                o.total = 2599;
                o.firstAmount = 1000;
                o.walletPaid = 1000;
            }
            // 3 × 24 × 3600 is 259200 in int; the 1000L factor makes the product a long of
            // 259,200,000 ms, which is three days.
            if (o.orderId == 80005) o.createdAt = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;
        }
        String shown = filter(orders, "首款", "今天");
        // With 首款 and 今天, only 80001 qualifies; 80005 was placed three days ago.
        assertTrue(shown, shown.contains("80001") && !shown.contains("80005"));
        shown = filter(orders, "全款", "近一周");
        // With 全款 and 近一周, 80005 qualifies. 80001 is left out because only its first payment was
        // made, and 80002 must not match either.
        assertTrue(shown, shown.contains("80005") && !shown.contains("80001") && !shown.contains("80002"));
    }

    /** The drawer (the search button) → a payment and a time → 确定: the orders then shown. */
    private static String filter(SupplierOrderListActivity orders, String paid, String time) throws Exception {
        StandIn.settle(550);
        // Selecting the nav_search item is how the screen's search button is pressed here.
        orders.onOptionsItemSelected(new RoboMenuItem(R.id.nav_search));
        // Robolectric draws no frames: the drawer's slide is finished here
        ((DrawerLayout) orders.findViewById(R.id.drawer_layout)).openDrawer(Gravity.RIGHT, false);
        StandIn.tap(orders, paid);
        StandIn.tap(orders, time);
        StandIn.tap(orders, "确定");
        StandIn.settle(1000);
        return StandIn.texts(orders).toString();
    }

    /** The supplier logs out in 设置: the Mine tab then shows no 调价 of the member who left. */
    @Test
    public void theSuppliersPriceAdjustEntryLeavesWithItsLogout() throws Exception {
        StandIn.logIn(model.memberById(10003));
        MainSearchActivity main = StandIn.mineTab();
        StandIn.pullToRefresh(main);
        assertShows(main, "调价");
        // Settings is opened by clicking its icon by id instead of by text.
        main.findViewById(R.id.iv_new_mine_setting).performClick();
        SettingActivity settings = StandIn.follow(main, SettingActivity.class);
        StandIn.tap(settings, "退出登录");
        // After 退出登录 the same Mine tab is read again without a refresh. The entry must already be
        // gone and 登录/注册 back.
        StandIn.settle(1500);
        assertShows(main, "登录/注册");
        assertHides(main, "调价");
    }

    @Test
    public void aPlainCustomerSeesTheCommonEntriesOnly() throws Exception {
        // Member 10004 sees only the common entries; every role-specific entry checked in the
        // other tests must be hidden.
        StandIn.logIn(model.memberById(10004));
        MainSearchActivity main = StandIn.mineTab();
        assertShows(main, "赵六", "我的抵用券", "我的现金", "我的钱包", "操作指南", "地址管理", "联系客服", "帮助中心",
                "关于我们", "待付款");
        assertHides(main, "发抵用券", "激活抵用券", "报备明细", "新版首页", "核券", "调价", "供货商订单", "盟友功能");
    }
}
