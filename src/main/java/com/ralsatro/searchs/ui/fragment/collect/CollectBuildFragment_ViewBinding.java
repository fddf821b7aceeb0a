/*
 * Binds CollectBuildFragment's seven view fields to views in the given layout and routes taps on
 * the select-all checkbox and the delete button to onViewClicked. The constructor looks up every
 * view as required and checks its type. unbind clears the fields and both click listeners, and it
 * may run only once.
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

public class CollectBuildFragment_ViewBinding implements Unbinder {
  private CollectBuildFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View checkboxAllCheckedView;
  private View btnDeleteView;

  @UiThread
  public CollectBuildFragment_ViewBinding(final CollectBuildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent from the layout
    // or the view has another type.
    target.recyclerCollectBuild = Utils.findRequiredViewAsType(source, R.id.recycler_collect_build, "field 'recyclerCollectBuild'", EasyRecyclerView.class);
    View view;
    // The found view is kept in view, so the same object gets the click listener after the cast.
    target.checkboxAllChecked = Utils.castView(view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'"), R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedView = view;
    // The debounced listener ignores a tap that arrives before the previous tap's reset has run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    target.btnDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'"), R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    CollectBuildFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerCollectBuild = null;
    target.checkboxAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutCollectBottom = null;
    target.recyclerCollectEmpty = null;
    target.layoutCollectEmpty = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // listener objects.
    checkboxAllCheckedView.setOnClickListener(null);
    checkboxAllCheckedView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
