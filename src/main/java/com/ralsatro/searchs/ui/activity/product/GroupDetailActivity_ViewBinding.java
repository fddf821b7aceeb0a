/*
 * Binds GroupDetailActivity's views from a root view and routes clicks on the select-all box and
 * the buy button to its onViewClicked. The one-argument constructor uses the window's decor view
 * as the root, so it works only after setContentView. unbind clears the activity's view fields and
 * both click listeners, and it can run only once per binding.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  /**
   * Kept so that unbind can remove the listener from the select-all box.
   */
  private View view2131230948;

  /**
   * Kept so that unbind can remove the listener from the buy button.
   */
  private View view2131230822;

  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with the given field description.
    target.recyclerProductGroup = Utils.findRequiredViewAsType(source, R.id.recycler_product_group, "field 'recyclerProductGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'onViewClicked'");
    target.checkboxAll = Utils.castView(view, R.id.checkbox_all, "field 'checkboxAll'", SmoothCheckBox.class);
    view2131230948 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPriceSum = Utils.findRequiredViewAsType(source, R.id.text_price_sum, "field 'textPriceSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", RoundTextView.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProductGroup = null;
    target.checkboxAll = null;
    target.textPriceSum = null;
    target.btnBuy = null;

    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
