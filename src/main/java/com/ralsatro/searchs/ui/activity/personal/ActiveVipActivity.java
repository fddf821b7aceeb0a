/*
 * Shows a tabbed pager for activating membership, where each tab appears only if its flag in the
 * PersonalCenterInfo extra equals 1. initUI fills the tab titles and fragments as two parallel
 * lists, and initView hands both to a FragmentAdapter bound to the ViewPager and TabLayout. A
 * toolbar text item opens VipCardReportActivity.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.PersonalCenterInfo;
import com.ralsatro.searchs.ui.adapter.home.FragmentAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.ui.fragment.vip.CashRechargeFragment;
import com.ralsatro.searchs.ui.fragment.vip.OfflineActiveFragment;
import com.ralsatro.searchs.ui.fragment.vip.VipListFragment;

import java.util.ArrayList;

/**
 * 激活会员
 */

public class ActiveVipActivity extends BaseLoadingActivity {

    /**
     * fragments and tabs are filled in the same order, so title i always labels fragment i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();
    private PersonalCenterInfo personalCenterInfo;
    private TabLayout mTabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_vip);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // initUI reads this object without a null check, so the starting intent must carry
        // "personalCenterInfo".
        personalCenterInfo = (PersonalCenterInfo) getIntent().getExtras().getSerializable("personalCenterInfo");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("激活会员", true);
        // tv_delete is a toolbar text view from the base class. Here it shows the
        // activation-details label and, from the listener below, opens VipCardReportActivity.
        tv_delete.setText("激活明细");
        tv_delete.setVisibility(View.VISIBLE);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_vip);
        // Each of the three flags adds one tab independently. For example, flags 1, 0, 1 give two
        // tabs: the voucher list and the wallet recharge.
        if (personalCenterInfo.getVoucherActiveSuperMan() == 1) {
            tabs.add("手取会员卡");
            fragments.add(new VipListFragment());
        }
        if (personalCenterInfo.getOffLineactiveSuperMan() == 1) {
            tabs.add("线下活动");
            fragments.add(OfflineActiveFragment.getInstance(personalCenterInfo.getVoucherRecharges()));
        }
        if (personalCenterInfo.getWalletActiveSuperMan() == 1) {
            tabs.add("钱包充值");
            fragments.add(new CashRechargeFragment());
        }
        // initView must run after the lists are filled, because it builds the adapter and tab
        // count from them.
        initView();
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(ActiveVipActivity.this,VipCardReportActivity.class,null);
            }
        });
    }

    private void initView() {
        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab()
                    .setText(tabs.get(i)));
        }
        FragmentAdapter adp = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        // The offscreen limit equals the tab count, so every page stays alive when switching tabs.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(adp); //给ViewPager设置适配器
        viewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(adp);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    }
}
