/*
 * Binds the PayEntryActivity views by id and routes clicks on both order buttons to onViewClicked,
 * which tells them apart by view id. The clickable views are also kept in this object so unbind
 * can remove their listeners and then null the activity's fields.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class PayEntryActivity_ViewBinding implements Unbinder {
  private PayEntryActivity target;

  /**
   * Kept separately from the target's fields so unbind can still reach these views to detach their
   * listeners.
   */
  private View textAllOrderView;
  private View textOrderDetailView;

  public PayEntryActivity_ViewBinding(PayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayEntryActivity_ViewBinding(final PayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.imagePayResult = Utils.findRequiredViewAsType(source, R.id.image_pay_result, "field 'imagePayResult'", ImageView.class);
    target.textPayType = Utils.findRequiredViewAsType(source, R.id.text_pay_type, "field 'textPayType'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.text_all_order, "field 'textAllOrder' and method 'onViewClicked'");
    target.textAllOrder = Utils.castView(view, R.id.text_all_order, "field 'textAllOrder'", RoundTextView.class);
    textAllOrderView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; both buttons call the same handler
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_order_detail, "field 'textOrderDetail' and method 'onViewClicked'");
    target.textOrderDetail = Utils.castView(view, R.id.text_order_detail, "field 'textOrderDetail'", RoundTextView.class);
    textOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerSimilar = Utils.findRequiredViewAsType(source, R.id.recycler_similar, "field 'recyclerSimilar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayEntryActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePayResult = null;
    target.textPayType = null;
    target.textAllOrder = null;
    target.textOrderDetail = null;
    target.recyclerSimilar = null;

    // Removing the listeners drops the anonymous classes, which hold the final target reference
    // captured in the constructor.
    textAllOrderView.setOnClickListener(null);
    textAllOrderView = null;
    textOrderDetailView.setOnClickListener(null);
    textOrderDetailView = null;
  }
}
