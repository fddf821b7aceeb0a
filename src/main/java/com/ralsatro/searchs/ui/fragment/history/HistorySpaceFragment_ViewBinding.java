/*
 * Assigns HistorySpaceFragment's six view fields from views found by id under a source view, and
 * clears them again in unbind. Unlike the product binding, it attaches no click listeners, so the
 * target fragment is the only state it keeps.
 */
package com.ralsatro.searchs.ui.fragment.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HistorySpaceFragment_ViewBinding implements Unbinder {
  private HistorySpaceFragment target;

  public HistorySpaceFragment_ViewBinding(HistorySpaceFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the
    // layout must contain all six ids.
    target.recyclerHistorySpace = Utils.findRequiredViewAsType(source, R.id.recycler_history_space, "field 'recyclerHistorySpace'", EasyRecyclerView.class);
    target.checkboxAllChecked = Utils.findRequiredViewAsType(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    target.itemAllChecked = Utils.findRequiredViewAsType(source, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    target.layoutHistoryBottom = Utils.findRequiredViewAsType(source, R.id.layout_history_bottom, "field 'layoutHistoryBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistorySpaceFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHistorySpace = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutHistoryBottom = null;
  }
}
