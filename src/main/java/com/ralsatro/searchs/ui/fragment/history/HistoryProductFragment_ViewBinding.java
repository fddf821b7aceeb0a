/*
 * Connects HistoryProductFragment's view fields to views found by id under a source view, and
 * sends clicks on the select-all checkbox and the delete button to the fragment's onViewClicked.
 * The constructor fills the fields and attaches the listeners. unbind later clears the fields and
 * detaches the listeners. The two clickable views are kept in this object so unbind can still
 * reach them after the fragment's fields are nulled.
 */
package com.ralsatro.searchs.ui.fragment.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HistoryProductFragment_ViewBinding implements Unbinder {
  private HistoryProductFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View checkboxAllCheckedView;

  private View btnDeleteView;

  public HistoryProductFragment_ViewBinding(final HistoryProductFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception quoting the description string if the id is
    // absent from source or the view has another type.
    target.recyclerHistoryProduct = Utils.findRequiredViewAsType(source, R.id.recycler_history_product, "field 'recyclerHistoryProduct'", EasyRecyclerView.class);
    View view;
    // The description names both the field and the click method, because this one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemAllChecked = Utils.findRequiredViewAsType(source, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutHistoryBottom = Utils.findRequiredViewAsType(source, R.id.layout_history_bottom, "field 'layoutHistoryBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Working through a local copy lets this.target be cleared first, so a second unbind call
    // throws instead of running twice.
    HistoryProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHistoryProduct = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutHistoryBottom = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment along with
    // them.
    checkboxAllCheckedView.setOnClickListener(null);
    checkboxAllCheckedView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
