/*
 * Pages a prebuilt list of GridViews. Each page adds the GridView at its position to the container
 * and removes it in destroyItem. The GridView itself is the page object, so isViewFromObject
 * compares by identity.
 */
package com.ralsatro.searchs.ui.adapter.newHome2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * 分页的分类图标：每页一个GridView
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<GridView> array;

    public MyViewPagerAdapter(Context context, ArrayList<GridView> array) {
        this.mContext = context;
        this.array = array;
    }

    @Override
    public int getCount() {
        return array.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView gridView = array.get(position);
        // A view can have only one parent, so destroyItem must remove a page before the pager can
        // add it again.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
