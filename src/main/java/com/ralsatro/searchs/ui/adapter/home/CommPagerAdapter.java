/*
 * Supplies a FragmentPagerAdapter with a fixed fragment list and a parallel title array, so page i
 * shows fragments.get(i) with the title mTitles[i].
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] mTitles;


    /**
     * Leaves fragments and mTitles null, and getCount reads fragments, so this adapter can only be
     * used once it is built through the other constructor.
     */
    public CommPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The context is not stored, and mTitles must have at least as many entries as fragments
     * because the page count comes from the fragment list.
     */
    public CommPagerAdapter(Context context, FragmentManager fm,
                                      List<Fragment> fragments, String[] mTitles) {
        super(fm);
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
        return fragments.size();
    }

}
