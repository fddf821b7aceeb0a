/*
 * Binds NewProductListActivity's EasyRecyclerView from a root view, by default the window's decor
 * view, so setContentView must run first. unbind clears the field and throws if it is called
 * again.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class NewProductListActivity_ViewBinding implements Unbinder {
  private NewProductListActivity target;

  public NewProductListActivity_ViewBinding(NewProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewProductListActivity_ViewBinding(NewProductListActivity target, View source) {
    this.target = target;

    // Fails with this field description if the layout has no such id.
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'recyclerProductList'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProductList = null;
  }
}
