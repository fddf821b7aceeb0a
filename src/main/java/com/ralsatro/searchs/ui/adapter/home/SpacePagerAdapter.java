/*
 * Pages a list of fragments in a ViewPager, taking the page count from the fragments and titling
 * each tab with the tag name at the same index of forumItemDataList. The two lists are paired by
 * position, so the title list needs an entry for every fragment. The single-argument constructor
 * sets neither list.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralsatro.searchs.entity.home.ForumItemData;

import java.util.List;

public class SpacePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<ForumItemData> forumItemDataList;

    public SpacePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SpacePagerAdapter(Context context, FragmentManager supportFragmentManager, List<Fragment> productsMustBuyFragments, List<ForumItemData> forumItemDataList) {
        super(supportFragmentManager);
        this.fragments = productsMustBuyFragments;
        this.forumItemDataList = forumItemDataList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.forumItemDataList.get(position).getTagName();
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
