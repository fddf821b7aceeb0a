// Stand-in for com.google.android:flexbox:1.0.0 (FlexboxLayoutManager, support-library RecyclerView),
// which the registry does not serve. Lays the items out in rows, left to right, starting a new row
// when the next item does not fit (FlexWrap.WRAP) or keeping one row (no wrap); items in a row are
// spread by justifyContent and placed across the row by alignItems; the rows scroll vertically.
// Every item is laid out (no view recycling), which suits the short tag lists it is used for.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Breaks the items into left-to-right rows, starting a new row when the next margin-inclusive
 * width would pass the padded width, then places each row by justifyContent and alignItems; item
 * flexGrow, flexShrink and alignSelf are never applied here, unlike the library.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    // Values of the library's constants that have no named constant here.
    private static final int NOWRAP = 0;
    private static final int ALIGN_FLEX_START = 0;
    private static final int ALIGN_FLEX_END = 1;
    private static final int ALIGN_STRETCH = 4;
    private static final int JUSTIFY_FLEX_END = 1;
    private static final int JUSTIFY_CENTER = 2;
    private static final int JUSTIFY_SPACE_BETWEEN = 3;
    private static final int JUSTIFY_SPACE_AROUND = 4;

    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int alignItems = ALIGN_STRETCH;
    private int justifyContent = JustifyContent.FLEX_START;

    /** Height of all rows, and how far they are scrolled up. */
    private int contentHeight;
    private int scrollOffset;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        // Only ROW is accepted; the library also lays out ROW_REVERSE, COLUMN and COLUMN_REVERSE
        // instead of throwing.
        if (flexDirection != FlexDirection.ROW) {
            throw new IllegalArgumentException("only FlexDirection.ROW is laid out");
        }
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        // WRAP_REVERSE throws here, while the library accepts it.
        if (flexWrap != FlexWrap.WRAP && flexWrap != NOWRAP) {
            throw new IllegalArgumentException("only FlexWrap.WRAP and NOWRAP are laid out");
        }
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Plain RecyclerView params, whereas the library returns its own LayoutParams carrying the
        // flex attributes.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /** One row: its items with their outer (margin-inclusive) sizes. */
    private static final class Line {
        final List<View> views = new ArrayList<>();
        int mainSize;
        int crossSize;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean wrap = flexWrap == FlexWrap.WRAP && available > 0;

        List<Line> lines = new ArrayList<>();
        Line line = new Line();
        for (int i = 0; i < count; i++) {
            // Every position is bound and laid out in one pass with nothing recycled, whereas the
            // library fills only the visible area.
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int outerWidth = outerWidth(view);
            if (wrap && !line.views.isEmpty() && line.mainSize + outerWidth > available) {
                lines.add(line);
                line = new Line();
            }
            line.views.add(view);
            line.mainSize += outerWidth;
            line.crossSize = Math.max(line.crossSize, outerHeight(view));
        }
        lines.add(line);

        int top = getPaddingTop();
        for (Line l : lines) {
            layoutLine(l, top, available);
            top += l.crossSize;
        }
        contentHeight = top + getPaddingBottom() - getPaddingTop();
        int maxOffset = Math.max(0, contentHeight - visibleHeight());
        int wanted = Math.min(scrollOffset, maxOffset);
        scrollOffset = 0;
        if (wanted > 0) {
            offsetChildrenVertical(-wanted);
            scrollOffset = wanted;
        }
    }

    private void layoutLine(Line line, int top, int available) {
        int n = line.views.size();
        int free = available > 0 ? Math.max(0, available - line.mainSize) : 0;
        float left = getPaddingLeft();
        float gap = 0;
        switch (justifyContent) {
            case JUSTIFY_FLEX_END:
                left += free;
                break;
            case JUSTIFY_CENTER:
                left += free / 2f;
                break;
            case JUSTIFY_SPACE_BETWEEN:
                gap = n > 1 ? free / (float) (n - 1) : 0;
                break;
            case JUSTIFY_SPACE_AROUND:
                gap = free / (float) n;
                left += gap / 2;
                break;
            default:
                break;
        }
        for (View view : line.views) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (alignItems == ALIGN_STRETCH && lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                int height = line.crossSize - lp.topMargin - lp.bottomMargin
                        - getTopDecorationHeight(view) - getBottomDecorationHeight(view);
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
            }
            int outerHeight = outerHeight(view);
            int childTop;
            switch (alignItems) {
                case ALIGN_FLEX_END:
                    childTop = top + line.crossSize - outerHeight;
                    break;
                case AlignItems.CENTER:
                    childTop = top + (line.crossSize - outerHeight) / 2;
                    break;
                case ALIGN_FLEX_START:
                // Baseline alignment (3) also lands here at the row top; the library lines such
                // items up on their baselines.
                default:
                    childTop = top;
                    break;
            }
            int childLeft = Math.round(left);
            layoutDecoratedWithMargins(view, childLeft, childTop,
                    childLeft + outerWidth(view), childTop + outerHeight);
            left += outerWidth(view) + gap;
        }
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - visibleHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            offsetChildrenVertical(-consumed);
            scrollOffset = target;
        }
        return consumed;
    }
}
