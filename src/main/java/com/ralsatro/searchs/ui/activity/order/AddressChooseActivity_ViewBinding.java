/*
 * Links AddressChooseActivity's view fields to its layout and sends clicks on the manage button to
 * onViewClicked. The constructor finds each view under a root view and fails if a required id is
 * missing. unbind clears the fields and the click listener, and a second unbind throws.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddressChooseActivity_ViewBinding implements Unbinder {
  private AddressChooseActivity target;

  private View view2131230865;

  @UiThread
  public AddressChooseActivity_ViewBinding(AddressChooseActivity target) {
    // Uses the activity's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChooseActivity_ViewBinding(final AddressChooseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerAddressChoose = Utils.findRequiredViewAsType(source, R.id.recycler_address_choose, "field 'recyclerAddressChoose'", EasyRecyclerView.class);
    // Throws, naming the field and method in the message, if the layout has no btn_manage_address.
    view = Utils.findRequiredView(source, R.id.btn_manage_address, "field 'btnManageAddress' and method 'onViewClicked'");
    target.btnManageAddress = Utils.castView(view, R.id.btn_manage_address, "field 'btnManageAddress'", Button.class);
    view2131230865 = view;
    // The debouncing listener filters out rapid repeated clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressChooseActivity target = this.target;
    // target is null only after unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressChoose = null;
    target.btnManageAddress = null;

    // Removing the listener drops the anonymous listener, which holds a reference to target.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
