/*
 * Shows a banner of ads, a horizontal row of filter tabs and a two-column staggered grid of
 * pictures, with pull-to-refresh and load-more for the grid. After the view is created the ads are
 * requested first, and only their success callback asks for the picture list, in mode 1, which
 * also delivers the filter tabs. Tapping a tab opens a popup of options. Its OK and clear buttons
 * write or null one of seven Integer filter fields and reload the list in mode 2. Every list
 * request, including refresh and load-more (mode 3), sends all seven current filter values. Sticky
 * EventBus events with code 0 or 33 trigger a refresh.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.mito.FilterOptionsInfo;
import com.ralsatro.searchs.entity.mito.FlterFieldData;
import com.ralsatro.searchs.entity.mito.MitoInfo;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.MitoPresenter;
import com.ralsatro.searchs.ui.adapter.mito.MitoFilterAdapter;
import com.ralsatro.searchs.ui.adapter.mito.MitoFilterPopAdapter;
import com.ralsatro.searchs.ui.adapter.mito.MitoList2Adapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;
import com.ralsatro.searchs.view.MitoView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MitoCenterFragment extends BaseLoadFragment<MitoPresenter> implements MitoView {
    private AppBarLayout mAppBarLayout;
    private HomeAdvertiseBanner banner_advertise;
    private EasyRecyclerView recycler_mito;
    private RecyclerView recycle_filter;
    private PopupWindow popupWindow;
    private HomeForumItem forumItemData;
    MitoFilterAdapter mitoFilterAdapter;
    MitoFilterPopAdapter mitoFilterPopAdapter;
    MitoList2Adapter mitoListAdapter;
    /**
     * Tab data from the latest mode 1 result; the position of a tab click is used directly as an
     * index into this list.
     */
    List<FlterFieldData> flterFieldDataList = new ArrayList<>();
    String tabName;
    /**
     * Set from the last option tapped in the open popup and reset to null each time a popup opens;
     * the OK button reads it together with itemId.
     */
    String itemName;
    /**
     * Option parameter of the last option tapped; getTypeValue copies it into the filter field of
     * the tab being confirmed.
     */
    int itemId;
    /**
     * Space, style, wall, floor, ceil, picCabinet and picWallPanel are the filter values sent with
     * every list request. Null means that dimension is not filtered; OK sets one, and clear nulls
     * one.
     */
    Integer space = null;
    Integer style = null;
    Integer wall = null;
    Integer floor = null;
    Integer ceil = null;
    Integer picCabinet = null;
    Integer picWallPanel = null;
    /**
     * The position argument is not used; the tab item is kept in a field and later passed to the
     * ad request.
     */
    public static MitoCenterFragment getInstance(int position, HomeForumItem forumItemData) {
        MitoCenterFragment mitoCenterFragment = new MitoCenterFragment();
        mitoCenterFragment.forumItemData = forumItemData;
        return mitoCenterFragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_mito, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is guarded because EventBus rejects registering the same subscriber twice,
        // which would happen if the view is created again while the fragment is still registered.
        View view=super.onCreateView(inflater,container,savedInstanceState);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapters must exist before getData, because its callbacks write into the
        // banner and the list adapters.
        initUI(view);
        showLayoutLoad();
        getData();
    }

    //实现eventbus接收方法
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event){
        switch (event.getWhat()) {
            case 0:
                onRefresh();
                break;
            case 33:
                onRefresh();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected MitoPresenter createPresenter() {
        return new MitoPresenter(getContext(),this);
    }

    /**
     * 初始化UI
     */
    @Override
    protected void initUI(View view) {
        super.initUI(view);
        banner_advertise = view.findViewById(R.id.banner_advertise);
        recycle_filter = view.findViewById(R.id.recycle_filter);
        recycler_mito=view.findViewById(R.id.recycler_mito);
        mAppBarLayout= view.findViewById(R.id.mAppBarLayout);
        setRecycleFilter();
        setRecyclerMito(view);
    }
    /**
     * Acts only when the app bar uses AppBarLayout.Behavior. The smooth branch sets offset 0,
     * leaving the bar fully shown. The other branch moves it up by its own height, so a 600 px bar
     * gets offset -600.
     */
    public void scrollToTop(boolean smooth) {
        // scroll to top
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (smooth) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);

            } else {
                final int targetHeight = mAppBarLayout.getHeight();
                setAppBarLayoutOffset(mAppBarLayout, -targetHeight);

            }
        }
    }
    /**
     * Sets the behavior offset to the negation of the bar's current top, so a top of -200 gives an
     * offset of 200.
     */
    private void scrollAppBarLayoutToTop() {
        int heightDelta = 0;
        if (mAppBarLayout != null) {
            heightDelta = -mAppBarLayout.getTop();
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(heightDelta);
        }
    }

    /**
     * Writes the offset only when it differs from the behavior's current one.
     */
    public static void setAppBarLayoutOffset(AppBarLayout view, int offset) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != offset) {
                appBarLayoutBehavior.setTopAndBottomOffset(offset);
            }
        }
    }
    /**
     * Tab clicks mark the tab as state 2 and open its option popup. When the popup is dismissed,
     * its listener sets the tab to 3 or 1 again.
     */
    private void setRecycleFilter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mLinearLayoutManager.setInitialPrefetchItemCount(4);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        recycle_filter.setLayoutManager(mLinearLayoutManager);
        mitoFilterAdapter = new MitoFilterAdapter(getActivity());
        recycle_filter.setAdapter(mitoFilterAdapter);
        mitoFilterAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //标记为展开状态并弹出筛选框
                flterFieldDataList.get(position).setIsTabSelected(2);
                mitoFilterAdapter.notifyDataSetChanged();
                setMitoFilterPop(position,flterFieldDataList.get(position).getFilterOptions());
            }
        });
    }
    /**
     * The restore position stays 0 when the inner RecyclerView has no layout manager yet.
     * GAP_HANDLING_NONE keeps the two staggered columns from moving items between spans after
     * layout. The fragment itself is the refresh listener, so a pull runs onRefresh.
     */
    private void setRecyclerMito(View view) {

            int lastVisiblePosition = 0;
            if(recycler_mito.getRecyclerView().getLayoutManager() != null){
                lastVisiblePosition =  ((LinearLayoutManager) recycler_mito.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();//获取到上次刷新到的位置
            }
            setSwipeRefreshLayout(recycler_mito);
            recycler_mito.setRefreshListener(this);
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mStaggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recycler_mito.setLayoutManager(mStaggeredGridLayoutManager);
            initBtnToTop(view, recycler_mito.getRecyclerView());//初始化回到顶部
            setScrollEvent(recycler_mito.getRecyclerView(),true);//滚动监听
            //绑定适配器
            mitoListAdapter= new MitoList2Adapter(getActivity());
            initRecyclerArrayAdapter(mitoListAdapter);
            recycler_mito.setAdapter(mitoListAdapter);
            recycler_mito.scrollToPosition(lastVisiblePosition);
    }

    @Override
    protected void getData() {
        mvpPresenter.getAdvertisingDataReq(forumItemData);//获取广告页数据
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Mode 2 reloads the list with the filters currently set.
        mvpPresenter.getWapShowTumallPicJSON(2,style,space,floor,ceil,wall,picCabinet,picWallPanel);
    }
    /**
     * 获取广告页数据
     */
    @Override
    public void getAdvertisingDataSuccess(List<AdvertisingItem> carouselListData) {
        //初始化banner
        if (carouselListData != null && carouselListData.size() > 0) {
            // A banner with a single item has auto scrolling turned off. For a null or empty list
            // the banner is left untouched, but the mode 1 list request below is still made.
            if (carouselListData.size() == 1) {
                banner_advertise.setSource(carouselListData).setAutoScrollEnable(false).startScroll();
            } else {
                banner_advertise.setSource(carouselListData).startScroll();
            }
        }
        mvpPresenter.getWapShowTumallPicJSON(1,style,space,floor,ceil,wall,picCabinet,picWallPanel);
    }

    /**
     * 获取美图列表
     */
    @Override
    public void getMitoListSucceed(int type, List<MitoInfo> otherInfoList,List<FlterFieldData> flterFieldDataList) {
        // type 1 replaces the tab list with the one the adapter shows, so tab clicks index
        // the same data. Mode 2 clears the pictures before adding them. Any other value appends.
        if(type==1){
            this.flterFieldDataList=flterFieldDataList;
            this.mitoFilterAdapter.addAll(flterFieldDataList);
        }
        if(type==2)
            this.mitoListAdapter.clear();
        this.mitoListAdapter.addAll(otherInfoList);
        Log.d("美图","美图--fragment-->"+mitoListAdapter.getAllData().size());
    }

    @Override
    public void stopRefresh() {
        recycler_mito.setRefreshing(false);
    }

    /**
     * 没有更多数据的时候在RecycleView底部显示没有更多数据项
     */
    @Override
    public void loadNoMore() {
        // Tells the list adapter that no more pages follow, so load-more stops.
        mitoListAdapter.stopMore();
    }

    /**
     * 加载更多失败，暂停加载
     */
    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failed page.
        mitoListAdapter.pauseMore();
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
        showEmptyOrder("");
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }


    @Override
    public void onLoadMore() {//上拉加载更多
        // Mode 3 asks for the next page with the same filter values, so paging keeps the active
        // filters.
        mvpPresenter.getWapShowTumallPicJSON(3,style,space,floor,ceil,wall,picCabinet,picWallPanel);
    }

    /**
     * 销毁Fragment
     */
    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreateView, so the bus no longer
        // delivers events to this destroyed fragment.
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }




    private void setMitoFilterPop(int tabPostion, List<FilterOptionsInfo> filterOptions) {
        // Clearing itemName here means OK only applies an option tapped in this popup, never one
        // left over from another tab.
        itemName = null;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_filter_mito, null);
        RecyclerView recyclePop=(RecyclerView)view.findViewById(R.id.recycle_pop);
        TextView tvCleanView=(TextView)view.findViewById(R.id.tv_pop_mito_clean);
        TextView tvOkView=(TextView)view.findViewById(R.id.tv_pop_mito_ok);
        // A new popup is built each time a tab is clicked. With a background set and outside
        // touches enabled, a tap outside dismisses it, and that dismissal runs the listener below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The tab's state is recomputed from whether its filter field is non-null: 3 if a
                // value is set, 1 if not. Closing without OK therefore reverts the tab to what it
                // was before it opened.
                if(isChoosed(flterFieldDataList.get(tabPostion))){//已有筛选值则标记为已选中状态
                    flterFieldDataList.get(tabPostion).setIsTabSelected(3);
                }else{
                    flterFieldDataList.get(tabPostion).setIsTabSelected(1);
                }
                mitoFilterAdapter.notifyDataSetChanged();
            }
        });
        popupWindow.showAsDropDown(recycle_filter);
        //设置adpter
        recyclePop.setLayoutManager(new GridLayoutManager(getActivity(),4));
        mitoFilterPopAdapter=new MitoFilterPopAdapter(getActivity());
        recyclePop.setAdapter(mitoFilterPopAdapter);
        mitoFilterPopAdapter.addAll(filterOptions);
        mitoFilterPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Exactly one option of this tab ends up flagged as selected: the tapped one. Only
                // OK turns that choice into a filter value.
                for (int i = 0; i < flterFieldDataList.get(tabPostion).getFilterOptions().size(); i++) {
                    if(i==position){
                        flterFieldDataList.get(tabPostion).getFilterOptions().get(i).setItemSelected(true);
                    }else{
                        flterFieldDataList.get(tabPostion).getFilterOptions().get(i).setItemSelected(false);
                    }
                }
                tabName=flterFieldDataList.get(tabPostion).getFieldName();
                itemName=filterOptions.get(position).getOptionName();
                itemId=filterOptions.get(position).getOptionParam();
                mitoFilterPopAdapter.notifyDataSetChanged();
            }
        });
        tvCleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the dismiss listener while the field still holds its old value.
                // The explicit state 1 set on the next line overrides whatever the listener chose.
                popupWindow.dismiss();
                flterFieldDataList.get(tabPostion).setIsTabSelected(1);
                // Because OK replaces the tab label with the chosen option name, clearing restores
                // the tab's default label. A param outside these seven leaves every filter field
                // and the label unchanged.
                switch (flterFieldDataList.get(tabPostion).getParam()){
                    case "space":
                        space=null;
                        flterFieldDataList.get(tabPostion).setFieldName("空间");
                        break;
                    case "style":
                        style=null;
                        flterFieldDataList.get(tabPostion).setFieldName("风格");
                        break;
                    case "wall":
                        wall=null;
                        flterFieldDataList.get(tabPostion).setFieldName("墙面");
                        break;
                    case "floor":
                        floor=null;
                        flterFieldDataList.get(tabPostion).setFieldName("地面");
                        break;
                    case "ceil":
                        ceil=null;
                        flterFieldDataList.get(tabPostion).setFieldName("吊顶");
                        break;
                    case "picCabinet":
                        picCabinet=null;
                        flterFieldDataList.get(tabPostion).setFieldName("柜类");
                        break;
                    case "picWallPanel":
                        picWallPanel=null;
                        flterFieldDataList.get(tabPostion).setFieldName("背景墙");
                        break;
                }
                mitoFilterAdapter.notifyDataSetChanged();
                // All option flags of this tab are reset so that reopening the popup shows nothing
                // picked.
                for (int i = 0; i < flterFieldDataList.get(tabPostion).getFilterOptions().size(); i++) {
                        flterFieldDataList.get(tabPostion).getFilterOptions().get(i).setItemSelected(false);
                }
                mitoFilterPopAdapter.notifyDataSetChanged();
                showProgressDialog("加载中...");
                // Mode 2 reloads the list with the remaining filters.
                mvpPresenter.getWapShowTumallPicJSON(2,style,space,floor,ceil,wall,picCabinet,picWallPanel);
            }
        });
        tvOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemName and itemId are shared by all tabs, and itemName is reset when a popup opens.
                // This check therefore passes only when an option was picked in this popup.
                if(itemName!=null&&!itemName.isEmpty()){
                    flterFieldDataList.get(tabPostion).setFieldName(itemName);
                    flterFieldDataList.get(tabPostion).setIsTabSelected(3);
                    mitoFilterAdapter.notifyDataSetChanged();
                    mitoFilterPopAdapter.notifyDataSetChanged();
                    // The filter field is written before the dismiss call below. As a result, the
                    // dismiss listener sees a non-null value and keeps the tab in state 3.
                    getTypeValue(flterFieldDataList.get(tabPostion));
                    showProgressDialog("加载中...");
                    mvpPresenter.getWapShowTumallPicJSON(2,style,space,floor,ceil,wall,picCabinet,picWallPanel);
                }
                // The popup closes whether or not an option was applied. With no pick, the dismiss
                // listener restores the tab's previous state.
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Maps the tab's param string to its filter field and stores itemId there. For example, param
     * "wall" with itemId 5 sets wall to 5. A param not listed changes nothing.
     */
    private void getTypeValue(FlterFieldData fieldDataInfo) {
        switch (fieldDataInfo.getParam()){
            case "space":
                space=itemId;
                break;
            case "style":
                style=itemId;
                break;
            case "wall":
                wall=itemId;
                break;
            case "floor":
                floor=itemId;
                break;
            case "ceil":
                ceil=itemId;
                break;
            case "picCabinet":
                picCabinet=itemId;
                break;
            case "picWallPanel":
                picWallPanel=itemId;
                break;
        }
    }

    /**
     * 判断tab是否有被选中
     */
    private boolean isChoosed(FlterFieldData filterFieldDataInfo) {
        switch (filterFieldDataInfo.getParam()){
            case "space":
                if(space!=null){
                    return true;
                }
                break;
            case "style":
                if(style!=null){
                    return true;
                }
                break;
            case "wall":
                if(wall!=null){
                    return true;
                }
                break;
            case "floor":
                if(floor!=null){
                    return true;
                }
                break;
            case "ceil":
                if(ceil!=null){
                    return true;
                }else{
                    return false;
                }
            case "picCabinet":
                if(picCabinet!=null){
                    return true;
                }else{
                    return false;
                }
            case "picWallPanel":
                if(picWallPanel!=null){
                    return true;
                }else{
                    return false;
                }
        }
        return false;
    }

    private void setWindowAlpha(float alpha) {
        // Values outside 0 to 1 are ignored. Alpha 1 clears the dim flag, and any lower value,
        // such as 0.5, adds it. The attributes are written back with setAttributes because
        // changing lp alone does not update the window.
        if (alpha < 0 || alpha > 1) {
            return;
        }
        android.view.WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }
}
