/*
 * Connects CollectProductFragment's annotated view fields to the views of a given layout and sends
 * clicks on the select-all checkbox and the delete button to onViewClicked; unbind undoes all of
 * it.
 */
package com.ralsatro.searchs.ui.fragment.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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

public class CollectProductFragment_ViewBinding implements Unbinder {
  private CollectProductFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View checkboxAllCheckedView;

  private View btnDeleteView;

  /**
   * Each lookup is required, so a layout missing one of these ids fails here with a message naming
   * the field.
   */
  @UiThread
  public CollectProductFragment_ViewBinding(final CollectProductFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerCollectProduct = Utils.findRequiredViewAsType(source, R.id.recycler_collect_product, "field 'recyclerCollectProduct'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCollectBottom = Utils.findRequiredViewAsType(source, R.id.layout_collect_bottom, "field 'layoutCollectBottom'", LinearLayout.class);
    target.recyclerCollectEmpty = Utils.findRequiredViewAsType(source, R.id.recycler_collect_empty, "field 'recyclerCollectEmpty'", RecyclerView.class);
    target.layoutCollectEmpty = Utils.findRequiredViewAsType(source, R.id.layout_collect_empty, "field 'layoutCollectEmpty'", NestedScrollView.class);
  }

  /**
   * Clears the target reference first, so a second call throws instead of running twice, then
   * nulls every bound field and removes both click listeners, after which the views no longer
   * reach the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCollectProduct = null;
    target.checkboxAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutCollectBottom = null;
    target.recyclerCollectEmpty = null;
    target.layoutCollectEmpty = null;

    checkboxAllCheckedView.setOnClickListener(null);
    checkboxAllCheckedView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
