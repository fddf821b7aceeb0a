/*
 * Pages a list of design fragments and takes each tab title from the target name of the
 * ProductInForum at the same index. HomeAdapter builds one fragment per forum entry, so both lists
 * line up by position.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralsatro.searchs.entity.home.ProductInForum;

import java.util.List;

public class DesignPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<ProductInForum> productInForumList;


    public DesignPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists are kept as given, and productInForumList must be at least as long as fragments
     * because titles are read by page index.
     */
    public DesignPagerAdapter(Context context, FragmentManager fm,
                              List<Fragment> fragments, List<ProductInForum> productInForumList) {
        super(fm);
        this.fragments = fragments;
        this.productInForumList = productInForumList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return productInForumList.get(position).getTargetName();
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
