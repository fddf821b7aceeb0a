/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, and labels each page
 * with the community name of the BuildingHomeApartments entry at the same index.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralsatro.searchs.entity.building.BuildingHomeApartments;

import java.util.List;

public class BuildingPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<android.support.v4.app.Fragment> fragments;
    private List<BuildingHomeApartments> titleList;

    public BuildingPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public BuildingPagerFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<BuildingHomeApartments> titleList) {
        super(fm);
        this.fragments = fragments;
        this.titleList = titleList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are fetched by page index, so titleList must hold at least as many entries as
        // fragments or this throws IndexOutOfBoundsException.
        return titleList.get(position).getModelHomeCommunityName();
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
