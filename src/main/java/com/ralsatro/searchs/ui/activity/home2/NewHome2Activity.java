/*
 * Shows the home screen: a single-column RecyclerView of mixed sections plus a ViewPager with one
 * product tab per keyword entry. onCreate builds the views, shows the loading layout and asks
 * NewHome2Presenter for the home data; onRefresh sends the same request. The presenter answers
 * through the NewHome2View callbacks, and getShowSearchAppHomeSuccess hands each response section
 * to NewHome2Adapter and rebuilds the tabs and pages. The search-bar keyword is shared with the
 * rest of the app through the static HomeApp.homekeyword. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.ralsatro.searchs.ui.activity.home2;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.newHome2.NewHome2Data;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.NewHome2Presenter;
import com.ralsatro.searchs.ui.activity.other.SearchActivity;
import com.ralsatro.searchs.ui.adapter.home.FragmentAdapter;
import com.ralsatro.searchs.ui.adapter.newHome2.NewHome2Adapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.fragment.home2.HomeProductFragment;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.NewHome2View;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHome2Activity extends BaseLoadMvpActivity<NewHome2Presenter> implements NewHome2View
        , SwipeRefreshLayout.OnRefreshListener {
    private GridLayoutManager mGridLayoutManager;
    private RecyclerView recyclerNewHome;
    private NewHome2Adapter newHome2Adapter;
    private ImageView btn_to_top;
    /**
     * Still null when setRecyclerHome builds the adapter, so the adapter starts empty; later data
     * reaches it through its setters, not through this reference.
     */
    NewHome2Data newHome2Data;
    private LinearLayout ll_home_all;
    private TextView tv_home_city;
    private LinearLayout layout_search;
    private ImageView btn_to_scan;
    private TextView tv_home_keyword;
    TabLayout mTabLayout;
    ViewPager viewPager;
    /**
     * tabs and fragments are parallel lists: the title at index i belongs to the page at index i.
     * Both are cleared and refilled on every successful load that carries at least one keyword
     * entry.
     */
    ArrayList<String> tabs = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    AppBarLayout mAppBarLayout;

    @Override
    protected NewHome2Presenter createPresenter() {
        return new NewHome2Presenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because initUI looks up every view in it.
        setContentView(R.layout.activity_home2_new);

        // The check stops a second register call for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initUI creates newHome2Adapter before getFirstData starts the request, so the success
        // callback always finds an adapter to fill.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    /**
     * Because the subscription is sticky, the last sticky MainEvent posted before registration is
     * delivered as soon as register runs, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        switch (event.getWhat()) {
        }
    }


    @Override
    protected void initUI() {
        super.initUI();
        recyclerNewHome = (RecyclerView) findViewById(R.id.recycle_new_all);
        mAppBarLayout = findViewById(R.id.mAppBarLayout);
        btn_to_top = (ImageView) findViewById(R.id.btn_to_top);
        ll_home_all = (LinearLayout) findViewById(R.id.ll_home_all);
        layout_search = (LinearLayout) findViewById(R.id.layout_search);
        tv_home_city = (TextView) findViewById(R.id.tv_home_city);
        tv_home_keyword = (TextView) findViewById(R.id.tv_home_keyword);
        btn_to_scan = (ImageView) findViewById(R.id.btn_to_scan);
        mTabLayout = findViewById(R.id.tab_layout_product);
        viewPager = findViewById(R.id.viewpager_product);

        initStateLayout();
        setRecyclerHome();

        // Shows the keyword saved by an earlier load, or the fixed fallback word when none has
        // been saved or it is empty.
        if (HomeApp.homekeyword != null && !HomeApp.homekeyword.isEmpty()) {
            tv_home_keyword.setText(HomeApp.homekeyword);
        } else {
            tv_home_keyword.setText("玩具");
        }
    }

    /**
     * Expands the collapsing header by setting the AppBarLayout offset back to 0. The list and the
     * pager pages are not scrolled, and nothing happens if the app bar uses some other behavior.
     */
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    private void setRecyclerHome() {
        // With a span count of 1 the grid lays its items out as one vertical column.
        mGridLayoutManager = new GridLayoutManager(this, 1);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerNewHome.setLayoutManager(mGridLayoutManager);
        recyclerNewHome.setHasFixedSize(true);
        // With nested scrolling off, the RecyclerView does not pass its scrolls to a
        // nested-scrolling parent such as the CoordinatorLayout.
        recyclerNewHome.setNestedScrollingEnabled(false);
        newHome2Adapter = new NewHome2Adapter(NewHome2Activity.this, newHome2Data);
        recyclerNewHome.setAdapter(newHome2Adapter);
        // The back-to-top button starts hidden.
        btn_to_top.setVisibility(View.GONE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        ll_home_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user may open the city picker only when the account's switch flag
                // equals 1. A guest can always open it.
                if (HomeApp.hasLogin) {
                    if (AppUtil.getAccount().getIsCanSwitchCity() == 1) {
                        IntentUtils.toHomeSelectCity(NewHome2Activity.this, HomeApp.city);
                    }
                } else {
                    IntentUtils.toHomeSelectCity(NewHome2Activity.this, HomeApp.city);
                }
            }
        });
        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(NewHome2Activity.this, SearchActivity.class, null);
            }
        });
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Same request as onRefresh, so a first load and a refresh both end in
        // getShowSearchAppHomeSuccess.
        mvpPresenter.getShowSearchAppHome2Data();
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void loadMoreFail() {
    }

    @Override
    public void loadNoMore() {
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getShowSearchAppHome2Data();
    }

    @Override
    public void getShowSearchAppHomeSuccess(NewHome2Data newHome2Data) {
        this.newHome2Data = newHome2Data;
        newHome2Adapter.setTopList(newHome2Data.getVrs());
        newHome2Adapter.setAdvertisingList1(newHome2Data.getA1());
        newHome2Adapter.setOneCityList(newHome2Data.getC0());
        newHome2Adapter.setAdvertisingList2(newHome2Data.getA2());
        newHome2Adapter.setOneCountryList(newHome2Data.getC1());
        newHome2Adapter.setAdvertisingList3(newHome2Data.getA3());
        newHome2Adapter.setProductList(newHome2Data.getP0());
        newHome2Adapter.setTitleList(newHome2Data.getKs());
        newHome2Adapter.setApp(NewHome2Activity.this);
        // Only the static keyword is updated here; tv_home_keyword keeps its current text until
        // initUI runs again.
        if (newHome2Data.getK() != null && !newHome2Data.getK().isEmpty()) {
            HomeApp.homekeyword = newHome2Data.getK();
        } else {
            HomeApp.homekeyword = "玩具";
        }

        // An empty keyword list leaves the tabs and pages from the previous load in place. For
        // example, three entries give three tab titles and three HomeProductFragment instances,
        // each keyed by its entry's layoutTagId.
        if (newHome2Data.getKs().size() > 0) {
            tabs.clear();
            fragments.clear();
            for (int i = 0; i < newHome2Data.getKs().size(); i++) {
                tabs.add(newHome2Data.getKs().get(i).getTagName());
                long getLayoutTagId = newHome2Data.getKs().get(i).getLayoutTagId();
                fragments.add(HomeProductFragment.getInstance(getLayoutTagId));
            }
            initView();
        }
    }

    private void initView() {
        // Clears the old tabs first, so a reload does not add duplicates.
        mTabLayout.removeAllTabs();

        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs.get(i)));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(this.getSupportFragmentManager(), fragments, tabs);
        // The offscreen limit equals the tab count (5 tabs give 5), so every page is kept alive
        // rather than rebuilt when the user swipes back to it.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the pager adapter's titles and keeps tab
        // selection and page position in step both ways.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);// tab可横向滚动
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int messageId) {
        // Errors are passed to the base class as a message resource id.
        commFailResult(messageId);
    }

    @Override
    public void showLayoutLoad() {
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Only hiding is handled; showLoad does nothing, so the progress dialog shown by the base
        // flow is dismissed here.
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
