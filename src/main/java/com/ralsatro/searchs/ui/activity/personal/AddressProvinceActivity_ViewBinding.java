/*
 * Binds AddressProvinceActivity's list view by id into recyclerAddressProvince when
 * ButterKnife.bind runs for that activity. unbind clears the field once and throws if it is called
 * again.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddressProvinceActivity_ViewBinding implements Unbinder {
  private AddressProvinceActivity target;

  @UiThread
  public AddressProvinceActivity_ViewBinding(AddressProvinceActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressProvinceActivity_ViewBinding(AddressProvinceActivity target, View source) {
    this.target = target;

    target.recyclerAddressProvince = Utils.findRequiredViewAsType(source, R.id.recycler_address_province, "field 'recyclerAddressProvince'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressProvinceActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressProvince = null;
  }
}
