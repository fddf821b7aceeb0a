/*
 * Hosts the collection screen: a tab strip over a pager holding a product-collection fragment and
 * a shop-collection fragment, with each tab showing a collected-item count as a badge. initData
 * builds the tab entries and child fragments once, and initUI wires the tab strip and pager to
 * follow each other through selectPosition. Each login check that finds the user logged in asks
 * the presenter for counts. Those come back through getCollectNumList and are painted onto the
 * tabs. EventBus events re-run the login check or re-fetch counts, while edit mode and login
 * changes are pushed down to both children.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.data.HomeConstant;
import com.ralsatro.searchs.entity.base.TabEntity;
import com.ralsatro.searchs.entity.building.BuildingDesign;
import com.ralsatro.searchs.entity.collection.CollectionBean;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.event.CollectEvent;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.collect.CollectionPresenter;
import com.ralsatro.searchs.ui.adapter.home.CommPagerAdapter;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
import com.ralsatro.searchs.ui.fragment.collect.CollectProductFragment;
import com.ralsatro.searchs.ui.fragment.collect.CollectShopFragment;
import com.ralsatro.searchs.view.CollectionView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏模块
 */
public class CollectFragment extends BaseHomeFragment<CollectionPresenter> implements CollectionView {
    @BindView(R.id.tab_layout_collect)
    CommonTabLayout tabLayoutCollect;
    @BindView(R.id.viewpager_collect)
    NoScrollViewPager viewpagerCollect;

    /**
     * Tab entries and child fragments are kept in the same order, so tab i and pager page i
     * describe the same collection type.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommPagerAdapter collectPagerAdapter;

    private CollectProductFragment softProductFragment;
    private CollectShopFragment collectShopFragment;

    /**
     * Holds one count per tab, indexed like mTabEntities. It starts as zeros and is replaced
     * wholesale by the presenter's list.
     */
    private List<Integer> collectNumList = new ArrayList<>();
    private boolean isEditMode = false;
    /**
     * Index of the current tab. It lives on the instance, so a recreated view reopens on the last
     * tab chosen.
     */
    private int selectPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check prevents a second register call. Registration lasts until
        // onDestroy, so it spans every view this fragment creates.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect, container, false);
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initUI(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLogin();
    }

    /**
     * As a sticky subscriber it also receives the latest MainEvent posted before registration,
     * right when onCreate registers. Only what value 0 is handled, re-running the login check on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        switch (event.getWhat()) {
            case 0:
                checkLogin();
                break;
        }
    }

    private void initData() {
        // The lists outlive the view, so they are built only once per fragment instance.
        if (!mTabEntities.isEmpty()) {
            return;
        }
        // Adds one tab entry and one zero count per title, so collectNumList starts with exactly
        // as many entries as there are tabs.
        for (int i = 0; i < HomeConstant.COLLECT_TYPE_TITLES.length; i++) {
            mTabEntities.add(new TabEntity(HomeConstant.COLLECT_TYPE_TITLES[i], 0, 0));
            collectNumList.add(i, 0);
        }

        // The two children are also kept in fields so hasLogin and changeMode can reach them.
        // Those calls need initData to have run first.
        softProductFragment = CollectProductFragment.getInstance(1);
        mFragments.add(softProductFragment);
        collectShopFragment = CollectShopFragment.getInstance(1);
        mFragments.add(collectShopFragment);

    }

    @Override
    protected void initUI(View view) {
        setTabLayoutCollect();
        setViewpagerCollect();
    }

    /**
     * 「TabLayout」
     */
    private void setTabLayoutCollect() {
        // The saved selectPosition is applied before the listener is attached, so restoring it
        // cannot reach onTabSelect.
        tabLayoutCollect.setTabData(mTabEntities);
        tabLayoutCollect.setCurrentTab(selectPosition);
        tabLayoutCollect.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive page changes here. The pager is told to follow, and the position
                // is remembered for view recreation.
                selectPosition = position;
                viewpagerCollect.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Writes each tab's count as a badge, with a white background for all, accent text for the tab
     * at position and grey text for the rest. collectNumList needs an entry for every tab index.
     * For example, with counts [3, 5] and position 1, tab 0 shows 3 in grey and tab 1 shows 5 in
     * accent.
     */
    private void setTabMsgViewColor(int position) {
        for (int i = 0; i < tabLayoutCollect.getTabCount(); i++) {
            tabLayoutCollect.showMsg(i, collectNumList.get(i));
            tabLayoutCollect.setMsgMargin(i, -1, 3);
            MsgView msgView = tabLayoutCollect.getMsgView(i);
            if (msgView != null) {
                if (position == i) {
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                    msgView.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                    msgView.setTextColor(getResources().getColor(R.color.grey700));
                }
            }
        }
    }

    /**
     * 「ViewPager」
     */
    private void setViewpagerCollect() {
        // The adapter gets the same mFragments list and titles, so page order matches tab order.
        collectPagerAdapter = new CommPagerAdapter(getActivity(), getChildFragmentManager(), mFragments, HomeConstant.COLLECT_TYPE_TITLES);
        viewpagerCollect.setAdapter(collectPagerAdapter);
        viewpagerCollect.setCurrentItem(selectPosition);
        // With exactly two child fragments, a limit of 2 keeps both attached while either is
        // shown.
        viewpagerCollect.setOffscreenPageLimit(2);
        viewpagerCollect.setNoScroll(true);
        // Pager-to-tab half of the sync: when the page changes, the tab strip is moved to match.
        viewpagerCollect.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayoutCollect.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void checkLogin() {
        super.checkLogin();
        // The static HomeApp.hasLogin flag picks between showing content plus a count request, or
        // the login prompt wired to the inherited mLoginListener.
        if (HomeApp.hasLogin) {
            showContent();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string),
                    getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    @Override
    protected void getData() {
        mvpPresenter.getCollectNumListReq();
    }

    @Override
    public void getCollectNumList(List<Integer> collectNumList) {
        // The presenter's list replaces the field, then the badges repaint using selectPosition at
        // that moment. Tab taps alone do not repaint them.
        this.collectNumList = collectNumList;
        setTabMsgViewColor(selectPosition);
    }

    /**
     * Re-checks login here and forwards the call to both children, which must already exist from
     * initData.
     */
    @Override
    public void hasLogin() {
        checkLogin();
        softProductFragment.hasLogin();
        collectShopFragment.hasLogin();
    }

    /**
     * Delivered on the posting thread, so the count request starts on whichever thread posted the
     * event. Only the listed what values trigger a re-fetch; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CollectEvent event) {
        switch (event.getWhat()) {
            case 0:
            case 1:
            case 16:
            case 17:
            case 19:
            case 20:
                mvpPresenter.getCollectNumListReq();
                break;
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Stores the flag read by isEditMode and passes the same value to both children so they switch
     * together.
     */
    @Override
    public void changeMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        softProductFragment.changeMode(this.isEditMode);
        collectShopFragment.changeMode(this.isEditMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*collection*/
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getDataSuccess(int totalCount, List<CollectionBean> dataList) {

    }

    @Override
    public void deleteSuccess(Integer position) {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int errroCode) {

    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> list) {

    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> list) {

    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> list) {

    }

    @Override
    public void getSimlarSuccess(List<ProductBean> itemProductWrapper) {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }
}
