/*
 * Connects HomeProductsFragment's recyclerHomeProducts field to the RecyclerView with its id under
 * a given root, and clears it on unbind.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class HomeProductsFragment_ViewBinding implements Unbinder {
  private HomeProductsFragment target;

  @UiThread
  public HomeProductsFragment_ViewBinding(HomeProductsFragment target, View source) {
    this.target = target;

    target.recyclerHomeProducts = Utils.findRequiredViewAsType(source, R.id.recycler_home_products, "field 'recyclerHomeProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeProductsFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHomeProducts = null;
  }
}
