/*
 * Newer home screen that loads one NewHomeData block from a NewHome1Presenter and hands its
 * sections to a single-column RecyclerView adapter inside a NestedScrollView. Views are set up in
 * initUI, then the loading state is shown and data is requested. Pull-to-refresh and a MainEvent
 * with what 0 both trigger the same request. On success, each section list goes to its adapter
 * setter and the search keyword is stored in HomeApp. The fragment stays registered on the default
 * EventBus from view creation until onDestroy.
 */
package com.ralsatro.searchs.ui.fragment.home;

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
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.newHome.NewHomeData;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.NewHome1Presenter;
import com.ralsatro.searchs.ui.adapter.newHome.NewHome1Adapter;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
import com.ralsatro.searchs.view.NewHome1View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHome1Fragment extends BaseHomeFragment<NewHome1Presenter> implements NewHome1View, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout srl;
    private RecyclerView recyclerNewHome;
    private ImageView btn_to_top;
    private GridLayoutManager mGridLayoutManager;
    private NestedScrollView nestScrollView;
    private NewHome1Adapter newHome1Adapter;
    Animation mShowAction;
    Animation mHidenAction;
    /**
     * Last data received from the presenter; it is still null when setRecyclerHome first builds
     * the adapter.
     */
    NewHomeData newHomeData;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_new, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The isRegistered check stops a recreated view from registering the fragment twice, since
        // unregistering waits until onDestroy.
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

    //消息监听
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent mainEvent) {
        // Sticky subscription on the main thread, so a MainEvent posted before registration is
        // delivered too. Only a what value of 0 reloads, first showing the loading state and then
        // starting a refresh.
        if (mainEvent.getWhat() == 0) {
            showLayoutLoad();
            onRefresh();
        }
    }

    @Override
    protected NewHome1Presenter createPresenter() {
        return new NewHome1Presenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        recyclerNewHome = (RecyclerView) view.findViewById(R.id.recycler_home_new);
        nestScrollView = (NestedScrollView) view.findViewById(R.id.nestScrollView);
        btn_to_top = (ImageView) view.findViewById(R.id.btn_to_top);
        setRecyclerHome();
        initAnimation();
        setSwipeRefreshLayout();
    }

    private void initAnimation() {
        mShowAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in);
        mHidenAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out);
    }

    private void setRecyclerHome() {
        // A span count of 1 makes the grid lay out items as a single column.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerNewHome.setLayoutManager(mGridLayoutManager);
        recyclerNewHome.setHasFixedSize(true);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, which is why
        // the to-top button scrolls nestScrollView rather than the RecyclerView.
        recyclerNewHome.setNestedScrollingEnabled(false);
        // The adapter is created before any data arrives; content reaches it later through the
        // setters in getShowSearchAppHomeSuccess.
        newHome1Adapter = new NewHome1Adapter(getActivity(), newHomeData);
        recyclerNewHome.setAdapter(newHome1Adapter);
        btn_to_top.setVisibility(View.VISIBLE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nestScrollView.fling(0);
                nestScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    @Override
    protected void getData() {
        mvpPresenter.getShowSearchAppHomeData();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner even when the refresh is started from code, as onEvent does;
        // stopRefresh hides it when the presenter calls back.
        srl.setRefreshing(true);
        mvpPresenter.getShowSearchAppHomeData();
    }

    @Override
    public void getShowSearchAppHomeSuccess(NewHomeData newHomeData) {
        // Keeps the data and passes each section to its adapter setter; the two titled sections
        // take their title together with the list.
        this.newHomeData = newHomeData;
        newHome1Adapter.setTopList(newHomeData.getVrs());
        newHome1Adapter.setAdvertisingList(newHomeData.getA1());
        newHome1Adapter.setOneCityList(newHomeData.getCfs());
        newHome1Adapter.setCategoryList(newHomeData.getS0());
        newHome1Adapter.setNewProductsList(newHomeData.getP1());
        newHome1Adapter.setMarketList(newHomeData.getC0());
        newHome1Adapter.setHotList(newHomeData.getP2());
        newHome1Adapter.setMustList(newHomeData.getA14Title(), newHomeData.getA14());
        newHome1Adapter.setVipList(newHomeData.getA4Title(), newHomeData.getA4());
        newHome1Adapter.setProductList(newHomeData.getP0());
        // A null or empty keyword from the server falls back to the fixed "玩具" keyword, so
        // HomeApp.homekeyword is always set after a successful load.
        if (newHomeData.getK() != null && !newHomeData.getK().isEmpty()) {
            HomeApp.homekeyword = newHomeData.getK();
        } else {
            HomeApp.homekeyword = "玩具";
        }
    }

    private void setSwipeRefreshLayout() {
        //设置刷新背景颜色
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置刷新进度动画颜色
        srl.setColorSchemeResources(R.color.colorAccent);
        //设置刷新监听
        srl.setOnRefreshListener(this);
    }

    @Override
    public void hasLogin() {
        super.hasLogin();
    }

    @Override
    public void stopRefresh() {
        srl.setRefreshing(false);
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    /**
     * Empty on purpose here, so an empty result leaves whichever layout state was last shown.
     */
    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int easyResponseStatus) {
        commFailResult(easyResponseStatus);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the isRegistered guard in onCreateView: the fragment stays subscribed across
        // view recreation until it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
