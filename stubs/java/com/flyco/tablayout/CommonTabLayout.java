// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout.CommonTabLayout), which the registry does
// not serve. A row of equal-width tabs, one TextView per CustomTabEntity (with its icon above the
// title when the entity gives one), an underline under the selected tab, and an unread badge
// (MsgView) per tab for showMsg. Tapping a tab selects it and tells the OnTabSelectListener;
// setCurrentTab selects without telling it, as the library does. Colours and sizes come from the
// tl_* layout attributes when present.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private OnTabSelectListener listener;

    private final int textSelectColor;
    private final int textUnselectColor;
    private final float textSize;
    private final float indicatorHeight;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        textSelectColor = TabAttrs.color(context, attrs, "tl_textSelectColor", Color.parseColor("#333333"));
        textUnselectColor = TabAttrs.color(context, attrs, "tl_textUnselectColor", Color.parseColor("#999999"));
        textSize = TabAttrs.dimension(context, attrs, "tl_textsize", sp2px(13));
        indicatorHeight = TabAttrs.dimension(context, attrs, "tl_indicator_height", dp2px(2));
        indicatorPaint.setColor(TabAttrs.color(context, attrs, "tl_indicator_color", textSelectColor));

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    /**
     * Private here, so after the tab data changes only another setTabData call rebuilds the tabs,
     * whereas the library's notifyDataSetChanged is public.
     */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TabView tab = new TabView(getContext());
            tab.title.setText(tabEntities.get(i).getTabTitle());
            tab.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Tabs always share the width equally with weight 1; the library's tl_tab_space_equal
            // and tl_tab_width are not read.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = tabEntities.size() - 1;
        }
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TabView tab = (TabView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.title.setTextColor(selected ? textSelectColor : textUnselectColor);
            CustomTabEntity entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // The icon is always a compound drawable above the title; the library's
            // tl_iconVisible, tl_iconGravity and icon size attributes are not read.
            tab.title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= getTabCount()) {
            return;
        }
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 显示未读数：num <= 0 为小圆点，1~9 为圆，10~99 为胶囊，更大显示 99+
     */
    public void showMsg(int position, int num) {
        MsgView badge = getMsgView(position);
        if (badge == null) {
            return;
        }
        ViewGroup.LayoutParams lp = badge.getLayoutParams();
        badge.setVisibility(View.VISIBLE);
        if (num <= 0) {
            badge.setStrokeWidth(0);
            badge.setText("");
            badge.setPadding(0, 0, 0, 0);
            lp.width = dp2px(5);
            lp.height = dp2px(5);
        } else {
            badge.setStrokeWidth(1);
            lp.height = dp2px(18);
            if (num < 10) {
                lp.width = dp2px(18);
                badge.setPadding(0, 0, 0, 0);
                badge.setText(String.valueOf(num));
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                badge.setPadding(dp2px(6), 0, dp2px(6), 0);
                badge.setText(num < 100 ? String.valueOf(num) : "99+");
            }
        }
        badge.setLayoutParams(lp);
    }

    /** 未读角标相对标题右上角的偏移，单位 dp */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TabView tab = tabAt(position);
        if (tab == null) {
            return;
        }
        tab.msgLeft = dp2px(leftPadding);
        tab.msgBottom = dp2px(bottomPadding);
        tab.requestLayout();
    }

    public MsgView getMsgView(int position) {
        TabView tab = tabAt(position);
        return tab == null ? null : tab.badge;
    }

    private TabView tabAt(int position) {
        if (tabsContainer.getChildCount() == 0) {
            return null;
        }
        if (position >= tabsContainer.getChildCount()) {
            position = tabsContainer.getChildCount() - 1;
        }
        return position < 0 ? null : (TabView) tabsContainer.getChildAt(position);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null && indicatorHeight > 0) {
            // The underline always spans the whole selected tab; the library's tl_indicator_width,
            // tl_indicator_style and indicator margins are not read.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /** 一个标签：居中的标题，右上角的未读角标 */
    private static final class TabView extends FrameLayout {
        final TextView title;
        final MsgView badge;
        int msgLeft;
        int msgBottom;

        TabView(Context context) {
            super(context);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            badge = new MsgView(context);
            badge.setVisibility(View.GONE);
            addView(badge, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // 角标左缘在标题右侧 msgLeft 处，顶边在标题顶边之上 msgBottom 处
            badge.setTranslationX(title.getWidth() / 2f + msgLeft + badge.getWidth() / 2f);
            badge.setTranslationY(-title.getHeight() / 2f - msgBottom + badge.getHeight() / 2f);
        }
    }
}
