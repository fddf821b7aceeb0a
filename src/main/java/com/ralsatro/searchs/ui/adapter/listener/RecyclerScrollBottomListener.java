/*
 * Scroll listener that checks on each onScrolled callback whether the RecyclerView can still move
 * downward, calling show() when it cannot and hide() when it can. Subclasses supply both methods,
 * and because they run on every scroll event they receive repeated calls in the same state.
 */
package com.ralsatro.searchs.ui.adapter.listener;

import android.support.v7.widget.RecyclerView;

/**
 * 监听RecyclerView是否滑动到底部
 */

public abstract class RecyclerScrollBottomListener extends RecyclerView.OnScrollListener {
    public RecyclerScrollBottomListener() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(1) tests the downward direction; false means the end of the content
        // is already in view.
        if (!recyclerView.canScrollVertically(1)) {
            show();
        } else {
            hide();
        }
    }

    /**
     * item滑动到底部
     */
    public abstract void show();

    /**
     * item没有滑动到底部
     */
    public abstract void hide();
}
