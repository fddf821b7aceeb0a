/*
 * Drives the supplier screens of the app against a StubServer, logged in as member 10003, and
 * checks both what the screens show and what the server's model holds afterwards. Each test opens
 * a list activity, taps through to detail screens or dialogs with the shared helpers from
 * WalletTest and StandIn, then reads orders or cart lines back from server.model(). The private
 * find and tap helpers reach views by id in the visible hierarchy and pause with StandIn.settle
 * around each click. setUp starts a server and logs in before every test, and tearDown stops it
 * after.
 */
package com.ralsatro.searchs.wallet;

import static com.ralsatro.searchs.wallet.WalletTest.click;
import static com.ralsatro.searchs.wallet.WalletTest.open;
import static com.ralsatro.searchs.wallet.WalletTest.shows;
import static com.ralsatro.searchs.wallet.WalletTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.personal.AdjustPriceActivity;
import com.ralsatro.searchs.ui.activity.personal.AdjustPriceListActivity;
import com.ralsatro.searchs.ui.activity.personal.ScheduleDetailsListActivity;
import com.ralsatro.searchs.ui.activity.personal.ScheduleListActivity;
import com.ralsatro.searchs.ui.activity.personal.ScheduleOrderDetailActivity;
import com.ralsatro.searchs.ui.activity.personal.SupplierOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The supplier's customer orders, settlements and cart prices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SupplierTest {

    private StubServer server;
    private Model.Member me;

    @Before
    public void setUp() throws Exception {
        // A new server is started for every test, so each test begins from the model that
        // StandIn.start sets up.
        server = StandIn.start();
        // 10003 supplies shop 501; 10004 bought its products
        me = server.model().memberById(10003);
        StandIn.logIn(me);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so no test runs against the server of the one before
        // it.
        server.stop();
    }

    /**
     * Scans the model's orders one by one and returns the first with a matching id.
     */
    private Model.Order order(long id) {
        for (Model.Order o : server.model().orders) {
            if (o.orderId == id) return o;
        }
        // Fails the test with the missing id here, rather than letting a later field read fail
        // with a NullPointerException.
        throw new AssertionError("no order " + id);
    }

    /** The first shown view with this id. */
    private static View find(View root, int id) {
        // A view that is not VISIBLE is never returned, and its children are never searched, so
        // ids inside hidden rows or gone layouts do not match.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        // Searches depth first in child order, so when several visible views share an id, the
        // earliest in the tree wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), id);
            if (v != null) return v;
        }
        return null;
    }

    private static void tap(Activity a, int id) throws InterruptedException {
        View v = find(a.getWindow().getDecorView(), id);
        // If the id is not found, the failure message lists every text on the screen, which shows
        // what the activity was displaying instead.
        assertTrue(StandIn.texts(a).toString(), v != null);
        // Settles for 550 before the click and 800 after it, so the caller's assertions see the
        // result of the click.
        StandIn.settle(550);
        v.performClick();
        StandIn.settle(800);
    }

    @Test
    public void handleCustomerOrders() throws Exception {
        SupplierOrderListActivity list = open(SupplierOrderListActivity.class);
        // the customer's order first: 待发货, its line and total in yuan
        assertTrue(StandIn.texts(list).toString(), shows(list, "80004") && shows(list, "待发货") && shows(list, "2599.00")
                && shows(list, "接单") && shows(list, "发货"));
        // The 接单 button asks for confirmation, and only the dialog's positive button marks the
        // order as received by the supplier.
        tap(list, R.id.btn_receiving_order);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle(800);
        assertTrue(order(80004).supplierReceived);
        // The view with id btn_delete_order opens the shipping dialog, whose carrier and waybill
        // fields are filled in before 确定 is pressed.
        tap(list, R.id.btn_delete_order);
        Dialog ship = ShadowDialog.getLatestDialog();
        ((EditText) ship.findViewById(R.id.et_delivery_company)).setText("德邦物流");
        ((EditText) ship.findViewById(R.id.et_delivery_order)).setText("DPK3000009");
        ship.findViewById(R.id.tv_delivery_ok).performClick();
        StandIn.settle(800);
        // Shipping moves order 80004 to status 3 and stores the typed waybill number on the order.
        assertEquals(3, order(80004).status);
        assertEquals("DPK3000009", order(80004).waybillNo);
        // 查看订单: the customer's order as the supplier sees it
        tap(list, R.id.btn_check_order);
        ScheduleOrderDetailActivity detail = StandIn.follow(list, ScheduleOrderDetailActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "北欧布艺三人沙发") && shows(detail, "江南大道88号")
                && shows(detail, "2599.00"));
        // no 提交 that does nothing, 身份信息 once
        String texts = StandIn.texts(detail).toString();
        // indexOf equals lastIndexOf both when 身份信息 appears exactly once and when it is absent
        // (both are -1), so this allows zero or one occurrence.
        assertTrue(texts, !StandIn.texts(detail).contains("提交") && texts.indexOf("身份信息") == texts.lastIndexOf("身份信息"));
    }

    @Test
    public void settlementSchedule() throws Exception {
        ScheduleListActivity list = open(ScheduleListActivity.class);
        // The list shows the period's amount, a deduction and the net result: 2999.00 - 30.00 =
        // 2969.00.
        assertTrue(StandIn.texts(list).toString(), shows(list, "2026-01-05") && shows(list, "¥ 2999.00")
                && shows(list, "¥ 30.00") && shows(list, "¥ 2969.00"));
        click(list, "详情");
        ScheduleDetailsListActivity detail = StandIn.follow(list, ScheduleDetailsListActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "80005") && shows(detail, "¥ 2999.00"));
        // Tapping the order number on the detail row opens that order's detail screen.
        click(detail, "80005");
        ScheduleOrderDetailActivity order = StandIn.follow(detail, ScheduleOrderDetailActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(order).toString(), shows(order, "1.8米实木双人床") && shows(order, "已完成"));
    }

    @Test
    public void adjustPricesInACustomersCart() throws Exception {
        // The cart line is added to the model before the supplier logs in, so the adjust-price
        // list loads it from the server. The assertions at the end read this same object, so the
        // server must update it in place.
        Model.CartLine line = new Model.CartLine();
        line.itemId = 40009;
        line.memberId = 10002;
        line.productId = 1004;
        line.skuId = 10041;
        line.num = 1;
        server.model().cart.add(line);
        // 调价 on the Mine tab of the supplier (its member switch isShowChangePrice)
        StandIn.logIn(server.model().memberById(10003));
        MainSearchActivity main = StandIn.mineTab();
        StandIn.pullToRefresh(main);
        StandIn.tap(main, "调价");
        AdjustPriceActivity phone = StandIn.follow(main, AdjustPriceActivity.class);
        // Pressing 确定 with no phone number stays on the screen and shows a prompt.
        click(phone, "确定");
        assertTrue(shows(phone, "请填写业主手机号"));
        type(phone, R.id.et_adjust_phone, "13800000002");
        click(phone, "确定");
        AdjustPriceListActivity list = StandIn.follow(phone, AdjustPriceListActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(list).toString(), shows(list, "纯棉四件套"));
        click(list, "调价");
        Dialog adjust = ShadowDialog.getLatestDialog();
        ((EditText) adjust.findViewById(R.id.ed_adjust_price)).setText("350");
        // Sets the price and presses + once before confirming, so num goes from 1 to 2 along with
        // the new price.
        StandIn.tap(adjust.getWindow().getDecorView(), "+");
        StandIn.tap(adjust.getWindow().getDecorView(), "确定");
        StandIn.settle(800);
        assertEquals(350, line.adjustedPrice);
        assertEquals(2, line.num);
        // The list redraws with the adjusted price once the dialog is confirmed.
        assertTrue(StandIn.texts(list).toString(), shows(list, "¥ 350"));
    }
}
