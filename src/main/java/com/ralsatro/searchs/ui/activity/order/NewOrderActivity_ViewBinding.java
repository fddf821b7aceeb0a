/*
 * Binds NewOrderActivity's layoutOrderTab and viewpagerOrder to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.viewpager.LazyViewPager;
import com.ralsatro.searchs.R;
import com.flyco.tablayout.CommonTabLayout;

public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target, View source) {
    this.target = target;

    target.layoutOrderTab = Utils.findRequiredViewAsType(source, R.id.layout_order_tab, "field 'layoutOrderTab'", CommonTabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", LazyViewPager.class);
  }

  @Override
  public void unbind() {
    NewOrderActivity target = this.target;
    // A second unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutOrderTab = null;
    target.viewpagerOrder = null;
  }
}
