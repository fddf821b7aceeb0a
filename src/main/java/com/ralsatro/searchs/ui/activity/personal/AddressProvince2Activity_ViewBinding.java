/*
 * Binds AddressProvince2Activity's list view by id into recyclerAddressProvince when
 * ButterKnife.bind runs for that activity. unbind clears the field and rejects any later call.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddressProvince2Activity_ViewBinding implements Unbinder {
  private AddressProvince2Activity target;

  @UiThread
  public AddressProvince2Activity_ViewBinding(AddressProvince2Activity target) {
    // Lookups run against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressProvince2Activity_ViewBinding(AddressProvince2Activity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife throw, naming this field.
    target.recyclerAddressProvince = Utils.findRequiredViewAsType(source, R.id.recycler_address_province, "field 'recyclerAddressProvince'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressProvince2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressProvince = null;
  }
}
