/*
 * Binds the views of a SubstationClassifyFragment through ButterKnife. The constructor finds two
 * RecyclerViews and an empty-state group (image, text, layout) in the given source view and stores
 * each in a field of the target, failing if an id is missing or has the wrong type. unbind() nulls
 * those same fields again.
 */
package com.ralsatro.searchs.ui.fragment.substation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class SubstationClassifyFragment_ViewBinding implements Unbinder {
  private SubstationClassifyFragment target;

  public SubstationClassifyFragment_ViewBinding(SubstationClassifyFragment target, View source) {
    this.target = target;

    target.recyclerMenuCategory = Utils.findRequiredViewAsType(source, R.id.recycler_menu_category, "field 'recyclerMenuCategory'", RecyclerView.class);
    target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.image_empty_item, "field 'imageEmptyItem'", ImageView.class);
    target.textEmptyItem = Utils.findRequiredViewAsType(source, R.id.text_empty_item, "field 'textEmptyItem'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.recyclerCategoryItem = Utils.findRequiredViewAsType(source, R.id.recycler_category_item, "field 'recyclerCategoryItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubstationClassifyFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMenuCategory = null;
    target.imageEmptyItem = null;
    target.textEmptyItem = null;
    target.layoutEmpty = null;
    target.recyclerCategoryItem = null;
  }
}
