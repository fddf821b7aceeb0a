/*
 * Drives the cart, checkout, payment and invoice screens under Robolectric and checks both the
 * screens and the StubServer's Model they change. setUp logs member 10001 in and puts product 1004
 * back on sale. Each test then edits the model, opens a screen through Robolectric or follows an
 * intent, taps by visible text, and lets the server's answers arrive. Results are read back from
 * model orders, cart lines, vouchers and invoices, and from texts found by walking the view tree.
 * The view helpers skip hidden subtrees, so a null result doubles as a "row is hidden" assertion.
 */
package com.ralsatro.searchs.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.graphics.Bitmap;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.order.PayBean;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.coupon.SelectCouponActivity;
import com.ralsatro.searchs.ui.activity.coupon.PurchaseVouchersActivity;
import com.ralsatro.searchs.ui.activity.order.UpdateIdCardDialogActivity;
import com.ralsatro.searchs.ui.activity.other.PicturePreviewActivity;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.order.MergeOrderPayActivity;
import com.ralsatro.searchs.ui.activity.order.NewOrderActivity;
import com.ralsatro.searchs.ui.activity.order.OrderDetailActivity;
import com.ralsatro.searchs.ui.activity.order.OrderPayActivity;
import com.ralsatro.searchs.ui.activity.order.PayEntryActivity;
import com.ralsatro.searchs.ui.activity.personal.MergePaymentsListActivity;
import com.ralsatro.searchs.ui.activity.personal.NewInvoiceActivity;
import com.ralsatro.searchs.ui.activity.product.ProductDetailActivity;
import com.ralsatro.searchs.ui.activity.submit.CartSubmitActivity;
import com.ralsatro.searchs.ui.activity.submit.SingleSubmitActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * 购物车、结算、支付、发票 against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Recreated for each test; the member whose cart, wallet and orders most tests use.
     */
    private StubServer server;
    private Model model;
    private Model.Member me;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        model = server.model();
        // Member 10001 is the buyer in most tests. Tests needing another role log that member in
        // on top.
        me = model.memberById(10001);
        StandIn.logIn(me);
        // the seed cart's 四件套 is off the shelf; the cart jobs buy it on sale
        model.product(1004).status = 2;
    }

    @After
    public void tearDown() {
        // Only the server is stopped here; the account stays stored until the next setUp logs in
        // again.
        server.stop();
    }

    /**
     * Matches by substring, unlike exact-equality list checks. For example, "598" is found inside
     * a longer price text.
     */
    private static boolean shows(Activity a, String text) {
        for (String t : StandIn.texts(a)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    /** Taps what shows this word, as a user finds it, and lets the answers arrive. */
    private static void tap(Activity a, String word) throws InterruptedException {
        StandIn.tap(a, word);
        settle();
    }

    /**
     * Searches the dialog's own decor view, which is a separate window and outside the activity's
     * view tree.
     */
    private static void tap(Dialog d, String word) throws InterruptedException {
        StandIn.tap(d.getWindow().getDecorView(), word);
        settle();
    }

    /**
     * Waits 550 ms before the press as well as settling after it, unlike tap.
     */
    private static void click(View v) throws InterruptedException {
        StandIn.settle(550);
        v.performClick();
        settle();
    }

    /** Lets the answers arrive and the screens lay out (frames need the clock to move). */
    private static void settle() throws InterruptedException {
        StandIn.settle(800);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The first view with this id under root that is shown. */
    private static View find(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Starts at the activity's decor view, so views outside the content view are searched too.
     */
    private static View find(Activity a, int id) {
        return find(a.getWindow().getDecorView(), id);
    }

    /** The main screen with its cart tab chosen. */
    private MainSearchActivity openCart() throws Exception {
        // setup() runs the main activity through create, start and resume before the tab is
        // chosen.
        MainSearchActivity main = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        StandIn.settle(800);
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        // Settles up to six more times until a + button shows. An empty cart never shows one, so
        // openCart still returns after the sixth settle and the empty-cart tests can use it.
        for (int i = 0; i < 6 && find(main, R.id.btn_num_plus) == null; i++) {
            settle();
        }
        return main;
    }

    /**
     * Returns null when no line has that item id. The tests call it only for lines they expect to
     * exist.
     */
    private Model.CartLine line(long itemId) {
        for (Model.CartLine c : model.cart) {
            if (c.itemId == itemId) return c;
        }
        return null;
    }

    @Test
    public void manageTheShoppingCart() throws Exception {
        MainSearchActivity main = openCart();
        assertTrue(StandIn.texts(main).toString(), shows(main, "纯棉四件套") && shows(main, "598"));
        click(find(main, R.id.btn_num_plus));
        assertEquals(3, line(40001).num);
        assertTrue(StandIn.texts(main).toString(), shows(main, "897"));
        // 改规格: 雾蓝 → 完成
        click(find(main, R.id.item_edit_minutia));
        settle();
        // The spec window is the newest dialog, so it is read right after the edit click.
        Dialog sku = ShadowDialog.getLatestDialog();
        click(withText(sku.getWindow().getDecorView(), "雾蓝"));
        tap(sku, "完成");
        settle();
        // Choosing 雾蓝 moves the line to sku 10042 on the server.
        assertEquals(10042, line(40001).skuId);
        // 删除 → 确定: the cart is empty
        click(find(main, R.id.btn_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Both the server's cart for the member and the screen's empty-state text must reflect the
        // deletion.
        assertTrue(model.cartOf(me.memberId).isEmpty());
        assertTrue(StandIn.texts(main).toString(), shows(main, "去逛逛"));
    }

    /** Cart → 结算 → 确认订单 → 提交订单: the order is made and the pay page opens. */
    private CartSubmitActivity toCheckout() throws Exception {
        MainSearchActivity main = openCart();
        // Checkout opens by intent from the cart tab, and follow starts that intent.
        tap(main, "结算");
        CartSubmitActivity submit = StandIn.follow(main, CartSubmitActivity.class);
        settle();
        return submit;
    }

    /** 提交; a member who is not VIP is first offered membership (开通会员) and goes on (继续下单). */
    private static void submitOrder(CartSubmitActivity submit) throws InterruptedException {
        tap(submit, "提交");
        // The latest dialog may be an older one still tracked by ShadowDialog. The helper goes on
        // only when that dialog is showing and holds 继续下单, so VIP members pass straight through.
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing() && withText(offer.getWindow().getDecorView(), "继续下单") != null) {
            tap(offer, "继续下单");
        }
    }

    private OrderPayActivity submitFromCart() throws Exception {
        CartSubmitActivity submit = toCheckout();
        // The default shipping address of the seeded member must already be filled in before
        // submitting.
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "文三路100号"));
        submitOrder(submit);
        return StandIn.follow(submit, OrderPayActivity.class);
    }

    @Test
    public void submitAnOrderFromTheCart() throws Exception {
        CartSubmitActivity submit = toCheckout();
        // what is bought, in yuan, with its +/− and its own remark
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "纯棉四件套") && shows(submit, "299.00"));
        assertTrue(find(submit, R.id.btn_num_plus) != null);
        ((EditText) find(submit, R.id.et_product_remark)).setText("周末送货");
        settle();
        assertEquals("周末送货", line(40001).remark);
        submitOrder(submit);
        StandIn.follow(submit, OrderPayActivity.class);
        Model.Order order = model.orders.get(model.orders.size() - 1);
        assertEquals(1, order.status);
        // 598 for the goods plus 30 freight makes 628; submitting empties the cart.
        assertEquals(598 + 30, order.total);
        assertEquals("周末送货", order.lines.get(0).remark);
        assertTrue(model.cartOf(me.memberId).isEmpty());
        // 我的订单 lists it
        String list;
        // Asks the server's order list endpoint directly, bypassing the app, to check the new
        // order id is listed for the member.
        try (InputStream in = new URL(server.baseUrl() + "orderForSearchsListJSON.action?mid2=" + me.memberId).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            list = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(list, list.contains(String.valueOf(order.orderId)));
    }

    @Test
    public void typeALinesQuantityAtCheckout() throws Exception {
        CartSubmitActivity submit = toCheckout();
        EditText num = (EditText) find(submit, R.id.text_edit_num);
        num.setText("3");
        // The quantity is committed by the keyboard's done action, not by losing focus.
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals(3, line(40001).num);
        // The field is looked up again after settling, since the list may have rebound its row.
        assertEquals("3", ((EditText) find(submit, R.id.text_edit_num)).getText().toString());
    }

    /** A member rebate of 150 fen shows as 1.50 yuan at checkout, not 1. */
    @Test
    public void aMemberRebateKeepsItsCentsAtCheckout() throws Exception {
        MainSearchActivity main = openCart();
        tap(main, "结算");
        // peek leaves the intent queued. Its SubmitData is changed before follow starts the
        // checkout from that same intent.
        Intent next = Shadows.shadowOf(main).peekNextStartedActivity();
        ((SubmitData) next.getSerializableExtra("submitData")).getOrder().setMemberRebateTotalAmount(150);
        CartSubmitActivity submit = StandIn.follow(main, CartSubmitActivity.class);
        settle();
        // 150 fen must render as ¥ 1.50; dropping the fraction would show 1.
        assertEquals("¥ 1.50", text(submit.getWindow().getDecorView(), R.id.tv_cart_js_cash));
    }

    /** 预计 M月D日 配送 for today plus this many days. */
    private static String deliveredIn(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return "预计 " + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日 配送";
    }

    /** 选择日期 → the picker opens → the day tapped → OK. */
    private static void pickDate(Activity submit, Calendar day) throws InterruptedException {
        click(find(submit, R.id.btn_get_date));
        // The picker is a framework fragment found by its tag, so it is looked up through
        // getFragmentManager, not the support manager.
        DatePickerDialog picker = (DatePickerDialog) submit.getFragmentManager().findFragmentByTag("DatePickerDialog");
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(picker.getDialog(), "OK");
    }

    /**
     * The fixed screen size gives the tall checkout room to lay out the rows these checks look up.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCartCheckoutDeliversAfterItsLongestSupplyCycle() throws Exception {
        // each product page says its own cycle; 加入购物车 from both
        for (long productId : new long[]{1003, 1002}) {
            // Both products are added through their own pages; each page is torn down before the
            // next opens.
            ActivityController<ProductDetailActivity> opened = openProduct(productId, 0);
            ProductDetailActivity page = opened.get();
            ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
            settle();
            int cycle = model.product(productId).commonSupplyCycle;
            assertTrue(StandIn.texts(page).toString(), shows(page, "下单后" + cycle + "天内发货"));
            tap(page, "加入购物车");
            // 茶几两件起订：填上起订量
            Dialog sku = ShadowDialog.getLatestDialog();
            ((EditText) sku.findViewById(R.id.text_edit_num)).setText(String.valueOf(model.product(productId).beginOrderNum));
            tap(sku, "加入购物车");
            opened.pause().stop().destroy();
        }
        CartSubmitActivity submit = toCheckout();
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "1.8米实木双人床") && shows(submit, "实木圆形茶几"));
        // With both products, the expected delivery is 10 days out; the test's own comment says
        // that is the bed's cycle.
        assertTrue(StandIn.texts(submit).toString(), shows(submit, deliveredIn(10)));
        // the picker's first day is the bed's tenth, which the checkout takes; a later one fills the box too
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, 10);
        pickDate(submit, first);
        // The picker's choice is written into the date box as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(first.getTime()),
                ((EditText) find(submit, R.id.text_distribute_date)).getText().toString());
        Calendar later = (Calendar) first.clone();
        later.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(submit, later);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(later.getTime()),
                ((EditText) find(submit, R.id.text_distribute_date)).getText().toString());
    }

    /**
     * The bed in the cart: 鲁班同城配送 送至 the Hangzhou address and 安装服务 A / B, ticked in and out of the
     * total; the order, its pay page and its detail hold both fees, and 路邦信息 opens the 鲁班 waybill.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void cityDeliveryAndInstallationAtCheckout() throws Exception {
        line(40001).productId = 1003;
        line(40001).skuId = 10031;
        line(40001).num = 1;
        CartSubmitActivity submit = toCheckout();
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "送至杭州市西湖区") && shows(submit, "¥ 60")
                && shows(submit, "需要安装") && shows(submit, "¥ 150") && shows(submit, "不需要安装"));
        // 3299 ships free; A (需要安装) is ticked first
        assertEquals("3509.00", total(submit));
        tap(submit, "不需要安装");
        assertEquals("3359.00", total(submit));
        // The trailing colon matches A's label, 需要安装：, so the tap does not land on 不需要安装.
        tap(submit, "需要安装：");
        assertEquals("3509.00", total(submit));
        submitOrder(submit);
        OrderPayActivity pay = StandIn.follow(submit, OrderPayActivity.class);
        settle();
        Model.Order order = model.orders.get(model.orders.size() - 1);
        assertEquals(3509, order.total);
        // Each fee is read from the row holding its label, so a fee shown in the wrong row fails.
        assertEquals("¥ 60", text(row(pay, "送货费用"), R.id.text_lubanDeliveryPrice));
        assertEquals("¥ 150", text(row(pay, "商品安装费"), R.id.text_goodsInstallationFee));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("purchaseOrderId", order.orderId)).setup().get();
        settle();
        assertEquals("¥ 60", text(row(detail, "路邦配送费"), R.id.text_lubanDeliveryPrice));
        assertEquals("¥ 150", text(row(detail, "商品安装费"), R.id.text_goodsInstallationFee));
        tap(detail, "路邦信息");
        // The waybill number is LB followed by the order id.
        Activity waybill = StandIn.follow(detail, com.ralsatro.searchs.ui.activity.order.RuBanHomeActivity.class);
        settle();
        assertTrue(StandIn.texts(waybill).toString(), shows(waybill, "LB" + order.orderId)
                && shows(waybill, "鲁班师傅将送至杭州市西湖区文三路100号并上门安装"));
    }

    /** 不需要安装 (B) leaves the installation fee out; 不开发票 afterwards keeps it out. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void noInstallationStaysOutOfTheTotalWithoutAnInvoice() throws Exception {
        line(40001).productId = 1003;
        line(40001).skuId = 10031;
        line(40001).num = 1;
        CartSubmitActivity submit = toCheckout();
        // Ticking 不开发票 must not restore the 150 dropped by choosing B; the total stays 3359.00.
        tap(submit, "不需要安装");
        assertEquals("3359.00", total(submit));
        tap(submit, "不开发票");
        assertEquals("3359.00", total(submit));
    }

    /** The checkout's first coupon row (the generated layout gives the list no height: laid out here). */
    private static View couponRow(CartSubmitActivity submit) {
        // Measured and laid out at 1080 × 400 on every call, so the first child reflects the
        // adapter's current data.
        RecyclerView list = (RecyclerView) submit.findViewById(R.id.recycleView_cart_coupon1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list.getChildAt(0);
    }

    /**
     * Casts without a check: the id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown row that holds this word, where its amount stands. */
    private static View row(Activity a, String word) {
        return (View) withText(a.getWindow().getDecorView(), word).getParent();
    }

    /** The checkout's own total, not a goods group's (the goods list's rows have one too). */
    private static String total(CartSubmitActivity submit) {
        // Needed because each goods group row also has a text_total_price.
        return ((TextView) outsideLists(submit.getWindow().getDecorView(), R.id.text_total_price)).getText().toString();
    }

    /**
     * Skips RecyclerView subtrees entirely. Unlike find, it does not check visibility.
     */
    private static View outsideLists(View view, int id) {
        if (view.getId() == id) return view;
        if (!(view instanceof ViewGroup) || view instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = outsideLists(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void chooseAVoucherAtCheckout() throws Exception {
        // Voucher 0 is the seeded 100. It and a new 50 voucher both belong to the buyer, so
        // checkout has two to choose from.
        Model.Voucher hundred = model.vouchers.get(0);
        hundred.memberId = me.memberId;
        Model.Voucher fifty = new Model.Voucher();
        fifty.voucherId = 95100;
        fifty.memberId = me.memberId;
        fifty.amount = 50;
        model.vouchers.add(fifty);
        CartSubmitActivity submit = toCheckout();
        // the largest voucher is taken first: 598 + 30 - 100
        assertEquals("- ¥ 100", text(couponRow(submit), R.id.tv_cart_couponAmount));
        assertEquals("528.00", total(submit));
        click(couponRow(submit));
        SelectCouponActivity select = StandIn.follow(submit, SelectCouponActivity.class);
        settle();
        assertTrue(StandIn.texts(select).toString(), shows(select, "可使用抵用券（2）"));
        // 购买抵用券: the member's 抵用券 entry is on and voucher packages are on sale
        tap(select, "购买抵用券");
        // The purchase page is only followed to check it opens; the test then keeps working on the
        // selection screen.
        StandIn.follow(select, PurchaseVouchersActivity.class);
        // the 50, scrolled to (each row shows its valid time)
        RecyclerView vouchers = (RecyclerView) select.findViewById(R.id.recycler_coupon_select);
        // The 50 is the second row; it is scrolled to so its view holder exists before the click.
        vouchers.scrollToPosition(1);
        settle();
        click(vouchers.findViewHolderForAdapterPosition(1).itemView);
        tap(select, "确定");
        assertTrue(select.isFinishing());
        settle();
        assertEquals("- ¥ 50", text(couponRow(submit), R.id.tv_cart_couponAmount));
        assertEquals("578.00", total(submit));
        submitOrder(submit);
        Model.Order order = model.orders.get(model.orders.size() - 1);
        // The order records the 50 as cash paid and the voucher is marked used for that order. The
        // 100 stays unused.
        assertEquals(50, order.cashPaid);
        assertEquals(1, fifty.status);
        assertEquals(order.orderId, fifty.orderId);
        assertEquals(0, hundred.status);
    }

    /** A jpeg the album or the picker hands back. */
    private static File picture() throws Exception {
        // nanoTime in the name keeps each call's file distinct. A 40 × 30 ARGB bitmap is written
        // as a JPEG at quality 90.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p51-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The album and camera paths read files from storage, so both storage permissions are
        // granted on the application.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return file;
    }

    /** Waits until the upload stand-in holds this many pictures. */
    private void uploaded(int pictures) throws InterruptedException {
        // Polls up to 40 times, 100 ms apart, until the model holds that many uploads. It does not
        // fail on timeout; the asserts after it do.
        for (int i = 0; i < 40 && model.uploads.size() < pictures; i++) StandIn.settle(100);
        settle();
    }

    /**
     * Collects every NumberPicker under root in depth-first order into found and returns that
     * list.
     */
    private static List<NumberPicker> wheels(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker) found.add((NumberPicker) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    private OrderDetailActivity detailOf(Model.Order order) throws InterruptedException {
        // Opens the order detail by the purchaseOrderId extra and settles so the answer is shown.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("purchaseOrderId", order.orderId)).setup().get();
        settle();
        return detail;
    }

    /** 到货时间 (its first day after the supply cycle) → a year later; a photo; 提交 offers membership; the order shows both. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theArrivalDayAndPhotosChosenAtCheckoutShowOnTheOrder() throws Exception {
        CartSubmitActivity submit = toCheckout();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar first = Calendar.getInstance();
        // The default arrival day is today plus product 1004's supply cycle. It is shown as
        // yyyy-MM-dd followed by 左右.
        first.add(Calendar.DAY_OF_MONTH, model.product(1004).commonSupplyCycle);
        tap(submit, day.format(first.getTime()) + " 左右");
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first wheel found is treated as the year; it is set one year ahead.
        wheels(picker.getWindow().getDecorView(), new ArrayList<>()).get(0).setValue(first.get(Calendar.YEAR) + 1);
        tap(picker, "确认");
        Calendar later = (Calendar) first.clone();
        later.add(Calendar.YEAR, 1);
        assertTrue(StandIn.texts(submit).toString(), shows(submit, day.format(later.getTime()) + " 左右"));
        // the photo grid's add button → the picker's choice, uploaded
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture().getAbsolutePath());
        RecyclerView grid = submit.findViewById(R.id.recycler_picture);
        // The last cell of the photo grid is the add button.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image_pic));
        ShadowActivity shadow = Shadows.shadowOf(submit);
        // The picker is never run; its result, with the file path under select_result, is handed
        // straight to the checkout.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", chosen));
        uploaded(1);
        // not VIP: the shop's brand vouchers are offered with membership first
        tap(submit, "提交");
        Dialog offer = ShadowDialog.getLatestDialog();
        // The membership offer must name the brand voucher saving, since member 10001 is not VIP.
        assertTrue(withText(offer.getWindow().getDecorView(), "开通会员可用品牌满减券，最高减400元") != null);
        tap(offer, "继续下单");
        StandIn.follow(submit, OrderPayActivity.class);
        Model.Order order = model.orders.get(model.orders.size() - 1);
        // The order keeps one attached file, and the detail shows the chosen arrival day.
        assertEquals(1, order.enclosureFiles.size());
        OrderDetailActivity detail = detailOf(order);
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "预计送达时间：" + day.format(later.getTime())));
        RecyclerView pictures = detail.findViewById(R.id.recycler_orderPics);
        // A non-zero size shows the picture cell was laid out, so the click lands on it.
        assertTrue(pictures.getChildAt(0).getWidth() > 0 && pictures.getChildAt(0).getHeight() > 0);
        click(pictures.getChildAt(0));
        StandIn.follow(detail, PicturePreviewActivity.class);
    }

    /** One side of the ID card: 图库 → the album's picture, uploaded. */
    private void idCardSide(UpdateIdCardDialogActivity card, String side, int uploads) throws Exception {
        File file = picture();
        tap(card, side);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);// 图库
        settle();
        ShadowActivity shadow = Shadows.shadowOf(card);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
        // uploads counts all pictures so far, so the back side waits for 2.
        uploaded(uploads);
    }

    /** The table needs the buyer's 身份信息: 提交 leads there, pictures are required, a saved one lets the order go. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aProductNeedingTheBuyersIdentityAsksForItsIdCard() throws Exception {
        line(40001).productId = 1002;
        line(40001).skuId = 10021;
        CartSubmitActivity submit = toCheckout();
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "身份信息"));
        submitOrder(submit);
        UpdateIdCardDialogActivity card = StandIn.follow(submit, UpdateIdCardDialogActivity.class);
        ((EditText) card.findViewById(R.id.et_card_name)).setText("张三");
        ((EditText) card.findViewById(R.id.et_card_id)).setText("330106199001011234");
        tap(card, "提交");
        // Without the front picture, 提交 is refused by a toast and no identity upload request
        // reaches the server.
        assertEquals("请上传身份证正面图片", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("uploadIdentityInfoJSON.action").isEmpty());
        idCardSide(card, "上传身份证正面", 1);
        idCardSide(card, "上传身份证国徽面", 2);
        tap(card, "提交");
        // After both sides, the ID number and both picture keys are stored on the member and the
        // card screen closes.
        assertEquals("330106199001011234", me.certificatetypeNo);
        assertTrue(model.uploads.containsKey(me.positivePicOfIdentity) && model.uploads.containsKey(me.reversePicOfIdentity));
        assertTrue(card.isFinishing());
        settle();
        // Submitting a second time now passes the identity check and reaches the pay page.
        submitOrder(submit);
        StandIn.follow(submit, OrderPayActivity.class);
        Model.Order order = model.orders.get(model.orders.size() - 1);
        assertEquals(1002, order.lines.get(0).productId);
        OrderDetailActivity detail = detailOf(order);
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "张三,330106199001011234"));
    }

    /** 调价 (the supplier's switch): in the cart tab and in the market's cart the typed price and quantity are kept. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void adjustACartLinesPriceAndQuantity() throws Exception {
        // Member 10003 is the one whose cart shows 调价.
        StandIn.logIn(model.memberById(10003));
        MainSearchActivity main = openCart();
        adjust(main, "900", "2");
        assertEquals(900, line(40003).adjustedPrice);
        assertEquals(2, line(40003).num);
        // the market's cart (home tab → 家具 → the cart icon): its list fills the room above the total bar
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(0).select();
        settle();
        tap(main, "家具");
        Activity market = StandIn.follow(main, com.ralsatro.searchs.ui.activity.substation.MarketActivity.class);
        settle();
        click(market.findViewById(R.id.iv_market_cart));
        Activity cart = StandIn.follow(market, com.ralsatro.searchs.ui.activity.personal.CartActivity.class);
        settle();
        View list = cart.findViewById(R.id.recycler_cart);
        // A zero height would mean the list got no room above the total bar, so nothing in it
        // could show.
        assertTrue(list.getHeight() + " px", list.getWidth() > 0 && list.getHeight() > 0);
        assertTrue(StandIn.texts(cart).toString(), shows(cart, "实木圆形茶几") && !shows(cart, "重试"));
        // The same dialog in the market's cart saves 800 and 3 over the earlier values.
        adjust(cart, "800", "3");
        assertEquals(800, line(40003).adjustedPrice);
        assertEquals(3, line(40003).num);
    }

    /** 调价 with its quantity cleared: + starts it again from 1. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void plusOnAClearedAdjustQuantityStartsFromOne() throws Exception {
        StandIn.logIn(model.memberById(10003));
        MainSearchActivity main = openCart();
        tap(main, "调价");
        Dialog adjust = ShadowDialog.getLatestDialog();
        EditText num = adjust.findViewById(R.id.ed_adjust_num);
        // With an empty quantity, + must write 1 rather than fail to parse.
        num.setText("");
        tap(adjust, "+");
        assertEquals("1", num.getText().toString());
    }

    /**
     * Fills both fields of the adjust dialog and confirms. Callers read the saved line from the
     * model.
     */
    private static void adjust(Activity cart, String price, String num) throws InterruptedException {
        tap(cart, "调价");
        Dialog adjust = ShadowDialog.getLatestDialog();
        ((EditText) adjust.findViewById(R.id.ed_adjust_price)).setText(price);
        ((EditText) adjust.findViewById(R.id.ed_adjust_num)).setText(num);
        tap(adjust, "确定");
        settle();
    }

    @Test
    public void payAnOrderWithTheWallet() throws Exception {
        OrderPayActivity pay = submitFromCart();
        settle();
        // The pay page offers 500.00 of the buyer's 500 wallet balance against the 628 order.
        assertTrue(StandIn.texts(pay).toString(), shows(pay, "500.00"));
        // 现金券: the 券包's 500 alone, not the VIP card, 满减券 or red packet
        assertEquals("余额： ￥ 500.00", text(pay.getWindow().getDecorView(), R.id.tv_cash_balance));
        // each amount stands in its row by its word; the 跨境税费 row, hidden for this order, hides its amount
        assertEquals("¥ 598", text(row(pay, "商品总金额"), R.id.text_productTotalPrice));
        // text_tax must be absent from the shown views, because find returns null for hidden
        // subtrees.
        assertEquals(null, find(pay, R.id.text_tax));
        // 500 of the wallet is used by default, 128 is left for WeChat Pay
        tap(pay, "微信支付");
        tap(pay, "微信支付： ¥128.00");
        Model.Order order = model.orders.get(model.orders.size() - 1);
        // 628 − 500 = 128 goes to WeChat Pay. The wallet is emptied, and the wallet screen shows 0
        // and a −500.00 entry.
        assertEquals(500, order.walletPaid);
        assertEquals(0, me.walletBalance);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        StandIn.settle(800);
        List<String> texts = StandIn.texts(wallet);
        assertTrue(texts.toString(), texts.contains("0") && texts.contains("-500.00"));
    }

    /** An unpaid order of one product line, as checkout leaves it. */
    private Model.Order unpaidOrder(long productId, long skuId) {
        // Built straight in the model: status 1, one line of one piece, freight 30, and total unit
        // price plus freight. For example, 1004/10041 comes to 329.
        Model.Order o = new Model.Order();
        o.orderId = model.newId();
        o.memberId = me.memberId;
        o.status = 1;
        Model.CartLine l = new Model.CartLine();
        l.itemId = model.newId();
        l.productId = productId;
        l.skuId = skuId;
        l.num = 1;
        o.lines.add(l);
        o.fare = 30;
        // The unit price comes from the model itself, so totals follow the seeded prices.
        o.total = model.unitPrice(model.product(productId), skuId) + o.fare;
        model.orders.add(o);
        return o;
    }

    /** Pays the unpaid orders (1158 in all) together from the list of orders to pay, choosing these on the pay page. */
    private MergeOrderPayActivity payTogether(String... choices) throws Exception {
        // The 1158 is 329 + 829, the two unpaid orders the test adds.
        MergePaymentsListActivity list = Robolectric.buildActivity(MergePaymentsListActivity.class).setup().get();
        settle();
        tap(list, "全选");
        // The list may show the sum in yuan or as a whole number, so either text is accepted.
        assertTrue(StandIn.texts(list).toString(), shows(list, "11.58") || shows(list, "1158"));
        tap(list, "去支付");
        MergeOrderPayActivity pay = StandIn.follow(list, MergeOrderPayActivity.class);
        settle();
        // Each choice is tapped in turn and settles before the next.
        for (String c : choices) tap(pay, c);
        return pay;
    }

    @Test
    public void paySeveralOrdersTogether() throws Exception {
        Model.Order a = unpaidOrder(1004, 10041);
        Model.Order b = unpaidOrder(1002, 10021);
        // 2000 in the wallet covers the 658 the 500 cash voucher leaves of 1158.
        me.walletBalance = 2000;
        // nothing is chosen at first: the 现金券 and then the wallet pay the whole
        MergeOrderPayActivity pay = payTogether("现金券支付", "钱包支付", "现金券钱包混合支付： ¥1158.00");
        assertEquals(2, a.status);
        assertEquals(2, b.status);
        // the page takes 现金券 -500 and 钱包 -658: the 券包's 500 pays 329 of the first order and 171 of
        // the second, the wallet the rest; the VIP card 95003 stays
        assertEquals("¥ -500.00", text(row(pay, "现金券抵扣"), R.id.text_order_merge_cashPayPrice));
        // 500 + 658 = 1158; the wallet drops to 1342. The voucher at index 2 is not spent.
        assertEquals(500, a.cashPaid + b.cashPaid);
        assertEquals(2000 - 658, me.walletBalance);
        assertEquals(0, model.vouchers.get(2).status);
        // 现金券 of 120 and 1200 alone pay two more orders, and the 162 left stays with the member
        for (int amount : new int[] {120, 1200}) {
            Model.Voucher v = new Model.Voucher();
            v.voucherId = model.newId();
            v.memberId = me.memberId;
            v.type = 4;
            v.amount = amount;
            model.vouchers.add(v);
        }
        Model.Order c = unpaidOrder(1004, 10041);
        Model.Order d = unpaidOrder(1002, 10021);
        pay = payTogether("现金券支付", "现金券支付： ¥1158.00");
        // Vouchers alone pay 1158 this time, so the wallet deduction row is hidden.
        assertEquals("¥ -1158.00", text(pay.getWindow().getDecorView(), R.id.text_order_merge_cashPayPrice));
        // no wallet part: its row hides with its amount
        assertEquals(null, find(pay, R.id.tv_order_merge_wallet_deduction));
        assertEquals(2, c.status);
        assertEquals(2, d.status);
        int left = 0;
        for (Model.Voucher v : model.vouchers) {
            if (v.memberId == me.memberId && v.type == 4 && v.status == 0) left += v.amount;
        }
        // Of 1320 in new vouchers, 1158 is spent, leaving 162 among the buyer's unused type 4
        // vouchers.
        assertEquals(162, left);
    }

    @Test
    public void aQuantityAboveTheStockIsRefused() throws Exception {
        // The stock equals the line's current 2 pieces, so + must be refused and the line kept at
        // 2.
        model.sku(model.product(1004), 10041).stock = 2;
        MainSearchActivity main = openCart();
        click(find(main, R.id.btn_num_plus));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(2, line(40001).num);
    }

    @Test
    public void anOrderNeedsAShippingAddress() throws Exception {
        // Without addresses, submit is refused by a toast; the cart keeps its line and the server
        // records no submit request.
        model.addresses.clear();
        CartSubmitActivity submit = toCheckout();
        submitOrder(submit);
        assertEquals("请填写收货信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, model.cartOf(me.memberId).size());
        assertTrue(server.requests("submitOrderForSerachsApp20220128.action").isEmpty());
    }

    @Test
    public void fillInInvoiceDetailsForAnOrder() throws Exception {
        CartSubmitActivity submit = toCheckout();
        tap(submit, "开发票");
        // 没有发票抬头: the invoice window opens, 单位 普通发票 by default
        Dialog invoice = ShadowDialog.getLatestDialog();
        View form = invoice.getWindow().getDecorView();
        // 专用发票 asks the bank and address too, 普通发票 hides them again
        tap(invoice, "专用发票");
        // field returns null while a row is hidden, so these checks tell shown rows from hidden
        // ones.
        assertTrue(field(form, "开户银行") != null && field(form, "单位地址") != null);
        tap(invoice, "普通发票");
        assertTrue(field(form, "开户银行") == null && field(form, "单位地址") == null);
        field(form, "单位名称").setText("杭州木语家居有限公司");
        tap(invoice, "保存");
        // Saving without a taxpayer id is refused by a toast, and nothing is saved.
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        field(form, "纳税人识别号").setText("91330100MA0000000X");
        tap(invoice, "保存");
        assertEquals(1, model.invoices.size());
        assertEquals("91330100MA0000000X", model.invoices.get(0).taxpayerId);
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "杭州木语家居有限公司") && shows(submit, "36.00"));
        // 修改: the window opens on the saved title, which is changed in place
        tap(submit, "修改");
        field(form, "单位名称").setText("杭州木语家居股份有限公司");
        tap(invoice, "保存");
        // 修改 edits the saved title in place: the model still holds a single invoice title.
        assertEquals(1, model.invoices.size());
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "杭州木语家居股份有限公司"));
        // 不开发票, then 开发票 again: the title saved last comes back, not an older one
        Model.Invoice saved = model.invoices.get(0);
        Model.Invoice older = new Model.Invoice();
        older.invoiceTitleId = model.newId();
        older.memberId = me.memberId;
        older.invoiceType = saved.invoiceType;
        older.invoiceKind = saved.invoiceKind;
        older.invoiceTitle = "杭州旧抬头有限公司";
        older.taxpayerId = "91330100MA0000001X";
        // An older title is put first in the list, so the check proves the last saved title is
        // restored, not the list's first one.
        model.invoices.add(0, older);
        tap(submit, "不开发票");
        tap(submit, "开发票");
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "杭州木语家居股份有限公司") && !shows(submit, "杭州旧抬头有限公司"));
        // 发票税额 36 (6% of 598, in whole yuan) is in the total the pay page asks
        assertEquals("664.00", total(submit));
        submitOrder(submit);
        Model.Order order = model.orders.get(model.orders.size() - 1);
        // The order stores the chosen title's id, and WeChat Pay then asks the full 664.
        assertEquals(saved.invoiceTitleId, order.invoiceTitleId);
        OrderPayActivity pay = StandIn.follow(submit, OrderPayActivity.class);
        settle();
        tap(pay, "钱包支付");
        tap(pay, "微信支付");
        assertTrue(StandIn.texts(pay).toString(), shows(pay, "微信支付： ¥664.00"));
    }

    @Test
    public void aProductOffTheShelfIsNotAddedOrBoughtAndLeavesTheCart() throws Exception {
        // its page, opened while it was on sale: 加入购物车 is refused
        ActivityController<ProductDetailActivity> opened = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", 1004L).putExtra("minutiaId", 10041L)).setup();
        settle();
        // The product goes off sale after its page loaded, so the page still offers 加入购物车 and the
        // refusal must come from the server.
        model.product(1004).status = 3;
        tap(opened.get(), "加入购物车");
        tap(ShadowDialog.getLatestDialog(), "加入购物车");
        assertTrue(StandIn.texts(opened.get()).toString(), shows(opened.get(), "商品已下架"));
        assertEquals(2, line(40001).num);
        opened.pause().stop().destroy();
        // Put back on sale so checkout can open, then taken off again before submit.
        model.product(1004).status = 2;
        CartSubmitActivity submit = toCheckout();
        model.product(1004).status = 3;
        submitOrder(submit);
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "纯棉四件套 已下架"));
        // The refused submit leaves the line in the server cart, yet the cart tab lists no
        // off-sale line.
        assertEquals(1, model.cartOf(me.memberId).size());
        // the cart leaves it out
        MainSearchActivity main = openCart();
        assertTrue(shows(main, "购物车还是空的"));
        assertFalse(StandIn.texts(main).toString(), shows(main, "纯棉四件套"));
    }

    /** A group company's member (李四) chooses 个人 or 单位 as the invoice title; 个人 asks only a name. */
    @Test
    public void aGroupAccountAsksAPersonalInvoice() throws Exception {
        Model.Member li = model.memberById(10002);
        StandIn.logIn(li);
        // The seed cart line is moved to member 10002 so that member's checkout has goods.
        line(40001).memberId = li.memberId;
        CartSubmitActivity submit = toCheckout();
        tap(submit, "开发票");
        Dialog invoice = ShadowDialog.getLatestDialog();
        View form = invoice.getWindow().getDecorView();
        assertTrue(withText(form, "单位") != null);
        tap(invoice, "个人");
        assertTrue(field(form, "单位名称") == null);
        field(form, "姓名").setText("李四");
        tap(invoice, "保存");
        // Choosing 个人 saves the title with invoiceKind 1.
        assertEquals(1, model.invoices.get(0).invoiceKind);
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "李四"));
    }

    /** The product page as IntentUtils.redirectToProduct opens it. */
    private static ActivityController<ProductDetailActivity> openProduct(long productId, long minutiaId) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("productId", productId);
        intent.putExtra("minutiaId", minutiaId);
        // setup() runs the page to resumed. Callers must destroy the controller when done.
        ActivityController<ProductDetailActivity> opened = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        settle();
        return opened;
    }

    /** The product page → 立即购买 → num pieces → 确认订单. */
    private SingleSubmitActivity buyNow(String num) throws Exception {
        // Product 1001 in sku 10012, the colour whose delivery is checked below.
        ActivityController<ProductDetailActivity> opened = openProduct(1001, 10012);
        ProductDetailActivity page = opened.get();
        tap(page, "立即购买");
        Dialog sku = ShadowDialog.getLatestDialog();
        ((EditText) sku.findViewById(R.id.text_edit_num)).setText(num);
        tap(sku, "立即购买");
        SingleSubmitActivity submit = StandIn.follow(page, SingleSubmitActivity.class);
        // 商品页在EventBus上注册，关掉以免收到后面测试的事件
        opened.pause().stop().destroy();
        settle();
        return submit;
    }

    @Test
    public void buyOneProductNowWithAnInvoice() throws Exception {
        SingleSubmitActivity submit = buyNow("1");
        // Buy now fills in the default address and shows 2699 for one piece.
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "文三路100号") && shows(submit, "2699"));
        // 墨绿 ships after its own cycle
        assertTrue(StandIn.texts(submit).toString(), shows(submit, deliveredIn(15)));
        // 发票 → 单位 普通发票 with its bank
        click(find(submit, R.id.item_invoice_info));
        NewInvoiceActivity invoice = StandIn.follow(submit, NewInvoiceActivity.class);
        View form = invoice.getWindow().getDecorView();
        // 个人 hides the company rows, 公司 shows them again
        tap(invoice, "个人");
        assertTrue(field(form, "单位名称") == null);
        tap(invoice, "公司");
        field(form, "单位名称").setText("杭州木语家居有限公司");
        field(form, "纳税人识别号").setText("91330100MA0000000X");
        field(form, "单位开户银行").setText("工商银行");
        field(form, "银行账户").setText("6222020000000000001");
        // Saving closes the invoice screen and returns to the buy-now checkout.
        click(invoice.findViewById(R.id.btn_invoice_save));
        click(find(submit, R.id.btn_submit_order));
        Model.Order order = model.orders.get(model.orders.size() - 1);
        assertEquals(1, order.status);
        assertEquals(10012, order.lines.get(0).skuId);
        // Address 60001 is the buyer's default, shown as 文三路100号 above.
        assertEquals(60001, order.receiveAddressId);
        // A buy-now submit opens the order detail; the invoice's company, bank and account must
        // show there.
        OrderDetailActivity detail = StandIn.follow(submit, OrderDetailActivity.class);
        settle();
        assertEquals("杭州木语家居有限公司", ((TextView) detail.findViewById(R.id.text_invoice_company)).getText().toString());
        assertEquals("工商银行", ((TextView) detail.findViewById(R.id.text_invoice_bank)).getText().toString());
        assertEquals("6222020000000000001", ((TextView) detail.findViewById(R.id.text_invoice_bankNum)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.item_invoice_info).getVisibility());
    }

    @Test
    public void buyingMoreThanTheStockShowsTheTopToast() throws Exception {
        SingleSubmitActivity submit = buyNow("9");
        // The order count is taken first, so the check proves a refused submit adds no order.
        int before = model.orders.size();
        click(find(submit, R.id.btn_submit_order));
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "北欧布艺三人沙发 库存不足"));
        assertEquals(before, model.orders.size());
    }

    /** Buy now's 到店自提: the table's freight (799 ships for 30) leaves the total and the order. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPickupOrderPaysNoFreight() throws Exception {
        // one table, under the free-freight line: its two-piece minimum is set aside here
        model.product(1002).beginOrderNum = 1;
        ActivityController<ProductDetailActivity> opened = openProduct(1002, 10021);
        ProductDetailActivity page = opened.get();
        tap(page, "立即购买");
        tap(ShadowDialog.getLatestDialog(), "立即购买");
        SingleSubmitActivity submit = StandIn.follow(page, SingleSubmitActivity.class);
        opened.pause().stop().destroy();
        settle();
        // 799 plus 30 freight gives 829.00. With 到店自提, freight becomes 0 and the total 799.00, the
        // same values the order keeps.
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "829.00") && shows(submit, "(含运费：30.0)"));
        tap(submit, "到店自提");
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "799.00") && shows(submit, "(含运费：0.0)"));
        click(find(submit, R.id.btn_submit_order));
        Model.Order order = model.orders.get(model.orders.size() - 1);
        assertEquals(0, order.fare);
        assertEquals(799, order.total);
    }

    /** My orders → 待付款 → 去付款 → 调整: a builder's order asks the first payment the customer sets. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void adjustTheFirstPaymentOnThePayPage() throws Exception {
        Model.Member builder = model.memberById(10004);
        StandIn.logIn(builder);
        // Opens the order list on the extras used here for 我的订单 and its 待付款 page.
        Intent intent = new Intent().putExtra("type", 2).putExtra("position", 1).putExtra("title", "我的订单");
        Activity orders = Robolectric.buildActivity(NewOrderActivity.class, intent).setup().get();
        settle();
        assertTrue(StandIn.texts(orders).toString(), shows(orders, "1.8米实木双人床") && shows(orders, "3299.00"));
        tap(orders, "去付款");
        OrderPayActivity pay = StandIn.follow(orders, OrderPayActivity.class);
        settle();
        tap(pay, "调整");
        Dialog adjust = ShadowDialog.getLatestDialog();
        // The adjust dialog shows the order's 3299 before a first payment of 1000 is set.
        assertTrue(withText(adjust.getWindow().getDecorView(), "3299") != null);
        ((EditText) adjust.findViewById(R.id.ed_order_adjust_firstPrice)).setText("1000");
        tap(adjust, "确定");
        // Seeded order 80006 is the one shown; its first amount is read from the model after
        // confirming.
        assertEquals(1000, model.orders.stream().filter(o -> o.orderId == 80006).findFirst().get().firstAmount);
        tap(pay, "微信支付");
        assertTrue(StandIn.texts(pay).toString(), shows(pay, "微信支付： ¥1000.00"));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        Model.Order order = unpaidOrder(1004, 10041);
        // the pay page as SubmitPresenter opens it after submitting
        Intent intent = new Intent();
        // A PayBean of 0.00 with these extras opens the pay page for the order id alone.
        intent.putExtra("payBean", new PayBean(order.orderId, 0.00));
        intent.putExtra("type", 1);
        intent.putExtra("activityType", 1);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        settle();
        tap(pay, "钱包支付");
        tap(pay, "支付宝支付");
        // With the wallet off, Alipay is asked the whole 329.00.
        tap(pay, "支付宝支付： ¥329.00");
        settle();
        PayEntryActivity result = StandIn.follow(pay, PayEntryActivity.class);
        assertTrue(StandIn.texts(result).toString(), shows(result, "付款失败"));
        assertEquals(1, order.status);
        // The failed answer leaves the order unpaid and the seeded 500 wallet balance untouched.
        assertEquals(500, me.walletBalance);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsAsksToLogInAgain() throws Exception {
        // Removing the member from the model makes the server reject the stored session on the
        // next request.
        model.members.remove(me);
        MainSearchActivity main = openCart();
        // getNextStartedActivity pops the intent the cart tab started once its request failed.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // (the session is then cleared after Umeng push's deleteAlias, which can't load on the JVM)
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The field in the row whose word is word, as a user finds it; null while the row is hidden. */
    private static EditText field(View root, String word) {
        // The label is found by its text. Its parent row's first EditText child is the field.
        View label = withText(root, word);
        if (label == null) return null;
        ViewGroup row = (ViewGroup) label.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) return (EditText) row.getChildAt(i);
        }
        return null;
    }

    /** The first shown view under root whose text contains text. */
    private static View withText(View root, String text) {
        // Depth-first: hidden subtrees are skipped, and the first TextView whose text contains the
        // string wins.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
