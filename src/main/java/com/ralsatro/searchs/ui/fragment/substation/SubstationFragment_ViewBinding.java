/*
 * Binds a SubstationFragment's views through ButterKnife: the list, the floating filter bar and
 * three filter controls. Each control gets a click listener that forwards to target.onViewClicked,
 * so that method switches on the view id. The three control views are kept in fields so that
 * unbind() can remove their listeners after clearing the target's fields.
 */
package com.ralsatro.searchs.ui.fragment.substation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.product.SortFilterButton;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SubstationFragment_ViewBinding implements Unbinder {
  private SubstationFragment target;

  private View tvHotsaleFilterView;

  private View btnPriceFilterView;

  private View btnGroupFilterView;

  @UiThread
  public SubstationFragment_ViewBinding(final SubstationFragment target, View source) {
    this.target = target;

    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", EasyRecyclerView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    View view;
    // Finds the view without a type first, so the same reference can take the listener and be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_hotsale_filter, "field 'tv_hotsale_filter' and method 'onViewClicked'");
    target.tv_hotsale_filter = Utils.castView(view, R.id.tv_hotsale_filter, "field 'tv_hotsale_filter'", TextView.class);
    tvHotsaleFilterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price_filter, "field 'btnPriceFilter' and method 'onViewClicked'");
    target.btnPriceFilter = Utils.castView(view, R.id.btn_price_filter, "field 'btnPriceFilter'", SortFilterButton.class);
    btnPriceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_filter, "field 'btnGroupFilter' and method 'onViewClicked'");
    target.btnGroupFilter = Utils.castView(view, R.id.btn_group_filter, "field 'btnGroupFilter'", LinearLayout.class);
    btnGroupFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubstationFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHome = null;
    target.layoutFilter = null;
    target.tv_hotsale_filter = null;
    target.btnPriceFilter = null;
    target.btnGroupFilter = null;

    // Removing the listeners stops them from keeping a reference to the fragment through the
    // views.
    tvHotsaleFilterView.setOnClickListener(null);
    tvHotsaleFilterView = null;
    btnPriceFilterView.setOnClickListener(null);
    btnPriceFilterView = null;
    btnGroupFilterView.setOnClickListener(null);
    btnGroupFilterView = null;
  }
}
