/*
 * Binds OrderActivity's recyclerOrders to the view with id recycler_orders and nulls it on unbind.
 * By default it searches the window's decor view, and a missing or mistyped view throws during
 * binding.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.recyclerOrders = Utils.findRequiredViewAsType(source, R.id.recycler_orders, "field 'recyclerOrders'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrders = null;
  }
}
