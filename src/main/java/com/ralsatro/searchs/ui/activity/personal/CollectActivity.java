/*
 * Shows the user's collections as tabs: a tab strip and a non-swipeable pager display the
 * collection fragments, and listeners in each direction keep the two in step. onCreate registers
 * on the default EventBus, fills the tab titles and zeroed per-tab counts, builds the fragments,
 * wires the views and then asks the presenter for the per-tab counts. The same count request runs
 * again when a fragment calls notifyCollectNum or a matching CollectEvent arrives, and the answer
 * is stored in collectNumList. A menu item toggles edit mode, pushes the mode into both fragments
 * and rebuilds the menu so its title follows the mode.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.HomeFragmentCallBack;
import com.ralsatro.searchs.data.HomeConstant;
import com.ralsatro.searchs.entity.base.TabEntity;
import com.ralsatro.searchs.entity.building.BuildingDesign;
import com.ralsatro.searchs.entity.collection.CollectionBean;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.event.CollectEvent;
import com.ralsatro.searchs.presenter.collect.CollectionPresenter;
import com.ralsatro.searchs.ui.adapter.home.CommPagerAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.fragment.collect.CollectBuildFragment;
import com.ralsatro.searchs.ui.fragment.collect.CollectGroupFragment;
import com.ralsatro.searchs.ui.fragment.collect.CollectProductFragment;
import com.ralsatro.searchs.ui.fragment.collect.CollectShopFragment;
import com.ralsatro.searchs.ui.fragment.collect.CollectSpaceFragment;
import com.ralsatro.searchs.view.CollectionView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends SwipeBackMvpActivity<CollectionPresenter> implements HomeFragmentCallBack, CollectionView {
    CommonTabLayout tabLayoutCollect;
    NoScrollViewPager viewpagerCollect;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommPagerAdapter collectPagerAdapter;
    private CollectProductFragment softProductFragment, hardProductFragment;
    private CollectBuildFragment collectBuildFragment;
    private CollectSpaceFragment collectSpaceFragment;
    private CollectShopFragment collectShopFragment;
    private CollectGroupFragment collectGroupFragment;
    private boolean isEditMode;
    private List<Integer> collectNumList = new ArrayList<>();
    /**
     * The tab and page currently shown; it starts from the launching intent and is updated on each
     * tab tap.
     */
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Binding looks up views in the layout set just above, so it must follow setContentView;
        // initUI below dereferences the bound tab layout and pager.
        ButterKnife.bind(this);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData must run before initUI, because the tab entities, fragments and selectPosition
        // it fills are what the tab layout and the pager adapter are built from.
        initData();
        initUI();

        // The counts start as zeros from initData; this request fetches the real ones, which come
        // back through getCollectNumList.
        mvpPresenter.getCollectNumListReq();
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this, this);
    }

    @Override
    protected void initData() {
        isEditMode = false;
        // Adds one tab entity and one zero count for each title, so collectNumList has an entry
        // for every tab position.
        for (int i = 0; i < HomeConstant.COLLECT_TYPE_TITLES.length; i++) {
            mTabEntities.add(new TabEntity(HomeConstant.COLLECT_TYPE_TITLES[i], 0, 0));
            collectNumList.add(i, 0);
        }
        // The intent must carry extras, or getExtras() returns null and this line throws; if the
        // collectType key is absent, getInt gives 0, the first tab.
        selectPosition = getIntent().getExtras().getInt("collectType");

        // The order of add fixes the page positions: the product fragment is page 0 and the shop
        // fragment page 1, and tab positions map onto these indices.
        softProductFragment = CollectProductFragment.getInstance(1);
        mFragments.add(softProductFragment);
        collectShopFragment = CollectShopFragment.getInstance(1);
        mFragments.add(collectShopFragment);
    }

    @Override
    protected void initUI() {
        initToolBar("我的收藏", true);
        setTabLayoutCollect();
        setViewpagerCollect();
    }

    private void setTabLayoutCollect() {
        tabLayoutCollect.setTabData(mTabEntities);
        tabLayoutCollect.setCurrentTab(selectPosition);
        tabLayoutCollect.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored so that later code knows which tab is current; the pager is moved to the
                // same index.
                selectPosition = position;
                viewpagerCollect.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Shows each tab's count from collectNumList as a badge, with accent text on the badge at the
     * given position and grey text elsewhere; it reads collectNumList by tab index, so the list
     * needs at least getTabCount entries.
     */
    private void setTabMsgViewColor(int selectPosition) {
        for (int i = 0; i < tabLayoutCollect.getTabCount(); i++) {
            tabLayoutCollect.showMsg(i, collectNumList.get(i));
            tabLayoutCollect.setMsgMargin(i, -1, 3);
            MsgView msgView = tabLayoutCollect.getMsgView(i);
            if (msgView != null) {
                if (selectPosition == i) {
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                    msgView.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                    msgView.setTextColor(getResources().getColor(R.color.grey700));
                }
            }
        }
    }

    private void setViewpagerCollect() {
        collectPagerAdapter = new CommPagerAdapter(this, getSupportFragmentManager(), mFragments, HomeConstant.COLLECT_TYPE_TITLES);
        viewpagerCollect.setAdapter(collectPagerAdapter);
        viewpagerCollect.setCurrentItem(selectPosition);
        // A limit of 2 keeps up to two pages on each side alive, so switching between these pages
        // does not destroy either fragment.
        viewpagerCollect.setOffscreenPageLimit(2);
        viewpagerCollect.setNoScroll(true);
        viewpagerCollect.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors pager changes back into the tab strip; the tab listener does the
                // reverse.
                tabLayoutCollect.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 编辑/完成：进入编辑模式后可批量删除收藏
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu, so the edit item is titled "完成" while editing and
        // "编辑" otherwise.
        menu.findItem(R.id.nav_edit).setTitle(isEditMode ? "完成" : "编辑");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_edit) {
            // Returns true to consume the click, so the base class does not also handle the edit
            // item.
            changeMode(!isEditMode);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void changeMode(boolean isEdit) {
        isEditMode = isEdit;
        softProductFragment.changeMode(isEditMode);
        collectShopFragment.changeMode(isEditMode);
        invalidateOptionsMenu();
    }

    @Override
    public void getDataSuccess(int loadType, List<CollectionBean> dataList) {

    }

    @Override
    public void getSimlarSuccess(List<ProductBean> productEntityList) {

    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> spaceGroupItemList) {

    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> spaceList) {

    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> buildList) {

    }

    @Override
    public void deleteSuccess(Integer position) {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int errorCode) {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
    public void notifyCollectNum() {
        // Fragments call this after they change collections; it reruns the count request, whose
        // answer arrives in getCollectNumList.
        mvpPresenter.getCollectNumListReq();
    }


    @Override
    public void getCollectNumList(List<Integer> collectNumList) {
        // Replaces the zero-filled list built in initData with the list the presenter returns.
        this.collectNumList = collectNumList;
        KLog.e("collectNumList:--------" + collectNumList);
    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void notificationUpdate(int type) {

    }

    @Override
    public void transferMsg() {

    }
    /**
     * With POSTING the handler runs on the thread that posted the event, and codes not listed
     * below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CollectEvent event) {
        // Collection changes reload the per-tab counts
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to the
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
