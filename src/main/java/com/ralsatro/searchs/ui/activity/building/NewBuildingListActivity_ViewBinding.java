/*
 * Wires NewBuildingListActivity's annotated view fields by looking up required views by id in a
 * source view. Clicks on btn_filter and layout_search go through debouncing listeners to the
 * activity's onViewClicked. unbind nulls the fields and detaches both listeners, and works only
 * once.
 */
package com.ralsatro.searchs.ui.activity.building;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.dropdown.DropDownMenu;
import com.ralsatro.searchs.R;

public class NewBuildingListActivity_ViewBinding implements Unbinder {
  private NewBuildingListActivity target;

  private View btnFilterView;

  private View layoutSearchView;

  public NewBuildingListActivity_ViewBinding(NewBuildingListActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public NewBuildingListActivity_ViewBinding(final NewBuildingListActivity target, View source) {
    this.target = target;

    View view;
    target.dropDownMenuWarehouse = Utils.findRequiredViewAsType(source, R.id.drop_down_menu_warehouse, "field 'dropDownMenuWarehouse'", DropDownMenu.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // btn_filter is both stored as a field and used as a click target, so it is looked up once and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", LinearLayout.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarComm = Utils.findRequiredViewAsType(source, R.id.toolbar_comm, "field 'toolbarComm'", Toolbar.class);
    // layout_search is only a click target, so just the view is kept here so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBuildingListActivity target = this.target;
    // target is set to null below, so a second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenuWarehouse = null;
    target.textTitle = null;
    target.btnFilter = null;
    target.toolbarComm = null;

    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
