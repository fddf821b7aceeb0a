/*
 * Binds the activity's view fields to views in its layout and routes clicks on the filter button
 * and the search area to onViewClicked, then undoes all of it in unbind. The lookups run against
 * the window's decor view, so the content view has to be set before this binding is created.
 */
package com.ralsatro.searchs.ui.activity.building;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BuildingListActivity_ViewBinding implements Unbinder {
  private BuildingListActivity target;

  private View btnFilterView;
  private View layoutSearchView;

  @UiThread
  public BuildingListActivity_ViewBinding(BuildingListActivity target) {
    // Searches under the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingListActivity_ViewBinding(final BuildingListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is not found or the view has
    // another type.
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'recyclerProductList'", EasyRecyclerView.class);
    target.btnToHistory = Utils.findRequiredViewAsType(source, R.id.btn_to_history, "field 'btnToHistory'", ImageView.class);
    target.btnToTop = Utils.findRequiredViewAsType(source, R.id.btn_to_top, "field 'btnToTop'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.toolbarComm = Utils.findRequiredViewAsType(source, R.id.toolbar_comm, "field 'toolbarComm'", Toolbar.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.slidingTabBuilding = Utils.findRequiredViewAsType(source, R.id.sliding_tab_building, "field 'slidingTabBuilding'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
    // Click views are kept in fields only so unbind can take their listeners off again.
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onViewClicked'");
    btnFilterView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.recyclerProductList = null;
    target.btnToHistory = null;
    target.btnToTop = null;
    target.textTitle = null;
    target.toolbarComm = null;
    target.layoutTab = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.slidingTabBuilding = null;
    target.viewPager = null;

    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
