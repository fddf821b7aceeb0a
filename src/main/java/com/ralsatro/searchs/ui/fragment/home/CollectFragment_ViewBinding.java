/*
 * Connects CollectFragment's tab layout and pager fields to views found by id under a given root,
 * and clears them on unbind.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.flyco.tablayout.CommonTabLayout;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when a view is absent or of another
    // type.
    target.tabLayoutCollect = Utils.findRequiredViewAsType(source, R.id.tab_layout_collect, "field 'tabLayoutCollect'", CommonTabLayout.class);
    target.viewpagerCollect = Utils.findRequiredViewAsType(source, R.id.viewpager_collect, "field 'viewpagerCollect'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // Nulling target first makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutCollect = null;
    target.viewpagerCollect = null;
  }
}
