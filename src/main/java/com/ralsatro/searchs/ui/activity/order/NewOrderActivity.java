/*
 * Shows the user's orders as six tabs, each backed by one OrderDataFragment page in a
 * LazyViewPager, and adds a "合并付款" toolbar button that opens MergePaymentsListActivity. onCreate
 * reads the intent extras and builds the fragment and tab lists in initData. initUI then hands
 * those same lists to the tab layout and the pager, so initData must run first. The tab layout and
 * the pager each have a listener that moves the other, so the selected tab and the visible page
 * share one index, kept in orderPosition.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.viewpager.LazyViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.base.TabEntity;
import com.ralsatro.searchs.ui.activity.personal.MergePaymentsListActivity;
import com.ralsatro.searchs.ui.adapter.order.OrderPagerAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackActivity;
import com.ralsatro.searchs.ui.fragment.other.OrderDataFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 类描述 :我的订单 （新的）
 */
public class NewOrderActivity extends SwipeBackActivity {

    @BindView(R.id.layout_order_tab)
    CommonTabLayout layoutOrderTab;
    @BindView(R.id.viewpager_order)
    LazyViewPager viewpagerOrder;
    /**
     * Selected index shared by the tabs and the pager; it starts from the "position" extra, or 0
     * when that extra is absent.
     */
    private int orderPosition;
    private int orderType;
    private int type;
    private String title;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OrderPagerAdapter orderPagerAdapter;
    /**
     * Tab labels; their count of six sets how many fragments and tab entities initData creates,
     * and each label's index is its page index in the pager.
     */
    private final String[] mTitles = {
            "全部", "待付款", "待发货", "待收货", "已完成", "已取消"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            orderType = mBundle.getInt("orderType");
            type = mBundle.getInt("type");
            orderPosition = mBundle.getInt("position");
            // title stays null unless this extra holds a string, and is later passed to
            // initToolBar.
            if (mBundle.getString("title") != null)
                title = mBundle.getString("title");
        }

        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment gets its own tab index plus the same type extra, so the third tab gets
            // getInstance(2, type).
            mFragments.add(OrderDataFragment.getInstance(i, type));
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
    }

    @Override
    protected void initUI() {
        initToolBar(title, true);
        // tv_delete is an inherited toolbar view, reused here as the merge-payment button.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("合并付款");
        tv_delete.setTextColor(getResources().getColor(R.color.red700));

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeat tap is ignored, so one double tap does not start two payment
                // screens.
                if (DoubleClickUtil.isFastDoubleClick()) return;
                Intent intent = new Intent(NewOrderActivity.this, MergePaymentsListActivity.class);
                startActivity(intent);
            }
        });
        setLayoutOrderTab();
        setViewpagerOrder();
    }

    /**
     * @Description 初始化订单tab
     */
    private void setLayoutOrderTab() {
        layoutOrderTab.setTabData(mTabEntities);
        layoutOrderTab.setCurrentTab(orderPosition);
        layoutOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab records the index and moves the pager to the same page.
                orderPosition = position;
                viewpagerOrder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * @Description 初始化订单viewpager
     */
    private void setViewpagerOrder() {
        orderPagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        viewpagerOrder.setAdapter(orderPagerAdapter);
        viewpagerOrder.setCurrentItem(orderPosition);
        viewpagerOrder.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes pages instead of tapping tabs.
                layoutOrderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
