/*
 * Draws a row of dot indicators in a given container, one ImageView per page, with the on drawable
 * for the selected dot and the off drawable for the others. setViewSwitcherTip builds every dot
 * and records the selected index, and setCurrent then swaps the old and new dots in place, relying
 * on that index.
 */
package com.ralsatro.searchs.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsatro.searchs.app.HomeApp;

// ViewPager的点指示器
public class ViewSwitcherHelper {
	private Context mContext;
	private ViewGroup viewGroup;
	private Drawable mPosOn;
	private Drawable mPosOff;
	private int currentPos;

	/**
	 * 
	 * @param context
	 * @param viewGroup
	 *            点的容器
	 * @param on
	 * @param off
	 */
	public ViewSwitcherHelper(Context context, ViewGroup viewGroup,
			Drawable on, Drawable off) {
		this.mContext = context;
		this.viewGroup = viewGroup;
		this.mPosOn = on;
		this.mPosOff = off;
	}

	/**
	 * @param total
	 *            总数
	 * @param current
	 *            当前位置
	 */
	public void setViewSwitcherTip(int total, int current) {
		currentPos = current;
		viewGroup.removeAllViews();
		// A single page gets no dots: with total 1 the container stays empty, so a later
		// setCurrent(0) returns early because 0 is not below a child count of 0.
		if (total > 1) {
			for (int i = 0; i < total; i++) {
				ImageView iv = getPositionView(i == current);
				iv.setTag(i);
				viewGroup.addView(iv);
			}
		}
	}

	private ImageView getPositionView(boolean isOn) {
		ImageView iv = new ImageView(mContext);
		iv.setImageDrawable(isOn ? mPosOn : mPosOff);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The margins are 2 dp on the left, top and right and 4 dp at the bottom, converted to
		// pixels with the app-wide instance instead of mContext.
		params.setMargins(DensityUtils.dip2px(HomeApp.getINSTANCE(), 2),
				DensityUtils.dip2px(HomeApp.getINSTANCE(), 2),
				DensityUtils.dip2px(HomeApp.getINSTANCE(), 2),
				DensityUtils.dip2px(HomeApp.getINSTANCE(), 4));
		iv.setLayoutParams(params);
		return iv;
	}

	/**
	 * 在setViewSwitcherTip后调用
	 */
	public void setCurrent(int pos) {
		// Only the upper bound is checked, and the old dot is replaced before the new one, so
		// passing pos equal to currentPos leaves that dot on.
		if (pos >= viewGroup.getChildCount()) {
			return;
		}
		// 取消上一个点的选中状态
		viewGroup.removeViewAt(currentPos);
		viewGroup.addView(getPositionView(false), currentPos);
		// 选中当前点
		currentPos = pos;
		viewGroup.removeViewAt(pos);
		viewGroup.addView(getPositionView(true), pos);
	}
}
