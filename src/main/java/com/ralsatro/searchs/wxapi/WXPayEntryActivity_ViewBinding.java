/*
 * Binds an activity's views to its fields by id and routes clicks on four rounded text views to
 * the activity's single onViewClicked handler; unbind reverses all of it. The constructor looks up
 * each id under a root view, casts it and assigns the activity field. For the clickable views it
 * also keeps the raw view in this object, so unbind can later detach the listener. Binding must
 * happen after the activity's layout is inflated, since every lookup is required, and unbind may
 * be called only once.
 */
package com.ralsatro.searchs.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to detect a
   * second call.
   */
  private WXPayEntryActivity target;

  /**
   * Kept, like the three view fields below, only so unbind can remove the click listener set on
   * this view.
   */
  private View textAllOrderView;

  private View textOrderDetailView;

  private View textToProductView;

  private View textVipView;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.imagePayResult = Utils.findRequiredViewAsType(source, R.id.image_pay_result, "field 'imagePayResult'", ImageView.class);
    target.textPayType = Utils.findRequiredViewAsType(source, R.id.text_pay_type, "field 'textPayType'", TextView.class);
    // Fetched as a plain View first because the same view both fills the field and receives the
    // listener; the description string is the text reported if the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.text_all_order, "field 'textAllOrder' and method 'onViewClicked'");
    target.textAllOrder = Utils.castView(view, R.id.text_all_order, "field 'textAllOrder'", RoundTextView.class);
    textAllOrderView = view;
    // Debounced so a quick double tap does not run onViewClicked twice; the handler receives the
    // tapped view and must tell the four buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_order_detail, "field 'textOrderDetail' and method 'onViewClicked'");
    target.textOrderDetail = Utils.castView(view, R.id.text_order_detail, "field 'textOrderDetail'", RoundTextView.class);
    textOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    target.imageRechargeResult = Utils.findRequiredViewAsType(source, R.id.image_recharge_result, "field 'imageRechargeResult'", ImageView.class);
    target.textRechargeType = Utils.findRequiredViewAsType(source, R.id.text_recharge_type, "field 'textRechargeType'", TextView.class);
    target.textDealy = Utils.findRequiredViewAsType(source, R.id.text_dealy, "field 'textDealy'", TextView.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'textOrderId'", TextView.class);
    target.textOrderNeedpay = Utils.findRequiredViewAsType(source, R.id.text_order_needpay, "field 'textOrderNeedpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_to_product, "field 'textToProduct' and method 'onViewClicked'");
    target.textToProduct = Utils.castView(view, R.id.text_to_product, "field 'textToProduct'", RoundTextView.class);
    textToProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_vip, "field 'textVip' and method 'onViewClicked'");
    target.textVip = Utils.castView(view, R.id.text_vip, "field 'textVip'", RoundTextView.class);
    textVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRecharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'layoutRecharge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePayResult = null;
    target.textPayType = null;
    target.textAllOrder = null;
    target.textOrderDetail = null;
    target.layoutPay = null;
    target.imageRechargeResult = null;
    target.textRechargeType = null;
    target.textDealy = null;
    target.textOrderId = null;
    target.textOrderNeedpay = null;
    target.textToProduct = null;
    target.textVip = null;
    target.layoutRecharge = null;

    // The listeners are cleared because the anonymous classes capture the activity, and the views
    // would otherwise keep it reachable.
    textAllOrderView.setOnClickListener(null);
    textAllOrderView = null;
    textOrderDetailView.setOnClickListener(null);
    textOrderDetailView = null;
    textToProductView.setOnClickListener(null);
    textToProductView = null;
    textVipView.setOnClickListener(null);
    textVipView = null;
  }
}
