/*
 * Gives list screens a shared frame: onCreateView wraps the subclass's content in a
 * ProgressActivity, and the show* helpers switch that root between loading, content, error, empty
 * and login states. A failing request code goes to commFailResult, whose retry button calls
 * showLoading and then getData, which subclasses override to refetch. The presenter is created in
 * onViewCreated and detached in onDestroyView. The recycler helpers set up load-more and error
 * footers, pull-to-refresh styling, and a back-to-top button that the scroll listener shows once
 * the estimated scroll reaches one item height.
 */
package com.ralsatro.searchs.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.HomeFragmentCallBack;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * 基类
 */
public abstract class BaseCollectFragment<P extends BasePresenter> extends BaseFragment implements HomeFragmentCallBack, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    protected P mvpPresenter;
    /**
     * Root view built in onCreateView; every show* helper dereferences it, so none may run before
     * onCreateView.
     */
    private ProgressActivity mProgressActivity;
    protected Drawable errorDrawable, emptyDrawable, loginDrawable;
    protected ImageView btnToTop;
    protected boolean isPassFirstItem;
    /**
     * Height of the first attached child, rewritten by each getScrolledDistance call; it stays 0
     * until a child exists, which keeps the back-to-top button hidden.
     */
    protected int itemHeight;
    private TextView textEmpty;
    private RoundTextView textToProduct;
    protected HomeFragmentCallBack callBack;

    /**
     * Default no-op, like notifyCollectNum, notificationUpdate, transferMsg and getData below;
     * subclasses override what they need.
     */
    public void changeMode(boolean isList) {

    }

    @Override
    public void notifyCollectNum() {

    }

    @Override
    public void notificationUpdate(int reuqestState) {

    }

    /**
     * 填充具体的ContentView
     *
     * @param inflater
     * @return view
     */
    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    //通知宿主页面
    protected View.OnClickListener mEmptyOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Forwards the click to the host activity, so it needs onAttach to have set callBack.
            callBack.transferMsg();
        }
    };
    //点击重试
    protected View.OnClickListener mErrorRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (DoubleClickUtil.isFastDoubleClick()) {
                return;
            }
            // Switches to loading before getData starts the reload; getData does nothing unless a
            // subclass overrides it.
            showLoading();
            getData();
        }

    };
    //点击去登录
    protected View.OnClickListener mLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (DoubleClickUtil.isFastDoubleClick()) {
                return;
            }
            ActivityUtil.startActivity(getActivity(), LoginActivity.class, null);
        }

    };

    protected void getData() {

    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement HomeFragmentCallBack, otherwise this cast throws
        // ClassCastException.
        callBack = (HomeFragmentCallBack) activity;
        super.onAttach(activity);
    }

    @Override
    public void transferMsg() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The subclass content is inflated with the ProgressActivity as parent and then added as
        // its child; that child is what the state switches show and hide.
        mProgressActivity = (ProgressActivity) inflater.inflate(R.layout.fragment_base_loading, container, false);
        mProgressActivity.addView(onCreateContentView(inflater, mProgressActivity, savedInstanceState));

        errorDrawable = new IconDrawable(getContext(), Iconify.IconValue.zmdi_wifi_off).colorRes(R.color.grey300);
        emptyDrawable = new IconDrawable(getContext(), Iconify.IconValue.zmdi_coffee).colorRes(R.color.grey300);
        loginDrawable = new IconDrawable(getContext(), Iconify.IconValue.zmdi_coffee).colorRes(R.color.grey300);

        // Binding runs after addView so ButterKnife finds the subclass's views inside the content
        // just added.
        ButterKnife.bind(this, mProgressActivity);
        return mProgressActivity;
    }

    protected void showLoading() {
        if (!mProgressActivity.isLoading()) {
            mProgressActivity.showLoading();
        }
    }

    protected void showContent() {
        if (!mProgressActivity.isContent()) {
            mProgressActivity.showContent();
        }
    }

    protected void showError(String title, String text, String errorText, View.OnClickListener onClickListener) {
        mProgressActivity.showError(errorDrawable, title, text, errorText, onClickListener);
    }

    protected void showEmpty(String title, String text) {
        mProgressActivity.showEmpty(emptyDrawable, title, text);
    }

    protected void showEmpty(String title, String text, String errorText, View.OnClickListener onClickListener) {
        // Goes through showError rather than showEmpty so the empty icon can come with a button
        // label and click listener.
        mProgressActivity.showError(emptyDrawable, title, text, errorText, onClickListener);
    }

    protected void showLogin(String text, String errorText, View.OnClickListener onClickListener) {
        mProgressActivity.showError(loginDrawable, "", text, errorText, onClickListener);
    }

    protected void commFailResult(int code) {
        // Only 404, 502, 504 and ApiCallback's connect, timeout, network and unknown codes show
        // the retry page; any other code, such as 500, leaves the current state unchanged.
        switch (code) {
            case 404:
            case 502:
            case 504:
            case ApiCallback.CODE_CONNECT:
            case ApiCallback.CODE_TIMEOUT:
            case ApiCallback.CODE_NETWORK:
            case ApiCallback.CODE_UNKNOWN:
                showError("", "网络太不给力了,请刷新试试", "点击重试", mErrorRetryListener);
                break;

        }
    }

    /**
     * 初始化RecyclerArrayAdapter
     */
    protected void initRecyclerArrayAdapter(Context context, final RecyclerArrayAdapter adapter) {
        // Passing this makes the fragment's onLoadMore run when the load-more footer is reached.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, null);
        //重试布局
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // On both showing and tapping the error footer, resumeMore restores the load-more
                // footer so paging can try again.
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
    }

    /**
     * 初始化RecyclerArrayAdapter,不设置没有更多布局
     */
    protected void initRecyclerArrayNomoreAdapter(Context context, final RecyclerArrayAdapter adapter) {
        // Same wiring as initRecyclerArrayAdapter, but no no-more footer is set.
        adapter.setMore(R.layout.view_more, this);
        //重试布局
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
    }

    /**
     * 设置下拉刷新
     *
     * @param easyRecyclerView
     */
    protected void setSwipeRefreshLayout(EasyRecyclerView easyRecyclerView) {
        SwipeRefreshLayout swipeRefreshLayout = null;
        // A null view is ignored; only colour and trigger distance are set, and no refresh
        // listener is registered here.
        if (easyRecyclerView != null) {
            swipeRefreshLayout = easyRecyclerView.getSwipeToRefresh();
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
            // setDistanceToTriggerSync takes pixels, so the pull needed is 400 px whatever the
            // screen density.
            swipeRefreshLayout.setDistanceToTriggerSync(400);//设置手指在屏幕下拉多少距离会触发下拉刷新
        }
    }

    /**
     * Must run before setScrollEvent's listener sees a scroll, since that listener uses btnToTop
     * without a null check.
     */
    protected void initBtnToTop(View view, final RecyclerView swipeTarget) {
        btnToTop = (ImageView) view.findViewById(R.id.btn_to_top);

        btnToTop.setAlpha(0.6f);
        btnToTop.setVisibility(View.GONE);
        btnToTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                swipeTarget.scrollToPosition(0);

            }
        });
    }

    //设置空页面提示文字
    protected void setEmptyText(View rootView, String msg) {
        textEmpty = (TextView) rootView.findViewById(R.id.text_empty);
        textEmpty.setText(msg);
    }

    //点击跳转首页
    protected void redirectProduct(View rootView,final Context context) {
        textToProduct = (RoundTextView) rootView.findViewById(R.id.text_to_product);
        textToProduct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Branches on AppUtil.getTopApp for the main search activity's class name: true
                // calls redirectNoFinishMain, false calls redirectMain.
                if (AppUtil.getTopApp(context, "com.ralsatro.searchs.ui.activity.MainSearchActivity")) {
                    IntentUtils.redirectNoFinishMain(context);
                } else {
                    IntentUtils.redirectMain(context);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created after onCreateView, so mvpPresenter is still null inside onCreateContentView.
        mvpPresenter = createPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    protected abstract P createPresenter();

    /**
     * 返回列表已滑动的距离
     */
    protected int getScrolledDistance(RecyclerView swipeTarget, boolean isVerticalScreen) {
        // Estimates pixels scrolled by treating every item as tall as the first attached child.
        // Returns 0 for a null view or when no child is attached. The flag must match the layout
        // manager (staggered grid when true, linear otherwise) or the cast throws.
        int space;
        if (swipeTarget != null) {
            if (isVerticalScreen) {
                StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) swipeTarget.getLayoutManager();
                View itemView = gridLayoutManager.getChildAt(0);
                if (itemView != null) {
                    // The array holds one entry per span, so it fits at most two spans; only the
                    // first span's position is used.
                    int[] firstPositions = gridLayoutManager.findFirstVisibleItemPositions(new int[2]);
                    itemHeight = itemView.getHeight();
                    int itemBottom = gridLayoutManager.getDecoratedBottom(itemView);
                    int itemTop = firstPositions[0];
                    // Example: height 300, first visible position 2, decorated bottom 120 gives
                    // 300*2-120 = 480; at position 0 the result is negative.
                    return itemHeight * itemTop - itemBottom;
                } else {
                    return 0;
                }
            } else {
                LinearLayoutManager layoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
                View itemView = layoutManager.getChildAt(0);

                if (itemView != null) {
                    int itemTop = layoutManager.findFirstVisibleItemPosition();
                    itemHeight = itemView.getHeight();
                    int itemBottom = layoutManager.getDecoratedBottom(itemView);
                    // Counts the items above plus the first visible one, minus the part of it
                    // still on screen. Example: position 2, height 300, bottom 120 gives 3*300-120
                    // = 780, two full items plus 180 px of the third.
                    space = (itemTop + 1) * itemHeight - itemBottom;
                    return space;
                }
            }

        }
        return 0;
    }

    protected void setScrollEvent(final RecyclerView swipeTarget, final boolean isVerticalScreen) {
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event recomputes the distance, which also refreshes itemHeight
                // before the check below. With itemHeight 300, 780 shows the button and 180 hides
                // it.
                int scrollDy = getScrolledDistance(swipeTarget, isVerticalScreen);
                //滑动距离不小于单项高度
                if (itemHeight > 0 && scrollDy >= itemHeight) {
                    btnToTop.setVisibility(View.VISIBLE);
                    isPassFirstItem = true;
                } else {
                    isPassFirstItem = false;
                    btnToTop.setVisibility(View.GONE);
                }
            }
        });
    }

}
