/*
 * Finds the drop-down menu by id in the activity's layout and stores it in dropDownMenuStore; the
 * one-argument constructor searches the window's decor view. unbind clears that field once and
 * throws if called again.
 */
package com.ralsatro.searchs.ui.activity.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.dropdown.DropDownMenu;
import com.ralsatro.searchs.R;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(StoreListActivity target, View source) {
    this.target = target;

    target.dropDownMenuStore = Utils.findRequiredViewAsType(source, R.id.drop_down_menu_store, "field 'dropDownMenuStore'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenuStore = null;
  }
}
