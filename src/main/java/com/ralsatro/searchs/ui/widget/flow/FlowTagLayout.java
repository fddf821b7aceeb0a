/*
 * Lays tags out left to right and wraps them onto new lines, taking the tag views from a
 * ListAdapter and rebuilding them whenever the adapter reports a change. mCheckedTagArray holds
 * the checked state per position and is kept in step with each child's selected flag: reloadData
 * resets both from the adapter, onTagClick changes them according to the check mode, and
 * clearAllOption clears them. Array positions equal child indices because reloadData adds one
 * child per adapter item, in order. onMeasure and onLayout apply the same line-break test, so the
 * measured height matches where the children end up.
 */
package com.ralsatro.searchs.ui.widget.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：标签由adapter提供，一行放不下就换行；
 * 选择模式 0 不可选，1 单选（再点取消），2 多选。选中的标签setSelected(true)，
 * 每次点击后把已选位置列表回调给OnTagSelectListener
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLAG_TAG_CHECK_MODE_NONE = 0;
    public static final int FLAG_TAG_CHECK_MODE_SINGLE = 1;
    public static final int FLAG_TAG_CHECK_MODE_MULTI = 2;

    private int mTagCheckMode = FLAG_TAG_CHECK_MODE_NONE;
    private ListAdapter mAdapter;
    private OnTagSelectListener mOnTagSelectListener;
    private final SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();
    /**
     * Any change or invalidation rebuilds every tag, which also drops the current checked state
     * and reads the initial selection again.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    /**
     * The old observer is removed first so a replaced adapter no longer triggers rebuilds. Passing
     * null just removes all tags.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        reloadData();
    }

    /**
     * 按adapter重建全部标签，初始选中由adapter的OnInitSelectedPosition决定
     */
    private void reloadData() {
        // Clearing views and states together keeps array positions matching the new children.
        removeAllViews();
        mCheckedTagArray.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A final copy of the index for the click listener to capture.
            final int position = i;
            // A null convertView is passed, so every tag view is new.
            final View childView = mAdapter.getView(i, null, this);
            // Adapters that do not implement OnInitSelectedPosition start with nothing selected.
            boolean selected = mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i);
            mCheckedTagArray.put(i, selected);
            childView.setSelected(selected);
            // The tag always gets the 5dp margin params from generateDefaultLayoutParams, not
            // whatever params the adapter's view had.
            addView(childView, generateDefaultLayoutParams());
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    private void onTagClick(int position) {
        if (mTagCheckMode == FLAG_TAG_CHECK_MODE_NONE) {
            return;
        }
        // The new state is read before the single-mode reset. With tag 2 checked, tapping 2 gives
        // false, so none stays checked, while tapping 4 gives true and moves the check to 4.
        boolean checked = !mCheckedTagArray.get(position);
        if (mTagCheckMode == FLAG_TAG_CHECK_MODE_SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                mCheckedTagArray.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        mCheckedTagArray.put(position, checked);
        getChildAt(position).setSelected(checked);
        if (mOnTagSelectListener != null) {
            // Built from the array in ascending order, e.g. [1, 3] after tapping 3 and then 1 in
            // multi mode.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (mCheckedTagArray.get(i)) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    /**
     * 清除全部选中状态，不回调
     */
    public void clearAllOption() {
        for (int i = 0; i < getChildCount(); i++) {
            mCheckedTagArray.put(i, false);
            getChildAt(i).setSelected(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so all tags stay on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int resultWidth = 0;
        int resultHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Used width is 0, so each tag is measured against the full width spec and a very wide
            // tag keeps its size.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a tag wider than the line alone on its line instead of leaving
            // an empty one. Example: limit 300 and widths 120, 120, 100 give lines [120, 120] and
            // [100].
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                resultWidth = Math.max(resultWidth, lineWidth);
                resultHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last line is only added here, after the loop, and the padding is added once.
        resultWidth = Math.max(resultWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        resultHeight += lineHeight + getPaddingTop() + getPaddingBottom();
        // An EXACTLY width is taken as given. Otherwise resolveSize clamps the content width to an
        // AT_MOST bound.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(resultWidth, widthMeasureSpec),
                resolveSize(resultHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout runs in local coordinates, so the right limit is measured from this view's own
        // left edge.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > paddingLeft means the line already holds a tag, which mirrors the lineWidth > 0
            // test in onMeasure.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child, and x advances by the width including both margins, so two
            // neighbors with 5dp margins sit 10dp apart.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML children get MarginLayoutParams, which the casts in onMeasure and onLayout rely on.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // 标签之间留5dp间距
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 5dp, i.e. 15px at density 3, on all four sides.
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        return lp;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // addView turns any other params into MarginLayoutParams through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
