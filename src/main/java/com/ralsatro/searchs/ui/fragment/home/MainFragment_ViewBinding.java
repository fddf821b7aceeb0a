/*
 * Binds MainFragment's five home section views by id and clears them again on unbind. The
 * constructor looks up each required view and casts it to the field's type. unbind nulls all five
 * fields and throws if the bindings were already cleared, so it must run at most once per binding.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;
import com.ralsatro.searchs.ui.widget.home.HomeDesignLayout;
import com.ralsatro.searchs.ui.widget.home.HomeProductsLayout;
import com.ralsatro.searchs.ui.widget.home.HomeSpaceLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message when the id is missing or the view has
    // another type.
    target.homeAdvertiseBanner = Utils.findRequiredViewAsType(source, R.id.home_advertise_banner, "field 'homeAdvertiseBanner'", HomeAdvertiseBanner.class);
    target.homeDesignLayout = Utils.findRequiredViewAsType(source, R.id.home_design_layout, "field 'homeDesignLayout'", HomeDesignLayout.class);
    target.homeSpaceLayout = Utils.findRequiredViewAsType(source, R.id.home_space_layout, "field 'homeSpaceLayout'", HomeSpaceLayout.class);
    target.homeSoftLayout = Utils.findRequiredViewAsType(source, R.id.home_soft_layout, "field 'homeSoftLayout'", HomeProductsLayout.class);
    target.homeMaterialLayout = Utils.findRequiredViewAsType(source, R.id.home_material_layout, "field 'homeMaterialLayout'", HomeProductsLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.homeAdvertiseBanner = null;
    target.homeDesignLayout = null;
    target.homeSpaceLayout = null;
    target.homeSoftLayout = null;
    target.homeMaterialLayout = null;
  }
}
