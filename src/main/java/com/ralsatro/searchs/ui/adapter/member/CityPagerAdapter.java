/*
 * Pager adapter that serves Fragments from a supplied list and tab titles from a parallel array,
 * both indexed by the same page position. The page count follows the fragment list, so the titles
 * array needs at least as many entries as there are fragments.
 */
package com.ralsatro.searchs.ui.adapter.member;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CityPagerAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles;
    private List<Fragment> fragments;

    public CityPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public CityPagerAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragments, String[] mTitles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.mTitles = mTitles;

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
        // The count comes from the fragment list alone; the titles array is not checked against
        // it.
        return fragments.size();
    }
}
