/*
 * Shows a one-column list of case content with advertising images and recommended designs, inside
 * a NestedScrollView with swipe-to-refresh and a back-to-top button. getInstance stores index and
 * forumItemData in the arguments Bundle and onCreate reads them back, so both are set before any
 * view work. After the views are built, getData asks CasePresenter for advertising data for that
 * item and index. The reply callbacks feed HomeCaseAdapter, and each one pushes forumItemData's
 * recommended designs only when that list is non-null. A swipe or a sticky MainEvent whose what is
 * 0 starts getForumsCaseDataReq with the spinner showing, and stopRefresh hides it.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.CasePresenter;
import com.ralsatro.searchs.ui.adapter.home.HomeCaseAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.view.CaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseCenterFragment extends BaseLoadFragment<CasePresenter> implements CaseView, SwipeRefreshLayout.OnRefreshListener {

    private int index;
    private RecyclerView recyclerSynthesize;
    private NestedScrollView nestScrollView;
    private GridLayoutManager mGridLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomeCaseAdapter homeCaseAdapter;
    private HomeForumItem forumItemData;
    private ImageView btn_to_top;

    /**
     * forumItemData must be non-null. setRecyclerHome and the data callbacks dereference it
     * without checking. Both values go in the arguments Bundle, so a fragment the system
     * recreates gets them back in onCreate.
     */
    public static CaseCenterFragment getInstance(int index, HomeForumItem forumItemData) {
        CaseCenterFragment productHomeFragment = new CaseCenterFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("forumItemData", forumItemData);
        productHomeFragment.setArguments(args);
        return productHomeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null unless the fragment came from getInstance or was recreated by the
        // system from such an instance, so any other construction path fails here.
        index = getArguments().getInt("index");
        // The cast matches what getInstance stored; putSerializable accepts only Serializable
        // values, so HomeForumItem must be one.
        forumItemData = (HomeForumItem) getArguments().getSerializable("forumItemData");
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_synthesize, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // EventBus throws on a second register of the same subscriber, so this check lets
        // onCreateView run again on this instance after its view was destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLayoutLoad();
        getData();
    }

    // Called on the main thread when a MainEvent is posted
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        if (event.getWhat() == 0) {
            showLayoutLoad();
            onRefresh();
        }
    }

    @Override
    protected CasePresenter createPresenter() {
        return new CasePresenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
        // All four views are looked up before setRecyclerHome and setSwipeRefreshLayout run,
        // because both methods use them.
        super.initUI(view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        recyclerSynthesize = (RecyclerView) view.findViewById(R.id.recycler_home_synthesize);
        nestScrollView = (NestedScrollView) view.findViewById(R.id.nestScrollView);
        btn_to_top = (ImageView) view.findViewById(R.id.btn_to_top);
        setRecyclerHome();
        initAnimation();
        setSwipeRefreshLayout();
    }

    Animation mShowAction;
    Animation mHidenAction;

    private void initAnimation() {
        mShowAction = AnimationUtils.
                loadAnimation(getContext(), R.anim.dd_menu_in);
        mHidenAction = AnimationUtils.
                loadAnimation(getContext(), R.anim.dd_mask_out);
    }

    private void setRecyclerHome() {
        // A span count of 1 lays the grid out as a single vertical column.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerSynthesize.setLayoutManager(mGridLayoutManager);
        recyclerSynthesize.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样让RecyclerView的内容不会影响它的父布局的大小一些优化。
        // The list's own nested scrolling is off, so back-to-top scrolls nestScrollView rather
        // than this RecyclerView.
        recyclerSynthesize.setNestedScrollingEnabled(false);
        // The adapter is built once here, so it keeps the category tag id of the item present at
        // this point even after getSynthesizeDataSuccess replaces forumItemData.
        homeCaseAdapter = new HomeCaseAdapter(getActivity(), forumItemData.getCategoryTagId());
        recyclerSynthesize.setAdapter(homeCaseAdapter);

        btn_to_top.setVisibility(View.VISIBLE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //fling
                nestScrollView.fling(0);
                //smoothScrollTo
                nestScrollView.smoothScrollTo(0, 0);
            }
        });

    }

    @Override
    protected void getData() {
        // The item sent is the one getSynthesizeDataSuccess last stored, or else the one from the
        // arguments.
        mvpPresenter.getAdvertisingDataReq(forumItemData, index);
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here because this method is also called from onEvent, not only
        // by the swipe gesture.
        swipeRefreshLayout.setRefreshing(true);
        mvpPresenter.getForumsCaseDataReq();
    }

    @Override
    public void getAdvertisingDataSuccess(List<AdvertisingItem> list) {
        // With a null recommended-designs list, the adapter keeps whatever designs it was given
        // before.
        homeCaseAdapter.setProductImageUrls(list);
        if (forumItemData.getRecommendDesigns() != null) {
            homeCaseAdapter.setRecommendDesignsList(forumItemData.getRecommendDesigns());
        }
    }

    private void setSwipeRefreshLayout() {
        //设置刷新时动画的颜色，最多可以设置4种
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * These fields hold the last category reply; otherObjects starts as an empty list and is then
     * replaced by the list the caller passes in.
     */
    private ForumCategory firstForumCategory;
    private List<ForumCategory> forumCategories = new ArrayList<>();
    private List<Object> otherObjects = new ArrayList<>();

    @Override
    public void getCategorySuccess(List<Object> foremObjects, List<ForumCategory> categoryList, ForumCategory forumCategory, List<ForumCategory> WholeObjectsForumCategory) {
        firstForumCategory = forumCategory;
        forumCategories = categoryList;
        List<Object> allObjects = new ArrayList<>();
        otherObjects = foremObjects;
        allObjects.addAll(foremObjects);
        if (forumItemData.getRecommendDesigns() != null) {
            homeCaseAdapter.setRecommendDesignsList(forumItemData.getRecommendDesigns());
        }
    }

    @Override
    public void getSynthesizeDataSuccess(HomeForumItem synthesize) {
        // After this replacement, later getData calls and callbacks read the new object, and
        // synthesize must be non-null because it is used on the next line.
        forumItemData = synthesize;
        if (forumItemData.getRecommendDesigns() != null) {
            homeCaseAdapter.setRecommendDesignsList(forumItemData.getRecommendDesigns());
        }
    }

    /**
     * loadMoreFail, loadNoMore and onLoadMore do nothing, so no paging state is kept for this
     * list.
     */
    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void stopRefresh() {
        // Turns off the spinner that onRefresh turned on.
        swipeRefreshLayout.setRefreshing(false);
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
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the guarded register in onCreateView, so the subscription lasts until the
        // fragment itself is destroyed, not just its view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); //反注册EventBus
        }
    }
}
