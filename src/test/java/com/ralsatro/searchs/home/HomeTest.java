/*
 * Runs Robolectric screen flows over the version check, city station choice, home and category
 * tabs, city stations, a market, local services and the brand centre, then rule and error cases.
 * setUp starts a fresh server, removes any saved account and clears the static
 * HomeApp.substationType, so each test begins as a guest with no station until it calls logIn.
 * Tests change server data by editing the model inside synchronized(model), either before a screen
 * opens or between steps. The local helpers match visible text exactly (tap, find, assertShows),
 * gather every text in the latest dialog, and locate a GridView by its adapter type.
 */
package com.ralsatro.searchs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.advertise.CampaignPageActivity;
import com.ralsatro.searchs.ui.activity.brand.BrandCenterActivity;
import com.ralsatro.searchs.ui.activity.home2.AllCountryBuyListActivity;
import com.ralsatro.searchs.ui.activity.home2.CityBuyListActivity;
import com.ralsatro.searchs.ui.activity.home2.NewHome2Activity;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.member.HomeSelectCityActivity;
import com.ralsatro.searchs.ui.activity.other.JuJiaActivity;
import com.ralsatro.searchs.ui.activity.other.SettingActivity;
import com.ralsatro.searchs.ui.activity.product.ProductDetailActivity;
import com.ralsatro.searchs.ui.activity.product.ProductListActivity;
import com.ralsatro.searchs.ui.activity.substation.MarketActivity;
import com.ralsatro.searchs.ui.activity.substation.NewSubstationActivity;
import com.ralsatro.searchs.ui.adapter.newHome2.AppAdapter2;
import com.ralsatro.searchs.ui.adapter.newHome2.NewHome2Adapter;
import com.ralsatro.searchs.ui.fragment.home.NewHome1Fragment;
import com.ralsatro.searchs.utils.AppUtil;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Version check, city station choice, the home pages, categories, a city
 * station, its market, the local life services and the brand centre; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {

    private StubServer server;
    /**
     * The server's model, held so tests can seed data and read back what requests changed.
     */
    private Model model;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        model = server.model();
        AppUtil.removeAccount();
        // substationType is static, so it would otherwise carry one test's station into the next
        // within the same JVM.
        HomeApp.substationType = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Saves the seed member's session the way the login screen does. */
    private void logIn() {
        // Member 10001 is the seed member; chooseTheCityStation later reads its warehouseName back
        // from the model.
        Model.Member seed = model.memberById(10001);
        StandIn.logIn(seed);
    }

    private MainSearchActivity main() throws Exception {
        MainSearchActivity main = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        StandIn.settle(1500);
        return main;
    }

    /** Starts a screen the way ActivityUtil.startActivity(activity, X.class, null) does. */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        // An empty Intent carries no extras, so the screen runs on its defaults.
        T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        StandIn.settle(1500);
        return activity;
    }

    /** Taps the visible text the way a finger does: on the nearest view that listens for clicks. */
    private static void tap(Activity activity, String text) {
        // Takes the first visible TextView whose trimmed text equals the given text exactly,
        // searched depth-first in child order.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not on " + StandIn.texts(activity), view);
        // Climbs to the nearest ancestor with a click listener; if none has one, the climb stops
        // at the topmost View and that view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // A hidden or gone view skips its whole subtree, so texts on hidden tabs or pages never
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact after trimming, so 家具 does not match 客厅家具.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertShows(Activity activity, String... texts) {
        List<String> shown = StandIn.texts(activity);
        for (String text : texts) {
            // List.contains uses equals, so each text must appear as a whole entry, not as part of
            // a longer one.
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    private static List<String> dialogTexts() {
        // Only the most recently shown dialog is read; the test fails when none has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Unlike find, this collects texts from invisible views as well.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // ---- one test per job ----

    /** The main screen rebuilt by the system (a rotation) shows one tab, not the restored one under a new one. */
    @Test
    public void theRebuiltMainScreenShowsOneTab() throws Exception {
        ActivityController<MainSearchActivity> screen = Robolectric.buildActivity(MainSearchActivity.class).setup();
        StandIn.settle(1500);
        screen.recreate();
        StandIn.settle(1500);
        int shown = 0;
        for (Fragment tab : screen.get().getSupportFragmentManager().getFragments()) {
            // Counts fragments in frame_main that are not hidden; a restored tab plus a newly
            // added one would give 2.
            if (tab.getId() == R.id.frame_main && !tab.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void checkForANewVersion() throws Exception {
        synchronized (model) {
            // A version code higher than the installed one makes the start-up check show the
            // update dialog with this log.
            model.version.versionCode = "100";
            model.version.versionName = "2.0";
            model.version.updateLog = "新增城市站";
        }
        MainSearchActivity main = main();
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("新增城市站"));
        // Storage permissions are granted before the update tap, so the download runs without a
        // permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新");
        StandIn.settle(2000);
        // Exactly one APK download is requested, and the install intent that follows carries the
        // APK MIME type.
        assertEquals(1, server.requests("searchs-1.0.apk").size());
        Intent install = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void chooseTheCityStation() throws Exception {
        // Logged in, so the city choice is saved on the member; a guest's choice is not (see
        // aGuestsCityChoiceStaysOnThePhone).
        logIn();
        MainSearchActivity main = main();
        main.findViewById(R.id.tv_home_city).performClick();
        HomeSelectCityActivity select = StandIn.follow(main, HomeSelectCityActivity.class);
        StandIn.settle(1500);
        tap(select, "上海");
        StandIn.settle(1500);
        assertEquals("上海", model.memberById(10001).warehouseName);
        // Picking a city closes the selector, and the home header shows the new city.
        assertTrue(select.isFinishing());
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_home_city)).getText().toString());
    }

    @Test
    public void browseTheHomePage() throws Exception {
        MainSearchActivity main = main();
        assertShows(main, "电费缴纳", "杭州", "客厅好物", "家具");
        // 轮播第一张"家居节满减"打开活动页：促销中的商品
        main.findViewById(R.id.home_advertise_banner).findViewById(R.id.image_banner_item).performClick();
        CampaignPageActivity campaign = StandIn.follow(main, CampaignPageActivity.class);
        StandIn.settle(1500);
        assertShows(campaign, "实木圆形茶几", "纯棉四件套");
        // The sofa is not promoted, so it must stay off the campaign page.
        assertFalse(StandIn.texts(campaign).contains("北欧布艺三人沙发"));
        // 下面的会员专享："会员价沙发"打开它的商品
        assertShows(main, "会员专享");
        ((RecyclerView) main.findViewById(R.id.recycler_home_vip)).getChildAt(0).performClick();
        Intent product = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1001, product.getExtras().getLong("productId"));
    }

    @Test
    public void browseCategories() throws Exception {
        MainSearchActivity main = main();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        StandIn.settle(1500);
        assertShows(main, "家具", "家纺", "客厅家具", "沙发");
        tap(main, "沙发");
        JuJiaActivity channel = StandIn.follow(main, JuJiaActivity.class);
        StandIn.settle(1500);
        assertShows(channel, "家具", "沙发", "茶几", "床");
    }

    /** 分类 on 家纺, then a login whose menu has only 家具: the tab shows 家具's categories. */
    @Test
    public void aLoginThatShortensTheCategoryMenuShowsItsFirstEntry() throws Exception {
        MainSearchActivity main = main();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        tabs.getTabAt(1).select();
        StandIn.settle(1500);
        tap(main, "家纺");
        StandIn.settle(300);
        assertShows(main, "床上用品");
        synchronized (model) {
            // Category 2 is dropped before the login, so the menu loaded after login has only 家具
            // while the tab last showed 家纺.
            model.categories.removeIf(c -> c.id == 2); // 家纺
        }
        // Tab 3 holds the 登录/注册 entry.
        tabs.getTabAt(3).select();
        StandIn.settle(1500);
        tap(main, "登录/注册");
        LoginActivity login = StandIn.follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        StandIn.tap(login, "登录");
        StandIn.settle(1500);
        tabs.getTabAt(1).select();
        StandIn.settle(500);
        assertShows(main, "家具", "客厅家具", "沙发");
        assertFalse(StandIn.texts(main).contains("家纺"));
    }

    @Test
    public void browseACityStation() throws Exception {
        logIn();
        synchronized (model) {
            // Adds a cart line for product 1001, sku 10012, quantity 1, to the seed member's cart.
            model.cart.add(new Gson().fromJson("{itemId: 40002, memberId: 10001, productId: 1001, skuId: 10012,"
                    + " num: 1, selected: true, addedAt: 1}", Model.CartLine.class));
            model.product(1004).status = 2; // 四件套在售
        }
        MainSearchActivity main = main();
        // 首页内容里的城市站（上面的城市一栏也写着杭州）
        StandIn.tap(main.findViewById(R.id.frame_main), "杭州");
        NewSubstationActivity station = StandIn.follow(main, NewSubstationActivity.class);
        StandIn.settle(1500);
        toTop(station);
        assertShows(station, "杭州", "家具", "杭州精选", "北欧布艺三人沙发");
        station.findViewById(R.id.ll_substation_1).performClick();
        StandIn.settle(1500);
        assertShows(station, "客厅家具", "茶几");
        // 另一个城市站：它自己的分类、商品和品牌
        tap(main, "上海");
        NewSubstationActivity shanghai = StandIn.follow(main, NewSubstationActivity.class);
        StandIn.settle(1500);
        toTop(shanghai);
        assertShows(shanghai, "上海", "家纺", "上海精选", "纯棉四件套");
        assertFalse(StandIn.texts(shanghai).contains("北欧布艺三人沙发"));
        shanghai.findViewById(R.id.ll_substation_3).performClick();
        StandIn.settle(1500);
        assertShows(shanghai, "棉眠");
        assertFalse(StandIn.texts(shanghai).contains("木语"));
        // 购物车页：行价和合计都按规格价（纯棉四件套 299 × 2；木语的沙发 2699 × 1）
        shanghai.findViewById(R.id.ll_substation_2).performClick();
        StandIn.settle(1500);
        // The brand tag is selected 100 ms after the page loads, so the looper is advanced past
        // that delay first.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // 品牌标签100毫秒后选中
        assertShows(shanghai, "¥598");
        // 598 = 299 × 2 for the bedding set; after switching brand, 2699 = 2699 × 1 for the sofa.
        assertEquals("598", total(shanghai));
        StandIn.tap(shanghai, "木语");
        StandIn.settle(1500);
        assertShows(shanghai, "¥2699");
        assertEquals("2699", total(shanghai));
    }

    /** The cart's 合计 (its order rows show their own text_total_price). */
    private static String total(Activity a) {
        // Looked up inside layout_cart_bottom, so the order rows' own text_total_price views are
        // not picked up.
        return ((TextView) a.findViewById(R.id.layout_cart_bottom).findViewById(R.id.text_total_price)).getText().toString();
    }

    /** Scrolls the station's product list back up to its first products (the list opens on its footer). */
    private static void toTop(NewSubstationActivity station) throws Exception {
        ((EasyRecyclerView) station.findViewById(R.id.recycler_product)).getRecyclerView().scrollToPosition(0);
        // Gives the list time to lay out its first rows before texts are read.
        StandIn.settle(300);
    }

    /** Pulling a city station's product list down lists each product once, not once more. */
    @Test
    public void aRefreshedCityStationListsEachProductOnce() throws Exception {
        MainSearchActivity main = main();
        StandIn.tap(main.findViewById(R.id.frame_main), "杭州");
        NewSubstationActivity station = StandIn.follow(main, NewSubstationActivity.class);
        StandIn.settle(1500);
        EasyRecyclerView list = (EasyRecyclerView) station.findViewById(R.id.recycler_product);
        // The adapter is kept so its item count can be compared before and after the refresh.
        RecyclerArrayAdapter<?> products = (RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter();
        int shown = products.getCount();
        assertTrue(shown > 0);
        // mListener is a private field of SwipeRefreshLayout; calling it directly does what a
        // pull-down does without needing a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getSwipeToRefresh())).onRefresh();
        StandIn.settle(1500);
        // A refresh that appended a fresh page without clearing the old one would double the
        // count.
        assertEquals(shown, products.getCount());
    }

    @Test
    public void shopInAServiceStationMarket() throws Exception {
        MainSearchActivity main = main();
        // The first visible 家具 on the home page, in tree order, is the entry that opens the
        // market.
        tap(main, "家具");
        MarketActivity market = StandIn.follow(main, MarketActivity.class);
        StandIn.settle(1500);
        assertShows(market, "家具", "客厅家具", "沙发", "北欧布艺三人沙发");
        tap(market, "卧室家具");
        StandIn.settle(1500);
        assertShows(market, "床", "1.8米实木双人床");
    }

    @Test
    public void localLifeServices() throws Exception {
        // 新版首页 on the Mine tab of a member whose switch shows it
        logIn();
        // StandIn.fromMine opens the 新版首页 entry from the Mine tab for the logged-in member.
        NewHome2Activity home2 = StandIn.fromMine("新版首页", NewHome2Activity.class);
        StandIn.settle(700);
        tap(home2, "家具");
        CityBuyListActivity local = StandIn.follow(home2, CityBuyListActivity.class);
        StandIn.settle(1500);
        assertShows(local, "客厅家具", "木语家居旗舰店");
        // 往下滑到全国购，它的"家具"：每个服务类一页商品
        ((RecyclerView) home2.findViewById(R.id.recycle_new_all)).scrollToPosition(NewHome2Adapter.TYPE_COUNTRY);
        StandIn.settle(300);
        // The first cell of the grid built by AppAdapter2 is the nationwide 家具 entry; its ll_all
        // view takes the click.
        GridView country = grid(home2.getWindow().getDecorView(), AppAdapter2.class);
        country.getChildAt(0).findViewById(R.id.ll_all).performClick();
        AllCountryBuyListActivity all = StandIn.follow(home2, AllCountryBuyListActivity.class);
        StandIn.settle(1500);
        assertShows(all, "客厅家具", "北欧布艺三人沙发");
    }

    /** The GridView whose cells the given adapter makes. */
    private static GridView grid(View view, Class<?> adapter) {
        // Depth-first, invisible views included; returns null when no grid uses that adapter type.
        if (view instanceof GridView && adapter.isInstance(((GridView) view).getAdapter())) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = grid(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void browseBrands() throws Exception {
        MainSearchActivity main = main();
        tap(main, "品牌中心");
        BrandCenterActivity brands = StandIn.follow(main, BrandCenterActivity.class);
        StandIn.settle(1500);
        assertShows(brands, "品牌中心", "木语", "棉眠");
        tap(brands, "木语");
        // A brand tap starts a product list, checked from the activity's started intent.
        Intent next = Shadows.shadowOf(brands).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- rules and error paths ----

    @Test
    public void theSettingsCheckSaysUpToDateWhenNoNewerVersionExists() throws Exception {
        logIn();
        SettingActivity settings = open(SettingActivity.class);
        tap(settings, "检查更新");
        StandIn.settle(1500);
        // The settings check shows the up-to-date text, because the model's version is not raised
        // here.
        assertShows(settings, "已是最新版本");
    }

    @Test
    public void aGuestsCityChoiceStaysOnThePhone() throws Exception {
        MainSearchActivity main = main();
        main.findViewById(R.id.tv_home_city).performClick();
        HomeSelectCityActivity select = StandIn.follow(main, HomeSelectCityActivity.class);
        StandIn.settle(1500);
        tap(select, "北京");
        StandIn.settle(500);
        // As a guest, the label changes on the phone while the member's stored city stays 杭州 and
        // no selectCityJSON request is sent.
        assertEquals("北京", ((TextView) main.findViewById(R.id.tv_home_city)).getText().toString());
        assertEquals("杭州", model.memberById(10001).warehouseName);
        assertTrue(server.requests("selectCityJSON.action").isEmpty());
    }

    @Test
    public void aWrongSessionOnTheBrandCentreAsksToLogInAgain() throws Exception {
        Member gone = new Member();
        gone.setMemberId(99999); // an account the shop no longer knows
        // A saved account with member id 99999, which the model does not hold.
        AppUtil.saveAccount(gone);
        BrandCenterActivity brands = open(BrandCenterActivity.class);
        // follow asserts that the login screen was started from the brand centre.
        StandIn.follow(brands, LoginActivity.class);
    }

    /** The home tab's 必买清单 refreshed from five pictures to two: its fourth slot opens nothing and does not crash. */
    @Test
    public void aMustListShrunkByARefreshLeavesItsLaterSlotsInert() throws Exception {
        synchronized (model) {
            // Three active adverts (7061 to 7063) are added to slot a14, filling the must-buy list
            // up to its fourth slot and beyond.
            for (long id = 7061; id <= 7063; id++) {
                model.adverts.add(new Gson().fromJson("{advertId: " + id + ", slot: a14, name: 必买" + id
                        + ", pic: 'upload/ad/705.jpg', type: 2, url: 四件套, active: true}", Model.Advert.class));
            }
        }
        MainSearchActivity main = main();
        main.findViewById(R.id.riv_home_must4).performClick();
        // Before the refresh, the fourth slot opens something.
        assertNotNull(Shadows.shadowOf(main).getNextStartedActivity());
        synchronized (model) {
            // Deactivating the three added adverts leaves two, so the fourth slot is now past the
            // end of the list.
            for (long id = 7061; id <= 7063; id++) model.advert(id).active = false;
        }
        // the home tab pulled down (its SwipeRefreshLayout's listener is the fragment)
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Calls the home fragment's onRefresh, the listener a pull-down would reach.
            if (tab instanceof NewHome1Fragment) ((NewHome1Fragment) tab).onRefresh();
        }
        StandIn.settle(1500);
        main.findViewById(R.id.riv_home_must4).performClick();
        // null means the click started nothing, and the test reaching this line means it did not
        // crash.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
