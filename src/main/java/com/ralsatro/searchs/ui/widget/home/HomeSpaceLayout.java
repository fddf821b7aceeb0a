/*
 * Home screen section that inflates a layout holding a sliding tab strip and an AutofitViewPager
 * and binds both views. setData only stores the given context and fills neither view.
 */
package com.ralsatro.searchs.ui.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.bdsdk.widget.viewpager.AutofitViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.HomeSpaceForum;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeSpaceLayout extends LinearLayout {
    @BindView(R.id.sliding_tab_space)
    SlidingTabLayout slidingTabSpace;
    @BindView(R.id.viewpager_home_space)
    AutofitViewPager viewpagerHomeSpace;
    private Context context;

    public HomeSpaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_space_layout, this);
        // Binding after inflation lets ButterKnife find the tab strip and the pager among the
        // children just added to this view.
        ButterKnife.bind(this);
    }

    public void setData(Context context, HomeSpaceForum homeSpaceForum) {
        this.context = context;
    }
}
