/*
 * Gives a ViewPager one blank page per BuildingTitle. Each page is inflated from the same layout
 * and added to or removed from the container as the pager asks, and the page view itself serves as
 * the key object. Only the tab titles carry data.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.building.BuildingTitle;

import java.util.List;

public class BuildingDetailPagerAdapter extends PagerAdapter{

    private List<BuildingTitle> titleList;

    public BuildingDetailPagerAdapter(List<BuildingTitle> titleList) {
        this.titleList = titleList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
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
        // Title and count are joined with no separator, so a title "A" with num 3 gives "A3".
        return titleList.get(position).getTitle()+titleList.get(position).getNum();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
