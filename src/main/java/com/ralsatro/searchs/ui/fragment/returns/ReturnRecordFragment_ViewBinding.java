/*
 * Finds the return-record list view in the inflated layout and stores it on the fragment; unbind
 * clears it and may run only once.
 */
package com.ralsatro.searchs.ui.fragment.returns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ReturnRecordFragment_ViewBinding implements Unbinder {
  private ReturnRecordFragment target;

  @UiThread
  public ReturnRecordFragment_ViewBinding(ReturnRecordFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EasyRecyclerView, naming the field from
    // the description string.
    target.recyclerReturnRecord = Utils.findRequiredViewAsType(source, R.id.recycler_return_record, "field 'recyclerReturnRecord'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRecordFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerReturnRecord = null;
  }
}
