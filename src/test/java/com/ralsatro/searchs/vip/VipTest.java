package com.ralsatro.searchs.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.coupon.ActivateVouchersActivity;
import com.ralsatro.searchs.ui.activity.cash.CashCouponActivity;
import com.ralsatro.searchs.ui.activity.QRScanActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BrandShopList2Activity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BuyBrandVoucherActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BuyBrandVoucherListActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.CheckBrandVoucherActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.CheckVoucherListActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.MyBrandVoucherListActivity;
import com.ralsatro.searchs.ui.activity.coupon.CouponActivity;
import com.ralsatro.searchs.ui.activity.coupon.SelectCouponActivity;
import com.ralsatro.searchs.ui.activity.combo.ComboDetailsListActivity;
import com.ralsatro.searchs.ui.activity.submit.CartSubmitActivity;
import com.ralsatro.searchs.ui.activity.coupon.CouponDetailsActivity;
import com.ralsatro.searchs.ui.activity.coupon.IssueStaticsVouchersActivity;
import com.ralsatro.searchs.ui.activity.coupon.IssueVoucherDetailActivity;
import com.ralsatro.searchs.ui.activity.coupon.IssueVouchersActivity;
import com.ralsatro.searchs.ui.activity.coupon.SendIssueVoucherDetailsActivity;
import com.ralsatro.searchs.ui.activity.coupon.PurchaseVouchersActivity;
import com.ralsatro.searchs.ui.activity.member.MemberCenterActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletPayActivity;
import com.ralsatro.searchs.ui.activity.personal.VipActivity;
import com.ralsatro.searchs.ui.activity.wallet.VipPayActivity;
import com.ralsatro.searchs.utils.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 57–64: super-VIP, member centre, coupons and vouchers.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private StubServer server;
    private Model.Member me;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        me = server.model().memberById(10001);
        Member account = new Member();
        account.setMemberId(me.memberId);
        account.setAccount(me.account);
        account.setTelephone(me.telephone);
        AppUtil.saveAccount(account);
        AppUtil.saveToken(me.token);
        AppUtil.saveSign(me.sign);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        StandIn.settle(800);
        return activity;
    }

    static void click(Activity a, int id) throws InterruptedException {
        StandIn.settle(550);
        a.findViewById(id).performClick();
        StandIn.settle(800);
    }

    static boolean shows(Activity a, String text) {
        for (String t : StandIn.texts(a)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    static Model.Voucher voucher(Model model, long id) {
        for (Model.Voucher v : model.vouchers) {
            if (v.voucherId == id) return v;
        }
        return null;
    }

    @Test
    public void buyTheSuperVipMembership() throws Exception {
        VipActivity vip = StandIn.fromMine("手取会员", VipActivity.class);
        assertTrue(StandIn.texts(vip).toString(), shows(vip, "支付30元开通"));
        // 未同意服务协议时不下单
        click(vip, R.id.tv_vip_toBuy);
        assertEquals("请先阅读手取购买服务协议并同意", ShadowToast.getTextOfLatestToast());
        assertTrue(server.model().coinOrders.isEmpty());

        click(vip, R.id.iv_choose);
        click(vip, R.id.tv_vip_toBuy);
        VipPayActivity pay = StandIn.follow(vip, VipPayActivity.class);
        assertTrue(StandIn.texts(pay).toString(), shows(pay, "30.00") && shows(pay, "超级会员月卡"));
        click(pay, R.id.tv_wallet_payNow);
        StandIn.settle(500);
        // 支付宝的替身从不付款：订单仍待支付，会员没有开通
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        Model.CoinOrder order = server.model().coinOrders.get(0);
        assertEquals(0, order.status);
        assertEquals(30, order.quantity);
        assertEquals(500, me.walletBalance);
    }

    @Test
    public void activateAVoucherCode() throws Exception {
        ActivateVouchersActivity activate = StandIn.fromMine("激活抵用券", ActivateVouchersActivity.class);
        EditText phone = (EditText) activate.findViewById(R.id.et_activate_phone);
        EditText code = (EditText) activate.findViewById(R.id.et_activate_erCode);
        phone.setText("138 0000 0001");
        code.setText("JH100A");
        click(activate, R.id.tv_activate_ok);
        assertEquals(me.memberId, voucher(server.model(), 95001).memberId);
        assertEquals("", phone.getText().toString());

        // 激活的券列在我的抵用券里
        CouponActivity coupons = open(CouponActivity.class);
        assertTrue(StandIn.texts(coupons).toString(), shows(coupons, "100") && shows(coupons, "使用明细"));
        RecyclerView rows = (RecyclerView) coupons.findViewById(R.id.recycler_coupon);
        rows.getChildAt(0).findViewById(R.id.tv_coupon_detail).performClick();
        CouponDetailsActivity detail = StandIn.follow(coupons, CouponDetailsActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "JH100A"));
    }

    @Test
    public void activationRefusesAWrongPhoneAndAnEmptyCode() throws Exception {
        ActivateVouchersActivity activate = open(ActivateVouchersActivity.class);
        EditText phone = (EditText) activate.findViewById(R.id.et_activate_phone);
        EditText code = (EditText) activate.findViewById(R.id.et_activate_erCode);
        phone.setText("13800000001");
        click(activate, R.id.tv_activate_ok);
        assertTrue(server.requests("activeVoucher.action").isEmpty());

        phone.setText("13800000002");
        code.setText("JH100A");
        click(activate, R.id.tv_activate_ok);
        assertEquals(1, server.requests("activeVoucher.action").size());
        assertEquals(0, voucher(server.model(), 95001).memberId);
        // 失败时输入保留
        assertEquals("JH100A", code.getText().toString());
    }

    @Test
    public void memberCentreActivationCode() throws Exception {
        MemberCenterActivity centre = open(MemberCenterActivity.class);
        click(centre, R.id.roundText_member_activation);
        DialogFragment dialog = (DialogFragment) centre.getFragmentManager().findFragmentByTag("dialogFrgment");
        ((EditText) dialog.getDialog().findViewById(R.id.edit_text_phone)).setText("VIP2026ACTIVATE01");
        dialog.getDialog().findViewById(R.id.text_confirm).performClick();
        StandIn.settle(1500);
        assertEquals(1, me.memberLevel);
        // 激活记录和有效期显示在会员中心
        assertTrue(StandIn.texts(centre).toString(), shows(centre, "激活成功"));
        assertEquals(1, server.requests("verifyActivationCodeJSON.action").size());
    }

    @Test
    public void buyVouchers() throws Exception {
        PurchaseVouchersActivity buy = open(PurchaseVouchersActivity.class);
        assertTrue(StandIn.texts(buy).toString(), shows(buy, "90元"));
        ((EditText) buy.findViewById(R.id.et_voucher_num)).setText("2");
        click(buy, R.id.tv_voucher_confirm);
        WalletPayActivity pay = StandIn.follow(buy, WalletPayActivity.class);
        StandIn.settle(500);
        assertTrue(StandIn.texts(pay).toString(), shows(pay, "180.00"));
        Model.CoinOrder order = server.model().coinOrders.get(0);
        assertEquals(2, order.type);
        assertEquals(180, order.totalAmount);
        click(pay, R.id.tv_wallet_payNow);
        StandIn.settle(500);
        assertEquals(0, order.status);
    }

    @Test
    public void buyAndUseBrandVouchers() throws Exception {
        Intent intent = new Intent().setClassName("com.ralsatro.searchs", BuyBrandVoucherListActivity.class.getName())
                .putExtra("supplierId", 502L).putExtra("brandId", 302L);
        BuyBrandVoucherListActivity list = Robolectric.buildActivity(BuyBrandVoucherListActivity.class, intent).setup().get();
        StandIn.settle(1000);
        assertTrue(StandIn.texts(list).toString(), shows(list, "满1000减100"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_coupon);
        rows.getChildAt(0).findViewById(R.id.tv_brand_toBuy).performClick();
        BuyBrandVoucherActivity buy = StandIn.follow(list, BuyBrandVoucherActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(buy).toString(), shows(buy, "￥ 10"));
        click(buy, R.id.tv_buy_toBuy);
        VipPayActivity pay = StandIn.follow(buy, VipPayActivity.class);
        click(pay, R.id.tv_wallet_payNow);
        StandIn.settle(500);
        Model.CoinOrder order = server.model().coinOrders.get(0);
        assertEquals(0, order.status);
        assertEquals(3001, order.brandVoucherId);

        // 未支付的券在我的品牌代金券里，可再去支付或取消
        MyBrandVoucherListActivity mine = StandIn.fromMine("品牌抵用券", MyBrandVoucherListActivity.class);
        assertTrue(StandIn.texts(mine).toString(), shows(mine, "棉眠满1000减100"));
    }

    @Test
    public void merchantWritesOffABrandVoucher() throws Exception {
        // 会员 10002 已买下本店（502）的一张品牌代金券
        Model.CoinOrder paid = new Model.CoinOrder();
        paid.yakoolCoinOrderId = 95101;
        paid.ordererId = 10002;
        paid.type = 60;
        paid.totalAmount = 10;
        paid.status = 1;
        paid.brandVoucherId = 3001;
        paid.uniqueKey = "BV95101";
        paid.description = "棉眠满1000减100";
        server.model().coinOrders.add(paid);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.application).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CheckBrandVoucherActivity check = StandIn.fromMine("核券", CheckBrandVoucherActivity.class);
        click(check, R.id.tv_check);
        QRScanActivity scan = StandIn.follow(check, QRScanActivity.class);
        scan.onScanQRCodeSuccess("brandVoucher-BV95101");
        StandIn.settle(1000);
        assertEquals("核券成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, paid.failureStatus);

        CheckVoucherListActivity written = open(CheckVoucherListActivity.class);
        assertTrue(StandIn.texts(written).toString(), shows(written, "13800000002") && shows(written, "棉眠满1000减100"));
    }

    @Test
    public void merchantIssuesVouchersToACustomer() throws Exception {
        // 发抵用券 → the batches by kind → the kind's batches → 发放 on batch 96001
        IssueStaticsVouchersActivity kinds = StandIn.fromMine("发抵用券", IssueStaticsVouchersActivity.class);
        StandIn.tap(kinds, "抵用券");
        IssueVouchersActivity batches = StandIn.follow(kinds, IssueVouchersActivity.class);
        StandIn.settle(800);
        StandIn.tap(batches, "发放");
        IssueVoucherDetailActivity issue = StandIn.follow(batches, IssueVoucherDetailActivity.class);
        assertEquals(96001L, issue.getIntent().getLongExtra("voucherBatchId", 0));
        StandIn.settle(800);
        assertTrue(StandIn.texts(issue).toString(), shows(issue, "100") && shows(issue, "50"));
        ((EditText) issue.findViewById(R.id.et_issue_detail_phone)).setText("13800000002");
        ((EditText) issue.findViewById(R.id.et_issue_detail_num)).setText("2");
        click(issue, R.id.tv_issue_detail_send);
        int given = 0;
        for (Model.Voucher v : server.model().vouchers) {
            if (v.memberId == 10002 && v.amount == 50) given++;
        }
        assertEquals(2, given);
        assertEquals("", ((EditText) issue.findViewById(R.id.et_issue_detail_phone)).getText().toString());
        // 发放记录
        click(issue, R.id.tv_delete);
        SendIssueVoucherDetailsActivity records = StandIn.follow(issue, SendIssueVoucherDetailsActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(records).toString(), shows(records, "13800000002"));
    }

    @Test
    public void chooseAVoucherAtCheckout() throws Exception {
        Model.Voucher v = server.model().vouchers.get(0);
        v.memberId = me.memberId;
        Intent intent = new Intent().putExtra("modelHomeApartmentDesignId", 8001L)
                .setClassName("com.ralsatro.searchs", ComboDetailsListActivity.class.getName());
        ComboDetailsListActivity combo = Robolectric.buildActivity(ComboDetailsListActivity.class, intent).setup().get();
        StandIn.settle(1000);
        click(combo, R.id.tv_combo_buy);
        CartSubmitActivity submit = StandIn.follow(combo, CartSubmitActivity.class);
        StandIn.settle(1000);
        RecyclerView row = (RecyclerView) submit.findViewById(R.id.recycleView_cart_coupon1);
        // 生成的布局里券列表高度为 0，这里单独排版
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 400);
        View coupon = row.getChildAt(0);
        assertEquals("抵用券", ((TextView) coupon.findViewById(R.id.tv_cart_couponName)).getText().toString());
        assertEquals("- ¥ 100", ((TextView) coupon.findViewById(R.id.tv_cart_couponAmount)).getText().toString());
        coupon.performClick();
        SelectCouponActivity select = StandIn.follow(submit, SelectCouponActivity.class);
        StandIn.settle(500);
        assertTrue(StandIn.texts(select).toString(), shows(select, "可使用抵用券（1）"));
    }

    @Test
    public void storesThatTakeABrandVoucher() throws Exception {
        // 如 IntentUtils.toBrandShopList2Activity(activity, brandVoucherId)
        Intent intent = new Intent().putExtra("brandVoucherId", 3001L)
                .setClassName("com.ralsatro.searchs", BrandShopList2Activity.class.getName());
        BrandShopList2Activity stores = Robolectric.buildActivity(BrandShopList2Activity.class, intent).setup().get();
        StandIn.settle(1000);
        assertTrue(StandIn.texts(stores).toString(), shows(stores, "棉眠家纺专营店") && shows(stores, "13800000001")
                && !shows(stores, "木语家居旗舰店"));
    }

    @Test
    public void cashCouponsShowTheBalanceOfUnusedVouchers() throws Exception {
        server.model().vouchers.get(0).memberId = me.memberId;
        CashCouponActivity cash = open(CashCouponActivity.class);
        assertTrue(StandIn.texts(cash).toString(), shows(cash, "100") && shows(cash, "抵用券激活"));
    }
}
