/*
 * Binds HistoryActivity's tab layout and pager: the constructor finds each view by id in the given
 * view, or in the activity's decor view, checks its type and stores it in the matching activity
 * field. unbind nulls those fields again.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.flyco.tablayout.CommonTabLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.tabLayoutHistory = Utils.findRequiredViewAsType(source, R.id.tab_layout_history, "field 'tabLayoutHistory'", CommonTabLayout.class);
    target.viewpagerHistory = Utils.findRequiredViewAsType(source, R.id.viewpager_history, "field 'viewpagerHistory'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // Only the first unbind succeeds, because it sets target to null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutHistory = null;
    target.viewpagerHistory = null;
  }
}
