/*
 * Shows a two-pane category browser for the current substation: a vertical menu of category groups
 * and a three-column grid of the categories in the selected group. getData asks the presenter for
 * category data by HomeApp.substationType. The callback keeps only the first top-level tag's
 * groups and stores that tag's id and name in preferences. The static SELECT_POSITION records the
 * selected group. buildCategories copies that group's categories into categoryList, which the grid
 * adapter was built with. loadItemAdapter swaps the grid for the empty layout when there are no
 * groups.
 */
package com.ralsatro.searchs.ui.fragment.substation;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.listener.OnItemClickListener;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.category.Category;
import com.ralsatro.searchs.entity.category.CategoryBrand;
import com.ralsatro.searchs.entity.category.CategoryData;
import com.ralsatro.searchs.entity.category.MenuCategory;
import com.ralsatro.searchs.entity.category.TitleCategory;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.ClassifyPresenter;
import com.ralsatro.searchs.ui.adapter.substation.SubstationCategoryItemAdapter;
import com.ralsatro.searchs.ui.adapter.substation.SubstationCategoryMenuAdapter;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
import com.ralsatro.searchs.utils.PreferencesUtils;
import com.ralsatro.searchs.view.ClassifyView;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubstationClassifyFragment extends BaseHomeFragment<ClassifyPresenter> implements ClassifyView {

    private SubstationCategoryMenuAdapter categoryMenuAdapter;
    private SubstationCategoryItemAdapter categoryItemAdapter;

    private List<MenuCategory> menuCategories = new ArrayList<>();
    private List<TitleCategory> titleCategoriesList = new ArrayList<>();
    /**
     * Given to the grid adapter once and afterwards only cleared and refilled, never reassigned;
     * notifyDataSetChanged is then used to show the new contents.
     */
    private List<Category> categoryList = new ArrayList<>();
    private List<TitleCategory> cjfCategories = new ArrayList<>();
    private Map<String, List<CategoryBrand>> categoryBrandMap = new HashMap<>();

    /**
     * Static, so it is shared by every instance. It indexes titleCategoriesList and is reset to 0
     * in initUI and whenever new data arrives.
     */
    public static int SELECT_POSITION;

    RecyclerView recyclerMenuCategory;
    LinearLayout layoutEmpty;
    ImageView imageEmptyItem;
    TextView textEmptyItem;
    RecyclerView recyclerCategoryItem;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify, container, false);
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The check avoids a second registration when the view is created again while the same
        // fragment instance lives on, since EventBus rejects registering one subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        getData();
        showLoading();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        setEmptyLayout();
        setRecyclerView();
        setRecyclerCategoryItem();
        // Reset to 0 because the field is static and may still hold a position from an earlier
        // instance or an earlier data set.
        SELECT_POSITION = 0;
    }

    /**
     * Sticky and on the main thread, so a MainEvent posted as sticky before registration is still
     * delivered and is handled on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)    //处理onEvent事件
    public void onEvent(MainEvent mainEvent) {
        switch (mainEvent.getWhat()) {

        }
    }

    @Override
    public void hasLogin() {
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        }
    }

    private void setRecyclerView() {
        recyclerMenuCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void setRecyclerCategoryItem() {
        categoryItemAdapter = new SubstationCategoryItemAdapter(categoryList, getActivity());
        recyclerCategoryItem.setAdapter(categoryItemAdapter);
        // Three columns of category cells; the adapter is attached before any data arrives and
        // starts on the empty categoryList.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerCategoryItem.setLayoutManager(gridLayoutManager);
    }

    private void setEmptyLayout() {
        IconDrawable iconDrawable = new IconDrawable(getContext(), Iconify.IconValue.zmdi_coffee).colorRes(R.color.grey300);
        imageEmptyItem.setImageDrawable(iconDrawable);
        textEmptyItem.setText(R.string.no_category_items);
    }

    private void loadMenuAdapter() {
        // A new menu adapter is built on every data load because titleCategoriesList refers to a
        // new list object after each load.
        categoryMenuAdapter = new SubstationCategoryMenuAdapter(titleCategoriesList, getActivity());
        recyclerMenuCategory.setAdapter(categoryMenuAdapter);
        categoryMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is stored first so buildCategories reads the tapped group; then the
                // menu rebinds and the grid is refreshed with the new categoryList.
                SELECT_POSITION = position;
                buildCategories();
                categoryMenuAdapter.notifyDataSetChanged();
                loadItemAdapter();
            }
        });
    }

    private void loadItemAdapter() {
        // The check is on the number of groups and not on categoryList, so a selected group with
        // no categories still shows the grid, only with no cells.
        if (titleCategoriesList.size() > 0) {
            layoutEmpty.setVisibility(View.GONE);
            recyclerCategoryItem.setVisibility(View.VISIBLE);
            categoryItemAdapter.notifyDataSetChanged();
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
            recyclerCategoryItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getData() {
        mvpPresenter.getCategoryDataReq(HomeApp.substationType);
    }

    @Override
    public void getDataSuccess(CategoryData categoryData) {
        // Only index 0 of getCategoryTags is used, so the response must hold at least one tag or
        // get(0) throws IndexOutOfBoundsException.
        titleCategoriesList.clear();
        titleCategoriesList = categoryData.getCategoryTags().get(0).getCategoryTags();
        // Reset before buildCategories so the index is valid for the new list; for example,
        // position 5 from an old list of six groups would be out of range in a new list of three.
        SELECT_POSITION = 0;
        PreferencesUtils.setLongPreferences("tagId", "tagId", categoryData.getCategoryTags().get(0).getCategoryTagId());
        Log.d("分站分类", "---selectId--000>"+categoryData.getCategoryTags().get(0).getCategoryTagId());
        PreferencesUtils.setStringPreferences("tagName", "tagName", categoryData.getCategoryTags().get(0).getCategoryTagName());
        // This order is needed: categoryList is filled first, then the menu adapter is built, then
        // loadItemAdapter picks the grid or the empty layout and notifies the grid.
        buildCategories();
        loadMenuAdapter();
        loadItemAdapter();

    }

    /**
     * 构建数据
     */
    private void buildCategories() {
        if (titleCategoriesList.size() > 0) {
            Log.d("class", "分类=SELECT_POSITION=" + SELECT_POSITION);
            // SELECT_POSITION must be a valid index into titleCategoriesList. It comes from initUI
            // or getDataSuccess (0) or from a menu tap.
            TitleCategory titleCategory = titleCategoriesList.get(SELECT_POSITION);
            Log.d("class", "分类==" + SELECT_POSITION + "======>" + titleCategory.getCategoryTags().size());
            // Emptied and refilled in place rather than replaced, so it stays the same list the
            // grid adapter was built with.
            categoryList.clear();
            categoryList.addAll(titleCategory.getCategoryTags());
        }
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        showEmpty("", "暂无数据");
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered on destroy and not when the view goes, which matches the guard in
        // onCreateView that keeps one registration per instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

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
}
