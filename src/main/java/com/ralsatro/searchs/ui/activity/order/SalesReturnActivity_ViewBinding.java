/*
 * Looks up the two views of SalesReturnActivity by id and clears them again. The constructor
 * searches the given root view and throws if either view is absent or of the wrong type, while
 * unbind sets both to null. A second unbind throws, since the first call clears the target
 * reference.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.flyco.tablayout.CommonTabLayout;

public class SalesReturnActivity_ViewBinding implements Unbinder {
  private SalesReturnActivity target;

  public SalesReturnActivity_ViewBinding(SalesReturnActivity target) {
    // With no root given, the search runs in the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SalesReturnActivity_ViewBinding(SalesReturnActivity target, View source) {
    this.target = target;

    target.commonTabReturn = Utils.findRequiredViewAsType(source, R.id.common_tab_return, "field 'commonTabReturn'", CommonTabLayout.class);
    target.viewpagerReturn = Utils.findRequiredViewAsType(source, R.id.viewpager_return, "field 'viewpagerReturn'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    SalesReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabReturn = null;
    target.viewpagerReturn = null;
  }

}
