/*
 * Connects SortFilterButton's three @BindView fields to views in its inflated layout and clears
 * them again on unbind. ButterKnife.bind in SortFilterButton reaches this class and passes the
 * button as both the target and the view source.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class SortFilterButton_ViewBinding implements Unbinder {
  private SortFilterButton target;

  @UiThread
  public SortFilterButton_ViewBinding(SortFilterButton target) {
    this(target, target);
  }

  @UiThread
  public SortFilterButton_ViewBinding(SortFilterButton target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.textSortState = Utils.findRequiredViewAsType(source, R.id.text_sort_state, "field 'textSortState'", TextView.class);
    target.imageSortState = Utils.findRequiredViewAsType(source, R.id.image_sort_state, "field 'imageSortState'", ImageView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SortFilterButton target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSortState = null;
    target.imageSortState = null;
    target.layoutPrice = null;
  }
}
