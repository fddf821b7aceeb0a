/*
 * Requests promotion products through the presenter and shows them as titled sections in a
 * two-column grid. onCreate builds the views, shows the loading layout and calls getFirstData. The
 * presenter answers through getSearchPromotionProductsJSON, which turns each map entry into one
 * CampaignItem and rebuilds the adapter. A pull refresh repeats the same request, and the result
 * replaces the earlier sections.
 */
package com.ralsatro.searchs.ui.activity.advertise;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.CampaignItem;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.presenter.advertise.CampaignPagePresenter;
import com.ralsatro.searchs.ui.adapter.advertise.CampaignPageAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.CampaignPageView;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Des:展位活动界面
 */

public class CampaignPageActivity extends PullAndMoreActivity<CampaignPagePresenter> implements CampaignPageView {


    /**
     * Reassigned to each entry's product list inside the loop, so after a result it refers to the
     * list of the last entry visited.
     */
    List<ProductBean> items = new ArrayList<>();
    /**
     * Holds one section per map key and is rebuilt from scratch on every result.
     */
    List<CampaignItem> campaignItems = new ArrayList<>();
    private ImageView iv_campaign_back;
    private ImageView btn_to_top;
    private RecyclerView mRv;

    private CampaignPageAdapter campaignPageAdapter;

    GridLayoutManager layoutManager;
    private NestedScrollView nestScrollView;

    @Override
    protected CampaignPagePresenter createPresenter() {
        return new CampaignPagePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_campaignpage);
        initUI();
        showLoadLayout();
        getFirstData();

    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_campaign_back = (ImageView) findViewById(R.id.iv_campaign_back);
        btn_to_top = (ImageView) findViewById(R.id.btn_to_top);
        nestScrollView = (NestedScrollView) findViewById(R.id.nestScrollView);
        mRv = (RecyclerView) findViewById(R.id.rv_campaign);
        initStateLayout();
        iv_campaign_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void getSearchPromotionProductsJSON(Map<String, List<ProductBean>> campaignItem) {
        // Both lists are emptied first so a refresh replaces the sections instead of adding to
        // them.
        items.clear();
        campaignItems.clear();

        // Sections follow the map's iteration order. For example, entries "A" with three products
        // and "B" with two yield two CampaignItems titled A and B, holding five products in all.
        for (Map.Entry<String, List<ProductBean>> entry : campaignItem.entrySet()) {
            items = entry.getValue();
            String key = entry.getKey();
            CampaignItem campaignItem1 = new CampaignItem();
            campaignItem1.setProductList(items);
            campaignItem1.setText(key);
            campaignItems.add(campaignItem1);
        }
        setRecyclerCampaignItem();
    }

    private void setRecyclerCampaignItem() {
        // A fresh layout manager and adapter are made on every result, so a refresh swaps the
        // whole adapter rather than updating it.
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        campaignPageAdapter = new CampaignPageAdapter(campaignItems, this);
        mRv.setLayoutManager(layoutManager);
        mRv.setHasFixedSize(true);
        // The list sits inside the NestedScrollView, which does the scrolling. This is also why
        // back-to-top scrolls nestScrollView and not the RecyclerView.
        mRv.setNestedScrollingEnabled(false);
        mRv.setAdapter(campaignPageAdapter);
        // Lets section headers span both columns while each product takes one.
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(campaignPageAdapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        // The back-to-top button becomes visible only once a result has arrived.
        btn_to_top.setVisibility(View.VISIBLE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero-velocity fling halts any fling still running before the smooth scroll to
                // the top starts.
                nestScrollView.fling(0);
                nestScrollView.smoothScrollTo(0, 0);
            }
        });


    }

    /**
     * The paging callbacks and the empty-state callback are left empty on this page. Only the
     * loading, content and error states change the screen.
     */
    @Override
    public void stopRefresh() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutContent() {
        showContentLayout();

    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getSearchPromotionProductsJSON();
    }

    /**
     * Sends the same request as the first load. Its answer rebuilds the sections through
     * getSearchPromotionProductsJSON.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getSearchPromotionProductsJSON();

    }
}
