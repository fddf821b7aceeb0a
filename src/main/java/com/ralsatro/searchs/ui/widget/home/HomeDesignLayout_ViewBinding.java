/*
 * ButterKnife binding for HomeDesignLayout. The constructor finds the index label, the total label
 * and the ViewPager by id in the source view, each one required and type-checked, and stores them
 * in the target's fields. unbind nulls those fields and the target, so it can succeed only once.
 */
package com.ralsatro.searchs.ui.widget.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class HomeDesignLayout_ViewBinding implements Unbinder {
  private HomeDesignLayout target;

  @UiThread
  public HomeDesignLayout_ViewBinding(HomeDesignLayout target) {
    // The layout is its own source, because it inflates its children into itself.
    this(target, target);
  }

  @UiThread
  public HomeDesignLayout_ViewBinding(HomeDesignLayout target, View source) {
    this.target = target;

    target.textDesignIndex = Utils.findRequiredViewAsType(source, R.id.text_design_index, "field 'textDesignIndex'", TextView.class);
    target.textDesignTotal = Utils.findRequiredViewAsType(source, R.id.text_design_total, "field 'textDesignTotal'", TextView.class);
    target.viewpagerHomeDesign = Utils.findRequiredViewAsType(source, R.id.viewpager_home_design, "field 'viewpagerHomeDesign'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDesignLayout target = this.target;
    // Once the target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDesignIndex = null;
    target.textDesignTotal = null;
    target.viewpagerHomeDesign = null;
  }
}
