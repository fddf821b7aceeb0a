/*
 * Drives the order, return, review and address screens under Robolectric against a StubServer that
 * StandIn.start brings up before each test, with member 10001 logged in. Tests set up a case by
 * changing Model records directly, act through the screens' views, and then check both the texts
 * shown and what the Model holds or which requests the server recorded. Every action is followed
 * by settle, so the server's answers arrive and the main looper runs before the next check. The
 * helpers open screens with the extras their callers use and walk the visible view tree to find
 * what a user would tap.
 */
package com.ralsatro.searchs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatDetailsActivity;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.google.gson.Gson;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.order.DepponExpress2Activity;
import com.ralsatro.searchs.ui.activity.order.DepponExpressActivity;
import com.ralsatro.searchs.ui.activity.order.GoEvaluateActivity;
import com.ralsatro.searchs.ui.activity.product.ProductDetailActivity;
import com.ralsatro.searchs.ui.activity.order.NewOrderActivity;
import com.ralsatro.searchs.ui.activity.order.OrderDetailActivity;
import com.ralsatro.searchs.ui.activity.order.OrderReturnListActivity;
import com.ralsatro.searchs.ui.activity.order.ReturnActivity;
import com.ralsatro.searchs.ui.activity.order.ReturnDetailsActivity;
import com.ralsatro.searchs.ui.activity.order.ReturnListActivity;
import com.ralsatro.searchs.ui.activity.personal.AddressActivity;
import com.ralsatro.searchs.ui.activity.personal.AddressChangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * My orders, an order's detail, delivery tracking, returns, refunds and after-sale,
 * reviews and shipping addresses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderTest {

    /**
     * A new server is started before each test, so changes one test makes to its Model do not
     * reach the next.
     */
    private StubServer server;
    /**
     * The server's live data, read and changed by the tests to set up a case and to check what the
     * screens sent.
     */
    private Model model;

    @Before
    public void setUp() throws Exception {
        // StandIn.start returns the running server, and model() hands out the same data that
        // server answers from.
        server = StandIn.start();
        model = server.model();
        Model.Member m = model.memberById(10001);
        // Member 10001's session is stored, so the screens' requests carry that member.
        StandIn.logIn(m);
    }

    @After
    public void tearDown() {
        // Stopping the server here releases it before the next setUp starts another.
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume, and settle then lets its
        // first requests be answered before the caller looks at it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1000);
        return activity;
    }

    /** Lets the answers arrive and the clock run, so the next frame lays the lists out. */
    private static void settle(long millis) throws InterruptedException {
        // StandIn.settle advances the answers and the clock, and idling the main looper for 100 ms
        // then runs the posted layout work.
        StandIn.settle(millis);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** My orders as the Mine tab's shortcuts start it (IntentUtils.redirectToOrderKind). */
    private static NewOrderActivity myOrders(int tab) throws InterruptedException {
        // The "position" extra picks the tab: in these tests 3 lists 待收货 orders and 4 lists 已完成
        // ones.
        return open(NewOrderActivity.class, new Intent().putExtra("type", 2).putExtra("position", tab).putExtra("title", "我的订单"));
    }

    private static OrderDetailActivity orderDetail(long orderId) throws InterruptedException {
        return open(OrderDetailActivity.class, new Intent().putExtra("purchaseOrderId", orderId));
    }

    /** The address list as the Mine tab's grid starts it. */
    private static AddressActivity addressList() throws InterruptedException {
        return open(AddressActivity.class, new Intent().putExtra("fromType", 2)
                .putExtra("isSubmitOrder", 0).putExtra("switchAddr", 1).putExtra("voucherId", 0L));
    }

    private static AddressChangeActivity addNew(AddressActivity list) throws InterruptedException {
        // The add button opens the edit screen, which StandIn.follow returns, and settle lets that
        // screen load.
        click(list.findViewById(R.id.btn_add_address));
        AddressChangeActivity add = StandIn.follow(list, AddressChangeActivity.class);
        settle(1000);
        return add;
    }

    /**
     * Matches by substring, so a text such as "¥ 2599.00" satisfies a check for "2599".
     */
    private static boolean shows(Activity a, String text) {
        for (String t : StandIn.texts(a)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    private static void see(Activity a, String... texts) {
        // The failure message is the full list of texts on screen, so a failing check shows what
        // was there instead.
        for (String t : texts) assertTrue(StandIn.texts(a).toString(), shows(a, t));
    }

    /** The visible views under root that match, in layout order. */
    private static List<View> find(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        // A view that is not VISIBLE ends the walk for its whole subtree, so hidden pages and GONE
        // rows add nothing.
        if (root.getVisibility() != View.VISIBLE) return found;
        if (match.test(root)) found.add(root);
        // The instanceof test in the loop condition makes a leaf view skip the loop, and the
        // depth-first walk keeps the order of the layout.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), match));
        }
        return found;
    }

    /** The edit picture of the address list's row, as a user sees it (shown and laid out). */
    private static View editPicture(Activity a, int row) {
        // Picks the edit icons by comparing each drawable's ConstantState with that of
        // R.drawable.ic_edit, which relies on drawables loaded from one resource sharing a
        // ConstantState.
        Drawable.ConstantState edit = a.getDrawable(R.drawable.ic_edit).getConstantState();
        View icon = find(a.getWindow().getDecorView(), v -> v.isClickable() && v instanceof ImageView
                && ((ImageView) v).getDrawable() != null && ((ImageView) v).getDrawable().getConstantState() == edit).get(row);
        // A zero width or height means the icon was never laid out, and the message gives its size
        // as WxH.
        assertTrue(icon.getWidth() + "x" + icon.getHeight(), icon.getWidth() > 0 && icon.getHeight() > 0);
        return icon;
    }

    private static List<View> visible(Activity a, int id) {
        return find(a.getWindow().getDecorView(), v -> v.getId() == id);
    }

    private static void click(View v) throws InterruptedException {
        // 550 ms pass before the tap and 1000 after it, so earlier answers land first and the
        // tap's own answer lands before the next check.
        StandIn.settle(550);
        v.performClick();
        settle(1000);
    }

    /** Presses the positive button of the alert dialog shown last. */
    private static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 1500 ms gives the request sent by the confirmed action time to finish.
        settle(1500);
    }

    /** Presses the confirm button of the wheel picker shown last (keeps its first option). */
    private static void pickFirstOption() throws InterruptedException {
        // Takes the first TextView reading "确定" in the latest dialog, which leaves every wheel on
        // its current option.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).get(0));
    }

    /** Turns the area wheel of the address picker shown last to the given place, then confirms. */
    private static void pickArea(int place) throws InterruptedException {
        // The third NumberPicker in the picker dialog is the area wheel, and place is the index of
        // the option to show.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, v -> v instanceof NumberPicker).get(2)).setValue(place);
        pickFirstOption();
    }

    /** Picks a picture the way the album answers the picker (MultiImageSelector's result list). */
    private void pickPicture(Activity screen, int gridId) throws Exception {
        // nanoTime keeps each picture's file name distinct, and the 40x30 bitmap is written as a
        // real JPEG so it can be read and uploaded.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p8-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The storage read permission is granted before the tap that opens the album.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = screen.findViewById(gridId);
        // The grid's last cell is the one that starts the album for a result.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image_pic));
        ShadowActivity shadow = Shadows.shadowOf(screen);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(file.getAbsolutePath());
        // Hands the started request back with RESULT_OK and a "select_result" list holding the new
        // file, the way the album answers.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", chosen));
        // Waits up to 40 × 100 ms, so 4 s, for the upload to reach the model, then 300 ms more for
        // the screen to show it.
        for (int i = 0; i < 40 && model.uploads.isEmpty(); i++) settle(100);
        settle(300);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The status shown next to an order's number in the list. */
    private static String statusOf(Activity a, String orderId) {
        List<String> texts = StandIn.texts(a);
        // Relies on the status being the next text after the order number in layout order.
        return texts.get(texts.indexOf(orderId) + 1);
    }

    @Test
    public void viewMyOrdersByStatus() throws Exception {
        // Tab 3 lists orders waiting to be received, and the order total shows as "2599.00" in its
        // row and as "¥2599" as paid.
        NewOrderActivity orders = myOrders(3);
        // the line and the order's total in yuan, as paid
        see(orders, "北欧布艺三人沙发", "2599.00", "¥2599");
        assertEquals("待收货", statusOf(orders, "80001"));
        // The first order-list request for this tab must ask for status code "7".
        assertEquals("7", server.requests("lsitCustomerOrderJSON.action").get(0).param("sts"));

        // Confirming receipt from the list must set the first order's status to 4, and the 已完成 tab
        // then shows it.
        StandIn.tap(orders, "确认收货");
        confirm();
        assertEquals(4, model.orders.get(0).status);
        assertEquals("已完成", statusOf(myOrders(4), "80001"));

        // 再次购买 of an order holding 纯棉四件套, off the shelf: refused, the cart unchanged
        model.orders.get(2).status = 4; // 80003, the newest
        // Setting 80003 to status 4 moves it onto the 已完成 tab, where as the newest order it takes
        // the first re-buy button.
        NewOrderActivity done = myOrders(4);
        click(visible(done, R.id.btn_buy_order).get(0));
        see(done, "商品已下架");
        // The member's cart still has one line with quantity 2, exactly as before the refused
        // re-buy.
        assertEquals(1, model.cartOf(10001).size());
        assertEquals(2, model.cartOf(10001).get(0).num);
    }

    /** My orders rebuilt by the system (a rotation) on the 待收货 tab still lists that tab's orders. */
    @Test
    public void myOrdersRebuiltKeepTheirTab() throws Exception {
        // Built by hand instead of through open, so the controller is kept for recreate.
        ActivityController<NewOrderActivity> orders = Robolectric.buildActivity(NewOrderActivity.class, new Intent()
                .putExtra("type", 2).putExtra("position", 3).putExtra("title", "我的订单")).setup();
        settle(1000);
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        orders.recreate();
        settle(1000);
        List<String> shown = new ArrayList<>();
        for (Fragment page : orders.get().getSupportFragmentManager().getFragments()) {
            // Only the page the user sees counts, so order numbers held by other tabs' pages are
            // skipped.
            if (!page.getUserVisibleHint() || page.getView() == null) continue;
            for (View number : find(page.getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().matches("800\\d\\d"))) {
                shown.add(((TextView) number).getText().toString());
            }
        }
        // Only order 80001 must show, which means the rebuilt screen is still on tab 3.
        assertEquals(Arrays.asList("80001"), shown);
    }

    @Test
    public void viewAnOrderConfirmReceiptRequestARefund() throws Exception {
        // 80003 paid a 定金 of 100 (调整首付) from the wallet: its 定金, 尾款 and wallet rows, and the 尾款 left to pay
        model.orders.get(2).firstAmount = 100;
        // With a total of 299 and a deposit of 100 paid from the wallet, the balance left is 299 −
        // 100 = 199, shown as "¥ 199" and also as "199.0".
        model.orders.get(2).walletPaid = 100;
        OrderDetailActivity unshipped = orderDetail(80003);
        see(unshipped, "纯棉四件套", "文三路100号", "定金", "¥ 100", "尾款", "¥ 199", "钱包金额");
        assertTrue(StandIn.texts(unshipped).toString(), StandIn.texts(unshipped).contains("199.0"));
        // the amount stands by its word in its row; the order has no 增值税, so its amount is gone with its row
        List<View> total = find(visible(unshipped, R.id.ll_productTotalPrice).get(0), v -> v instanceof TextView);
        assertEquals("商品总价 ¥ 299", ((TextView) total.get(0)).getText() + " " + ((TextView) total.get(1)).getText());
        // visible() skips hidden views, so an empty result means the tax amount is not on screen
        // at all.
        assertTrue(visible(unshipped, R.id.text_tax).isEmpty());
        // no 确认收货, 退货 or 去付款 on a paid order not yet shipped
        assertTrue(visible(unshipped, R.id.btn_takeover).isEmpty() && visible(unshipped, R.id.btn_return).isEmpty()
                && visible(unshipped, R.id.btn_submit_order).isEmpty());
        // A paid order that has not shipped offers only a refund, and confirming it must record a
        // return for its line item 81003.
        click(visible(unshipped, R.id.tv_refund_order).get(0));
        confirm();
        // The refund is recorded against the order line, 81003, and not against the order number.
        assertEquals(81003, model.returns.get(0).itemId);
        assertTrue(visible(unshipped, R.id.tv_refund_order).isEmpty());

        // 80001 has shipped, so its detail offers 确认收货, and confirming it must close the detail
        // screen.
        OrderDetailActivity shipped = orderDetail(80001);
        StandIn.tap(shipped, "确认收货");
        confirm();
        assertEquals(4, model.orders.get(0).status);
        assertTrue(shipped.isFinishing());
    }

    /** A group company's member (李四) has 订单聊天 on its order's detail: it talks to the order's shop about it. */
    @Test
    public void aGroupAccountChatsAboutItsOrder() throws Exception {
        // The second member is logged in and made the owner of 80003, so its detail shows the
        // order chat.
        StandIn.logIn(model.memberById(10002));
        model.orders.get(2).memberId = 10002; // 80003
        OrderDetailActivity detail = orderDetail(80003);
        // The chat must open on the order's shop and show the order number.
        StandIn.tap(detail, "订单聊天");
        ChatDetailsActivity chat = StandIn.follow(detail, ChatDetailsActivity.class);
        settle(1000);
        see(chat, "棉眠家纺专营店", "80003");
    }

    @Test
    public void trackDelivery() throws Exception {
        // The order detail shows the latest tracking step, and tapping the tracking row opens the
        // full tracking screen.
        OrderDetailActivity detail = orderDetail(80001);
        see(detail, "快件已到达转运中心");
        // The tracking screen must show the waybill number and the collection step.
        click(detail.findViewById(R.id.ll_depponExpress));
        see(StandIn.follow(detail, DepponExpressActivity.class), "DPK3000001", "已揽收");

        // The second tracking screen, opened straight from an order id, must show that order's
        // waybill and its delivered step.
        see(open(DepponExpress2Activity.class, new Intent().putExtra("purchaseOrderId", 80002L)), "DPK3000002", "您的快件已签收");
    }

    /** A waybill number that its barcode cannot hold (the carrier's name in it): the order's detail still shows. */
    @Test
    public void aWaybillTheBarcodeCannotHoldLeavesTheOrderShown() throws Exception {
        // A waybill number that mixes other characters with the digits must still let the order's
        // detail show its product.
        model.orders.get(0).waybillNo = "德邦DPK3000001"; // 80001
        OrderDetailActivity detail = orderDetail(80001);
        see(detail, "北欧布艺三人沙发");
    }

    @Test
    public void applyForAReturn() throws Exception {
        // Lists the lines of order 80002 that can be returned, and the first line's return button
        // opens the return form.
        ReturnListActivity items = open(ReturnListActivity.class, new Intent().putExtra("purchaseOrderId", 80002L));
        see(items, "实木圆形茶几");
        click(visible(items, R.id.tv_refund_order).get(0));
        ReturnActivity form = StandIn.follow(items, ReturnActivity.class);
        settle(1000);
        // The reason row opens a wheel picker, and its first reason is kept.
        click(form.findViewById(R.id.ll_return_reason));
        // pickPicture waits until the upload has reached the model, so the submitted return can
        // refer to it.
        pickFirstOption();
        pickPicture(form, R.id.recycler_return_picture);
        type(form, R.id.et_return_tip, "桌面有划痕");
        click(form.findViewById(R.id.tv_return_submit));
        Model.Return r = model.returns.get(0);
        assertEquals("81002 1 桌面有划痕", r.itemId + " " + r.num + " " + r.reasonText);
        // The return's first picture must be one the server received through an upload.
        assertTrue(model.uploads.containsKey(r.pics.get(0)));
    }

    @Test
    public void trackRefundsAndAfterSaleRequests() throws Exception {
        // The refund is requested from the detail screen first, so the return list has an entry to
        // show.
        OrderDetailActivity unshipped = orderDetail(80003);
        click(visible(unshipped, R.id.tv_refund_order).get(0));
        confirm();

        // The return list must show the refunded product with 退款处理中, and its details must show the
        // order number and the refund type.
        OrderReturnListActivity returns = open(OrderReturnListActivity.class, new Intent());
        see(returns, "纯棉四件套", "退款处理中");
        StandIn.tap(returns, "查看详情");
        ReturnDetailsActivity detail = StandIn.follow(returns, ReturnDetailsActivity.class);
        settle(1000);
        see(detail, "80003", "未发货退款");
    }

    @Test
    public void reviewPurchasedProducts() throws Exception {
        // Order 80002 has been received, so its detail offers a review button.
        OrderDetailActivity received = orderDetail(80002);
        click(visible(received, R.id.btn_evaluate).get(0));
        GoEvaluateActivity review = StandIn.follow(received, GoEvaluateActivity.class);
        settle(1000);
        see(review, "实木圆形茶几");
        pickPicture(review, R.id.recycler_picture);
        type(review, R.id.edit_content, "做工很好，颜色正");
        click(review.findViewById(R.id.text_evaluate));
        // The newest comment in the model is the one just submitted, and it must carry the typed
        // text and an uploaded picture.
        Model.Comment c = model.comments.get(model.comments.size() - 1);
        assertEquals("做工很好，颜色正", c.content);
        assertTrue(model.uploads.containsKey(c.pics.get(0)));
        // 茶几的商品页，评价标签：刚写的评价
        ActivityController<ProductDetailActivity> life = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", 1002L)).setup();
        // The product page loads before its review tab is tapped, and 300 ms more let the review
        // list fill.
        settle(1000);
        // The new review must show on the coffee table's page together with its author's name.
        StandIn.tap(life.get(), "评价");
        settle(300);
        see(life.get(), "做工很好，颜色正", "小葵");
        // 详情页在EventBus上注册，关掉以免收到下一个测试的事件
        life.pause().stop().destroy();
    }

    @Test
    public void manageShippingAddresses() throws Exception {
        // The list must show the seeded address before any edit.
        AddressActivity list = addressList();
        see(list, "文三路100号");
        // 编辑时重选西湖区：地区id不变
        Model.Address home = model.addresses.get(0);
        // The area id is kept from before the edit, so picking the same district again can be
        // checked against it.
        long homeArea = home.areaId;
        click(editPicture(list, 0));
        AddressChangeActivity edit = StandIn.follow(list, AddressChangeActivity.class);
        settle(1000);
        click(edit.findViewById(R.id.text_address_name));
        // Index 0 on the area wheel is the district the address already has.
        pickArea(0);
        click(edit.findViewById(R.id.btn_confirm));
        // home is the model's own record, so the save shows up in it directly.
        assertEquals("西湖区 " + homeArea, home.area + " " + home.areaId);
        // 新增滨江区的地址：与种子里滨江区的地址同一个id
        AddressChangeActivity add = addNew(list);
        type(add, R.id.text_user_name, "王五");
        type(add, R.id.text_phone_number, "13900000003");
        click(add.findViewById(R.id.text_address_name));
        // Index 1 on the area wheel is the other district, whose id the second seeded address
        // already holds.
        pickArea(1);
        type(add, R.id.text_address_detail, "古墩路1号");
        click(add.findViewById(R.id.btn_confirm));
        Model.Address added = model.addresses.get(model.addresses.size() - 1);
        // The added address is the last in the model, and the list must show its detail once the
        // edit screen closes.
        assertEquals("王五 滨江区 " + model.addresses.get(1).areaId, added.receiverName + " " + added.area + " " + added.areaId);
        see(list, "古墩路1号");
    }

    // ---- rules and error paths ----

    @Test
    public void editingAnAddressMakesItTheDefaultAndDeletingItRemovesIt() throws Exception {
        // Gson reads this relaxed JSON with unquoted names and single quotes into a second address
        // for member 10001.
        Model.Address other = new Gson().fromJson("{receiveAddressId: 60002, memberId: 10001, receiverName: '李四',"
                + " mobilePhone: '13900000004', province: '上海市', city: '上海市', area: '浦东新区', address: '世纪大道8号'}",
                Model.Address.class);
        // The list is changed while holding the model's lock.
        synchronized (model) {
            model.addresses.add(other);
        }
        // The new address is the second row, so row 1's edit icon opens it.
        AddressActivity list = addressList();
        click(editPicture(list, 1));
        AddressChangeActivity edit = StandIn.follow(list, AddressChangeActivity.class);
        settle(1000);
        ((SmoothCheckBox) edit.findViewById(R.id.checkbox_agreement)).setChecked(true);
        // With the default box ticked, saving must make this address the default and clear the
        // default on the first one.
        click(edit.findViewById(R.id.btn_confirm));
        assertEquals(1, other.usual);
        assertEquals(0, model.addresses.get(0).usual);

        // The default address heads the list, so row 0 is now the address just made default.
        click(editPicture(list, 0));
        AddressChangeActivity again = StandIn.follow(list, AddressChangeActivity.class);
        settle(1000);
        // Deleting the default must remove it from the model and make the remaining address the
        // default again.
        click(again.findViewById(R.id.tv_delete));
        confirm();
        assertTrue(!model.addresses.contains(other));
        assertEquals(1, model.addresses.get(0).usual);
        // The list must no longer show the deleted address.
        assertTrue(!shows(list, "世纪大道8号"));
    }

    @Test
    public void aPastedAddressFillsTheNewAddress() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds an address, a name and a phone in one line of text.
        clipboard.setPrimaryClip(ClipData.newPlainText("地址", "浙江省杭州市滨江区江南大道1号 赵六 13900000005"));
        // Nothing is typed: confirming right away must save fields filled from the clipboard.
        click(addNew(addressList()).findViewById(R.id.btn_confirm));
        Model.Address a = model.addresses.get(model.addresses.size() - 1);
        // The pasted text must split into the name, phone, district and street that are saved.
        assertEquals("赵六 13900000005 滨江区 江南大道1号", a.receiverName + " " + a.mobilePhone + " " + a.area + " " + a.address);
    }

    @Test
    public void anAddressNeedsItsDetailAndAReturnItsReason() throws Exception {
        // Name, phone and region are filled but the street detail is left empty.
        AddressChangeActivity add = addNew(addressList());
        type(add, R.id.text_user_name, "王五");
        type(add, R.id.text_phone_number, "13900000003");
        type(add, R.id.text_address_name, "浙江省 杭州市 滨江区");
        click(add.findViewById(R.id.btn_confirm));
        // No add-address request may reach the server while the detail is missing.
        assertTrue(server.requests("addReceiveAddressJSON.action").isEmpty());

        // The return form is opened straight from its extras, and no reason is picked before
        // submitting.
        ReturnActivity form = open(ReturnActivity.class, new Intent().putExtra("orderId", 80002L)
                .putExtra("productId", 81002L).putExtra("maxNum", 2));
        click(form.findViewById(R.id.tv_return_submit));
        // The toast asks for a reason, and no return is recorded.
        assertEquals("请选择退货原因！", ShadowToast.getTextOfLatestToast());
        assertTrue(model.returns.isEmpty());
    }

    @Test
    public void aWrongSessionOpensTheLoginScreenFromMyOrders() throws Exception {
        // Deleting the logged-in member leaves the stored session pointing at a member the server
        // no longer has.
        synchronized (model) {
            model.members.remove(model.memberById(10001));
        }
        // Opening my orders with that session must start the login screen.
        Intent next = Shadows.shadowOf(myOrders(0)).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnreachableServerShowsTheErrorLayoutOnTheOrder() throws Exception {
        // The server is stopped first, so every request from the detail fails to connect.
        server.stop();
        OrderDetailActivity detail = orderDetail(80001);
        settle(1500);
        // The detail's error layout must be visible once the failed requests are answered.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_error).getVisibility());
    }
}
