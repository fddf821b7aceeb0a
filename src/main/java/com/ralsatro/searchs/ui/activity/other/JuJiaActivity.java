/*
 * Shows a tabbed screen of categories under one category tag. When it is created, it binds the tab
 * strip, the pager and the loading, empty and error panels, then shows the loading panel. It then
 * reads the tag id and the preselected id from the intent extras and asks the presenter for
 * category data. On success, each returned category becomes one tab title and one fragment at the
 * same index, and the tab matching the preselected id becomes the starting page. The error panel's
 * retry button shows the loading panel again and repeats the same request.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.presenter.home.JuJiaPresenter;
import com.ralsatro.searchs.ui.adapter.home.FragmentAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.fragment.homeforum.JuJiaFragment;
import com.ralsatro.searchs.view.JuJiaView;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：居家分类页面
 */

public class JuJiaActivity extends SwipeBackMvpActivity<JuJiaPresenter> implements JuJiaView {
    TabLayout mTabLayout;
    ViewPager viewPager;
    /**
     * Argument of every category request, including retries; stays 0 when the intent has no
     * extras.
     */
    private long categoryTagId;
    /**
     * Compared with each category's tag id to choose the starting tab.
     */
    private long selectId;
    /**
     * Rewritten on each loop pass in getCategorySuccess, so afterwards it holds the ids of the
     * last category.
     */
    private String categoryIds;//分类ids
    private String titleName = "";
    /**
     * Index of the starting page; stays 0 when no category matches selectId.
     */
    private int pos = 0;
    /**
     * Kept parallel to tabs: fragment i belongs to the tab titled tabs.get(i).
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<ForumCategory> forumCategories = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();

    protected RelativeLayout layoutContent;
    protected RelativeLayout layoutLoading;
    protected LinearLayout layoutEmpty, layoutError;
    protected ImageView imageEmptyItem, imageErrorItem;
    protected TextView textEmptyItem, textErrorItem;
    protected Button buttonRetry;
    /**
     * Shared by every error panel, because setErrorLayout attaches it to the retry button each
     * time.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLayoutLoad();
            mvpPresenter.getCategoryTagDataReq(categoryTagId);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jujia);
        initUI();
        // Must come before showLayoutLoad, which sets the visibility of the panel fields found
        // here and would fail if they were still null.
        initStateLayout();//初始化状态布局
        showLayoutLoad();
        // Runs last because it sends the request, and the presenter's callbacks use the views
        // bound above.
        initData();
    }

    @Override
    protected JuJiaPresenter createPresenter() {
        // Passes this activity for both constructor arguments.
        return new JuJiaPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_jujia);
    }

    protected void initStateLayout() {
        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        layoutLoading = (RelativeLayout) findViewById(R.id.layout_loading);
        layoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        imageEmptyItem = (ImageView) findViewById(R.id.image_empty_item);
        textEmptyItem = (TextView) findViewById(R.id.text_empty_item);
        // The empty views must be found first, since setEmptyLayout writes into them; the same
        // order holds for the error views below.
        setEmptyLayout(getString(R.string.no_data_hint));//没有数据
        layoutError = (LinearLayout) findViewById(R.id.layout_error);
        imageErrorItem = (ImageView) findViewById(R.id.image_error_item);
        textErrorItem = (TextView) findViewById(R.id.text_error_item);
        buttonRetry = (Button) findViewById(R.id.button_retry);
        setErrorLayout(getString(R.string.error_data_hint));//数据出问题了
    }

    @Override
    protected void initData() {
        super.initData();
        // With no extras, both ids keep 0 and the request is still sent with tag id 0.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            categoryTagId = bundle.getLong("categoryTagId");
            selectId = bundle.getLong("selectId");
            Log.d("分站分类", "---categoryTagId--222>" + categoryTagId);
            Log.d("分站分类", "---selectId--222>" + selectId);
        }
        mvpPresenter.getCategoryTagDataReq(categoryTagId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (DoubleClickUtil.isFastDoubleClick()) {
            // A second tap within the double-click window is ignored and reported as unhandled.
            return false;
        }
        if (item.getItemId() == R.id.nav_search) {
            ActivityUtil.startActivity(JuJiaActivity.this, SearchActivity.class, null);
        }
        // Even after the search screen is launched, the item still goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 分类数据获取成功
     *
     * @param forumCategoryList 分站分类数据
     */
    @Override
    public void getCategorySuccess(List<ForumCategory> forumCategoryList, List<ForumCategory> myAttentionCategoryList, String nameCategory) {
        // Keeps the attention list in forumCategories.
        forumCategories = myAttentionCategoryList;
        initToolBar(nameCategory, true);//标题栏
        // With an empty list, no tabs, fragments or adapter are set up.
        if (forumCategoryList.size() > 0) {//分站分类
            for (int i = 0; i < forumCategoryList.size(); i++) {
                tabs.add(forumCategoryList.get(i).getCategoryTagName());
                categoryIds = forumCategoryList.get(i).getCategoryIds();
                fragments.add(JuJiaFragment.getInstance(categoryIds, forumCategoryList.get(i).getCategoryTagId()));
            }
            //获取默认选项
            for (int i = 0; i < forumCategoryList.size(); i++) {
                // For example, with tag ids 5, 9 and 12 and selectId 9, pos becomes 1; with
                // selectId 7 nothing matches and pos keeps its old value.
                if (forumCategoryList.get(i).getCategoryTagId() == selectId) {
                    pos = i;
                    break;
                }
            }
            initView();
        }
    }

    private void initView() {
        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs.get(i)));
        }
        // The adapter receives the same fragments and tabs lists, so page i and title i stay
        // paired.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(fragmentAdapter);
        // Opens the pager on the preselected category before the tabs are linked to it.
        viewPager.setCurrentItem(pos);
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);//给Tabs设置适配器
        // Lets the tabs scroll sideways instead of squeezing when there are many categories.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Left empty, so the presenter's loading calls have no effect here; the panel methods below
     * handle loading state instead.
     */
    @Override
    public void hideLoad() {

    }

    @Override
    public void showLoad() {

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
        // Unlike the error state, the content layout stays visible behind the empty panel.
        layoutContent.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutError(int errorCode) {
        layoutError.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        // Resets the message to the generic hint and attaches the retry listener again.
        setErrorLayout(getString(R.string.error_data_hint));
    }

    protected void setEmptyLayout(String emptyText) {
        // Draws a material icon glyph tinted grey300 instead of loading a bitmap.
        IconDrawable drawable = new IconDrawable(this, Iconify.IconValue.zmdi_coffee).colorRes(R.color.grey300);
        imageEmptyItem.setImageDrawable(drawable);
        textEmptyItem.setText(emptyText);
    }

    protected void setErrorLayout(String errorText) {
        IconDrawable drawable = new IconDrawable(this, Iconify.IconValue.zmdi_wifi_off).colorRes(R.color.grey300);
        imageErrorItem.setImageDrawable(drawable);
        textErrorItem.setText(errorText);
        buttonRetry.setOnClickListener(mRetryListener);
    }
}
