/*
 * ButterKnife binding for HomeBannerView. Construction finds the banner by id in the source view
 * and stores it in the target's field, and unbind clears that field.
 */
package com.ralsatro.searchs.ui.widget.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;

public class HomeBannerView_ViewBinding implements Unbinder {
  private HomeBannerView target;

  @UiThread
  public HomeBannerView_ViewBinding(HomeBannerView target) {
    // The view itself is the source, since it holds its own inflated children.
    this(target, target);
  }

  @UiThread
  public HomeBannerView_ViewBinding(HomeBannerView target, View source) {
    this.target = target;

    target.homeAdvertiseBanner = Utils.findRequiredViewAsType(source, R.id.home_advertise_banner, "field 'homeAdvertiseBanner'", HomeAdvertiseBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerView target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeAdvertiseBanner = null;
  }
}
