/*
 * Binds the single city recycler of ShippingCityActivity by id from the given root and throws if
 * it is missing or is not an EasyRecyclerView. unbind nulls it and may run only once; no click
 * listeners are set.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ShippingCityActivity_ViewBinding implements Unbinder {
  private ShippingCityActivity target;

  /**
   * The decor view root requires setContentView to have run first.
   */
  public ShippingCityActivity_ViewBinding(ShippingCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingCityActivity_ViewBinding(ShippingCityActivity target, View source) {
    this.target = target;

    target.recyclerAddressCity = Utils.findRequiredViewAsType(source, R.id.recycler_address_city, "field 'recyclerAddressCity'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShippingCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressCity = null;
  }
}
