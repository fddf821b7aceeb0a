/*
 * Builds a five-tab brand screen: initData fills two parallel lists of tab titles and
 * BrandDataFragment pages, and initUI binds them to a TabLayout and ViewPager through
 * FragmentAdapter. onCreate runs before onCreateView, so both lists are already filled when initUI
 * reads them. A BrandEvent whose what is 0 or 11 refills the same lists and asks the pager's
 * adapter to refresh. EventBus registration lasts from onCreate to onDestroy.
 */
package com.ralsatro.searchs.ui.fragment.brand;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.event.BrandEvent;
import com.ralsatro.searchs.ui.adapter.home.FragmentAdapter;
import com.ralsatro.searchs.utils.AppUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandCenterActivityFragment extends Fragment {


    private TabLayout mTabLayout; //选项卡布局
    /**
     * Entry i here titles the page at entry i of fragments. Both lists are only cleared and
     * refilled, never reassigned, so they stay the same objects that initUI hands to the adapter.
     */
    public ArrayList<String> tabs = new ArrayList<>(); //选项卡标题
    public ArrayList<Fragment> fragments = new ArrayList<>(); //选项卡VIewpager
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brandcenter, container,false);
        initUI(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if a subscriber that is already registered registers again, so this
        // check keeps a repeated onCreate from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void onEvent(BrandEvent brandEvent) {
        int  what = brandEvent.getWhat();
        if (what == 0 || what == 11) {
            initData();
            // An event can arrive before onCreateView has built the pager, so the pager and its
            // adapter are checked before the refresh.
            if (viewPager != null && viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void initData() {

        // Clearing first keeps a refresh triggered by an event from appending a second set of five
        // tabs to the first.
        tabs.clear();
        fragments.clear();

        // Every branch creates the same five pages with indices 0, 1, 4, 8 and 5. Only the second
        // title differs, in the branch for logged-in accounts whose two flags are not 1. Tab
        // position and page index are not equal: the third tab shows the page built with 4.
        if (HomeApp.hasLogin) {

            //是否是B商家进来
            if (1 == AppUtil.getAccount().getIsBLocAccount() || 1 == AppUtil.getAccount().getIsBlocCommonAccount()) {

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
            } else {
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
        } else {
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


    private void initUI(View view){

        mTabLayout = view.findViewById(R.id.layout_brand_center);
        viewPager = view.findViewById(R.id.viewpager_brand);
        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs.get(i)));
        }

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, tabs);
        // A limit equal to the tab count (5) keeps every page alive once it is created. Otherwise
        // a page's view could be destroyed, and its onViewCreated would request its data again
        // when it is rebuilt.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tab strip from the adapter, replacing the tabs added in
        // the loop above.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        // In scrollable mode the tabs keep their natural width and the strip scrolls, rather than
        // being squeezed into the screen width.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);


    }

}
