/*
 * Finds the list view of AddressCity2Activity by id and stores it in recyclerAddressCity when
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

public class AddressCity2Activity_ViewBinding implements Unbinder {
  private AddressCity2Activity target;

  @UiThread
  public AddressCity2Activity_ViewBinding(AddressCity2Activity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressCity2Activity_ViewBinding(AddressCity2Activity target, View source) {
    this.target = target;

    target.recyclerAddressCity = Utils.findRequiredViewAsType(source, R.id.recycler_address_city, "field 'recyclerAddressCity'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressCity2Activity target = this.target;
    // A second unbind is rejected because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressCity = null;
  }
}
