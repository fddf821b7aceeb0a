/*
 * Binds EvaluateActivity's tab bar and view pager. The constructor looks each one up by id in a
 * source view, by default the window decor view, and stores it on the activity. unbind clears both
 * fields and the activity reference, and a second call throws IllegalStateException.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * 评价中心
 */

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.layoutOrderTab = Utils.findRequiredViewAsType(source, R.id.layout_order_tab, "field 'layoutOrderTab'", CommonTabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutOrderTab = null;
    target.viewpagerOrder = null;
  }
}
