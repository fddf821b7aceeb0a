/*
 * ButterKnife binding for HomeSpaceLayout. The constructor finds the sliding tab strip and the
 * AutofitViewPager by id in the source view, throwing if either is missing or of the wrong type,
 * and stores them in the target. unbind nulls both fields and the target reference.
 */
package com.ralsatro.searchs.ui.widget.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.viewpager.AutofitViewPager;
import com.ralsatro.searchs.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeSpaceLayout_ViewBinding implements Unbinder {
  private HomeSpaceLayout target;

  @UiThread
  public HomeSpaceLayout_ViewBinding(HomeSpaceLayout target) {
    // The layout doubles as the source view, because it holds its inflated children.
    this(target, target);
  }

  @UiThread
  public HomeSpaceLayout_ViewBinding(HomeSpaceLayout target, View source) {
    this.target = target;

    target.slidingTabSpace = Utils.findRequiredViewAsType(source, R.id.sliding_tab_space, "field 'slidingTabSpace'", SlidingTabLayout.class);
    target.viewpagerHomeSpace = Utils.findRequiredViewAsType(source, R.id.viewpager_home_space, "field 'viewpagerHomeSpace'", AutofitViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSpaceLayout target = this.target;
    // After the first unbind the target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabSpace = null;
    target.viewpagerHomeSpace = null;
  }
}
