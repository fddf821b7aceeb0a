/*
 * Hosts the evaluation centre as two tabs, pending and done, each backed by an
 * EvaluateDataFragment in a swipe-disabled view pager, with a count badge on each tab. onCreate
 * binds the views, then initData builds the fragments, tab entries and a zero-filled count list,
 * and initUI lays out the tab bar and pager. Last, it asks the presenter for the counts.
 * getEvaluateNumList stores the reply and repaints the badges, and an EvaluateEvent delivered on
 * the main thread requests the counts again. Selecting a tab updates orderType and the pager; a
 * page change only moves the tab bar.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.HomeFragmentCallBack;
import com.ralsatro.searchs.entity.base.TabEntity;
import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.event.EvaluateEvent;
import com.ralsatro.searchs.presenter.order.EvaluateDataPresenter;
import com.ralsatro.searchs.ui.adapter.order.OrderPagerAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.fragment.other.EvaluateDataFragment;
import com.ralsatro.searchs.view.EvaluateDataView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价中心
 */

public class EvaluateActivity extends SwipeBackMvpActivity<EvaluateDataPresenter> implements HomeFragmentCallBack, EvaluateDataView {
    @BindView(R.id.layout_order_tab)
    CommonTabLayout layoutOrderTab;
    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The titles set the tab count. initData creates one fragment, one tab entry and one zero
     * count per title, so index i lines up across mFragments, mTabEntities and evaluateNumList.
     */
    private final String[] mTitles = {
            "待评价", "已评价"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private OrderPagerAdapter orderPagerAdapter;

    /**
     * Badge counts indexed by tab. It starts as one zero per tab so badges can be drawn before the
     * server replies, and is then replaced by the presenter's list.
     */
    private List<Integer> evaluateNumList = new ArrayList<>(); //评价数
    /**
     * Index of the selected tab; starts at 0, so the first tab and page are shown first.
     */
    private int orderType;  //当前选中的标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        // initData must come before initUI because the tab bar and the pager adapter read the
        // lists initData fills.
        initData();
        initUI();

        mvpPresenter.getEvaluateNumListReq();
    }

    @Override
    protected EvaluateDataPresenter createPresenter() {
        return new EvaluateDataPresenter(this, this);
    }

    @Override
    protected void initData() {
        getIntent().getExtras();
        int size = mTitles.length;
        for (int i = 0; i < size; i++) {
            // Fragment types are 1-based: tab 0 gets type 1 and tab 1 gets type 2.
            mFragments.add(EvaluateDataFragment.getInstance(i + 1));
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            evaluateNumList.add(i, 0);
        }
    }

    @Override
    protected void initUI() {
        initToolBar("评价中心", true);
        setLayoutOrderTab();
        setViewpagerOrder();
    }

    /**
     * 订单TAB
     */
    private void setLayoutOrderTab() {
        layoutOrderTab.setTabData(mTabEntities);
        layoutOrderTab.setCurrentTab(orderType);
        setTabMsgViewColor(orderType);
        layoutOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderType = position;
                setTabMsgViewColor(position);
                viewpagerOrder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Repaints every tab's badge, not only the selected one. Each badge shows its count from
     * evaluateNumList with margins 4 and 10 and a white background. The tab at position gets
     * accent text and the others grey700. E.g. counts [3,5] with position 1 show 3 in grey on tab
     * 0 and 5 in accent on tab 1.
     */
    private void setTabMsgViewColor(int position) {
        for (int i = 0; i < layoutOrderTab.getTabCount(); i++) {
            layoutOrderTab.showMsg(i, evaluateNumList.get(i));
            layoutOrderTab.setMsgMargin(i, 4, 10);
            MsgView msgView = layoutOrderTab.getMsgView(i);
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
     * 订单ViewPager
     */
    private void setViewpagerOrder() {
        orderPagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        viewpagerOrder.setAdapter(orderPagerAdapter);
        viewpagerOrder.setCurrentItem(orderType);
        // The limit is larger than the two pages, so both fragments stay alive when switching
        // between them.
        viewpagerOrder.setOffscreenPageLimit(4);
        // With swiping disabled, pages change through setCurrentItem calls such as the one in the
        // tab listener.
        viewpagerOrder.setNoScroll(true);//禁止滑动

        viewpagerOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a page change back to the tab bar; orderType and the badge colours are
                // not updated here.
                layoutOrderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Empty, like every view callback below except getEvaluateNumList: this activity shows no
     * loading, list or error state of its own.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void notificationUpdate(int count) {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void transferMsg() {

    }

    @Override
    public void changeMode(boolean isNightMode) {

    }

    @Override
    public void getDataSuccess(int page, List<ReturnSingle> list) {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int action) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void getEvaluateNumList(List<Integer> list) {
        // The reply replaces the zero-filled list, and the badges are redrawn for the current tab;
        // setTabMsgViewColor reads one entry per tab from it.
        evaluateNumList = list;
        KLog.e("evaluateNumList:--------" + list);
        setTabMsgViewColor(orderType);
    }

    @Override
    public void notifyCollectNum() {

    }

    /**
     * Any EvaluateEvent requests the counts again; delivery on the main thread keeps the later
     * badge updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateEvent event) {
        mvpPresenter.getEvaluateNumListReq();
    }
}
