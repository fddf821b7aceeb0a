/*
 * Fills ForumFragment's view fields by resource id and sends clicks on the hot-sale, price and
 * group filter buttons to onViewClicked. unbind reverses this by clearing the fields and detaching
 * the listeners, and it may run only once.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.product.SortFilterButton;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ForumFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private ForumFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View hotsaleFilterView;
  private View priceFilterView;
  private View groupFilterView;

  public ForumFragment_ViewBinding(ForumFragment target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or has the wrong type, so the layout must
    // contain every id bound here.
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", EasyRecyclerView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter' and method 'onViewClicked'");
    target.btnHotsaleFilter = Utils.castView(view, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter'", TextView.class);
    hotsaleFilterView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a fast
    // double tap does not send two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price_filter, "field 'btnPriceFilter' and method 'onViewClicked'");
    target.btnPriceFilter = Utils.castView(view, R.id.btn_price_filter, "field 'btnPriceFilter'", SortFilterButton.class);
    priceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_filter, "field 'btnGroupFilter' and method 'onViewClicked'");
    target.btnGroupFilter = Utils.castView(view, R.id.btn_group_filter, "field 'btnGroupFilter'", LinearLayout.class);
    groupFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForumFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHome = null;
    target.layoutFilter = null;
    target.btnHotsaleFilter = null;
    target.btnPriceFilter = null;
    target.btnGroupFilter = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after its
    // view is torn down.
    hotsaleFilterView.setOnClickListener(null);
    hotsaleFilterView = null;
    priceFilterView.setOnClickListener(null);
    priceFilterView = null;
    groupFilterView.setOnClickListener(null);
    groupFilterView = null;
  }
}
