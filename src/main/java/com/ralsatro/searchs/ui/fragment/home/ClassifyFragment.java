/*
 * Drives a two-pane category screen: a vertical menu of top-level entries, and a three-column
 * sectioned grid of the selected entry's sub-categories, or a placeholder when it has none. A load
 * asks the presenter for all categories and starts on view creation, on a MainEvent with what 0 or
 * 11, or from hasLogin when logged in. getDataSuccess stores the menu, clamps SELECT_POSITION,
 * copies the selected entry's children into the grid lists and rebuilds the menu adapter. Tapping
 * a menu entry repeats that copy for the new position. SELECT_POSITION is public static, so all
 * instances share it, and each initUI resets it to 0.
 */
package com.ralsatro.searchs.ui.fragment.home;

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
import com.ralsatro.searchs.entity.category.CategoryBrand;
import com.ralsatro.searchs.entity.category.CategoryData;
import com.ralsatro.searchs.entity.category.MenuCategory;
import com.ralsatro.searchs.entity.category.TitleCategory;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.ClassifyPresenter;
import com.ralsatro.searchs.ui.adapter.category.CategoryItemAdapter;
import com.ralsatro.searchs.ui.adapter.category.CategoryMenuAdapter;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
import com.ralsatro.searchs.view.ClassifyView;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseHomeFragment<ClassifyPresenter> implements ClassifyView {
    RecyclerView recyclerMenuCategory;
    ImageView imageEmptyItem;
    TextView textEmptyItem;
    LinearLayout layoutEmpty;
    RecyclerView recyclerCategoryItem;

    /**
     * Replaced wholesale on every successful load, which is why loadMenuAdapter builds a new menu
     * adapter around the new list.
     */
    private List<MenuCategory> menuCategories = new ArrayList<>();

    /**
     * titleCategories and cjfCategories are handed to the grid adapter once at setup and
     * afterwards only cleared and refilled, never reassigned, so the list objects it received are
     * the ones being updated.
     */
    private List<TitleCategory> titleCategories = new ArrayList<>();
    private CategoryMenuAdapter categoryMenuAdapter;

    private List<TitleCategory> cjfCategories = new ArrayList<>();
    private CategoryItemAdapter categoryItemAdapter;

    private Map<String,List<CategoryBrand>> categoryBrandMap = new HashMap<>();

    public static int SELECT_POSITION = 0;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify, container, false);
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(getActivity(), this);
    }

    /**
     * Registration happens here behind a guard because EventBus throws when a subscriber that is
     * already registered registers again. Since the subscription is sticky, the last posted
     * MainEvent is delivered as soon as registration happens.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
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
        SELECT_POSITION = 0;
        setEmptyLayout();
        setRecyclerView();
        setRecyclerCategoryItem();
    }

    /**
     * Only events whose what is 0 or 11 trigger a reload; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(MainEvent mainEvent){
        int what = mainEvent.getWhat();
        if (what == 0 || what == 11){
            showLoading();
            getData();
        }
    }

    @Override
    public void hasLogin() {
        if (HomeApp.hasLogin){
            showLoading();
            getData();
        }
    }

    /**
     * 配置分类菜单
     */
    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerMenuCategory.setLayoutManager(linearLayoutManager);
    }

    /**
     * 设置分类视图
     */
    private void setRecyclerCategoryItem() {
        categoryItemAdapter = new CategoryItemAdapter(titleCategories, cjfCategories, getActivity());
        recyclerCategoryItem.setAdapter(categoryItemAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(categoryItemAdapter, gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(lookup);
        recyclerCategoryItem.setLayoutManager(gridLayoutManager);
    }

    /**
     * 分类为空布局
     */
    private void setEmptyLayout() {
        // The placeholder is a grey coffee icon from the material icon font, shown above the
        // no-items text.
        IconDrawable gone = new IconDrawable(getContext(), Iconify.IconValue.zmdi_coffee).colorRes(R.color.grey300);
        imageEmptyItem.setImageDrawable(gone);
        textEmptyItem.setText(R.string.no_category_items);
    }

    private void loadMenuAdapter(){
        categoryMenuAdapter = new CategoryMenuAdapter(menuCategories, getActivity());
        recyclerMenuCategory.setAdapter(categoryMenuAdapter);
        // On tap the order matters: the position is stored first so buildTitleCategories reads the
        // new entry, then the grid jumps back to its top, the whole menu is redrawn, and
        // loadItemAdapter refreshes or hides the grid.
        categoryMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SELECT_POSITION = position;
                Log.d("class","==SELECT_POSITION==>"+ SELECT_POSITION);
                buildTitleCategories();
                recyclerCategoryItem.scrollToPosition(0);
                categoryMenuAdapter.notifyDataSetChanged();
                loadItemAdapter();
            }
        });
    }

    /**
     * 加载分类适配器
     */
    private void loadItemAdapter() {
        // Only the non-empty branch notifies the adapter; in the empty branch the grid is hidden
        // along with whatever rows it last showed.
        if (titleCategories.size() > 0) {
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
        // Unlike CategoryFragment, this request carries no substation type.
        mvpPresenter.getCategoryDataReq(null);
    }

    @Override
    public void getDataSuccess(CategoryData categoryData) {
        // A reload keeps the previous SELECT_POSITION, unless it no longer fits the new list, in
        // which case it starts back at the first entry.
        menuCategories = categoryData.getCategoryTags();
        // For example, with SELECT_POSITION 4 a reply of three entries resets it to 0, while a
        // reply of six keeps it at 4.
        if (SELECT_POSITION >= menuCategories.size()) {
            SELECT_POSITION = 0;
        }
        buildTitleCategories();
        loadMenuAdapter();
        loadItemAdapter();
    }

    /**
     * 构建当前选中的分类
     */
    private void buildTitleCategories(){
        // With no menu entries the two lists keep their previous contents; otherwise both get the
        // same children of the selected entry, and the get relies on SELECT_POSITION already being
        // in range.
        if (menuCategories.size() > 0){
            MenuCategory category = menuCategories.get(SELECT_POSITION);
            Log.d("class","分类=="+SELECT_POSITION+"======>"+category.getCategoryTags().size());
            cjfCategories.clear();
            titleCategories.clear();
            cjfCategories.addAll(category.getCategoryTags());
            titleCategories.addAll(category.getCategoryTags());
        }
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes any progress dialog; showLoad and the refresh and paging callbacks do nothing
        // here.
        dismissProgressDialog();
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onLoadMore() {}

    @Override
    public void stopRefresh() {}

    @Override
    public void loadMoreFail() {}

    @Override
    public void loadNoMore() {}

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
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    /**
     * The subscription lasts from the first onCreateView until onDestroy; the check allows for the
     * fragment never having registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
