/*
 * Builds a tabbed brand screen in which each tab pairs a label with a BrandDataFragment created
 * from a category number. initData fills the parallel tabs and fragments lists, and initUI hands
 * both to a FragmentAdapter behind a ViewPager linked to the TabLayout. Every branch yields the
 * same five fragments, with arguments 0, 1, 4, 8 and 5. The branches differ only in the second
 * tab's label, which is 居家 for a logged-in account that is neither kind of bloc account and 家具
 * otherwise.
 */
package com.ralsatro.searchs.ui.activity.brand;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.ui.adapter.home.FragmentAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackActivity;
import com.ralsatro.searchs.ui.fragment.brand.BrandDataFragment;
import com.ralsatro.searchs.utils.AppUtil;

import java.util.ArrayList;

public class BrandCenterActivity extends SwipeBackActivity {

    /**
     * Index i of tabs labels the fragment at index i of fragments, so both lists must be changed
     * together and in the same order.
     */
    public ArrayList<String> tabs = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brandcenter);
        // initData must come first, since initUI reads tabs and fragments to build the tabs and
        // the adapter.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // Clearing both lists keeps a second call from doubling the tabs and fragments.
        tabs.clear();
        fragments.clear();
        if (HomeApp.hasLogin) {
            // The account flags are checked only after hasLogin, because getAccount is not
            // consulted when logged out.
            if (AppUtil.getAccount().getIsBLocAccount() == 1 || AppUtil.getAccount().getIsBlocCommonAccount() == 1) {    //是运营商  业务商
                tabs.add("全部");
                tabs.add("家具");
                tabs.add("配饰");
                tabs.add("窗帘");
                tabs.add("日用");
                fragments.add(BrandDataFragment.getInstance(0));
                fragments.add(BrandDataFragment.getInstance(1));
                fragments.add(BrandDataFragment.getInstance(4));
                fragments.add(BrandDataFragment.getInstance(8));
                fragments.add(BrandDataFragment.getInstance(5));
            } else {           //不是运营商 业务商
                tabs.add("全部");
                tabs.add("居家");
                tabs.add("配饰");
                tabs.add("窗帘");
                tabs.add("日用");
                fragments.add(BrandDataFragment.getInstance(0));
                fragments.add(BrandDataFragment.getInstance(1));
                fragments.add(BrandDataFragment.getInstance(4));
                fragments.add(BrandDataFragment.getInstance(8));
                fragments.add(BrandDataFragment.getInstance(5));
            }
        } else {     //未登录情况
            tabs.add("全部");
            tabs.add("家具");
            tabs.add("配饰");
            tabs.add("窗帘");
            tabs.add("日用");
            fragments.add(BrandDataFragment.getInstance(0));
            fragments.add(BrandDataFragment.getInstance(1));
            fragments.add(BrandDataFragment.getInstance(4));
            fragments.add(BrandDataFragment.getInstance(8));
            fragments.add(BrandDataFragment.getInstance(5));
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initUI() {
        super.initUI();
        mTabLayout = (TabLayout) findViewById(R.id.layout_brand_center);
        viewPager = (ViewPager) findViewById(R.id.viewpager_brand);
        initToolBar("品牌中心", true);

        // These tabs are replaced when setupWithViewPager below rebuilds the tab strip from the
        // adapter.
        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs.get(i)));
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);

        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // recreate fragments or reload their data.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The ViewPager already has its adapter and current item at this point, which
        // setupWithViewPager needs to fill the tabs.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        // Fixed mode gives each of the five tabs an equal share of the width instead of scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
