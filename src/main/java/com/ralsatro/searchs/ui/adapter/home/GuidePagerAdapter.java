/*
 * Shows one full-page image per drawable resource id in a ViewPager. An ImageView is created and
 * added to the pager when a page is instantiated and removed when it is destroyed, and that view
 * doubles as the page's key object.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class GuidePagerAdapter extends PagerAdapter {

    int[] imageResIds = null;
    Context context = null;

    public GuidePagerAdapter(int[] imageResIds, Context context) {
        this.imageResIds = imageResIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page is keyed by its own ImageView, so an identity comparison is enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView img = new ImageView(context);

        // CENTER_CROP fills the whole page and crops any overflow instead of letterboxing.
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setImageResource(imageResIds[position]);
        ((ViewPager) container).addView(img);

        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
