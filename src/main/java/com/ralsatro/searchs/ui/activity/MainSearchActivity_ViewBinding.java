/*
 * Binds MainSearchActivity's view fields to views found by id in a layout and sends clicks on five
 * of them to the activity's onViewClicked. The one-argument constructor uses the window's decor
 * view as the lookup root and passes it to the two-argument constructor, which assigns every
 * field. Each clickable view is also kept in a private field, so unbind can detach its listener
 * after the target's fields are gone. unbind may run only once: it clears the target reference
 * first, nulls every bound field, and then removes the five listeners.
 */
package com.ralsatro.searchs.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class MainSearchActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled in; it is held until unbind, and null afterwards marks the
	 * bindings as cleared.
	 */
	private MainSearchActivity target;

	public MainSearchActivity_ViewBinding(MainSearchActivity target) {
		// The decor view is the root of the whole window, so every id in the activity's content
		// layout can be found from it.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each lookup goes through ButterKnife's Utils, which throws if the id is missing or the view
	 * has the wrong type; the quoted description names the field in that error.
	 */
	public MainSearchActivity_ViewBinding(final MainSearchActivity target, View source) {
		this.target = target;

		// Reused holder for the views that need both a field and a click listener.
		View view;
		target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
		target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
		target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
		// These views are found first and cast in a second step, because the same view object is
		// also stored for listener removal and given a listener.
		view = Utils.findRequiredView(source, R.id.text_edit, "field 'text_edit' and method 'onViewClicked'");
		target.text_edit = Utils.castView(view, R.id.text_edit, "field 'text_edit'", TextView.class);
		// Kept separately because unbind nulls target.text_edit before it removes this listener.
		textEditClick = view;
		// ButterKnife's debouncing listener drops a click that comes too soon after another one.
		// All five clickable views call the same onViewClicked, so the activity must tell them
		// apart by the clicked view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.toolbarHome = Utils.findRequiredViewAsType(source, R.id.toolbar_home, "field 'toolbarHome'", Toolbar.class);
		target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_home_logo, "field 'btnHomeLogo' and method 'onViewClicked'");
		target.btnHomeLogo = Utils.castView(view, R.id.btn_home_logo, "field 'btnHomeLogo'", LinearLayout.class);
		btnHomeLogoClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_to_scan, "field 'btnToScan' and method 'onViewClicked'");
		target.btnToScan = Utils.castView(view, R.id.btn_to_scan, "field 'btnToScan'", ImageView.class);
		btnToScanClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
		target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
		layoutSearchClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_share_app, "field 'btnShareApp' and method 'onViewClicked'");
		target.btnShareApp = Utils.castView(view, R.id.btn_share_app, "field 'btnShareApp'", LinearLayout.class);
		btnShareAppClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.ll_home_all = Utils.findRequiredViewAsType(source, R.id.ll_home_all, "field 'll_home_all'", LinearLayout.class);
		target.tv_home_city = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'tv_home_city'", TextView.class);
		target.tv_home_keyword = Utils.findRequiredViewAsType(source, R.id.tv_home_keyword, "field 'tv_home_keyword'", TextView.class);
		target.iv_home_citySelect = Utils.findRequiredViewAsType(source, R.id.iv_home_citySelect, "field 'iv_home_citySelect'", ImageView.class);
	}

	@Override
	public void unbind() {
		MainSearchActivity target = this.target;
		// A second unbind call fails here instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so that any later call hits the guard above.
		this.target = null;

		target.app_bar_layout = null;
		target.textTitle = null;
		target.rl_title = null;
		target.text_edit = null;
		target.toolbarHome = null;
		target.frameMain = null;
		target.btnHomeLogo = null;
		target.btnToScan = null;
		target.layoutSearch = null;
		target.btnShareApp = null;
		target.ll_home_all = null;
		target.tv_home_city = null;
		target.tv_home_keyword = null;
		target.iv_home_citySelect = null;

		// Listeners are removed through the stored views, since the target's fields were already
		// set to null above.
		textEditClick.setOnClickListener(null);
		textEditClick = null;
		btnHomeLogoClick.setOnClickListener(null);
		btnHomeLogoClick = null;
		btnToScanClick.setOnClickListener(null);
		btnToScanClick = null;
		layoutSearchClick.setOnClickListener(null);
		layoutSearchClick = null;
		btnShareAppClick.setOnClickListener(null);
		btnShareAppClick = null;
	}

	/**
	 * Views that received click listeners; they are set in the constructor and cleared at the end
	 * of unbind.
	 */
	private View textEditClick;
	private View btnHomeLogoClick;
	private View btnToScanClick;
	private View layoutSearchClick;
	private View btnShareAppClick;
}
