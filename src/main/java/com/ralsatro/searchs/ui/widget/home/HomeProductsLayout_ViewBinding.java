/*
 * ButterKnife binding for HomeProductsLayout. The constructor finds the title label, the sliding
 * tab strip and the AutofitViewPager by id in the source view, each required and cast to its type,
 * and stores them in the target's fields. unbind nulls those three fields and drops the target
 * reference.
 */
package com.ralsatro.searchs.ui.widget.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.viewpager.AutofitViewPager;
import com.ralsatro.searchs.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeProductsLayout_ViewBinding implements Unbinder {
  private HomeProductsLayout target;

  @UiThread
  public HomeProductsLayout_ViewBinding(HomeProductsLayout target) {
    // The layout serves as its own source, since its children are inflated into it.
    this(target, target);
  }

  @UiThread
  public HomeProductsLayout_ViewBinding(HomeProductsLayout target, View source) {
    this.target = target;

    target.textProductsTitle = Utils.findRequiredViewAsType(source, R.id.text_products_title, "field 'textProductsTitle'", TextView.class);
    target.slidingTabProducts = Utils.findRequiredViewAsType(source, R.id.sliding_tab_products, "field 'slidingTabProducts'", SlidingTabLayout.class);
    target.viewpagerHomeProducts = Utils.findRequiredViewAsType(source, R.id.viewpager_home_products, "field 'viewpagerHomeProducts'", AutofitViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProductsLayout target = this.target;
    // Because the target reference was nulled on the first unbind, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textProductsTitle = null;
    target.slidingTabProducts = null;
    target.viewpagerHomeProducts = null;
  }
}
