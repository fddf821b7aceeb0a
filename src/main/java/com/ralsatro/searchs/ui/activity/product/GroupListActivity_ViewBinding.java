/*
 * Binds GroupListActivity's RecyclerView from a root view, by default the window's decor view, and
 * clears it again in unbind, which throws if it is called twice.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  public GroupListActivity_ViewBinding(GroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
    this.target = target;

    // Fails with this field description if the layout has no such id.
    target.recyclerProductGroup = Utils.findRequiredViewAsType(source, R.id.recycler_product_group, "field 'recyclerProductGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProductGroup = null;
  }
}
