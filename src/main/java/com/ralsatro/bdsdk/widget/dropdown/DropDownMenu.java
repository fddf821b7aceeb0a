/*
 * Builds a filter bar of equal-width tabs above a content area. Tapping a tab shows its popup view
 * over the content behind a translucent mask, and tapping the same tab again or the mask hides it.
 * The constructor creates the tab bar, a divider line and a container, and setDropDownMenu must
 * then be called once to fill them. switchMenu, setTabText and closeMenu share
 * current_tab_position, which holds the open tab's child index in the tab bar, so it is always
 * even while a menu is open.
 */
package com.ralsatro.bdsdk.widget.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉筛选菜单：顶部一排tab，点击tab在内容上方展开对应的菜单View，再点或点遮罩收起。
 * tab栏中tab与分隔线交替排列，第i个tab的子View下标为2*i
 */
public class DropDownMenu extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#FB4E44");
    private static final int COLOR_UNSELECTED = Color.parseColor("#333333");

    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    // 当前展开的tab在tab栏中的下标，-1为未展开
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        // The bar is 44 dp high and is followed by a 1-pixel line; the container takes the
        // remaining height.
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * tabTexts与popupViews一一对应，contentView是tab下方的主体内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Popups are matched to tabs by position, so unequal sizes throw before any view is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            // Only the last tab has no divider after it. Three tabs give tab, divider, tab,
            // divider, tab, with the tabs at child indexes 0, 2 and 4.
            addTab(tabTexts.get(i), i == tabTexts.size() - 1);
        }
        // The insertion indexes set the drawing order in the FrameLayout: content at the bottom,
        // the mask above it, and the popups on top.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1);

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // Popups wrap their height, so the mask stays visible and clickable below them.
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < popupViews.size(); i++) {
            View popupView = popupViews.get(i);
            // Every popup starts hidden; switchMenu shows only the tapped one.
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, boolean last) {
        final TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(COLOR_UNSELECTED);
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        tabMenuView.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        if (!last) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = dp(12);
            params.bottomMargin = dp(12);
            tabMenuView.addView(divider, params);
        }
    }

    /**
     * 点击某个tab：已展开的再点收起，否则展开它对应的菜单
     */
    private void switchMenu(View target) {
        // Stepping by 2 skips the dividers, and i / 2 is the matching popup index; for example,
        // tab index 4 maps to popup 2.
        for (int i = 0; i < tabMenuView.getChildCount(); i = i + 2) {
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            View popupView = popupMenuViews.getChildAt(i / 2);
            if (target == tab) {
                // A second tap on the open tab closes it. Any other tab opens, while the loop
                // hides every other popup and resets its colour, so switching tabs needs no
                // separate close.
                if (current_tab_position == i) {
                    closeMenu();
                } else {
                    popupMenuViews.setVisibility(VISIBLE);
                    maskView.setVisibility(VISIBLE);
                    popupView.setVisibility(VISIBLE);
                    tab.setTextColor(COLOR_SELECTED);
                    current_tab_position = i;
                }
            } else {
                tab.setTextColor(COLOR_UNSELECTED);
                popupView.setVisibility(GONE);
            }
        }
    }

    /**
     * 改变当前展开tab的文字
     */
    public void setTabText(String text) {
        // current_tab_position is always the child index of a tab, so the cast holds; nothing
        // happens when no menu is open.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    /**
     * 改变tab栏中下标为index的tab文字（下标含分隔线），该位置不是tab时不处理
     */
    public void setTabMenuText(String text, int index) {
        // The index counts dividers, so the second tab is at 2. An odd index hits a divider, and
        // an index out of range gives null; the instanceof check ignores both.
        View child = tabMenuView.getChildAt(index);
        if (child instanceof TextView) {
            ((TextView) child).setText(text);
        }
    }

    public boolean isShowing() {
        return current_tab_position != -1;
    }

    public void closeMenu() {
        // Only the container and the mask are hidden. The open popup stays VISIBLE inside the
        // hidden container until a later switchMenu hides it.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setTextColor(COLOR_UNSELECTED);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            current_tab_position = -1;
        }
    }

    private int dp(float value) {
        // Uses the same round-to-nearest formula as dip2px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
