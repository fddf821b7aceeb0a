/*
 * Connects the fragment's layout to its fields for ButterKnife. Each required view is looked up in
 * source and cast to the field's type, and the three filter controls get debounced click listeners
 * that call onViewClicked. unbind clears both the fields and those listeners.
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

public class NewForumFragment_ViewBinding implements Unbinder {
  private NewForumFragment target;

  /**
   * The clickable views are also held here, so unbind can still remove their listeners after the
   * fragment's fields are set to null.
   */
  private View viewHotsaleFilter;

  private View viewPriceFilter;

  private View viewGroupFilter;

  public NewForumFragment_ViewBinding(final NewForumFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", EasyRecyclerView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hotsale_filter, "field 'tv_hotsale_filter' and method 'onViewClicked'");
    target.tv_hotsale_filter = Utils.castView(view, R.id.tv_hotsale_filter, "field 'tv_hotsale_filter'", TextView.class);
    viewHotsaleFilter = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price_filter, "field 'btnPriceFilter' and method 'onViewClicked'");
    target.btnPriceFilter = Utils.castView(view, R.id.btn_price_filter, "field 'btnPriceFilter'", SortFilterButton.class);
    viewPriceFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_filter, "field 'btnGroupFilter' and method 'onViewClicked'");
    target.btnGroupFilter = Utils.castView(view, R.id.btn_group_filter, "field 'btnGroupFilter'", LinearLayout.class);
    viewGroupFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewForumFragment target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHome = null;
    target.layoutFilter = null;
    target.tv_hotsale_filter = null;
    target.btnPriceFilter = null;
    target.btnGroupFilter = null;

    viewHotsaleFilter.setOnClickListener(null);
    viewHotsaleFilter = null;
    viewPriceFilter.setOnClickListener(null);
    viewPriceFilter = null;
    viewGroupFilter.setOnClickListener(null);
    viewGroupFilter = null;
  }
}
