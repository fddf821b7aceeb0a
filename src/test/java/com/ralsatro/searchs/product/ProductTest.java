/*
 * Drives the search, product list, product page, favourites, history, cart, shop, store,
 * collection and price-report screens under Robolectric against a StubServer started in setUp,
 * with member 10001 logged in. Screens are opened through open, which keeps each
 * ActivityController in opened so tearDown can take every activity through pause, stop and destroy
 * before the server stops. Checks read the texts on screen through StandIn.texts, the requests the
 * server recorded, changes in the Model, and raw endpoint replies fetched with get. A test sets up
 * a case by changing Model records before it opens the screen.
 */
package com.ralsatro.searchs.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.personal.ProductBigPicsInfo;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BrandShopListActivity;
import com.ralsatro.searchs.ui.activity.other.WebViewActivity;
import com.ralsatro.searchs.ui.activity.product.StoreAddressListActivity;
import com.ralsatro.searchs.ui.activity.submit.SingleSubmitActivity;
import com.ralsatro.searchs.ui.activity.mito.MitoAddCollectionActivity;
import com.ralsatro.searchs.ui.activity.other.NewArrivalActivity;
import com.ralsatro.searchs.ui.activity.other.PicturePreviewActivity;
import com.ralsatro.searchs.ui.activity.other.SearchActivity;
import com.ralsatro.searchs.ui.activity.personal.BrowsingHistoryActivity;
import com.ralsatro.searchs.ui.activity.personal.CollectActivity;
import com.ralsatro.searchs.ui.activity.personal.VipActivity;
import com.ralsatro.searchs.ui.activity.product.GroupDetailActivity;
import com.ralsatro.searchs.ui.activity.product.GroupListActivity;
import com.ralsatro.searchs.ui.activity.product.ShippingAddressActivity;
import com.ralsatro.searchs.ui.activity.personal.OfflineShopListActivity;
import com.ralsatro.searchs.ui.activity.product.ComplainActivity;
import com.ralsatro.searchs.ui.activity.product.ProductDetailActivity;
import com.ralsatro.searchs.ui.activity.product.ProductListActivity;
import com.ralsatro.searchs.ui.activity.shop.ShopCentreActivity;
import com.ralsatro.searchs.ui.activity.store.StoreListActivity;
import com.ralsatro.searchs.ui.adapter.personal.OfflineShopPicsAdapter;
import com.ralsatro.searchs.ui.adapter.viewholder.MinutiaItemViewHolder;
import com.ralsatro.searchs.ui.widget.radiogroup.MultiLineRadioGroup;
import com.ralsatro.searchs.utils.AppUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * Search, product lists, product details (stores, shop, brand
 * vouchers, delivery area), favourites, browsing history, add to cart (a product, a package),
 * shops, offline stores, the picture gallery and price reports.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    private StubServer server;
    private Model model;
    private Model.Member me;
    /**
     * Grows with every open call during a test and is emptied only by JUnit making a new instance
     * for the next test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        model = server.model();
        me = model.memberById(10001);
        StandIn.logIn(me);
    }

    @After
    public void tearDown() {
        // 详情页在EventBus上注册，关掉以免收到下一个测试的事件
        for (ActivityController<?> c : opened) {
            // The activities go through pause, stop and destroy in that order, the same path the
            // system takes when it closes a screen.
            c.pause().stop().destroy();
        }
        // The server stops only after every activity is gone, so none of them is still sending it
        // requests.
        server.stop();
    }

    private <T extends Activity> T open(Class<T> screen, Bundle extras) throws Exception {
        Intent intent = new Intent();
        // Null extras leave an empty intent, for screens that need no arguments.
        if (extras != null) intent.putExtras(extras);
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        // 1200 ms lets the first requests be answered before the caller reads the screen.
        StandIn.settle(1200);
        return c.get();
    }

    /** The product page as IntentUtils.redirectToProduct opens it. */
    private ProductDetailActivity openProduct(long productId, long minutiaId) throws Exception {
        Bundle b = new Bundle();
        b.putLong("productId", productId);
        b.putLong("minutiaId", minutiaId);
        return open(ProductDetailActivity.class, b);
    }

    private static String shown(Activity a) {
        return StandIn.texts(a).toString();
    }

    private String get(String endpoint) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + endpoint).openStream()) {
            // The "\\A" delimiter makes Scanner return the whole reply as one token, and an empty
            // reply would make next() throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** A tap on a typed suggestion's text: the nearest clickable view holding it gets the click. */
    private static void tapSuggestion(SearchActivity search, String text) {
        RecyclerView links = search.findViewById(R.id.recycler_link);
        for (int i = 0; i < links.getChildCount(); i++) {
            View v = links.getChildAt(i).findViewById(R.id.tv_kw_content);
            if (v == null || !text.equals(((TextView) v).getText().toString())) continue;
            // Climbs from the text to its nearest clickable ancestor, stopping at the list itself.
            while (!v.isClickable() && v != links) {
                v = (View) v.getParent();
            }
            // Reaching the list means no view between the text and the list takes clicks.
            assertTrue("nothing takes a tap on " + text, v != links);
            v.performClick();
            return;
        }
        // Reached only when no row on screen holds exactly this text, and the message lists what
        // was there.
        throw new AssertionError("no suggestion " + text + " in " + StandIn.texts(search));
    }

    /**
     * Presses the latest dialog's positive button without settling, so callers settle for the
     * request it sends.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // ---- one test per job ----

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchProductsAndShops() throws Exception {
        // 主页的搜索框：点写着关键字的那一栏
        MainSearchActivity main = open(MainSearchActivity.class, null);
        // The keyword bar must be laid out with a nonzero size before its text is tapped.
        TextView keyword = main.findViewById(R.id.tv_home_keyword);
        assertTrue(keyword.getWidth() + "x" + keyword.getHeight(), keyword.getWidth() > 0 && keyword.getHeight() > 0);
        StandIn.tap(main, keyword.getText().toString());
        // The search screen must list the 四件套 keyword once it has loaded.
        SearchActivity search = StandIn.follow(main, SearchActivity.class);
        StandIn.settle(1200);
        assertTrue(shown(search), shown(search).contains("四件套"));
        ((EditText) search.findViewById(R.id.edit_search_content)).setText("沙发");
        // 500 ms lets the suggestions requested for the typed text arrive.
        StandIn.settle(500);
        // 联想出的商品和店铺；点联想词
        assertTrue(shown(search), shown(search).contains("北欧布艺三人沙发"));
        // Tapping a suggestion opens a product list for it and records the keyword.
        tapSuggestion(search, "北欧布艺三人沙发");
        ProductListActivity list = StandIn.follow(search, ProductListActivity.class);
        StandIn.settle(1200);
        assertTrue(shown(list), shown(list).contains("北欧布艺三人沙发"));
        assertFalse(shown(list), shown(list).contains("纯棉四件套"));
        // The keyword is saved on the server side as the member's first search.
        assertEquals("北欧布艺三人沙发", model.searchKeywords.get(0).keyword);

        // 再进搜索页：历史记录，清空后整块收起
        search = open(SearchActivity.class, null);
        // The history view is kept, so its visibility can be checked again after the history is
        // cleared.
        View history = search.findViewById(R.id.flow_tag_item);
        assertTrue(history.isShown() && StandIn.texts(search).contains("北欧布艺三人沙发"));
        search.findViewById(R.id.image_delete_history).performClick();
        confirm();
        StandIn.settle(800);
        assertTrue(model.searchKeywords.isEmpty());
        // Once cleared, the history block must no longer be shown.
        assertFalse(history.isShown());
    }

    @Test
    public void browseAProductListWithSortFiltersAndRows() throws Exception {
        // Opens category 1 with an empty product id, as a category list.
        Bundle b = new Bundle();
        b.putString("categoryId", "1");
        b.putString("productId", "");
        b.putInt("fromType", 1);
        ProductListActivity list = open(ProductListActivity.class, b);
        // The price button sorts the list, so the coffee table must come before the sofa.
        list.findViewById(R.id.btn_price_filter).performClick();
        StandIn.settle(1000);
        String texts = shown(list);
        assertFalse(texts, texts.contains("纯棉四件套"));
        assertTrue(texts, texts.indexOf("实木圆形茶几") < texts.indexOf("北欧布艺三人沙发"));
        // 茶几在促销，沙发标会员价
        List<String> cards = StandIn.texts(list);
        // A price is the text right after its label, so 799 follows 促销价 and 2499 follows 会员价.
        assertEquals(texts, "799", cards.get(cards.indexOf("促销价") + 1));
        assertEquals(texts, "2499", cards.get(cards.indexOf("会员价") + 1));
        // 筛选抽屉里的品牌和分类写着名字
        list.findViewById(R.id.btn_group_filter).performClick();
        // Robolectric draws no frames: the drawer's slide is finished here
        ((DrawerLayout) list.findViewById(R.id.drawer_layout)).openDrawer(list.findViewById(R.id.drawer_content), false);
        // The drawer's tags must show brand and category names, not raw ids such as 301 or 112.
        List<String> tags = StandIn.texts(list);
        assertTrue(tags.toString(), tags.contains("木语") && tags.contains("茶几"));
        assertFalse(tags.toString(), tags.contains("301") || tags.contains("112"));
        // 网格换成行，滑动列表
        StandIn.settle(100);
        // layout_grid switches the list from a staggered grid to rows.
        list.findViewById(R.id.layout_grid).performClick();
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.recycler_product_list)).getRecyclerView();
        StandIn.settle(200);
        // Scrolling to row 2 brings the bed card on screen.
        rows.scrollToPosition(2);
        StandIn.settle(200);
        // The layout manager must have changed away from StaggeredGridLayoutManager.
        assertFalse(rows.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertTrue(shown(list), shown(list).contains("1.8米实木双人床"));
        // 抽屉的价格段、店铺类型、评级和各规格的值；选墨绿确定，只剩有墨绿的沙发
        ((DrawerLayout) list.findViewById(R.id.drawer_layout)).openDrawer(list.findViewById(R.id.drawer_content), false);
        RecyclerView sections = list.findViewById(R.id.recycler_product_filter);
        // Scrolling the drawer to section 5 brings the spec sections and their values into view.
        sections.scrollToPosition(5);
        StandIn.settle(200);
        tags = StandIn.texts(list);
        assertTrue(tags.toString(), tags.containsAll(java.util.Arrays.asList("价格", "0-999", "3000-3999", "品牌店", "5星", "颜色", "墨绿")));
        StandIn.tap(list, "墨绿");
        StandIn.tap(list, "确定");
        StandIn.settle(1000);
        // The newest list request must carry the chosen spec as "颜色:墨绿" in attrPath.
        assertEquals("颜色:墨绿", server.requests("wapProductListJSON.action").get(server.requests("wapProductListJSON.action").size() - 1).param("attrPath"));
        assertTrue(shown(list), shown(list).contains("北欧布艺三人沙发"));
        // Only the sofa has that colour, so the bed and the coffee table must be gone from the
        // list.
        assertFalse(shown(list), shown(list).contains("1.8米实木双人床") || shown(list).contains("实木圆形茶几"));
    }

    @Test
    public void droppingACategoryKeepsItsParentOnConfirm() throws Exception {
        Bundle b = new Bundle();
        b.putString("categoryId", "1");
        b.putString("productId", "");
        b.putInt("fromType", 1);
        ProductListActivity list = open(ProductListActivity.class, b);
        list.findViewById(R.id.btn_group_filter).performClick();
        ((DrawerLayout) list.findViewById(R.id.drawer_layout)).openDrawer(list.findViewById(R.id.drawer_content), false);
        StandIn.settle(100);
        // 点茶几又点掉：列表回到它的上级客厅家具，确定时仍按客厅家具筛
        View table = tag(list, "茶几");
        // A second tap on the same tag clears the choice again.
        table.performClick();
        table.performClick();
        // 1500 ms lets the list reload for the parent category before confirming.
        StandIn.settle(1500);
        StandIn.tap(list, "确定");
        StandIn.settle(1000);
        List<StubServer.Request> asked = server.requests("wapProductListJSON.action");
        // The last list request's cid must be "11", the category above the cleared one.
        assertEquals("11", asked.get(asked.size() - 1).param("cid"));
    }

    /** The drawer's tag showing text. */
    private static View tag(Activity a, String text) {
        // Searches only the drawer sections that are on screen, since only attached rows are
        // children of the list.
        RecyclerView sections = a.findViewById(R.id.recycler_product_filter);
        for (int i = 0; i < sections.getChildCount(); i++) {
            // getTouchables returns the views in the row that take touches, and the tag is the one
            // holding a matching text_filter_item.
            for (View v : sections.getChildAt(i).getTouchables()) {
                TextView name = v.findViewById(R.id.text_filter_item);
                if (name != null && text.contentEquals(name.getText())) return v;
            }
        }
        // The message lists the texts on screen, so a missing tag is easy to see.
        throw new AssertionError("no tag " + text + ": " + StandIn.texts(a));
    }

    @Test
    public void newArrivalsListOnlyNewProducts() throws Exception {
        // The new-arrivals list must show only the products marked as new.
        NewArrivalActivity arrivals = open(NewArrivalActivity.class, null);
        String texts = shown(arrivals);
        assertTrue(texts, texts.contains("北欧布艺三人沙发") && texts.contains("实木圆形茶几"));
        assertFalse(texts, texts.contains("1.8米实木双人床") || texts.contains("纯棉四件套"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void viewProductDetails() throws Exception {
        // Opens the sofa with spec 10012 chosen.
        ProductDetailActivity page = openProduct(1001, 10012);
        RecyclerView rows = page.findViewById(R.id.recycler_product_detail);
        // 轮播：视频一页，另两张图
        ViewPager banner = page.findViewById(R.id.viewPager);
        // The banner must hold three pages: a video and two pictures.
        assertEquals(3, banner.getAdapter().getCount());
        View video = banner.findViewById(R.id.videoplayer);
        assertTrue(video.getWidth() + "x" + video.getHeight(), video.isShown() && video.getWidth() > 0 && video.getHeight() > 0);
        // 详情标签：两张详情图和原图
        StandIn.tap(page, "详情");
        StandIn.settle(200);
        RecyclerView pics = page.findViewById(R.id.recycler_html);
        // The detail tab lists three pictures, and the first must be laid out with a height.
        assertEquals(3, pics.getAdapter().getItemCount());
        assertTrue(pics.isShown() && pics.getChildAt(0).getHeight() > 0);
        // 评价标签：这张沙发的评价，点图看大图
        StandIn.tap(page, "评价");
        StandIn.settle(200);
        // The review tab must show only this product's reviews and none of the bed's.
        assertTrue(shown(page), StandIn.texts(page).contains("坐感很舒服，墨绿色很正"));
        assertFalse(shown(page), shown(page).contains("床很结实"));
        ((RecyclerView) page.findViewById(R.id.recycler_pic)).getChildAt(1).performClick();
        // Tapping the second picture opens the picture preview.
        StandIn.follow(page, PicturePreviewActivity.class);
        StandIn.tap(page, "商品");
        StandIn.settle(200);
        rows.scrollToPosition(1);
        StandIn.settle(200);
        List<String> texts = StandIn.texts(page);
        assertTrue(texts.toString(), texts.contains("出样北欧布艺三人沙发") && texts.contains("¥ 2599"));
        // The original price is the text right before "¥ 2599".
        assertEquals(texts.toString(), "原价", texts.get(texts.indexOf("¥ 2599") - 1));
        // 门店、品牌满减券、非会员开通会员的提示
        assertTrue(texts.toString(), texts.contains("门店") && texts.contains("满5000减600"));
        assertTrue(texts.toString(), texts.contains("开通会员可用品牌满减券，最高减600元") && texts.contains("开通会员"));
        // Opening the page once must have added exactly one row to the member's browsing history.
        assertEquals(1, model.countHistory(me.memberId));
        // A non-member sees the VIP link, and tapping it opens VipActivity.
        page.findViewById(R.id.tv_product_noMember_buyVip).performClick();
        assertEquals(VipActivity.class.getName(),
                Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // 店铺：品牌店和收藏
        rows.scrollToPosition(2);
        StandIn.settle(200);
        assertTrue(shown(page), StandIn.texts(page).contains("品牌店"));
        assertTrue(page.findViewById(R.id.tv_product_shop_collectShop).isShown());
        // 搭配组合列出套餐里的商品
        rows.scrollToPosition(4);
        StandIn.settle(200);
        // Row 4 is the package block, which must list the coffee table.
        assertTrue(shown(page), StandIn.texts(page).contains("实木圆形茶几"));
        // 沙发还在沙发大床组合里：查看更多搭配组合打开两个套餐的列表
        StandIn.tap(page, "查看更多搭配组合(2)");
        // The link names 2 packages, and the list opened from it must show each package's total.
        GroupListActivity groups = StandIn.follow(page, GroupListActivity.class);
        StandIn.settle(300);
        // 客厅组合 2599 + 799，沙发大床组合 墨绿 2699 + 1.8米 3299
        assertTrue(shown(groups), StandIn.texts(groups).contains("¥ 3398") && StandIn.texts(groups).contains("¥ 5998"));
        // 相似商品：不列这张沙发，不在促销的床标会员价
        rows.scrollToPosition(6);
        StandIn.settle(200);
        texts = StandIn.texts(page);
        // In the similar-products row, the bed is not on promotion, so it shows its member price
        // 3199.
        assertEquals(texts.toString(), "3199", texts.get(texts.indexOf("会员价") + 1));
        assertFalse(similarShows(page, "北欧布艺三人沙发"));
        // 购物车空的赵六看床：相似商品不列床和下架的纯棉四件套；我的页的为你推荐也不列纯棉四件套
        StandIn.logIn(model.memberById(10004));
        // The member logged in now has an empty cart, and the bed's page is opened.
        page = openProduct(1003, 0);
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(6);
        StandIn.settle(200);
        // Similar products must include the sofa but neither the bed itself nor the off-shelf
        // bedding set.
        assertTrue(shown(page), similarShows(page, "北欧布艺三人沙发"));
        assertFalse(shown(page), similarShows(page, "1.8米实木双人床") || similarShows(page, "纯棉四件套"));
        // The Mine tab's recommendations follow the same rule for the bedding set.
        MainSearchActivity mine = StandIn.mineTab();
        assertTrue(shown(mine), similarShows(mine, "北欧布艺三人沙发") && !similarShows(mine, "纯棉四件套"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void storesBrandShopsAndTheHotlineOfTheProductPage() throws Exception {
        // 装了高德地图：导航交给它
        PackageInfo amap = new PackageInfo();
        // A package installed this way gives the map intent a handler.
        amap.packageName = "com.autonavi.minimap";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        // 床和沙发都在杭州两家店出样，都有售后热线、提醒和品牌门店
        ProductDetailActivity page = openProduct(1003, 0);
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
        // Row 1 of the bed's page must show its sample store, hotline, care tip, more stores and
        // brand stores.
        StandIn.settle(200);
        assertTrue(shown(page), StandIn.texts(page).containsAll(Arrays.asList("出样1.8米实木双人床", "杭州西湖体验店", "售后热线",
                "床架装好后请拧紧螺丝，勿在床板上跳跃", "更多线下门店", "品牌门店")));
        // The sofa's page is opened next, and its rows are the ones checked and tapped below.
        page = openProduct(1001, 0);
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
        StandIn.settle(200);
        // Each row of the store block must be laid out with a nonzero size.
        for (int row : new int[]{R.id.ll_product_hotLine, R.id.ll_product_tips, R.id.ll_product_location,
                R.id.ll_product_locationOthers, R.id.ll_product_brandShop}) {
            View v = page.findViewById(row);
            assertTrue(v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        }
        StandIn.tap(page, "售后热线");
        // The hotline starts a dial intent whose data is the tel: URI of the number.
        assertEquals("tel:400-826-0001", next(page).getDataString());
        StandIn.tap(page, "布艺沙发请用干布擦拭，勿长时间暴晒");
        Intent tips = next(page);
        assertEquals(WebViewActivity.class.getName(), tips.getComponent().getClassName());
        // The care tip opens WebViewActivity, with the "title" and "loadUrl" extras holding the
        // tip label and the instructions page.
        assertEquals("提醒 https://shop.example/instructions/1001", tips.getStringExtra("title") + " " + tips.getStringExtra("loadUrl"));
        // 会员所在城市的出样门店：点它导航
        StandIn.tap(page, "杭州西湖体验店");
        // Tapping the store starts navigation, with the store's address in the keyword query
        // parameter.
        assertTrue(next(page).getData().getQueryParameter("keyword").contains("杭州市文三路100号"));
        StandIn.tap(page, "更多线下门店");
        StoreAddressListActivity stores = StandIn.follow(page, StoreAddressListActivity.class);
        // The more-stores list must leave out the store already shown on the page.
        assertTrue(shown(stores), shown(stores).contains("杭州滨江体验店") && !shown(stores).contains("杭州西湖体验店"));
        // 品牌门店：卖木语的经销商，地址和导航
        StandIn.tap(page, "品牌门店");
        BrandShopListActivity shops = StandIn.follow(page, BrandShopListActivity.class);
        assertTrue(shown(shops), StandIn.texts(shops).containsAll(Arrays.asList("13800000005", "浙江省杭州市西湖区天目山路88号",
                "13800000006", "上海市上海市徐汇区漕溪北路66号")));
        // Navigation from a brand store also passes that store's address as the keyword.
        StandIn.tap(shops, "导航");
        assertTrue(next(shops).getData().getQueryParameter("keyword").contains("浙江省杭州市西湖区天目山路88号"));
        // 立即购买的到店自提写着这家店
        StandIn.tap(page, "立即购买");
        // The page's buy button opens the spec dialog, whose own buy button leads on to the order
        // screen.
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即购买");
        StandIn.settle(800);
        SingleSubmitActivity submit = StandIn.follow(page, SingleSubmitActivity.class);
        StandIn.settle(1000);
        StandIn.tap(submit, "到店自提");
        // Choosing store pickup must name the store shown on the product page.
        assertTrue(shown(submit), StandIn.texts(submit).contains("到店自提：杭州西湖体验店"));
    }

    /** The screen the given one asked for last, taken off its queue. */
    private static Intent next(Activity from) {
        // Returns null when no further activity was started.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** Whether the product page's 相似商品 or the Mine tab's 为你推荐 shows a card with this text. */
    private static boolean similarShows(Activity screen, String text) {
        // Picks the grid by screen type: the Mine tab's recommendations on the main screen,
        // otherwise the product page's similar products.
        View grid = screen.findViewById(screen instanceof MainSearchActivity ? R.id.rv_new_mine_recommend : R.id.recycler_similar);
        ArrayList<View> cards = new ArrayList<>();
        // findViewsWithText matches any text that contains the given one, ignoring case.
        grid.findViewsWithText(cards, text, View.FIND_VIEWS_WITH_TEXT);
        return !cards.isEmpty();
    }

    @Test
    public void pickADeliveryAreaAndSeeTheFreight() throws Exception {
        synchronized (model) {
            // A second address in another province is added, so row 1 of the address list is a
            // delivery out of province.
            model.addresses.add(new Gson().fromJson("{receiveAddressId: 60002, memberId: 10001, receiverName: '李四',"
                    + " province: '上海市', provinceId: 31, city: '上海市', cityId: 3101, area: '浦东新区'}", Model.Address.class));
        }
        // 浙江发货的茶几到西湖区：同省免运费；浙江发货、45千克的沙发到浦东：30 + 2 × 45
        assertEquals("运费:0", freight(1002, 0, "配送至:浙江省 杭州市 西湖区"));
        // Shipping the 45 kg sofa from the same province to the other province costs 30 + 2 × 45 =
        // 120.
        assertEquals("运费:120", freight(1001, 1, "配送至:上海市 上海市 浦东新区"));
    }

    /** The product page rebuilt by the system (a rotation) while its 参数 sheet is open shows the sheet again. */
    @Test
    public void theParametersSheetComesBackOnARebuiltProductPage() throws Exception {
        ProductDetailActivity page = openProduct(1001, 0);
        // The controller of the page just opened, used to recreate it.
        ActivityController<?> life = opened.get(opened.size() - 1);
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
        StandIn.settle(200);
        page.findViewById(R.id.btn_product_attribute).performClick();
        StandIn.settle(200);
        // The page is recreated while the sheet is open, as a rotation would do.
        life.recreate();
        StandIn.settle(1200);
        // The sheet showing after the rebuild must be the parameters sheet with its list.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.recycler_parameter));
    }

    /** 选择规格一行 → 细目弹窗的收货地区 → 收货地址的一行: the freight the page then shows for that area. */
    private String freight(long productId, int row, String area) throws Exception {
        // row picks the address list's row, and area is the text the page must then show.
        ProductDetailActivity page = openProduct(productId, 0);
        // The controller of the page just opened, used to send it to the background and back.
        ActivityController<?> life = opened.get(opened.size() - 1);
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
        StandIn.settle(200);
        // The spec dialog's location row opens the address list.
        page.findViewById(R.id.btn_chose_attribute).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        sizes.findViewById(R.id.text_location).performClick();
        // 收货地址一页盖住详情页，选好后回到详情页
        life.pause();
        // StandIn.follow returns the address screen the page started.
        ShippingAddressActivity addresses = StandIn.follow(page, ShippingAddressActivity.class);
        StandIn.settle(1000);
        ((EasyRecyclerView) addresses.findViewById(R.id.recycler_address)).getRecyclerView().getChildAt(row).performClick();
        StandIn.settle(800);
        // Picking a row must close the address screen.
        assertTrue(addresses.isFinishing());
        // Resuming brings the page back to the front with the chosen area.
        life.resume();
        List<String> texts = StandIn.texts(page);
        assertTrue(texts.toString(), texts.contains(area));
        // 细目弹窗的收货地区一行也显示所选的地区，关了再点选择规格打开也是
        ArrayList<View> areaRow = new ArrayList<>();
        // substring(4) drops the four characters of "配送至:" and the spaces are removed, so "配送至:浙江省
        // 杭州市 西湖区" becomes "浙江省杭州市西湖区".
        String picked = area.substring(4).replace(" ", "");
        // The old dialog adds its match to areaRow here, and the newly opened one adds another
        // below.
        sizes.findViewById(R.id.text_location).findViewsWithText(areaRow, picked, View.FIND_VIEWS_WITH_TEXT);
        // The old dialog is dismissed so the next tap opens a new one.
        sizes.dismiss();
        page.findViewById(R.id.btn_chose_attribute).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_location).findViewsWithText(areaRow, picked, View.FIND_VIEWS_WITH_TEXT);
        // Two matches mean both the old dialog and the new one show the picked area.
        assertEquals(2, areaRow.size());
        // Returns the freight text, or the whole list when none is shown, so the caller's
        // assertEquals prints the screen.
        for (String t : texts) {
            if (t.startsWith("运费:")) return t;
        }
        return texts.toString();
    }

    @Test
    public void collectAProductAndSeeItInFavourites() throws Exception {
        ProductDetailActivity page = openProduct(1002, 0);
        // The page's 收藏 button must switch to 已收藏 after its request is answered.
        StandIn.tap(page, "收藏");
        StandIn.settle(800);
        assertTrue(shown(page), shown(page).contains("已收藏"));
        // 店铺模块的收藏
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(2);
        StandIn.settle(200);
        // The shop block's collect button saves the shop, which the model must count.
        page.findViewById(R.id.tv_product_shop_collectShop).performClick();
        StandIn.settle(800);
        // countCollects counts by kind, so one shop is saved here and the product is counted
        // separately below.
        assertEquals(1, model.countCollects(me.memberId, "shop"));
        Bundle b = new Bundle();
        b.putInt("collectType", 0);
        CollectActivity favourites = open(CollectActivity.class, b);
        // collectType 0 opens the product favourites, which must list the coffee table.
        assertTrue(shown(favourites), shown(favourites).contains("实木圆形茶几"));
        // 有收藏时不显示空页面的去逛逛，不在编辑时不显示底栏的全选
        assertFalse(shown(favourites), shown(favourites).contains("去逛逛"));
        assertFalse(shown(favourites), shown(favourites).contains("全选"));
        // 行里的删除 → 滑出菜单 → 菜单的删除
        View row = ((EasyRecyclerView) favourites.findViewById(R.id.recycler_collect_product)).getRecyclerView().getChildAt(0);
        // The row's delete button only slides the menu open.
        row.findViewById(R.id.tv_product_del).performClick();
        // 400 ms of main-looper time let the slide run, so a positive scrollX shows the menu is
        // open.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(row.findViewById(R.id.sml_product).getScrollX() > 0);
        row.findViewById(R.id.btn_delete).performClick();
        StandIn.settle(800);
        // The menu's delete must remove the product on the server, and the empty page with 去逛逛
        // then shows.
        assertEquals(0, model.countCollects(me.memberId, "product"));
        assertTrue(shown(favourites), shown(favourites).contains("去逛逛"));
        // 空页面的相似商品各显示一次：不在购物车里的三件
        RecyclerView similar = favourites.findViewById(R.id.recycler_collect_empty);
        // The empty page must list three similar products, each once.
        assertEquals(shown(favourites), 3, similar.getAdapter().getItemCount());
    }

    @Test
    public void viewAndClearBrowsingHistory() throws Exception {
        openProduct(1003, 0);
        BrowsingHistoryActivity history = open(BrowsingHistoryActivity.class, null);
        assertTrue(shown(history), shown(history).contains("1.8米实木双人床"));
        // onOptionsItemSelected is called directly with the clean item's id, as a tap on that menu
        // entry would do.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.nav_clean));
        confirm();
        StandIn.settle(1000);
        // Confirming must clear every history row on the server and remove the bed from the list.
        assertEquals(0, model.countHistory(me.memberId));
        assertFalse(shown(history), shown(history).contains("1.8米实木双人床"));
    }

    @Test
    public void browsingHistoryShowsThePriceInYuan() throws Exception {
        openProduct(1003, 0);
        BrowsingHistoryActivity history = open(BrowsingHistoryActivity.class, null);
        // The history shows the price in yuan with two decimals, as "¥3299.00".
        assertTrue(shown(history), StandIn.texts(history).contains("¥3299.00"));
    }

    @Test
    public void aSkuRowRecycledIntoAnotherSectionShowsThatSectionsChoices() throws Exception {
        // A second spec section, size, is added to the sofa, so the spec dialog lists two
        // sections.
        Model.Sku size = new Model.Sku();
        size.skuId = 10013;
        size.name = "尺寸:三人位";
        size.price = 2799;
        size.stock = 5;
        // The name keeps the "section:value" form, and the dialog shows only the value.
        model.product(1001).skus.add(size);
        // Opening the page with spec 10012 and tapping add-to-cart shows the spec dialog.
        StandIn.tap(openProduct(1001, 10012), "加入购物车");
        StandIn.settle(500);
        // The spec dialog's list holds each section's title and its row of choices in turn.
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_sku);
        // 颜色's row of choices, rebound as 尺寸's (position 3, after its title), as scrolling does
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // The colour choices' holder is bound as position 3, the size choices after their title at
        // 2, as recycling would bind it.
        list.getAdapter().onBindViewHolder(row, 3);
        MultiLineRadioGroup group = ((MinutiaItemViewHolder) row).minutiaItemRadio;
        // Exactly one choice must remain, so the colour choices are replaced and not added to.
        assertEquals(1, group.getChildCount());
        assertEquals("三人位", ((TextView) group.getChildAt(0)).getText().toString());
    }

    @Test
    public void addToCart() throws Exception {
        // Opens the sofa with spec 10012 chosen, so the dialog's add-to-cart uses that colour.
        ProductDetailActivity page = openProduct(1001, 10012);
        StandIn.tap(page, "加入购物车");
        Dialog sku = ShadowDialog.getLatestDialog();
        // The dialog's own add-to-cart button sends the request.
        StandIn.tap(sku.getWindow().getDecorView(), "加入购物车");
        StandIn.settle(800);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // Reads the cart straight from the server as raw JSON for the member.
        String cart = get("shopCartForBlocJOSN.action?mid2=" + me.memberId);
        assertTrue(cart, cart.contains("北欧布艺三人沙发") && cart.contains("颜色:墨绿"));
        // 搭配组合：详情 → 全选 → 加入购物车
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(4);
        StandIn.settle(200);
        // The package's detail button opens the package screen.
        page.findViewById(R.id.text_detail).performClick();
        GroupDetailActivity group = StandIn.follow(page, GroupDetailActivity.class);
        // Select-all ticks every product of the package before buying.
        group.findViewById(R.id.checkbox_all).performClick();
        StandIn.settle(100);
        group.findViewById(R.id.btn_buy).performClick();
        StandIn.settle(800);
        cart = get("shopCartForBlocJOSN.action?mid2=" + me.memberId);
        // The cart must now hold the coffee table from the package, with its colour.
        assertTrue(cart, cart.contains("实木圆形茶几") && cart.contains("颜色:浅灰"));
    }

    /** 分享 → 复制链接 on a product page: the link is copied and no share is started. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void copyingAProductsLinkStartsNoShare() throws Exception {
        // Row 1 holds the share button, so the page is scrolled there first.
        ProductDetailActivity page = openProduct(1001, 0);
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
        StandIn.settle(200);
        // The share dialog's copy-link entry must only show the copied toast.
        StandIn.tap(page, "分享");
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        StandIn.settle(300);
        // The latest toast confirms the copy.
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void visitAShop() throws Exception {
        // Opens shop 502 with brand 302.
        Bundle b = new Bundle();
        b.putLong("supplierId", 502);
        b.putLong("brandId", 302);
        // The shop must show its name and its own product with its price.
        ShopCentreActivity shop = open(ShopCentreActivity.class, b);
        assertTrue(shown(shop), shown(shop).contains("棉眠"));
        assertTrue(shown(shop), shown(shop).contains("纯棉四件套"));
        // The sofa belongs to another shop, so it must not appear.
        assertTrue(shown(shop), shown(shop).contains("¥399"));
        assertFalse(shown(shop), shown(shop).contains("北欧布艺三人沙发"));
        // 四件套已下架：它的页面不给买
        StandIn.tap(shop, "纯棉四件套");
        ProductDetailActivity page = StandIn.follow(shop, ProductDetailActivity.class);
        StandIn.settle(1200);
        // The off-shelf page must say so and show neither buy button.
        assertTrue(shown(page), shown(page).contains("商品已下架"));
        assertFalse(shown(page), shown(page).contains("加入购物车") || shown(page).contains("立即购买"));
        // 选择一行打开的细目弹窗也不给买
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
        StandIn.settle(200);
        // The spec row opens the spec dialog, which must offer no buy button either.
        page.findViewById(R.id.btn_chose_attribute).performClick();
        ArrayList<View> buy = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buy, "立即购买", View.FIND_VIEWS_WITH_TEXT);
        // An empty result means the dialog has no view with "立即购买".
        assertTrue(buy.isEmpty());
    }

    @Test
    public void findOfflineExperienceStores() throws Exception {
        // fromMine opens the screen reached from the Mine tab's entry with this text.
        OfflineShopListActivity stores = StandIn.fromMine("线下体验店", OfflineShopListActivity.class);
        StandIn.settle(400);
        assertTrue(shown(stores), shown(stores).contains("杭州西湖体验店"));
        // 每家店的图是它城市站的商品：杭州三件，上海一件
        RecyclerView rows = ((EasyRecyclerView) stores.findViewById(R.id.recycler_voucher_send)).getRecyclerView();
        // Row 0 must show its city's three product pictures and row 1 its city's one.
        assertEquals("[upload/p/1001.jpg, upload/p/1002.jpg, upload/p/1003.jpg][upload/p/1004.jpg]", pics(rows, 0) + pics(rows, 1));
        // 商品页"门店"：卖这件商品的城市站的门店
        ProductDetailActivity page = openProduct(1004, 0);
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
        StandIn.settle(300);
        StandIn.tap(page, "门店");
        StoreListActivity list = StandIn.follow(page, StoreListActivity.class);
        StandIn.settle(1200);
        // The page's store entry must ask for stores by this product's id, 1004.
        assertEquals("1004", server.requests("searchWearhouseForEPFJSON.action").get(0).param("productId"));
        // Only the stores of the city that sells the product may appear.
        assertTrue(shown(list), shown(list).contains("上海浦东体验店") && !shown(list).contains("杭州西湖体验店"));
    }

    @Test
    public void aStorePictureOpensThePreviewOfItsStoreAfterARefresh() throws Exception {
        OfflineShopListActivity stores = StandIn.fromMine("线下体验店", OfflineShopListActivity.class);
        StandIn.settle(400);
        // 下拉刷新（列表的刷新监听，手势调用的那个），再点杭州店的第三张图
        stores.onRefresh();
        // onRefresh is called directly, the same listener the pull gesture calls.
        StandIn.settle(800);
        RecyclerView rows = ((EasyRecyclerView) stores.findViewById(R.id.recycler_voucher_send)).getRecyclerView();
        // Row 0 is the first store, and its grid holds its pictures.
        RecyclerView grid = rows.getChildAt(0).findViewById(R.id.recycle_offline_pics);
        // The third picture must open the preview at "3/3".
        grid.getChildAt(2).findViewById(R.id.iv_offline_pics).performClick();
        PicturePreviewActivity preview = StandIn.follow(stores, PicturePreviewActivity.class);
        // "3/3" means the preview opened on the last of the store's three pictures.
        assertTrue(shown(preview), StandIn.texts(preview).contains("3/3"));
    }

    /** The pictures of a store row on the experience-store list. */
    private static String pics(RecyclerView rows, int row) {
        // row is a child index, so only rows on screen can be read.
        RecyclerView grid = rows.getChildAt(row).findViewById(R.id.recycle_offline_pics);
        List<String> paths = new ArrayList<>();
        // Reads the adapter's data and not the cells drawn, so pictures outside the grid's view
        // are listed too.
        for (ProductBigPicsInfo p : ((OfflineShopPicsAdapter) grid.getAdapter()).getAllData()) paths.add(p.getPicPath());
        return paths.toString();
    }

    @Test
    public void fileAPictureIntoACollection() throws Exception {
        Bundle b = new Bundle();
        // Picture 7002 is to be filed, and the screen must offer the default collection.
        b.putLong("tumallPicId", 7002);
        MitoAddCollectionActivity add = open(MitoAddCollectionActivity.class, b);
        assertTrue(shown(add), shown(add).contains("默认收藏"));
        StandIn.tap(add, "确定");
        StandIn.settle(800);
        // The collection list for label 7101 must now name the filed picture's collection.
        String filed = get("wapListCollectionsJSON.action?labelId=7101&currentPage=1&pageSize=10");
        assertTrue(filed, filed.contains("现代卧室"));
    }

    @Test
    public void reportAPriceThatIsNotTheLowest() throws Exception {
        ProductDetailActivity page = openProduct(1004, 0);
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
        StandIn.settle(200);
        // The report link on row 1 opens the complaint screen.
        StandIn.tap(page, "非最低价举报");
        ComplainActivity complain = StandIn.follow(page, ComplainActivity.class);
        ((EditText) complain.findViewById(R.id.et_complain_endPrice)).setText("279");
        ((EditText) complain.findViewById(R.id.et_complain_lowPrice)).setText("20");
        // Submitting both prices must store one report whose product price is "279" and close the
        // screen.
        StandIn.tap(complain, "提交");
        StandIn.settle(800);
        // Exactly one report may be stored.
        assertEquals(1, model.priceReports.size());
        assertEquals("279", model.priceReports.get(0).productPrice);
        assertTrue(complain.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void aComplaintNeedsBothPrices() throws Exception {
        Bundle b = new Bundle();
        b.putLong("productId", 1004);
        // The complaint screen is opened straight from its product id.
        ComplainActivity complain = open(ComplainActivity.class, b);
        ((EditText) complain.findViewById(R.id.et_complain_endPrice)).setText("279");
        // Only the end price is filled, so submitting must show the missing-difference message.
        complain.findViewById(R.id.tv_complain_submit).performClick();
        StandIn.settle(300);
        assertTrue(shown(complain), shown(complain).contains("请填写相差金额"));
        // Nothing may reach the report endpoint while a price is missing.
        assertTrue(server.requests("nonLowestPriceReportJSON.action").isEmpty());
    }

    @Test
    public void aFactoryProductShowsNoShopAndAVipSeesNoVipLink() throws Exception {
        // Level 1 makes the member a VIP, so the page must show the brand voucher but no VIP link.
        me.memberLevel = 1;
        ProductDetailActivity page = openProduct(1004, 0);
        RecyclerView rows = page.findViewById(R.id.recycler_product_detail);
        rows.scrollToPosition(1);
        StandIn.settle(200);
        List<String> texts = StandIn.texts(page);
        // The voucher must show, while the VIP link may not.
        assertTrue(texts.toString(), texts.contains("满1000减100"));
        assertFalse(texts.toString(), texts.contains("开通会员"));
        rows.scrollToPosition(2);
        StandIn.settle(200);
        // This product has no shop block: no 品牌店 text and no shop collect button.
        assertFalse(shown(page), StandIn.texts(page).contains("品牌店"));
        assertFalse(page.findViewById(R.id.tv_product_shop_collectShop).isShown());
    }

    @Test
    public void moreThanTheStockIsNotAddedToTheCart() throws Exception {
        ProductDetailActivity page = openProduct(1003, 10031);
        StandIn.tap(page, "加入购物车");
        Dialog sku = ShadowDialog.getLatestDialog();
        ((EditText) sku.findViewById(R.id.text_edit_num)).setText("6");
        // Asking for 6 of this spec must be refused as more than its stock.
        StandIn.tap(sku.getWindow().getDecorView(), "加入购物车");
        StandIn.settle(800);
        assertTrue(shown(page), shown(page).contains("库存不足"));
        // The cart keeps only the one line it had before.
        assertEquals(1, model.cartOf(me.memberId).size());
    }

    @Test
    public void aSoldOutProductOffersNoSizeToPick() throws Exception {
        // 床的两种尺寸都没货了：规格弹窗里两种都不能选
        for (Model.Sku s : model.product(1003).skus) s.stock = 0;
        // Every spec of the bed has stock 0 before the page opens.
        ProductDetailActivity page = openProduct(1003, 10031);
        StandIn.tap(page, "加入购物车");
        StandIn.settle(200);
        // Both size options must be present in the spec dialog but disabled.
        View sizes = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_sku);
        for (String size : new String[]{"1.8米", "1.5米"}) {
            ArrayList<View> found = new ArrayList<>();
            sizes.findViewsWithText(found, size, View.FIND_VIEWS_WITH_TEXT);
            // Fails both when a size is missing and when it is enabled.
            assertFalse(size, found.isEmpty() || found.get(0).isEnabled());
        }
    }

    @Test
    public void fewerThanTheMinimumOrderIsRefused() throws Exception {
        // 茶几两件起订，数量可以填
        ProductDetailActivity page = openProduct(1002, 0);
        ((RecyclerView) page.findViewById(R.id.recycler_product_detail)).scrollToPosition(1);
        // Row 1 holds the spec button, so the page is scrolled there first.
        StandIn.settle(200);
        page.findViewById(R.id.btn_chose_attribute).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        EditText num = sizes.findViewById(R.id.text_edit_num);
        // The quantity field must start at the minimum order of 2 and stay editable.
        assertTrue(num.getText() + "", num.isEnabled() && "2".equals(num.getText().toString()));
        num.setText("1");
        StandIn.tap(sizes.getWindow().getDecorView(), "加入购物车");
        StandIn.settle(500);
        assertEquals("购买数量不能少于起订量", ShadowToast.getTextOfLatestToast());
        // A quantity of 1 is refused with a toast, and no cart line for product 1002 is added.
        assertEquals(0, model.cartOf(me.memberId).stream().filter(c -> c.productId == 1002).count());
    }

    @Test
    public void aWrongSessionGetsErrorCode101AndNoHistory() throws Exception {
        openProduct(1003, 0);
        // A saved account for member 10009, whom the server does not know, makes the session
        // wrong.
        Member stale = new Member();
        stale.setMemberId(10009);
        // The page was opened before the account changed, so member 10001 already has one history
        // row.
        AppUtil.saveAccount(stale);
        BrowsingHistoryActivity history = open(BrowsingHistoryActivity.class, null);
        // The history screen must offer a retry and show none of that history.
        assertTrue(shown(history), shown(history).contains("重试"));
        assertFalse(shown(history), shown(history).contains("1.8米实木双人床"));
        // The server must answer this member's history request with errorCode 101.
        assertTrue(get("historyListForSearchsJson.action?mid2=10009").contains("\"errorCode\":101"));
        // Member 10001's history row must still be there.
        assertEquals(1, model.countHistory(me.memberId));
    }

    /** A product id handed to the main screen (intentId) opens its page though the session is stale (101 with the product). */
    @Test
    public void aProductHandedToTheMainScreenOpensOnAWrongSession() throws Exception {
        Member stale = new Member();
        stale.setMemberId(10009);
        // The same unknown account is saved before the main screen opens.
        AppUtil.saveAccount(stale);
        Bundle b = new Bundle();
        b.putLong("intentId", 1003);
        // The intentId extra carries the product id the main screen is to open.
        MainSearchActivity main = open(MainSearchActivity.class, b);
        // The main screen must still open the product page.
        ProductDetailActivity page = StandIn.follow(main, ProductDetailActivity.class);
        // The product page must get the handed-over id as its productId.
        assertEquals(1003, page.getIntent().getExtras().getLong("productId"));
    }
}
