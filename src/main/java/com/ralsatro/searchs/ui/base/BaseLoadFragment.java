/*
 * Gives list fragments a shared loading, content, empty and error screen, plus pull-to-refresh,
 * load-more and back-to-top handling. onCreateView wraps the subclass's view from
 * onCreateContentView in a ProgressActivity root, and the show methods switch that root between
 * states. Failures go through commFailResult to an error screen whose retry tap calls showLoading
 * and then getData. The presenter from createPresenter lives from onViewCreated to onDestroyView.
 * For lists, initRecyclerArrayAdapter and setSwipeRefreshLayout send refresh and load-more back to
 * this fragment, and initBtnToTop must run before setScrollEvent, whose listener uses
 * getScrolledDistance to show or hide the button.
 */
package com.ralsatro.searchs.ui.base;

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

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.HomeFragmentCallBack;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * 基类
 * The subclasses that have a binding bind themselves, so this base does not call ButterKnife.
 */
public abstract class BaseLoadFragment<P extends BasePresenter> extends BaseFragment implements HomeFragmentCallBack, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Created in onViewCreated, so it is null while onCreateContentView runs. It is detached in
     * onDestroyView.
     */
    protected P mvpPresenter;
    /**
     * Root view returned from onCreateView; it holds the subclass's content and every state, so
     * the show methods work only once onCreateView has run.
     */
    private ProgressActivity mProgressActivity;
    protected Drawable errorDrawable, emptyDrawable;
    protected ImageView btnToTop;
    /**
     * Set by the listener from setScrollEvent: true once the list has scrolled at least one item
     * height, false otherwise. It stays false until the first scroll event.
     */
    protected boolean isPassFirstItem;
    /**
     * Updated by getScrolledDistance. It stays 0 until a child has been measured.
     */
    protected int itemHeight;

    /**
     * The HomeFragmentCallBack methods below are empty here, so a subclass overrides only the ones
     * it needs.
     */
    @Override
    public void hasLogin() {

    }

    @Override
    public void changeMode(boolean isList) {

    }

    @Override
    public void notifyCollectNum() {

    }

    @Override
    public void notificationUpdate(int reuqestState) {

    }

    @Override
    public void transferMsg() {

    }

    /**
     * 填充具体的ContentView
     *
     * @param inflater
     * @return view
     */
    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    //点击重试
    protected View.OnClickListener mErrorRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fast second tap is ignored, so only one reload starts.
            if (DoubleClickUtil.isFastDoubleClick()) {
                return;
            }
            // Loading shows before the request; getData is the subclass's reload.
            showLoading();
            getData();
        }

    };

    /**
     * Empty by default; a subclass puts its load here so the retry tap can repeat it.
     */
    protected void getData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
        // attachToRoot is false because the Fragment attaches the returned view itself.
        mProgressActivity = (ProgressActivity) inflater.inflate(R.layout.fragment_base_loading, container, false);
        // The subclass's view goes inside the ProgressActivity, which treats it as the content
        // state; the subclass also receives mProgressActivity as its container.
        mProgressActivity.addView(onCreateContentView(inflater, mProgressActivity, savedInstanceState));

        // The show methods depend on these drawables and on mProgressActivity, so they must not
        // run before onCreateView.
        errorDrawable = new IconDrawable(getContext(), Iconify.IconValue.zmdi_wifi_off).colorRes(R.color.grey300);
        emptyDrawable = new IconDrawable(getContext(), Iconify.IconValue.zmdi_coffee).colorRes(R.color.grey300);
        return mProgressActivity;
    }

    protected void showLoading() {
        // Skips the switch when loading already shows, so repeated calls during one load do
        // nothing more.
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
        // Unlike showLoading and showContent, this always calls through, so each call can set new
        // texts and a new listener.
        mProgressActivity.showError(errorDrawable, title, text, errorText, onClickListener);
    }

    protected void showEmpty(String title, String text) {
        mProgressActivity.showEmpty(emptyDrawable, title, text);
    }

    /**
     * 列表为空
     */
    protected void showEmptyOrder(String text) {
        // Same as showEmpty, with a fixed title.
        mProgressActivity.showEmpty(emptyDrawable, "暂无数据", text);
    }

    protected void commFailResult(int code) {
        // Any code not listed leaves the current screen unchanged.
        switch (code) {
            case 404:
            case 502:
            case 504:
            case ApiCallback.CODE_CONNECT:
            case ApiCallback.CODE_TIMEOUT:
            case ApiCallback.CODE_NETWORK:
            case ApiCallback.CODE_UNKNOWN:
                // The title is empty, and a tap on the button goes to mErrorRetryListener.
                showError("", "网络太不给力了,请刷新试试", "点击重试", mErrorRetryListener);
                break;

        }
    }

    /**
     * 初始化RecyclerArrayAdapter
     */
    protected void initRecyclerArrayAdapter(final RecyclerArrayAdapter adapter) {
        // This fragment becomes the load-more listener, so onLoadMore must come from a subclass;
        // the no-more footer gets no listener.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore, null);
        //重试布局
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            // Both showing and tapping the error footer resume loading.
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
        if (easyRecyclerView != null) {
            easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
            easyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(400);//设置手指在屏幕下拉多少距离会触发下拉刷新
            // Pull-to-refresh calls this fragment's onRefresh, which this class itself does not
            // define, so a subclass supplies it.
            easyRecyclerView.setRefreshListener(this);
        }
    }

    protected void initBtnToTop(View view, final RecyclerView swipeTarget) {
        // The view must contain btn_to_top. The button starts hidden and only setScrollEvent shows
        // it.
        btnToTop = (ImageView) view.findViewById(R.id.btn_to_top);

        btnToTop.setAlpha(0.6f);
        btnToTop.setVisibility(View.GONE);
        btnToTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Jumps straight to the first item, without animation.
                swipeTarget.scrollToPosition(0);

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once for each new view, so a recreated view gets a new presenter, which
        // onDestroyView detaches again.
        mvpPresenter = createPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // createPresenter may return null, so the detach is guarded.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /**
     * Called from onViewCreated, once for each view creation.
     */
    protected abstract P createPresenter();

    /**
     * 返回列表已滑动的距离
     */
    protected int getScrolledDistance(RecyclerView swipeTarget, boolean isVerticalScreen) {
        // The vertical case needs a StaggeredGridLayoutManager and the other a
        // LinearLayoutManager.
        int space;
        if (swipeTarget != null) {
            if (isVerticalScreen) {
                StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) swipeTarget.getLayoutManager();
                View itemView = gridLayoutManager.getChildAt(0);
                if (itemView != null) {
                    // One slot is filled per span, and only the first span's position is used
                    // below.
                    int[] firstPositions = gridLayoutManager.findFirstVisibleItemPositions(new int[gridLayoutManager.getSpanCount()]);
                    itemHeight = itemView.getHeight();
                    int itemBottom = gridLayoutManager.getDecoratedBottom(itemView);
                    int itemTop = firstPositions[0];
                    // Example: first position 4, height 100 and decorated bottom 40 give 100 * 4 -
                    // 40 = 360.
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
                    // Counts the items up to and including the first visible one, then subtracts
                    // how much of it still shows. This assumes every item is as tall as the first
                    // child. Example: position 2, height 100 and bottom 40 give 3 * 100 - 40 =
                    // 260.
                    space = (itemTop + 1) * itemHeight - itemBottom;
                    return space;
                }
            }

        }
        // Reached with a null list, or with a linear list that has no child yet.
        return 0;
    }

    protected void setScrollEvent(final RecyclerView swipeTarget, final boolean isVerticalScreen) {
        // Each call adds another listener. btnToTop must already be set by initBtnToTop.
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll event, which also refreshes itemHeight for the test
                // below.
                int scrollDy = getScrolledDistance(swipeTarget, isVerticalScreen);
                //滑动距离不小于单项高度
                if (itemHeight > 0 && scrollDy >= itemHeight) {
                    // Example: with height 100, a distance of 260 shows the button and 40 hides
                    // it. While itemHeight is 0 (no child measured yet), the button stays hidden.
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
