// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper:2.9.30 (listener.SimpleClickListener),
// which the registry does not serve. Added to a RecyclerView as an item touch listener, it reads the
// gestures on the rows: a tap on a child view registered with BaseViewHolder.addOnClickListener is
// reported as onItemChildClick, any other tap on a row as onItemClick, a long press as
// onItemLongClick. It never takes the touch away from the rows.
package com.chad.library.adapter.base.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new ItemTouchHelperGestureListener());
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * Never called in this stub, because a long press is always reported as onItemLongClick, while
     * the library reports a long press on a child registered for long clicks as
     * onItemChildLongClick.
     */
    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            if (holder instanceof BaseViewHolder) {
                for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                    View childView = child.findViewById(id);
                    if (childView != null && childView.isShown() && childView.isEnabled()
                            && inRange(childView, e)) {
                        onItemChildClick(adapter, childView, position);
                        return true;
                    }
                }
            }
            onItemClick(adapter, child, position);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return;
            }
            int position = recyclerView.getChildViewHolder(child).getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemLongClick((BaseQuickAdapter) recyclerView.getAdapter(), child, position);
            }
        }
    }

    /** Whether the event (in the RecyclerView's coordinates) falls inside the view. */
    private boolean inRange(View view, MotionEvent e) {
        float left = 0;
        float top = 0;
        View v = view;
        while (v != recyclerView) {
            left += v.getLeft() + v.getTranslationX() - (v == view ? 0 : v.getScrollX());
            top += v.getTop() + v.getTranslationY() - (v == view ? 0 : v.getScrollY());
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            v = (View) parent;
        }
        float x = e.getX();
        float y = e.getY();
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }
}
