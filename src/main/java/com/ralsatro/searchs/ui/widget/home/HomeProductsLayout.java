/*
 * Home screen section that shows a products forum's title and one fragment page per layout tag in
 * an AutofitViewPager linked to a sliding tab strip. setData sets the title first. Then, if the
 * forum has at least one tag, it creates the fragments, wraps them in a pager adapter backed by
 * the activity's support fragment manager, attaches the adapter, and links the tab strip to the
 * pager.
 */
package com.ralsatro.searchs.ui.widget.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.bdsdk.widget.viewpager.AutofitViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeProductsForum;
import com.ralsatro.searchs.ui.adapter.home.ProductsPagerAdapter;
import com.ralsatro.searchs.ui.fragment.home.HomeProductsFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class HomeProductsLayout extends LinearLayout {

    @BindView(R.id.text_products_title)
    TextView textProductsTitle;
    @BindView(R.id.sliding_tab_products)
    SlidingTabLayout slidingTabProducts;
    @BindView(R.id.viewpager_home_products)
    AutofitViewPager viewpagerHomeProducts;
    private Context context;
    private ProductsPagerAdapter productsPagerAdapter;

    private ArrayList<Fragment> mFragments;

    public HomeProductsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_products_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * The context argument is stored, but pager setup uses getContext(), the view's own context,
     * which must be a FragmentActivity.
     */
    public void setData(Context context, HomeProductsForum homeProductsForum) {
        this.context = context;
        textProductsTitle.setText(homeProductsForum.getForumName());
        setViewpagerHomeProducts(homeProductsForum);

    }

    private void setViewpagerHomeProducts(HomeProductsForum homeProductsForum) {
        // A null or empty tag list leaves the pager, the tabs and any earlier fragments unchanged.
        if (homeProductsForum.getLayoutTagInForums() != null && homeProductsForum.getLayoutTagInForums().size() > 0) {
            mFragments = new ArrayList<Fragment>();
            for (int i = 0; i < homeProductsForum.getLayoutTagInForums().size(); i++) {
                mFragments.add(HomeProductsFragment.getInstance(homeProductsForum.getLayoutTagInForums().get(i)));
            }
            productsPagerAdapter = new ProductsPagerAdapter(getContext(),
                    ((FragmentActivity) getContext()).getSupportFragmentManager(),
                    mFragments, homeProductsForum.getLayoutTagInForums());
            viewpagerHomeProducts.setAdapter(productsPagerAdapter);
            // Keeps up to five pages on each side of the current one alive, so with six or fewer
            // tags no page is destroyed when switching tabs.
            viewpagerHomeProducts.setOffscreenPageLimit(5);
            // The adapter must already be set before linking, because the tab strip builds its
            // tabs from it.
            slidingTabProducts.setViewPager(viewpagerHomeProducts);
            viewpagerHomeProducts.setCurrentItem(0);
            viewpagerHomeProducts.setScroll(false);
        }
    }
}
