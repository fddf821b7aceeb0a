/*
 * Shows one market category as a paged strip of its child tags at the top and, below it, one
 * swipeable page per child tag. The category arrives as a serializable MarketData extra. It
 * supplies both the toolbar title and the id sent to the presenter for the child tags. When the
 * tags arrive, getLocalLivingServiceListHeaderSucceed builds the upper pager, counting ten tags
 * per grid page. It also builds the lower pager with one JuJiaFragment per tag. The refresh,
 * load-more and several layout callbacks are left empty, so the header request is the only load
 * the activity itself starts.
 */
package com.ralsatro.searchs.ui.activity.home2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.CategoryTagData;
import com.ralsatro.searchs.entity.newHome.MarketData;
import com.ralsatro.searchs.presenter.home.AllCountryBuyListPresenter;
import com.ralsatro.searchs.ui.adapter.home.FragmentAdapter;
import com.ralsatro.searchs.ui.adapter.newHome2.CityBuyTopAdapter;
import com.ralsatro.searchs.ui.adapter.newHome2.MyViewPagerAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.ui.fragment.homeforum.JuJiaFragment;
import com.ralsatro.searchs.view.AllCountryBuyView;

import java.util.ArrayList;
import java.util.List;

public class AllCountryBuyListActivity extends PullAndMoreActivity<AllCountryBuyListPresenter> implements AllCountryBuyView {

    /* 每页个数  */
    private static final float APP_PAGE_SIZE = 10.0f;

    private ViewPager viewPagerTop, viewPager;

    private MyViewPagerAdapter adapter;
    private ArrayList<GridView> array;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    MarketData marketData;

    @Override
    protected AllCountryBuyListPresenter createPresenter() {
        return new AllCountryBuyListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_country_buy);
        // initData has to precede initUI, which reads marketData for the toolbar title, and the
        // request below also needs its category id.
        initData();
        initUI();
        initStateLayout();
        mvpPresenter.localLivingServiceListHeader(marketData.getCategoryTagId());
    }

    @Override
    protected void initData() {
        super.initData();
        marketData = (MarketData) getIntent().getExtras().getSerializable("marketData");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(marketData.getCategoryTagName(), true);
        viewPagerTop = (ViewPager) findViewById(R.id.viewPager_top);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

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
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> categoryTagData) {
        // An empty tag list builds neither pager, leaving both without adapters.
        if (categoryTagData.size() > 0) {
            //处理数据

            //总页数
            int PageCount = (int) Math.ceil(categoryTagData.size() / APP_PAGE_SIZE);

            array = new ArrayList<GridView>();

            for (int i = 0; i < PageCount; i++) {

                GridView gridView = new GridView(this);
                // Every page receives the full tag list together with its page index i, leaving
                // the split into pages to the adapter.
                gridView.setAdapter(new CityBuyTopAdapter(this,categoryTagData, i));
                // Five columns per page, so ten tags fill two rows.
                gridView.setNumColumns(5);
                array.add(gridView);
            }

            adapter = new MyViewPagerAdapter(this, array);
            viewPagerTop.setAdapter(adapter);

            for (int i = 0; i < categoryTagData.size(); i++) {
                // One fragment per tag, in tag order. Each is given the parent category id as a
                // string and the id of its own tag.
                fragments.add(JuJiaFragment.getInstance(marketData.getCategoryTagId()+"", categoryTagData.get(i).getCategoryTagId()));
            }
            viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, null));

        }
    }
}
