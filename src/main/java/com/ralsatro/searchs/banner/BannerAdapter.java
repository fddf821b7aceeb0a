/*
 * Pages a fixed list of prebuilt views through a ViewPager, using each view itself as the page
 * key. The page count is the list size read once in the constructor, so later changes to the list
 * are not seen.
 */
package com.ralsatro.searchs.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<View> viewList;
    private int size;
    private final int cacheCount = 3;

    public BannerAdapter(List<View> viewList) {
        this.viewList = viewList;
        this.size = viewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // With three views or fewer, destroyed pages stay attached to the container, and
        // instantiateItem later detaches and re-adds them.
        if (viewList.size() > cacheCount) {
            container.removeView(viewList.get(position % size));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so it is removed from any earlier parent first, or
        // addView would throw.
        ViewGroup parentViewGroup = (ViewGroup) viewList.get(position % size)
                .getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(viewList.get(position % size));
        }
        container.addView(viewList.get(position % size));
        return viewList.get(position % size);
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
