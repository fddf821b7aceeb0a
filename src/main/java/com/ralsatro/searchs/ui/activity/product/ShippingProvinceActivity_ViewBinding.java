/*
 * Connects ShippingProvinceActivity to its layout. The constructor finds the required view with id
 * recycler_address_province in the source view, casts it to EasyRecyclerView and stores it in the
 * activity's field, and unbind releases it again.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ShippingProvinceActivity_ViewBinding implements Unbinder {
  private ShippingProvinceActivity target;

  public ShippingProvinceActivity_ViewBinding(ShippingProvinceActivity target) {
    // With no source given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShippingProvinceActivity_ViewBinding(ShippingProvinceActivity target, View source) {
    this.target = target;

    target.recyclerAddressProvince = Utils.findRequiredViewAsType(source, R.id.recycler_address_province, "field 'recyclerAddressProvince'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShippingProvinceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressProvince = null;
  }
}
