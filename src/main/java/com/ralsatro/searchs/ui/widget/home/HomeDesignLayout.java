/*
 * Home screen section that shows each product of a design forum as a fragment page in a ViewPager,
 * with a total-count label and a current-page label. setData stores the context, writes the
 * product count into the total label and then builds the pages. The stored context must be a
 * FragmentActivity, because its support fragment manager backs the pager adapter. Selecting a page
 * writes its one-based number into the index label.
 */
package com.ralsatro.searchs.ui.widget.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.HomeDesignForum;
import com.ralsatro.searchs.entity.home.ProductInForum;
import com.ralsatro.searchs.ui.adapter.home.DesignPagerAdapter;
import com.ralsatro.searchs.ui.fragment.home.HomeDesignFragment;

import java.util.ArrayList;

public class HomeDesignLayout extends LinearLayout {

    @BindView(R.id.text_design_index)
    TextView textDesignIndex;
    @BindView(R.id.text_design_total)
    TextView textDesignTotal;
    @BindView(R.id.viewpager_home_design)
    ViewPager viewpagerHomeDesign;
    /**
     * Set by setData rather than by the constructor, and read when the adapter is built, so
     * setData must run before setViewpagerHomeDesign.
     */
    private Context context;
    private DesignPagerAdapter designPagerAdapter;

    public HomeDesignLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_design_layout, this);
        ButterKnife.bind(this);
    }

    public void setData(Context context, HomeDesignForum homeDesignForum) {
        this.context = context;
        // With a null or empty product list the total label keeps its previous text.
        if (homeDesignForum.getProductInForumList() != null && homeDesignForum.getProductInForumList().size() > 0) {
            ProductInForum productInForum = homeDesignForum.getProductInForumList().get(0);
            textDesignTotal.setText("" + homeDesignForum.getProductInForumList().size());
        }
        setViewpagerHomeDesign(homeDesignForum);
    }


    private void setViewpagerHomeDesign(final HomeDesignForum homeDesignForum) {
        if (homeDesignForum.getProductInForumList() != null && homeDesignForum.getProductInForumList().size() > 0) {
            ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
            for (int i = 0; i < homeDesignForum.getProductInForumList().size(); i++) {
                mFragments.add(HomeDesignFragment.getInstance(homeDesignForum.getProductInForumList().get(i)));
            }
            // Casts the context stored by setData, so a context that is not a FragmentActivity
            // throws ClassCastException here.
            designPagerAdapter = new DesignPagerAdapter(context, ((FragmentActivity) context).getSupportFragmentManager(),
                    mFragments, homeDesignForum.getProductInForumList());
            viewpagerHomeDesign.setAdapter(designPagerAdapter);
            // Keeps every page other than the visible one alive off screen. For example, 4
            // products give a limit of 3, so no page is recreated while swiping. With a single
            // product the limit is 0, which ViewPager raises to its minimum of 1.
            viewpagerHomeDesign.setOffscreenPageLimit(homeDesignForum.getProductInForumList().size() - 1);
            viewpagerHomeDesign.setCurrentItem(0);
            // The listener is attached after setCurrentItem(0), so the first page does not write
            // the index label; only later page changes do.
            viewpagerHomeDesign.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Position is zero-based, so the first page shows 1 and page index 3 shows 4.
                    textDesignIndex.setText(position + 1 + "");
                    ProductInForum productInForum = homeDesignForum.getProductInForumList().get(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }
}
