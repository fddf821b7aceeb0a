// Stand-in for com.jude:easyrecyclerview:4.4.2 (com.jude.easyrecyclerview.EasyRecyclerView), which
// the registry does not serve. A FrameLayout holding a RecyclerView inside a pull-to-refresh layout,
// plus progress, empty and error views. The empty/progress/error views come from the layouts named
// by the attributes layout_empty / layout_progress / layout_error of the XML tag when present,
// otherwise from plain views built here. Watching its adapter, it shows the empty view when the
// adapter holds no data and the list otherwise.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;

/**
 * Wraps a RecyclerView in a pull-to-refresh layout beside hidden progress, empty and error
 * containers, and on every adapter change shows the empty container when the count is zero and the
 * list otherwise; no method here ever makes the progress or error container visible, unlike the
 * library's showProgress and showError.
 */
public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mPtrLayout;
    private RecyclerView mRecycler;
    private FrameLayout mProgressView;
    private FrameLayout mEmptyView;
    private FrameLayout mErrorView;

    private RecyclerView.Adapter<?> mAdapter;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int emptyId = 0;
        int progressId = 0;
        int errorId = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_empty".equals(name)) {
                    emptyId = attrs.getAttributeResourceValue(i, 0);
                } else if ("layout_progress".equals(name)) {
                    progressId = attrs.getAttributeResourceValue(i, 0);
                } else if ("layout_error".equals(name)) {
                    errorId = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        initView(emptyId, progressId, errorId);
    }

    private void initView(int emptyId, int progressId, int errorId) {
        Context context = getContext();
        mPtrLayout = new SwipeRefreshLayout(context);
        // Pulling refreshes only once a listener is set.
        mPtrLayout.setEnabled(false);
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRecycler = new RecyclerView(context);
        mRecycler.setId(View.generateViewId());
        mPtrLayout.addView(mRecycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mProgressView = stateContainer();
        mEmptyView = stateContainer();
        mErrorView = stateContainer();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (progressId != 0) {
            inflater.inflate(progressId, mProgressView);
        } else {
            // With no layout_progress attribute a plain ProgressBar is added, whereas the library
            // leaves the container empty.
            ProgressBar progressBar = new ProgressBar(context);
            mProgressView.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (emptyId != 0) {
            inflater.inflate(emptyId, mEmptyView);
        } else {
            // This default text means showEmpty always finds a child and shows this view; the
            // library, given no layout_empty, leaves the container empty, so its showEmpty falls
            // back to the list.
            mEmptyView.addView(defaultText("暂无数据"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (errorId != 0) {
            inflater.inflate(errorId, mErrorView);
        } else {
            // Default text again, where the library would leave the error container empty.
            mErrorView.addView(defaultText("加载失败"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    private FrameLayout stateContainer() {
        FrameLayout container = new FrameLayout(getContext());
        container.setVisibility(View.GONE);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return container;
    }

    private TextView defaultText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mPtrLayout;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        mRecycler.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        showRecycler();
    }

    public void setRefreshListener(OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        mPtrLayout.setRefreshing(isRefreshing);
    }

    public void setRefreshingColor(int... colors) {
        mPtrLayout.setColorSchemeColors(colors);
    }

    public void setRecyclerPadding(int left, int top, int right, int bottom) {
        mRecycler.setClipToPadding(false);
        mRecycler.setPadding(left, top, right, bottom);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecycler.addOnScrollListener(listener);
    }

    public void removeOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecycler.removeOnScrollListener(listener);
    }

    /** Shows the empty view (stops the refresh spinner). */
    public void showEmpty() {
        if (mEmptyView.getChildCount() > 0) {
            hideAll();
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            showRecycler();
        }
    }

    private void showRecycler() {
        hideAll();
        mRecycler.setVisibility(View.VISIBLE);
    }

    private void hideAll() {
        mEmptyView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mPtrLayout.setRefreshing(false);
        mRecycler.setVisibility(View.INVISIBLE);
    }

    private void update() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter<?>) mAdapter).getCount()
                : mAdapter.getItemCount();
        if (count == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }
}
