/*
 * Supplies a ViewPager with fragments and tab titles from a parallel list and array, each read by
 * the same position index. The page count comes from the fragment list, so the titles array needs
 * at least as many entries.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] mTitles;

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * The context argument is not stored. The list and array are kept as given.
     */
    public OrderPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = titles;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }


}
