/*
 * Binds ClassifyFragment's two recycler views and the three views of its empty placeholder by id;
 * a missing id or wrong view type fails with an exception naming the field. No click listeners are
 * attached, so unbind only nulls these five fields after checking that the binding has not been
 * cleared, and a second call throws IllegalStateException.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    target.recyclerMenuCategory = Utils.findRequiredViewAsType(source, R.id.recycler_menu_category, "field 'recyclerMenuCategory'", RecyclerView.class);
    target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.image_empty_item, "field 'imageEmptyItem'", ImageView.class);
    target.textEmptyItem = Utils.findRequiredViewAsType(source, R.id.text_empty_item, "field 'textEmptyItem'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    // The grid recycler must be bound before ClassifyFragment's initUI runs, since initUI sets its
    // adapter and layout manager.
    target.recyclerCategoryItem = Utils.findRequiredViewAsType(source, R.id.recycler_category_item, "field 'recyclerCategoryItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMenuCategory = null;
    target.imageEmptyItem = null;
    target.textEmptyItem = null;
    target.layoutEmpty = null;
    target.recyclerCategoryItem = null;
  }
}
