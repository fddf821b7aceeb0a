/*
 * Drives Robolectric screen flows over design cases, designer pages, combo packages, and the space
 * and building screens. Each test checks what the screens show and what the StubServer's model
 * records. setUp starts a fresh server and logs in member 10001, and tearDown stops it, so server
 * state and session belong to one test only. Screens are reached in one of two ways: from
 * MainSearchActivity by clicks followed with StandIn.follow, or built directly from an Intent
 * carrying the id extras they read. After every action the test calls StandIn.settle before
 * reading texts, intent extras, layout positions or model counts.
 */
package com.ralsatro.searchs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.entity.newHome.SubstationData;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.submit.CartSubmitActivity;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.building.BuildingDetailActivity;
import com.ralsatro.searchs.ui.activity.center.CaseCenterActivity;
import com.ralsatro.searchs.ui.activity.center.CaseCenterDetailsActivity;
import com.ralsatro.searchs.ui.activity.center.CaseSpaceDetailsActivity;
import com.ralsatro.searchs.ui.activity.center.DesignerDetailsActivity;
import com.ralsatro.searchs.ui.activity.combo.ComboDetailsListActivity;
import com.ralsatro.searchs.ui.activity.other.WebViewActivity;
import com.ralsatro.searchs.ui.activity.space.SpaceDetailActivity;
import com.ralsatro.searchs.ui.activity.substation.NewSubstationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Design cases and designers, combo packages.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignTest {

    /**
     * Replaced before each test; tests read its recorded requests and its model to see what the
     * screens sent.
     */
    private StubServer server;
    /**
     * The logged-in member; its memberId keys the cart and collect counts asserted below.
     */
    private Model.Member me;

    @Before
    public void setUp() throws Exception {
        // The server has to be running first, because memberById and logIn both go through it.
        server = StandIn.start();
        me = server.model().memberById(10001);
        StandIn.logIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainSearchActivity main() throws Exception {
        // setup() takes the activity through its creation and resume steps, and the settle then
        // gives the home content its 1500 ms before callers read it.
        MainSearchActivity main = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        StandIn.settle(1500);
        return main;
    }

    /**
     * Substring match over every text StandIn.texts collects, so a title inside a longer label
     * still counts; it returns false only when no text contains it.
     */
    static boolean shows(Activity a, String text) {
        for (String t : StandIn.texts(a)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void browseDesignCasesAndDesigners() throws Exception {
        // 首页必买清单里的"设计案例"
        MainSearchActivity main = main();
        // The second must-buy picture on the home page leads to the case centre.
        main.findViewById(R.id.riv_home_must2).performClick();
        CaseCenterActivity cases = StandIn.follow(main, CaseCenterActivity.class);
        StandIn.settle(1000);
        // The message is the full text list, so a failure shows everything that was on screen.
        assertTrue(StandIn.texts(cases).toString(), shows(cases, "湖畔花园北欧三居") && shows(cases, "城西公寓现代两居"));

        // EasyRecyclerView wraps the real RecyclerView, whose laid-out children are the rows:
        // index 0 is the first case, index 1 the second.
        RecyclerView list = ((EasyRecyclerView) cases.findViewById(R.id.recycler_case_center)).getRecyclerView();
        // 两个方案都有VR全景，各自打开自己的全景
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_case_vr).getVisibility());
        // The second row's VR link must carry its own design (8002), not the first row's; the
        // first row's detail later carries 8001.
        StandIn.tap(list.getChildAt(1), "VR全景");
        assertEquals("https://vr.example/design/8002", StandIn.follow(cases, WebViewActivity.class).getIntent().getStringExtra("loadUrl"));
        list.getChildAt(0).performClick();
        CaseCenterDetailsActivity detail = StandIn.follow(cases, CaseCenterDetailsActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(detail).toString(), shows(detail, "主案设计：李明") && shows(detail, "湖畔花园北欧三居"));
        // At the 360x640 qualifier, each of the three detail buttons must be at least as wide as
        // its text measured with its own Paint, and taller than zero, so no label is clipped.
        for (int id : new int[]{R.id.tv_case_details_moreDesign, R.id.tv_case_details_pics, R.id.tv_case_details_vr}) {
            TextView button = (TextView) detail.findViewById(id);
            assertTrue(button.getText() + " " + button.getWidth() + "x" + button.getHeight(),
                    button.getWidth() >= button.getPaint().measureText(button.getText().toString()) && button.getHeight() > 0);
        }
        StandIn.tap(detail, "VR全景");
        assertEquals("https://vr.example/design/8001", StandIn.follow(detail, WebViewActivity.class).getIntent().getStringExtra("loadUrl"));
        StandIn.tap(detail, "户型图");
        CaseSpaceDetailsActivity spaces = StandIn.follow(detail, CaseSpaceDetailsActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(spaces).toString(), shows(spaces, "客厅") && shows(spaces, "卧室"));
        StandIn.tap(detail, "详细介绍");
        DesignerDetailsActivity designer = StandIn.follow(detail, DesignerDetailsActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(designer).toString(), shows(designer, "设计经验：8年")
                && shows(designer, "毕业院校") && shows(designer, "中国美术学院") && shows(designer, "2023年度中国室内设计大奖赛银奖"));
        // 设计师的其他作品：点开另一个方案
        RecyclerView works = (RecyclerView) detail.findViewById(R.id.rv_case_details_case);
        // Exactly one other work by the same designer is listed; clicking ll_case_all inside it
        // opens that design's detail.
        assertEquals(1, works.getChildCount());
        works.getChildAt(0).findViewById(R.id.ll_case_all).performClick();
        CaseCenterDetailsActivity other = StandIn.follow(detail, CaseCenterDetailsActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(other).toString(), shows(other, "城西公寓现代两居"));
    }

    @Test
    public void caseSearchNarrowsTheList() throws Exception {
        // Built without extras, so it loads the unfiltered case list on open.
        CaseCenterActivity cases = Robolectric.buildActivity(CaseCenterActivity.class).setup().get();
        StandIn.settle(1000);
        EditText search = (EditText) cases.findViewById(R.id.et_case_search);
        search.setText("城西");
        // Simulates the keyboard's search key, which is what triggers the filtered request.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.settle(1000);
        // Request 0 is the list loaded on open and request 1 is the search, so its keyWord must be
        // the typed text.
        assertEquals("城西", server.requests("wapSearchsappDesignListJSON.action").get(1).param("keyWord"));
        assertTrue(StandIn.texts(cases).toString(), shows(cases, "城西公寓现代两居") && !shows(cases, "湖畔花园北欧三居"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void buyComboPackages() throws Exception {
        // 首页的"组合套餐"专区列出有套餐的方案
        MainSearchActivity main = main();
        RecyclerView tags = (RecyclerView) main.findViewById(R.id.recycler_home_substation);
        // Clicks every tag row labelled 组合套餐; if none matches, nothing is clicked and the follow
        // below fails.
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView name = (TextView) tags.getChildAt(i).findViewById(R.id.text_category_name);
            if ("组合套餐".equals(name.getText().toString())) tags.getChildAt(i).performClick();
        }
        NewSubstationActivity zone = StandIn.follow(main, NewSubstationActivity.class);
        StandIn.settle(1000);
        // ￥1397 is the combo price the zone lists alongside the two designs.
        assertTrue(StandIn.texts(zone).toString(), shows(zone, "湖畔花园北欧三居") && shows(zone, "城西公寓现代两居")
                && shows(zone, "￥1397"));
        ((EasyRecyclerView) zone.findViewById(R.id.recycler_combo)).getRecyclerView().getChildAt(0).performClick();
        ComboDetailsListActivity combo = StandIn.follow(zone, ComboDetailsListActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(combo).toString(), shows(combo, "客厅套餐") && shows(combo, "北欧布艺三人沙发"));
        // 套餐从标题栏下排到立即购买，在外层的滚动区里一起滚
        View nested = combo.findViewById(R.id.nested);
        View packages = combo.findViewById(R.id.recycle_combo_details);
        // The packages list must sit directly in the outer scroll view and fill it from the
        // toolbar's bottom edge to the buy button's top edge.
        assertEquals(nested, packages.getParent());
        assertEquals(bottom(combo.findViewById(R.id.toolbar_comm)), top(packages));
        assertEquals(top(combo.findViewById(R.id.tv_combo_buy)), bottom(nested));
        // If it is no shorter than its scroll parent, the list is fully laid out and scrolls with
        // the page, not as a small inner scroller.
        assertTrue(packages.getHeight() + " in " + nested.getHeight(), packages.getHeight() >= nested.getHeight());
        // Counted first, so the check below is relative to whatever the seed cart already holds.
        int before = server.model().cartOf(me.memberId).size();
        StandIn.tap(combo, "立即购买");
        StandIn.settle(1500);
        // 每个套餐默认选第一件商品，放入购物车后去确认订单
        assertEquals(before + 2, server.model().cartOf(me.memberId).size());
        CartSubmitActivity submit = StandIn.follow(combo, CartSubmitActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(submit).toString(), shows(submit, "5898.00"));
        // 卧室套餐里选下架的纯棉四件套：不放入购物车
        int inCart = server.model().cartOf(me.memberId).size();
        tick(combo, "卧室套餐", "纯棉四件套");
        StandIn.tap(combo, "立即购买");
        StandIn.settle(1500);
        assertTrue(StandIn.texts(combo).toString(), shows(combo, "商品已下架"));
        // A delisted item must show the delisted message and leave the cart count exactly as it
        // was.
        assertEquals(inCart, server.model().cartOf(me.memberId).size());
    }

    private static int top(View v) {
        // Window coordinates, so top and bottom of views in different parents can be compared
        // directly.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View v) {
        return top(v) + v.getHeight();
    }

    /** Ticks the product name in the package pack: a finger's tap on its check mark (the row reads gestures, not clicks). */
    private static void tick(ComboDetailsListActivity combo, String pack, String name) throws InterruptedException {
        RecyclerView rows = (RecyclerView) combo.findViewById(R.id.recycle_combo_details);
        // Scrolls to the last package row so later packages such as the bedroom one are laid out;
        // only current children are searched below.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        StandIn.settle(200);
        // Runs 100 ms of main-looper time so delayed layout work finishes before the rows are
        // read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int r = 0; r < rows.getChildCount(); r++) {
            // contentEquals compares the String against the TextView's CharSequence without
            // converting it.
            if (!pack.contentEquals(((TextView) rows.getChildAt(r).findViewById(R.id.tvType)).getText())) continue;
            RecyclerView products = (RecyclerView) rows.getChildAt(r).findViewById(R.id.rcv1);
            products.scrollToPosition(products.getAdapter().getItemCount() - 1);
            StandIn.settle(200);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (int i = 0; i < products.getChildCount(); i++) {
                View item = products.getChildAt(i);
                if (!name.contentEquals(((TextView) item.findViewById(R.id.tv_combo_child_name)).getText())) continue;
                View mark = item.findViewById(R.id.iv_combo_child);
                // This point lies one pixel inside the mark's top-left corner, in the products
                // list's coordinates: the item's offset in the list plus the mark's offset in its
                // parent. For example, item left 0 and mark left 24 give x = 25.
                float x = item.getLeft() + mark.getLeft() + 1;
                float y = item.getTop() + mark.getTop() + 1;
                long t = SystemClock.uptimeMillis();
                // A DOWN and an UP at the same point, 50 ms apart, form one tap gesture for the
                // row's touch handling.
                products.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                products.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // Reached when no laid-out package row or product item carries both names.
        throw new AssertionError("no " + name + " in " + pack);
    }

    /** The space pages rebuilt by the system (a rotation) still show their products. */
    @Test
    public void theRebuiltSpaceScreenShowsItsProducts() throws Exception {
        // The screen is addressed by package and class name; it reads its design from the
        // modelHomeApartmentDesignId extra (8001).
        Intent intent = new Intent().setClassName("com.ralsatro.searchs", CaseSpaceDetailsActivity.class.getName())
                .putExtra("modelHomeApartmentDesignId", 8001L);
        ActivityController<CaseSpaceDetailsActivity> screen = Robolectric.buildActivity(CaseSpaceDetailsActivity.class, intent).setup();
        StandIn.settle(800);
        // recreate() tears the activity down and rebuilds it with saved state, as a rotation does;
        // the product numbers must still show afterwards.
        screen.recreate();
        StandIn.settle(800);
        assertTrue(StandIn.texts(screen.get()).toString(), shows(screen.get(), "商品编号"));
    }

    @Test
    public void viewABuildingDesignAndCollectIt() throws Exception {
        Intent intent = new Intent().setClassName("com.ralsatro.searchs", BuildingDetailActivity.class.getName())
                .putExtra("modelHomeApartmentDesignId", 8001L);
        BuildingDetailActivity building = Robolectric.buildActivity(BuildingDetailActivity.class, intent).setup().get();
        StandIn.settle(1000);
        assertTrue(StandIn.texts(building).toString(), shows(building, "湖畔花园北欧三居") && shows(building, "收藏"));
        StandIn.settle(500);
        // The first click collects the design, so the model counts one collect of type design and
        // the label flips to the cancel text.
        building.findViewById(R.id.star_collect).performClick();
        StandIn.settle(800);
        assertEquals(1, server.model().countCollects(me.memberId, "design"));
        assertTrue(StandIn.texts(building).toString(), shows(building, "取消收藏"));
        StandIn.settle(500);
        // A second click on the same star removes it again, taking the count back to zero.
        building.findViewById(R.id.star_collect).performClick();
        StandIn.settle(800);
        assertEquals(0, server.model().countCollects(me.memberId, "design"));
    }

    @Test
    public void viewASpaceAndCollectIt() throws Exception {
        // 如 IntentUtils.redirectToSpace(context, spaceId, 1)
        Intent intent = new Intent().setClassName("com.ralsatro.searchs", SpaceDetailActivity.class.getName())
                .putExtra("type", 1).putExtra("spaceId", 80011L);
        SpaceDetailActivity space = Robolectric.buildActivity(SpaceDetailActivity.class, intent).setup().get();
        StandIn.settle(1000);
        // 3件 is the product count shown for the living-room space.
        assertTrue(StandIn.texts(space).toString(), shows(space, "客厅") && shows(space, "3件"));
        StandIn.settle(500);
        space.findViewById(R.id.star_collect).performClick();
        StandIn.settle(800);
        assertEquals(1, server.model().countCollects(me.memberId, "space"));
    }
}
