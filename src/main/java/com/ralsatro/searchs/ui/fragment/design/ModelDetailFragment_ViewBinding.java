/*
 * Binds ModelDetailFragment's seven view fields to views found by id under a root view, and clears
 * those fields again on unbind. Binding happens once in the constructor, and unbind can succeed
 * only once per instance.
 */
package com.ralsatro.searchs.ui.fragment.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.recyclerview.MyRecyclerView;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.detail.SolutionDetailLayout;

public class ModelDetailFragment_ViewBinding implements Unbinder {
  private ModelDetailFragment target;

  @UiThread
  public ModelDetailFragment_ViewBinding(ModelDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type. The quoted text
    // names the field in that error.
    target.itemSolutionDetail = Utils.findRequiredViewAsType(source, R.id.item_solution_detail, "field 'itemSolutionDetail'", SolutionDetailLayout.class);
    target.textProductAll = Utils.findRequiredViewAsType(source, R.id.text_product_all, "field 'textProductAll'", CheckBox.class);
    target.textProductSoft = Utils.findRequiredViewAsType(source, R.id.text_product_soft, "field 'textProductSoft'", CheckBox.class);
    target.textProductHard = Utils.findRequiredViewAsType(source, R.id.text_product_hard, "field 'textProductHard'", CheckBox.class);
    target.layoutPackageTitle = Utils.findRequiredViewAsType(source, R.id.layout_package_title, "field 'layoutPackageTitle'", LinearLayout.class);
    target.recyclerTotalDetail = Utils.findRequiredViewAsType(source, R.id.recycler_total_detail, "field 'recyclerTotalDetail'", MyRecyclerView.class);
    target.scrollViewDetail = Utils.findRequiredViewAsType(source, R.id.scrollView_detail, "field 'scrollViewDetail'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelDetailFragment target = this.target;
    // The target is cleared before the fields are, so a second unbind call is caught here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSolutionDetail = null;
    target.textProductAll = null;
    target.textProductSoft = null;
    target.textProductHard = null;
    target.layoutPackageTitle = null;
    target.recyclerTotalDetail = null;
    target.scrollViewDetail = null;
  }
}
