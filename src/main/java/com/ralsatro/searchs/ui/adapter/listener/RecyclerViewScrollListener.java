/*
 * Scroll listener that turns vertical scroll deltas into one-shot hide() and show() calls. It sums
 * dy only in the direction that would flip the current state. It calls hide() once that sum passes
 * 250 pixels while shown, and show() once it drops below -100 while hidden, resetting the sum
 * after each switch. Reaching the bottom also clears the sum, and resetScrollDistance lets callers
 * clear it from outside.
 */
package com.ralsatro.searchs.ui.adapter.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 监听RecyclerView上滑和下滑事件
 */

public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener{
    private static final int SCROLL_DISTANCE = 300;
    /**
     * Signed running sum of dy since the last switch or reset; dy > 0 pushes it up, dy < 0 pulls
     * it down.
     */
    private int totalScrollDistance;
    /**
     * Whether show() is the current state; starting true means the first switch can only be
     * hide().
     */
    private boolean isShow = true;

    public RecyclerViewScrollListener() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItemPosition = 0;
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int[] into = new int[2];
            ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(into);
            for (int pos : into) {
                firstVisibleItemPosition = pos;
            }
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        }
        // Only movement toward the opposite state counts, e.g. while shown, dy of 100, -40, 200
        // adds 100 and 200 and ignores -40, reaching 300 and triggering hide().
        if ((dy > 0 && isShow) || (dy < 0 && !isShow)) {
            totalScrollDistance += dy;
        }

        // Hiding needs more than 250 (300 - 50) and showing less than -100 (300 / 3 in integer
        // division), so reappearing takes less scroll than disappearing.
        if (totalScrollDistance > SCROLL_DISTANCE - 50 && isShow) {
            hide();
            isShow = false;
            totalScrollDistance = 0;
        } else if (totalScrollDistance < -SCROLL_DISTANCE / 3 && !isShow) {
            show();
            isShow = true;
            totalScrollDistance = 0;
        }
        // At the bottom any partial sum is dropped, so it cannot carry into the next gesture.
        if (!recyclerView.canScrollVertically(1)) {
            totalScrollDistance = 0;
        }
    }

    /**
     * 重置滑动距离
     */
    public void resetScrollDistance() {
        // Clears only the sum; isShow keeps its value, so the next switch still goes toward the
        // opposite state.
        totalScrollDistance = 0;
    }

    /**
     * item向上滑动的时候隐藏
     */
    public abstract void hide();

    /**
     * item向下滑动的时候显示
     */
    public abstract void show();
}
