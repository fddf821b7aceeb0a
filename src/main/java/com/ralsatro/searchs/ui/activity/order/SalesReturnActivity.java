/*
 * Hosts the return centre as two pages, a return-record page and an apply-for-return page,
 * switched only through a tab strip. initData must run before initUI, because it builds the tab
 * entries from HomeConstant.RETURN_TYPE_TITLES and the fragment list that the tab layout and pager
 * adapter then use. Tabs and pages stay in step through selectPosition and two listeners: the tab
 * listener moves the pager and the page listener moves the tab. ButterKnife.bind fills
 * commonTabReturn and viewpagerReturn, so it has to follow setContentView and precede initUI.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.HomeFragmentCallBack;
import com.ralsatro.searchs.data.HomeConstant;
import com.ralsatro.searchs.entity.base.TabEntity;
import com.ralsatro.searchs.ui.adapter.home.CommPagerAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackActivity;
import com.ralsatro.searchs.ui.fragment.returns.ApplyReturnFragment;
import com.ralsatro.searchs.ui.fragment.returns.ReturnRecordFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 退货中心
 */
public class SalesReturnActivity extends SwipeBackActivity implements HomeFragmentCallBack{

    /**
     * Left package-private because the generated binding class assigns this field and
     * viewpagerReturn directly.
     */
    CommonTabLayout commonTabReturn;
    NoScrollViewPager viewpagerReturn;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private CommPagerAdapter returnPagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ApplyReturnFragment applyReturnFragment;
    private ReturnRecordFragment returnRecordFragment;

    /**
     * Index of the selected tab and page; it starts at 0, so both open on the first entry, and it
     * is updated on every tab tap.
     */
    private int selectPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return);
        ButterKnife.bind(this);
        initData();
        initUI();
    }


    @Override
    protected void initData() {
        // Adds one tab per title. Tab i and page i are paired by index, so titles and fragments
        // have to keep the same order and count.
        for (int i = 0; i < HomeConstant.RETURN_TYPE_TITLES.length; i++) {
            mTabEntities.add(new TabEntity(HomeConstant.RETURN_TYPE_TITLES[i], 0, 0));
        }
        // Added first, the record fragment is page 0 and is the page shown when the screen opens.
        returnRecordFragment = new ReturnRecordFragment();
        mFragments.add(returnRecordFragment);
        applyReturnFragment = new ApplyReturnFragment();
        mFragments.add(applyReturnFragment);
    }

    @Override
    protected void initUI() {
        initToolBar("退货中心", true);
        setCommonTabReturn();
        setViewpagerReturn();

    }


    private void setCommonTabReturn() {
        // Tab data is set before setCurrentTab, which indexes into it.
        commonTabReturn.setTabData(mTabEntities);
        commonTabReturn.setCurrentTab(selectPosition);
        commonTabReturn.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectPosition=position;
                // The pager follows the tab; onPageSelected then sets the same tab again, which
                // only repeats the current selection.
                viewpagerReturn.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void setViewpagerReturn() {
        returnPagerAdapter = new CommPagerAdapter(this, getSupportFragmentManager(),
                mFragments, HomeConstant.RETURN_TYPE_TITLES);
        viewpagerReturn.setAdapter(returnPagerAdapter);
        viewpagerReturn.setCurrentItem(selectPosition);
        // A limit of three keeps both of the two fragments created while switching, so each keeps
        // its state.
        viewpagerReturn.setOffscreenPageLimit(3);
        // Swipe paging is off, so only the tabs change the page.
        viewpagerReturn.setNoScroll(true);
        viewpagerReturn.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page is changed from code.
                commonTabReturn.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void hasLogin() {

    }

    @Override
    public void transferMsg() {

    }

    @Override
    public void notificationUpdate(int type) {

    }

    @Override
    public void notifyCollectNum() {

    }

    @Override
    public void changeMode(boolean isDarkMode) {

    }
}
