/*
 * Connects CollectGroupFragment's view fields to views in its layout, and sends clicks on the
 * select-all checkbox and the delete button to onViewClicked, which branches on the view id. The
 * constructor looks up each required view by id and casts it to the field's type. unbind undoes
 * this by clearing the fields and the click listeners, and it can succeed only once per binding.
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

public class CollectGroupFragment_ViewBinding implements Unbinder {
  private CollectGroupFragment target;

  /**
   * These views are kept so unbind can detach the click listeners from exactly the views they were
   * attached to.
   */
  private View checkboxAllCheckedClickView;
  private View btnDeleteClickView;

  @UiThread
  public CollectGroupFragment_ViewBinding(final CollectGroupFragment target, View source) {
    this.target = target;

    // Required lookups fail at bind time if the id is missing from the layout or the view has a
    // different type.
    target.recyclerCollectSpace = Utils.findRequiredViewAsType(source, R.id.recycler_collect_space, "field 'recyclerCollectSpace'", EasyRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedClickView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    btnDeleteClickView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    CollectGroupFragment target = this.target;
    // A second unbind fails at once, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them must run only
    // while the views are bound.
    target.recyclerCollectSpace = null;
    target.checkboxAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutCollectBottom = null;
    target.recyclerCollectEmpty = null;
    target.layoutCollectEmpty = null;

    // Removing the listeners stops later clicks from reaching a fragment that is no longer bound.
    checkboxAllCheckedClickView.setOnClickListener(null);
    checkboxAllCheckedClickView = null;
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
  }
}
