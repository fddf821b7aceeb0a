/*
 * Supplies a pager with fragments and tab titles from two parallel collections, mapping position i
 * to fragments.get(i) and mTitles[i]. The page count comes from the fragment list alone, so
 * mTitles needs at least that many entries or getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.ralsatro.searchs.ui.adapter.brand;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 说明：品牌
 */
public class BrandPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] mTitles;

    public BrandPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public BrandPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
