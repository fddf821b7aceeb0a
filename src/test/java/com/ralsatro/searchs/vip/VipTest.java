/*
 * Exercises the super-VIP, member centre, coupon, voucher and brand-voucher screens under
 * Robolectric, each test logged in as member 10001 against a StubServer started in setUp. Tests
 * seed or edit the server's Model, then open or follow screens through StandIn and the open and
 * click helpers. Assertions read visible texts, toasts and the Model objects the app's requests
 * changed. The pay tests end with the created order still at status 0 after pressing pay. Member
 * 10002 appears as a second holder, and the token swap test shows requests following the saved
 * token and sign.
 */
package com.ralsatro.searchs.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.coupon.ActivateVouchersActivity;
import com.ralsatro.searchs.ui.activity.cash.CashCouponActivity;
import com.ralsatro.searchs.ui.activity.cash.FullCutCouponActivity;
import com.ralsatro.searchs.ui.activity.cash.MyCashListActivity;
import com.ralsatro.searchs.ui.activity.QRScanActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BrandShopList2Activity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BuyBrandVoucherActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BuyBrandVoucherListActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.CheckBrandVoucherActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.CheckVoucherListActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.MyBrandVoucherListActivity;
import com.ralsatro.searchs.ui.activity.coupon.CouponActivity;
import com.ralsatro.searchs.ui.activity.coupon.CouponDetailsActivity;
import com.ralsatro.searchs.ui.activity.coupon.VoucherActivationActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Super-VIP, member centre, coupons and vouchers.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private StubServer server;
    /**
     * The logged-in member's model entry. Tests read its wallet balance and member level after the
     * app's requests.
     */
    private Model.Member me;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        me = server.model().memberById(10001);
        // Every test starts with member 10001's session saved.
        StandIn.logIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the screen through create, start and resume and settles before returning it.
     */
    static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        StandIn.settle(800);
        return activity;
    }

    static void click(Activity a, int id) throws InterruptedException {
        // Settles both before and after the click. findViewById must find the id on this screen,
        // or the null result makes performClick throw.
        StandIn.settle(550);
        a.findViewById(id).performClick();
        StandIn.settle(800);
    }

    /** Taps the control that shows word, as a user finds it. */
    static void click(Activity a, String word) throws InterruptedException {
        StandIn.tap(a, word);
        StandIn.settle(800);
    }

    /**
     * Substring match over the visible texts, unlike texts().contains, which needs a whole text to
     * be equal.
     */
    static boolean shows(Activity a, String text) {
        for (String t : StandIn.texts(a)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    /**
     * Linear search by id over the model's vouchers. Returns null when none matches, so a caller
     * reading a field of the result then throws.
     */
    static Model.Voucher voucher(Model model, long id) {
        for (Model.Voucher v : model.vouchers) {
            if (v.voucherId == id) return v;
        }
        return null;
    }

    /** A new unused voucher of mine in the list voucherType, valid to 2030-12-31. */
    private Model.Voucher give(long id, int type, int amount) {
        Model.Voucher v = new Model.Voucher();
        v.voucherId = id;
        v.memberId = me.memberId;
        v.type = type;
        v.amount = amount;
        v.endTimestamp = 1924920000000L;
        server.model().vouchers.add(v);
        return v;
    }

    /** The badge of the Mine grid's entry showing title: its number, "" when hidden. */
    static String badge(View view, String title) {
        if (view.getId() == R.id.ll_new_mine_item
                && title.contentEquals(((TextView) view.findViewById(R.id.tv_new_mine_item_text)).getText())) {
            TextView badge = (TextView) view.findViewById(R.id.tv_badge);
            return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
        }
        // The instanceof check sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = badge(((ViewGroup) view).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void buyTheSuperVipMembership() throws Exception {
        // 首页的"葵花会员"
        MainSearchActivity main = open(MainSearchActivity.class);
        StandIn.settle(700);
        // Only the RecyclerView's attached children are scanned. The one named 葵花会员 is clicked and
        // must open VipActivity.
        RecyclerView tags = (RecyclerView) main.findViewById(R.id.recycler_home_substation);
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView name = (TextView) tags.getChildAt(i).findViewById(R.id.text_category_name);
            if ("葵花会员".equals(name.getText().toString())) tags.getChildAt(i).performClick();
        }
        VipActivity vip = StandIn.follow(main, VipActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(vip).toString(), shows(vip, "支付30元开通"));
        // 未同意服务协议时不下单
        click(vip, R.id.tv_vip_toBuy);
        assertEquals("请先阅读手取购买服务协议并同意", ShadowToast.getTextOfLatestToast());
        // A refused purchase must create no coin order at all.
        assertTrue(server.model().coinOrders.isEmpty());

        // iv_choose toggles the agreement; after it the same buy button must open VipPayActivity.
        click(vip, R.id.iv_choose);
        click(vip, R.id.tv_vip_toBuy);
        VipPayActivity pay = StandIn.follow(vip, VipPayActivity.class);
        assertTrue(StandIn.texts(pay).toString(), shows(pay, "30.00") && shows(pay, "超级会员月卡"));
        click(pay, R.id.tv_wallet_payNow);
        StandIn.settle(500);
        // 支付宝的替身从不付款：订单仍待支付，会员没有开通
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        // The only order is the one the pay page created. Status 0 means unpaid, quantity 30
        // matches the 30 yuan price, and the wallet balance stays 500.
        Model.CoinOrder order = server.model().coinOrders.get(0);
        assertEquals(0, order.status);
        assertEquals(30, order.quantity);
        assertEquals(500, me.walletBalance);

        // 每张卡的套餐说明：月卡的，选了年卡是年卡的，点开列出它的说明
        assertTrue(StandIn.texts(vip).toString(), shows(vip, "月卡套餐说明"));
        ((RecyclerView) vip.findViewById(R.id.rv_vip_buy)).scrollToPosition(1);
        StandIn.tap(vip, "超级会员年卡");
        assertTrue(StandIn.texts(vip).toString(), shows(vip, "年卡套餐说明") && !shows(vip, "月卡套餐说明"));
        StandIn.tap(vip, "年卡套餐说明");
        StandIn.settle(300);
        ArrayList<View> tips = new ArrayList<>();
        // The plan notes open in a dialog. Exactly one view in it must contain the quoted line.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(tips, "生日当月双倍积分", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tips.size());
    }

    @Test
    public void activateAVoucherCode() throws Exception {
        ActivateVouchersActivity activate = StandIn.fromMine("激活抵用券", ActivateVouchersActivity.class);
        EditText phone = (EditText) activate.findViewById(R.id.et_activate_phone);
        EditText code = (EditText) activate.findViewById(R.id.et_activate_erCode);
        // The phone is typed with spaces yet must still match the one voucher 95001 is for.
        // Success gives that voucher to member 10001 and clears the phone field.
        phone.setText("138 0000 0001");
        code.setText("JH100A");
        click(activate, "激活");
        assertEquals(me.memberId, voucher(server.model(), 95001).memberId);
        assertEquals("", phone.getText().toString());

        // 激活的券列在我的抵用券里
        CouponActivity coupons = open(CouponActivity.class);
        // Row 0 is the first attached row. Its detail link must open CouponDetailsActivity with
        // the code and the end date.
        assertTrue(StandIn.texts(coupons).toString(), shows(coupons, "100") && shows(coupons, "使用明细"));
        RecyclerView rows = (RecyclerView) coupons.findViewById(R.id.recycler_coupon);
        rows.getChildAt(0).findViewById(R.id.tv_coupon_detail).performClick();
        CouponDetailsActivity detail = StandIn.follow(coupons, CouponDetailsActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "JH100A") && shows(detail, "2027年12月31日"));
    }

    /** 我的抵用券, 我的满减券 (each badge counting the unused vouchers of the list it opens), 我的券包. */
    @Test
    public void myVouchersOfEachKind() throws Exception {
        // 抵用券: JH100A for my phone (not yet mine), 20 to use, 30 used on order 80001; 满减券: 200 and 80
        Model.Voucher used = give(95100, 0, 30);
        // Status 1 with an order id and a used time marks 95100 as used, so it drops out of the
        // unused count.
        used.status = 1;
        used.orderId = 80001;
        used.usedTimestamp = 1767355200000L;
        give(95101, 0, 20);
        give(95102, 2, 80);
        MainSearchActivity main = StandIn.mineTab();
        // Worked count: of type 0, 95100 is used and JH100A is not yet mine, leaving 95101, so the
        // badge is 1. Type 2 holds 95102 plus the seeded 200, so the badge is 2.
        assertEquals("1", badge(main.getWindow().getDecorView(), "我的抵用券"));
        assertEquals("2", badge(main.getWindow().getDecorView(), "我的满减券"));
        StandIn.tap(main, "我的抵用券");
        CouponActivity coupons = StandIn.follow(main, CouponActivity.class);
        StandIn.settle(800);
        // 待激活: the voucher for my phone shows its code and the shops that activate it
        RecyclerView rows = (RecyclerView) coupons.findViewById(R.id.recycler_coupon);
        // Row 0 holds the voucher waiting for activation. Its detail opens
        // VoucherActivationActivity rather than CouponDetailsActivity.
        rows.getChildAt(0).findViewById(R.id.tv_coupon_detail).performClick();
        VoucherActivationActivity activation = StandIn.follow(coupons, VoucherActivationActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(activation).toString(), shows(activation, "JH100A") && shows(activation, "13800000001")
                && shows(activation, "棉眠家纺专营店") && shows(activation, "13800000003"));
        // the used one (listed last, scrolled to): its record names the order and when, 0 is left; it has no 激活码
        rows.scrollToPosition(2);
        // Scrolling alone does not lay out the new row. Idling the looper lets position 2 be
        // bound, since findViewHolderForAdapterPosition returns null for an unbound position.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_coupon_detail).performClick();
        CouponDetailsActivity detail = StandIn.follow(coupons, CouponDetailsActivity.class);
        StandIn.settle(800);
        // The record must name order 80001 and the used date, keep the voucher's own end date,
        // show no activation code, and have a text exactly "0" for what is left.
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "订单抵扣（订单号80001）")
                && shows(detail, "2026-01-02") && shows(detail, "2030年12月31日") && !shows(detail, "激活码")
                && StandIn.texts(detail).contains("0"));

        StandIn.tap(main, "我的满减券");
        FullCutCouponActivity fullCut = StandIn.follow(main, FullCutCouponActivity.class);
        StandIn.settle(800);
        // The 满减券 list must show the 200 voucher with its end date and must not mix in the VIP
        // card.
        assertTrue(StandIn.texts(fullCut).toString(), shows(fullCut, "200") && shows(fullCut, "有效期至：2030年12月31日")
                && shows(fullCut, "使用明细") && !shows(fullCut, "超级会员年卡"));
        // MyCashListActivity is opened directly and must list the voucher pack with its 500 value
        // and end date.
        MyCashListActivity pack = open(MyCashListActivity.class);
        assertTrue(StandIn.texts(pack).toString(), shows(pack, "家居券包") && shows(pack, "500") && shows(pack, "2030-12-31"));
    }

    /** A voucher's details answer only its holder or the batch that issued it; its activation, only the phone it is for. */
    @Test
    public void voucherDetailsOnlyForItsHolderOrIssuer() throws Exception {
        // 95007 is 李四's red packet, not issued from my batch
        Intent intent = new Intent().putExtra("activatorId", 10002L).putExtra("voucherId", 95007L);
        // The extras name activatorId 10002 and voucher 95007. As member 10001 the screen must not
        // show that voucher's number V95007.
        CouponDetailsActivity detail = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup().get();
        StandIn.settle(800);
        assertTrue(StandIn.texts(detail).toString(), !shows(detail, "V95007"));
        // 李四 asks for the code of the voucher for my phone
        Model.Member li = server.model().memberById(10002);
        // Swapping only token and sign makes the next requests come from member 10002, while the
        // saved account remains 10001's.
        AppUtil.saveToken(li.token);
        AppUtil.saveSign(li.sign);
        VoucherActivationActivity activation = Robolectric.buildActivity(VoucherActivationActivity.class,
                new Intent().putExtra("voucherId", 95001L)).setup().get();
        StandIn.settle(800);
        assertTrue(StandIn.texts(activation).toString(), !shows(activation, "JH100A"));
        // Exactly one activation-detail request shows the screen asked and got no code back for a
        // phone that is not 李四's.
        assertEquals(1, server.requests("voucherActiveDetailed.action").size());
    }

    @Test
    public void activationRefusesAWrongPhoneAndAnEmptyCode() throws Exception {
        ActivateVouchersActivity activate = open(ActivateVouchersActivity.class);
        EditText phone = (EditText) activate.findViewById(R.id.et_activate_phone);
        EditText code = (EditText) activate.findViewById(R.id.et_activate_erCode);
        // A phone with no code must send no activeVoucher request at all.
        phone.setText("13800000001");
        click(activate, R.id.tv_activate_ok);
        assertTrue(server.requests("activeVoucher.action").isEmpty());

        // JH100A is for 13800000001, so with 13800000002 the request is sent, voucher 95001 keeps
        // memberId 0, and the code stays in its field.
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
        // 会员推荐：在售的热销商品
        assertTrue(StandIn.texts(centre).toString(), shows(centre, "北欧布艺三人沙发") && shows(centre, "1.8米实木双人床")
                && !shows(centre, "纯棉四件套"));
        // The activation button opens a DialogFragment found by the tag dialogFrgment. The code is
        // typed into its edit_text_phone field and sent with text_confirm.
        click(centre, R.id.roundText_member_activation);
        DialogFragment dialog = (DialogFragment) centre.getFragmentManager().findFragmentByTag("dialogFrgment");
        ((EditText) dialog.getDialog().findViewById(R.id.edit_text_phone)).setText("VIP2026ACTIVATE01");
        dialog.getDialog().findViewById(R.id.text_confirm).performClick();
        StandIn.settle(1500);
        // A valid code must raise the model member's level to 1 through exactly one verify
        // request.
        assertEquals(1, me.memberLevel);
        // 激活记录和有效期显示在会员中心
        assertTrue(StandIn.texts(centre).toString(), shows(centre, "激活成功"));
        assertEquals(1, server.requests("verifyActivationCodeJSON.action").size());
    }

    @Test
    public void buyVouchers() throws Exception {
        PurchaseVouchersActivity buy = open(PurchaseVouchersActivity.class);
        // The first card shows 90元. Entering 2 and then picking the second card, priced 420元, must
        // give 2 × 420 = 840.0 元 in total.
        assertTrue(StandIn.texts(buy).toString(), shows(buy, "90元"));
        ((EditText) buy.findViewById(R.id.et_voucher_num)).setText("2");
        // 第二张：500元的券付420元
        RecyclerView cards = (RecyclerView) buy.findViewById(R.id.recycler_voucher);
        cards.getChildAt(1).findViewById(R.id.ll_item).performClick();
        assertTrue(StandIn.texts(buy).toString(), shows(buy, "420元") && shows(buy, "840.0 元"));
        // Confirming must create the coin order before the wallet pay page opens with 840.00.
        click(buy, R.id.tv_voucher_confirm);
        WalletPayActivity pay = StandIn.follow(buy, WalletPayActivity.class);
        StandIn.settle(500);
        assertTrue(StandIn.texts(pay).toString(), shows(pay, "840.00"));
        // The new order has type 2 and totalAmount 840, and pressing pay leaves its status at 0.
        Model.CoinOrder order = server.model().coinOrders.get(0);
        assertEquals(2, order.type);
        assertEquals(840, order.totalAmount);
        click(pay, R.id.tv_wallet_payNow);
        StandIn.settle(500);
        assertEquals(0, order.status);
    }

    @Test
    public void buyAndUseBrandVouchers() throws Exception {
        // 已付款的一张：去使用
        paidBrandVoucher(95102, me.memberId, 30, 3002, "棉眠满3000减400");
        // The voucher paid up front, order 95102 for brand voucher 3002, must offer 去使用.
        MyBrandVoucherListActivity mine = StandIn.fromMine("品牌抵用券", MyBrandVoucherListActivity.class);
        assertTrue(StandIn.texts(mine).toString(), shows(mine, "去使用"));

        // Opened for supplier 502 and brand 302. The list must hold the 1000 and 3000 offers but
        // not the 5000 one.
        Intent intent = new Intent().setClassName("com.ralsatro.searchs", BuyBrandVoucherListActivity.class.getName())
                .putExtra("supplierId", 502L).putExtra("brandId", 302L);
        BuyBrandVoucherListActivity list = Robolectric.buildActivity(BuyBrandVoucherListActivity.class, intent).setup().get();
        StandIn.settle(1000);
        assertTrue(StandIn.texts(list).toString(), shows(list, "满1000减100") && shows(list, "满3000减400")
                && !shows(list, "满5000减600"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_coupon);
        // Buying from the first row leads to a ￥ 10 purchase page and then to VipPayActivity.
        StandIn.tap(rows.getChildAt(0), "购买");
        BuyBrandVoucherActivity buy = StandIn.follow(list, BuyBrandVoucherActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(buy).toString(), shows(buy, "￥ 10"));
        click(buy, "购买");
        VipPayActivity pay = StandIn.follow(buy, VipPayActivity.class);
        click(pay, R.id.tv_wallet_payNow);
        StandIn.settle(500);
        // Index 1 because index 0 is the paid order added at the start. The new order is unpaid
        // and refers to brand voucher 3001.
        Model.CoinOrder order = server.model().coinOrders.get(1);
        assertEquals(0, order.status);
        assertEquals(3001, order.brandVoucherId);

        // 未支付的券在我的品牌代金券里，可再去支付或取消，不能去使用
        mine.onRefresh();
        // The list opened earlier is refreshed in place, so it now holds both the paid voucher and
        // the unpaid one.
        StandIn.settle(800);
        assertTrue(StandIn.texts(mine).toString(), shows(mine, "棉眠满1000减100") && shows(mine, "去支付"));
        // Only the paid voucher may offer 去使用, so that text appears exactly once although two
        // vouchers are listed.
        assertEquals(StandIn.texts(mine).toString(), 1, Collections.frequency(StandIn.texts(mine), "去使用"));
    }

    @Test
    public void merchantWritesOffABrandVoucher() throws Exception {
        // 会员 10002 已买下本店（502）的一张品牌代金券
        Model.CoinOrder paid = paidBrandVoucher(95101, 10002, 10, 3001, "棉眠满1000减100");
        // Camera and storage permissions are granted up front, before the scan flow opens
        // QRScanActivity.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.application).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CheckBrandVoucherActivity check = StandIn.fromMine("核券", CheckBrandVoucherActivity.class);
        click(check, "扫码核券");
        QRScanActivity scan = StandIn.follow(check, QRScanActivity.class);
        // The scan result is fed straight to the activity. Its text carries the order's uniqueKey
        // BV95101, and success must set failureStatus to 1 on that order.
        scan.onScanQRCodeSuccess("brandVoucher-BV95101");
        StandIn.settle(1000);
        assertEquals("核券成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, paid.failureStatus);

        // The written-off list must show the buyer's phone and the voucher's description.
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
        // The 发放 tap must hand batch 96001 to the issue screen through the voucherBatchId extra.
        assertEquals(96001L, issue.getIntent().getLongExtra("voucherBatchId", 0));
        StandIn.settle(800);
        // the batch's kind and circulation; its face value stands in the row the screen hides for every kind
        assertTrue(StandIn.texts(issue).toString(), shows(issue, "抵用券") && shows(issue, "100"));
        ((EditText) issue.findViewById(R.id.et_issue_detail_phone)).setText("13800000002");
        ((EditText) issue.findViewById(R.id.et_issue_detail_num)).setText("2");
        click(issue, "赠送");
        // Counts type 0 vouchers of amount 50 now held by member 10002. Two copies were requested,
        // so two must exist, and last keeps the id of the last one in model order.
        int given = 0;
        long last = 0;
        for (Model.Voucher v : server.model().vouchers) {
            if (v.memberId == 10002 && v.amount == 50 && v.type == 0) {
                given++;
                last = v.voucherId;
            }
        }
        assertEquals(2, given);
        // A successful gift clears the phone field.
        assertEquals("", ((EditText) issue.findViewById(R.id.et_issue_detail_phone)).getText().toString());
        // 发放记录
        click(issue, R.id.tv_delete);
        SendIssueVoucherDetailsActivity records = StandIn.follow(issue, SendIssueVoucherDetailsActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(records).toString(), shows(records, "13800000002"));
        // 查看: the newest one, as its holder has it
        click(records, "查看");
        // The details screen must show the newest voucher's number, V followed by its id, and the
        // batch's end date.
        CouponDetailsActivity detail = StandIn.follow(records, CouponDetailsActivity.class);
        StandIn.settle(800);
        // valid to the end of its batch
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "V" + last) && shows(detail, "2026年12月31日"));
    }

    @Test
    public void storesThatTakeABrandVoucher() throws Exception {
        // 如 IntentUtils.toBrandShopList2Activity(activity, brandVoucherId)
        Intent intent = new Intent().putExtra("brandVoucherId", 3001L)
                .setClassName("com.ralsatro.searchs", BrandShopList2Activity.class.getName());
        // Only stores that take brand voucher 3001 must be listed.
        BrandShopList2Activity stores = Robolectric.buildActivity(BrandShopList2Activity.class, intent).setup().get();
        StandIn.settle(1000);
        assertTrue(StandIn.texts(stores).toString(), shows(stores, "棉眠家纺专营店") && shows(stores, "13800000001")
                && !shows(stores, "木语家居旗舰店"));
    }

    /** 我的现金: the unused 现金券 (the 券包's 500 and 30), not my 抵用券, 满减券, VIP card or red packet. */
    @Test
    public void cashCouponsShowTheBalanceOfUnusedVouchers() throws Exception {
        // A type 4 voucher of 30 joins the pack's 500 for a balance of 530. The type 0 voucher of
        // 100 must not count or be listed.
        give(95100, 4, 30);
        give(95101, 0, 100);
        CashCouponActivity cash = StandIn.fromMine("我的现金", CashCouponActivity.class);
        assertEquals("530", ((TextView) cash.findViewById(R.id.tv_cash_balance)).getText().toString());
        assertTrue(StandIn.texts(cash).toString(), shows(cash, "+30") && !shows(cash, "+100") && !shows(cash, "+200"));
    }

    /** A brand voucher (type 60) the member has bought and paid for, as the pay page leaves it. */
    private Model.CoinOrder paidBrandVoucher(long id, long ordererId, long amount, long brandVoucherId, String description) {
        // yakoolCoinOrderId is also the suffix of uniqueKey, so a scan of BV plus the id finds
        // this order. Status 1 marks it paid.
        Model.CoinOrder paid = new Model.CoinOrder();
        paid.yakoolCoinOrderId = id;
        paid.ordererId = ordererId;
        paid.type = 60;
        paid.totalAmount = amount;
        paid.status = 1;
        paid.brandVoucherId = brandVoucherId;
        paid.uniqueKey = "BV" + id;
        paid.description = description;
        server.model().coinOrders.add(paid);
        return paid;
    }
}
