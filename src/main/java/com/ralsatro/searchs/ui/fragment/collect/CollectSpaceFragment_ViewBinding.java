/*
 * Connects the views of CollectSpaceFragment's layout to its package-visible fields and routes
 * clicks on the select-all checkbox and the delete button to onViewClicked. The constructor looks
 * up each required view by id and casts it to the field's type. unbind later nulls those fields
 * and detaches the two click listeners, using the views kept in this class's own fields.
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

public class CollectSpaceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CollectSpaceFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View checkboxAllCheckedView;
  private View btnDeleteView;

  @UiThread
  public CollectSpaceFragment_ViewBinding(final CollectSpaceFragment target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when an id is missing from the layout, so the
    // layout and these fields must stay in step.
    target.recyclerCollectSpace = Utils.findRequiredViewAsType(source, R.id.recycler_collect_space, "field 'recyclerCollectSpace'", EasyRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedView = view;
    // Both clickable views forward to the same onViewClicked, which branches on the view id;
    // DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutCollectBottom = Utils.findRequiredViewAsType(source, R.id.layout_collect_bottom, "field 'layoutCollectBottom'", LinearLayout.class);
    target.recyclerCollectEmpty = Utils.findRequiredViewAsType(source, R.id.recycler_collect_empty, "field 'recyclerCollectEmpty'", RecyclerView.class);
    target.layoutCollectEmpty = Utils.findRequiredViewAsType(source, R.id.layout_collect_empty, "field 'layoutCollectEmpty'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSpaceFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCollectSpace = null;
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
