package com.ralsatro.searchs.wallet;

import static com.ralsatro.searchs.wallet.WalletTest.click;
import static com.ralsatro.searchs.wallet.WalletTest.open;
import static com.ralsatro.searchs.wallet.WalletTest.shows;
import static com.ralsatro.searchs.wallet.WalletTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.personal.AdjustPriceActivity;
import com.ralsatro.searchs.ui.activity.personal.AdjustPriceListActivity;
import com.ralsatro.searchs.ui.activity.personal.ScheduleDetailsListActivity;
import com.ralsatro.searchs.ui.activity.personal.ScheduleListActivity;
import com.ralsatro.searchs.ui.activity.personal.SupplierOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 77–79: the supplier's customer orders, settlements and cart prices.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    private StubServer server;
    private Model.Member me;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        me = server.model().memberById(10001);
        WalletTest.logIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Model.Order order(long id) {
        for (Model.Order o : server.model().orders) {
            if (o.orderId == id) return o;
        }
        throw new AssertionError("no order " + id);
    }

    @Test
    public void handleCustomerOrders() throws Exception {
        SupplierOrderListActivity list = open(SupplierOrderListActivity.class);
        assertTrue(StandIn.texts(list).toString(), shows(list, "80003") && shows(list, "待发货"));
        // What the accept and ship dialogs of the list call back with.
        list.recevingOrderItem(0, 80003);
        StandIn.settle(800);
        assertTrue(order(80003).supplierReceived);
        list.deliveryItem(0, 80003, "德邦物流", "DPK3000009");
        StandIn.settle(800);
        assertEquals(3, order(80003).status);
        assertEquals("DPK3000009", order(80003).waybillNo);
    }

    @Test
    public void settlementSchedule() throws Exception {
        ScheduleListActivity list = open(ScheduleListActivity.class);
        assertTrue(StandIn.texts(list).toString(), shows(list, "2026-01-05"));
        Intent intent = new Intent().putExtra("merchantTransferId", 9101L);
        ScheduleDetailsListActivity detail = Robolectric.buildActivity(ScheduleDetailsListActivity.class, intent).setup().get();
        StandIn.settle(800);
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "79001") && shows(detail, "79002"));
    }

    @Test
    public void adjustPricesInACustomersCart() throws Exception {
        Model.CartLine line = new Model.CartLine();
        line.itemId = 40009;
        line.memberId = 10002;
        line.productId = 1004;
        line.skuId = 10041;
        line.num = 1;
        server.model().cart.add(line);
        // 调价 on the Mine tab of the supplier (its member switch isShowChangePrice)
        WalletTest.logIn(server.model().memberById(10003));
        MainSearchActivity main = StandIn.mineTab();
        StandIn.pullToRefresh(main);
        StandIn.tap(main, "调价");
        AdjustPriceActivity phone = StandIn.follow(main, AdjustPriceActivity.class);
        click(phone, R.id.tv_adjust_submit);
        assertTrue(shows(phone, "请填写业主手机号"));
        type(phone, R.id.et_adjust_phone, "13800000002");
        click(phone, R.id.tv_adjust_submit);
        AdjustPriceListActivity list = StandIn.follow(phone, AdjustPriceListActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(list).toString(), shows(list, "纯棉四件套"));
        list.setAfterChangeData(40009, "350", "2");
        StandIn.settle(800);
        assertEquals(350, line.adjustedPrice);
        assertEquals(2, line.num);
        assertTrue(StandIn.texts(list).toString(), shows(list, "¥ 350"));
    }
}
