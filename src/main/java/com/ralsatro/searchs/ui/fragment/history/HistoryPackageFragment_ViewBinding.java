/*
 * Fills HistoryPackageFragment's six view fields with views looked up by id under a given root,
 * and clears them in unbind. All fields are set in the constructor. unbind works once only, after
 * which the fragment keeps no references to the views.
 */
package com.ralsatro.searchs.ui.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HistoryPackageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private HistoryPackageFragment target;

  @UiThread
  public HistoryPackageFragment_ViewBinding(HistoryPackageFragment target, View source) {
    this.target = target;

    // A lookup fails if the id is absent from the layout or the view has a different type, and the
    // quoted field name appears in the error.
    target.recyclerHistoryPackage = Utils.findRequiredViewAsType(source, R.id.recycler_history_package, "field 'recyclerHistoryPackage'", EasyRecyclerView.class);
    target.checkboxAllChecked = Utils.findRequiredViewAsType(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    target.itemAllChecked = Utils.findRequiredViewAsType(source, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    target.layoutHistoryBottom = Utils.findRequiredViewAsType(source, R.id.layout_history_bottom, "field 'layoutHistoryBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPackageFragment target = this.target;
    // Calling unbind a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHistoryPackage = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutHistoryBottom = null;
  }
}
