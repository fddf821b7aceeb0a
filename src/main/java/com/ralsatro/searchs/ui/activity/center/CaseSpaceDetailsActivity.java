/*
 * Shows the floor-plan pages of one apartment design. The id comes from the intent extras and goes
 * to CaseSpacePresenter. On success, each entry of the returned map list becomes a tab title and a
 * SpaceDetailsFragment page in a ViewPager. Unlike the sibling screens, this activity switches its
 * loading, content, empty and error panels itself by toggling visibility. The error panel's retry
 * button sends the same request again.
 */
package com.ralsatro.searchs.ui.activity.center;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.SpaceDetailInfo;
import com.ralsatro.searchs.entity.center.SpaceDetailsData;
import com.ralsatro.searchs.presenter.center.CaseSpacePresenter;
import com.ralsatro.searchs.ui.adapter.home.FragmentAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.fragment.center.SpaceDetailsFragment;
import com.ralsatro.searchs.view.SpaceDetailsView;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;

import java.util.ArrayList;

/**
 * 户型图界面
 */
public class CaseSpaceDetailsActivity extends SwipeBackMvpActivity<CaseSpacePresenter> implements SpaceDetailsView {
    /**
     * Gets one tab per map-list entry in initView, titled with that entry's value.
     */
    TabLayout mTabLayout;
    ViewPager viewPager;
    /**
     * Page selected when the pager is first set up; nothing shown here changes it from 0.
     */
    private int pos = 0;
    /**
     * Parallel to tabs: index i in both lists comes from the same map-list entry. getDataSucceed
     * only ever appends to both.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();
    protected RelativeLayout layoutLoading;
    protected RelativeLayout layoutContent;
    protected LinearLayout layoutEmpty;
    protected LinearLayout layoutError;

    protected ImageView imageEmptyItem;
    protected ImageView imageErrorItem;
    protected TextView textEmptyItem;
    protected TextView textErrorItem;
    protected Button buttonRetry;
    /**
     * Stays 0 when the intent has no extras. The same value is sent on the first load and on every
     * retry.
     */
    private long modelHomeApartmentDesignId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jujia);
        // initUI must run before initStateLayout, and initStateLayout before showLayoutLoad,
        // because showLayoutLoad dereferences the panel fields that initStateLayout assigns.
        initUI();
        initStateLayout();
        showLayoutLoad();
        // Runs last so the request starts only after every view a callback might touch has been
        // bound.
        initData();
    }

    @Override
    protected CaseSpacePresenter createPresenter() {
        return new CaseSpacePresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_jujia);
        initToolBar("户型图", true);//户型图
    }

    protected void initStateLayout() {
        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        layoutLoading = (RelativeLayout) findViewById(R.id.layout_loading);

        layoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        imageEmptyItem = (ImageView) findViewById(R.id.image_empty_item);
        textEmptyItem = (TextView) findViewById(R.id.text_empty_item);
        // Fills the empty panel with its grey icon and the default no-data text.
        setEmptyLayout(getString(R.string.no_data_hint));

        layoutError = (LinearLayout) findViewById(R.id.layout_error);
        imageErrorItem = (ImageView) findViewById(R.id.image_error_item);
        textErrorItem = (TextView) findViewById(R.id.text_error_item);
        buttonRetry = (Button) findViewById(R.id.button_retry);
        setErrorLayout(getString(R.string.error_data_hint));
    }

    @Override
    protected void initData() {
        super.initData();
        // Guards the read: without extras the id keeps its default of 0.
        if (getIntent().getExtras() != null) {
            modelHomeApartmentDesignId = getIntent().getExtras().getLong("modelHomeApartmentDesignId");
        }

        mvpPresenter.showSpaceDetailsJSON(modelHomeApartmentDesignId);
    }

    @Override
    public void getDataSucceed(SpaceDetailsData spaceDetailsData) {
        // Only a non-empty list builds pages; with zero entries no tabs or fragments are added.
        if (spaceDetailsData.getMapLists().size() > 0) {
            for (int i = 0; i < spaceDetailsData.getMapLists().size(); i++) {
                tabs.add(spaceDetailsData.getMapLists().get(i).getValue());
                // Each fragment receives its index and its own entry, so page 2 shows entry 2.
                fragments.add(SpaceDetailsFragment.getInstance(i, spaceDetailsData.getMapLists().get(i)));
            }
            Log.d("巢", "tabs=====>" + tabs);

            initView();
        }
    }

    private void initView() {

        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs.get(i)));
        }

        // The adapter gets the same two lists, so page i is titled tabs.get(i).
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);

        viewPager.setAdapter(fragmentAdapter);

        //设置当前显示哪一页
        viewPager.setCurrentItem(pos);

        // Give the TabLayout the ViewPager
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);

        // Scrollable mode lets a long row of floor-plan tabs scroll sideways rather than squeeze
        // into the screen width.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void showLayoutLoad() {
        layoutLoading.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutContent() {
        layoutContent.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutEmpty() {
        // The content container stays visible beside the empty panel, whereas the loading and
        // error states both hide it.
        layoutContent.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutError(int errCode) {
        layoutError.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);

        // Whatever errCode is, the text is reset to the default error hint and the retry listener
        // is reattached.
        setErrorLayout(getString(R.string.error_data_hint));
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
    }

    /**
     * Builds a grey coffee icon for the empty panel and sets the caller's message under it.
     */
    protected void setEmptyLayout(String msg) {
        final IconDrawable iconDrawable = new IconDrawable(this, Iconify.IconValue.zmdi_coffee)
                .colorRes(R.color.grey300);
        imageEmptyItem.setImageDrawable(iconDrawable);
        textEmptyItem.setText(msg);
    }

    protected void setErrorLayout(String msg) {
        final IconDrawable iconDrawable = new IconDrawable(this, Iconify.IconValue.zmdi_wifi_off)
                .colorRes(R.color.grey300);
        imageErrorItem.setImageDrawable(iconDrawable);
        textErrorItem.setText(msg);
        buttonRetry.setOnClickListener(mRetryListener);
    }

    /**
     * Switches back to the loading panel before re-requesting, so the error panel is hidden while
     * the request is in flight.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLayoutLoad();
            mvpPresenter.showSpaceDetailsJSON(modelHomeApartmentDesignId);
        }
    };
}
