/*
 * Gives a ViewPager one blank page per apartment entry, each inflated from the same layout. The
 * view itself is the key object, matched by identity in isViewFromObject.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.building.BuildingHomeApartments;

import java.util.List;

public class BuildingPagerAdapter extends PagerAdapter{

    private List<BuildingHomeApartments> titleList;

    public BuildingPagerAdapter(List<BuildingHomeApartments> titleList) {
        this.titleList = titleList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with attachToRoot false and then added by hand, so it is attached
        // once and can be returned as the key.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_page, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public String getPageTitle(int position) {
        // Each tab is labeled with the community name of its entry, while the page content is the
        // same blank layout for every position.
        return titleList.get(position).getModelHomeCommunityName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
