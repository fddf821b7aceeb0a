/*
 * Adds list handling to the state-layout MVP activity: pull-to-refresh and load-more sent back to
 * this activity, a back-to-top button that appears once the list has scrolled past one item, and a
 * filter drawer. Subclasses override onRefresh and onLoadMore, call initRecyclerArrayAdapter and
 * setSwipeToRefresh for their list, and call initBtnToTop before setScrollEvent. They also call
 * initDrawerLayout before setDrawerLayout. On every scroll event the listener calls
 * getScrolledDistance, which also updates itemHeight for the show-or-hide test.
 */
package com.ralsatro.searchs.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 下拉刷新、上拉加载更多的列表Activity基类
 * 另带回到顶部按钮(btn_to_top)和右侧筛选抽屉(drawer_layout/drawer_content)。
 */
public abstract class PullAndMoreActivity<P extends BasePresenter> extends BaseLoadMvpActivity<P>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Set by initDrawerLayout and null until then; setDrawerLayout uses it without a check.
     */
    protected DrawerLayout mDrawerLayout;
    //侧滑视图
    protected RelativeLayout drawerContent;
    protected View btnToTop;
    /**
     * True while the latest scroll event measured at least one item height of scrolling.
     */
    protected boolean isPassFirstItem;
    /**
     * Written as a side effect of getScrolledDistance. It stays 0 until a list child has been
     * measured.
     */
    protected int itemHeight;

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 设置下拉刷新
     *
     * @param easyRecyclerView
     */
    protected void setSwipeToRefresh(EasyRecyclerView easyRecyclerView) {
        if (easyRecyclerView != null) {
            easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
            easyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(400);//设置手指在屏幕下拉多少距离会触发下拉刷新
            // Pull-to-refresh calls this activity's onRefresh, which is empty unless a subclass
            // overrides it.
            easyRecyclerView.setRefreshListener(this);
        }
    }

    /**
     * 初始化RecyclerArrayAdapter
     */
    protected void initRecyclerArrayAdapter(final RecyclerArrayAdapter adapter) {
        // This activity receives the load-more requests.
        adapter.setMore(R.layout.view_more, this);
        // The no-more footer gets no listener.
        adapter.setNoMore(R.layout.view_nomore, null);
        //重试布局
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Showing the error footer resumes loading at once, and a click does the same.
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
    }

    /**
     * 回到顶部按钮, 布局中需有btn_to_top; 按钮开始时隐藏, 由setScrollEvent显示
     */
    protected void initBtnToTop(final RecyclerView swipeTarget) {
        btnToTop = findViewById(R.id.btn_to_top);
        btnToTop.setAlpha(0.6f);
        btnToTop.setVisibility(View.GONE);
        btnToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first item, without animation.
                swipeTarget.scrollToPosition(0);
            }
        });
    }

    /**
     * 返回列表已滑动的距离
     */
    protected int getScrolledDistance(RecyclerView swipeTarget, boolean isVerticalScreen) {
        // 按列表实际装着的LayoutManager计算：网格(StaggeredGridLayoutManager)或行(LinearLayoutManager)
        if (swipeTarget != null) {
            // The branch follows the installed manager. Any manager that is neither a
            // StaggeredGridLayoutManager nor a LinearLayoutManager fails the cast below.
            if (swipeTarget.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) swipeTarget.getLayoutManager();
                View itemView = gridLayoutManager.getChildAt(0);
                if (itemView != null) {
                    int[] firstPositions = gridLayoutManager.findFirstVisibleItemPositions(new int[gridLayoutManager.getSpanCount()]);
                    itemHeight = itemView.getHeight();
                    int itemBottom = gridLayoutManager.getDecoratedBottom(itemView);
                    // Example: first position 6 in span 0, height 120 and bottom 20 give 120 * 6 -
                    // 20 = 700.
                    return itemHeight * firstPositions[0] - itemBottom;
                }
            } else {
                LinearLayoutManager layoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
                View itemView = layoutManager.getChildAt(0);
                if (itemView != null) {
                    int itemTop = layoutManager.findFirstVisibleItemPosition();
                    itemHeight = itemView.getHeight();
                    int itemBottom = layoutManager.getDecoratedBottom(itemView);
                    // Example: position 0, height 100 and bottom 100 (first item fully shown) give
                    // 1 * 100 - 100 = 0; position 1 with bottom 30 gives 2 * 100 - 30 = 170.
                    return (itemTop + 1) * itemHeight - itemBottom;
                }
            }
        }
        // Also reached when the list has no child yet, in either branch.
        return 0;
    }

    /**
     * 滑过第一项后显示回到顶部按钮, initBtnToTop须先调用
     */
    protected void setScrollEvent(final RecyclerView swipeTarget, final boolean isVerticalScreen) {
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This also refreshes itemHeight from the first child before the test below.
                int scrollDy = getScrolledDistance(swipeTarget, isVerticalScreen);
                //滑动距离不小于单项高度
                if (itemHeight > 0 && scrollDy >= itemHeight) {
                    // With height 100, a distance of 170 shows the button and 0 hides it; a height
                    // of 0 keeps the button hidden.
                    btnToTop.setVisibility(View.VISIBLE);
                    isPassFirstItem = true;
                } else {
                    isPassFirstItem = false;
                    btnToTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化抽屉布局
     */
    protected void initDrawerLayout() {
        // Must run before setDrawerLayout, which uses mDrawerLayout without a null check.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerContent = (RelativeLayout) findViewById(R.id.drawer_content);
    }

    /**
     * 设置抽屉: 手势不可用, 只由代码打开
     */
    protected void setDrawerLayout() {
        // In this lock mode the user cannot open the drawer by swiping, but code can still open
        // it, for example with openDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // The open drawer consumes touches, so taps on it do not reach the list under it.
                drawerView.setClickable(true);
            }
        });
    }

    /**
     * 把筛选Fragment放进抽屉
     *
     * @param fragment
     */
    protected void setFragment(Fragment fragment) {
        // Replaces whatever fragment the drawer holds. The commit runs later on the main thread,
        // and it throws if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, fragment).commit();
    }
}
