/*
 * Shows browsing history on a single product tab, with a tab strip and a non-swipeable pager kept
 * in step in both directions. The menu's clear item first passes a fast-double-click check and
 * then opens a confirmation dialog. That dialog's listener posts HistoryEvent(1, null) on the
 * default EventBus for subscribers to act on. changeMode records the edit mode and invalidates the
 * menu, most view callbacks have empty bodies, and hideLoad only dismisses the progress dialog.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.HomeFragmentCallBack;
import com.ralsatro.searchs.entity.base.TabEntity;
import com.ralsatro.searchs.entity.history.HistoryBean;
import com.ralsatro.searchs.event.HistoryEvent;
import com.ralsatro.searchs.presenter.history.HistoryPresenter;
import com.ralsatro.searchs.ui.adapter.home.CommPagerAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.fragment.history.HistoryProductFragment;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.view.HistoryView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryActivity extends SwipeBackMvpActivity<HistoryPresenter> implements HomeFragmentCallBack, HistoryView {
    /**
     * The single title sets both the tab count and the pager's page titles, so it has to match the
     * one fragment added in initData.
     */
    private final String[] mTitles = {"单品"};
    CommonTabLayout tabLayoutHistory;
    NoScrollViewPager viewpagerHistory;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommPagerAdapter historyPagerAdapter;
    private HistoryProductFragment softProductFragment;
    private boolean isEditMode;
    /**
     * Ignores which button was pressed: only the current tab decides, so tab 0 posts the clear
     * event and any other tab posts nothing.
     */
    private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (tabLayoutHistory.getCurrentTab()) {
                case 0:
                    EventBus.getDefault().post(new HistoryEvent(1, null));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Views are bound after setContentView and before initUI, which uses the tab layout and
        // pager right away.
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When DoubleClickUtil reports a rapid second tap, the selection is dropped and false is
        // returned, without reaching the dialog or the base class.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.nav_clean:
                DialogUtils.showActionDialog(this, "提醒", "您确定要清空浏览历史吗？", onClickListener);
                break;
        }
        // After the dialog is shown the item still goes on to the base handler, as do items other
        // than clean.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        isEditMode = false;
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // The only page, at index 0, which matches the single entry in mTitles.
        softProductFragment = HistoryProductFragment.getInstance(true);
        mFragments.add(softProductFragment);
    }

    @Override
    protected void initUI() {
        initToolBar("浏览历史", true);
        setTabLayoutHistory();
        setViewpagerHistory();
    }

    private void setTabLayoutHistory() {
        tabLayoutHistory.setTabData(mTabEntities);
        tabLayoutHistory.setCurrentTab(0);
        tabLayoutHistory.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpagerHistory.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void setViewpagerHistory() {
        historyPagerAdapter = new CommPagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        viewpagerHistory.setAdapter(historyPagerAdapter);
        viewpagerHistory.setCurrentItem(0);
        // With one page a limit of 1 is enough, and that page is never torn down by the pager.
        viewpagerHistory.setOffscreenPageLimit(1);
        viewpagerHistory.setNoScroll(true);
        viewpagerHistory.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors pager changes into the tab strip; the tab listener moves the pager.
                tabLayoutHistory.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void changeMode(boolean isEdit) {
        isEditMode = isEdit;
        // Makes the framework rebuild the options menu after the mode changes.
        invalidateOptionsMenu();
    }

    @Override
    public void getDataSuccess(int loadType, List<HistoryBean> dataList) {

    }

    @Override
    public void deleteSuccess() {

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
}
