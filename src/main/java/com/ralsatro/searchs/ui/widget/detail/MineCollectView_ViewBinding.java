/*
 * Wires a MineCollectView to views found inside a source view, and later undoes that wiring. The
 * constructor looks up each required view by id and stores it in the target's fields. For the five
 * clickable layouts it also keeps its own reference and installs a debouncing click listener that
 * forwards to the target's onViewClicked. unbind clears the target fields, removes those listeners
 * and drops the references. It may run once per binding, because a second call finds target null
 * and throws.
 */
package com.ralsatro.searchs.ui.widget.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class MineCollectView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how unbind detects a repeated call.
   */
  private MineCollectView target;

  /**
   * Kept so unbind can detach the click listener from the collect-module layout; the four view
   * fields below do the same for the product, build, space and group buttons.
   */
  private View view2131231476;

  private View view2131230833;

  private View view2131230831;

  private View view2131230834;

  private View view2131230832;

  /**
   * Uses the target itself as the lookup root, so every id is searched in the MineCollectView's
   * own hierarchy.
   */
  public MineCollectView_ViewBinding(MineCollectView target) {
    this(target, target);
  }

  public MineCollectView_ViewBinding(final MineCollectView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from source or the view
    // has another type; the quoted text names the field in that error.
    target.textCollectNum = Utils.findRequiredViewAsType(source, R.id.text_collect_num, "field 'textCollectNum'", TextView.class);
    target.recyclerMineCollect = Utils.findRequiredViewAsType(source, R.id.recycler_mine_collect, "field 'recyclerMineCollect'", RecyclerView.class);
    target.textProductNum = Utils.findRequiredViewAsType(source, R.id.text_product_num, "field 'textProductNum'", TextView.class);
    target.textHouseNum = Utils.findRequiredViewAsType(source, R.id.text_house_num, "field 'textHouseNum'", TextView.class);
    target.textSpaceNum = Utils.findRequiredViewAsType(source, R.id.text_space_num, "field 'textSpaceNum'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View and then
    // cast, so the same instance gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.layout_collect_module, "field 'layoutCollectModule' and method 'onViewClicked'");
    target.layoutCollectModule = Utils.castView(view, R.id.layout_collect_module, "field 'layoutCollectModule'", LinearLayout.class);
    view2131231476 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so one handler on the target can serve all five layouts.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_product, "field 'btnCollectProduct' and method 'onViewClicked'");
    target.btnCollectProduct = Utils.castView(view, R.id.btn_collect_product, "field 'btnCollectProduct'", LinearLayout.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_build, "field 'btnCollectBuild' and method 'onViewClicked'");
    target.btnCollectBuild = Utils.castView(view, R.id.btn_collect_build, "field 'btnCollectBuild'", LinearLayout.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_space, "field 'btnCollectSpace' and method 'onViewClicked'");
    target.btnCollectSpace = Utils.castView(view, R.id.btn_collect_space, "field 'btnCollectSpace'", LinearLayout.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_group, "field 'btnCollectGroup' and method 'onViewClicked'");
    target.btnCollectGroup = Utils.castView(view, R.id.btn_collect_group, "field 'btnCollectGroup'", LinearLayout.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last and given no listener, so unbind only nulls this field.
    target.textGroupNum = Utils.findRequiredViewAsType(source, R.id.text_group_num, "field 'textGroupNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCollectView target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.textCollectNum = null;
    target.recyclerMineCollect = null;
    target.textProductNum = null;
    target.textHouseNum = null;
    target.textSpaceNum = null;
    target.layoutCollectModule = null;
    target.btnCollectProduct = null;
    target.btnCollectBuild = null;
    target.btnCollectSpace = null;
    target.btnCollectGroup = null;
    target.textGroupNum = null;

    // Each listener captures target, so removing it from the view stops the view from keeping the
    // target reachable after unbind.
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
