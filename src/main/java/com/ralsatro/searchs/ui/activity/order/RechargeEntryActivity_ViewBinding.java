/*
 * Connects RechargeEntryActivity's annotated fields and click handler to the views in its layout
 * for ButterKnife, and disconnects them in unbind. The constructor finds each view by id, assigns
 * it to the target's field, and gives the two buttons debounced listeners that forward to
 * onViewClicked. It keeps those two views so unbind can remove the listeners. After unbind the
 * target's view fields are null, and a second unbind throws.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class RechargeEntryActivity_ViewBinding implements Unbinder {
  private RechargeEntryActivity target;

  /**
   * Kept only so unbind can remove the listener on the text_to_product view.
   */
  private View view7f080703;

  /**
   * Kept only so unbind can remove the listener on the text_vip view.
   */
  private View view7f080711;

  @UiThread
  public RechargeEntryActivity_ViewBinding(RechargeEntryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeEntryActivity_ViewBinding(final RechargeEntryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has a
    // different type.
    target.textDealy = Utils.findRequiredViewAsType(source, R.id.text_dealy, "field 'textDealy'", TextView.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'textOrderId'", TextView.class);
    target.textOrderNeedpay = Utils.findRequiredViewAsType(source, R.id.text_order_needpay, "field 'textOrderNeedpay'", TextView.class);
    target.imageRechargeResult = Utils.findRequiredViewAsType(source, R.id.image_recharge_result, "field 'imageRechargeResult'", ImageView.class);
    target.textRechargeType = Utils.findRequiredViewAsType(source, R.id.text_recharge_type, "field 'textRechargeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_to_product, "field 'textToProduct' and method 'onViewClicked'");
    target.textToProduct = Utils.castView(view, R.id.text_to_product, "field 'textToProduct'", RoundTextView.class);
    view7f080703 = view;
    // Debounced: a click that lands before the main thread has handled the previous one is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_vip, "field 'textVip' and method 'onViewClicked'");
    target.textVip = Utils.castView(view, R.id.text_vip, "field 'textVip'", RoundTextView.class);
    view7f080711 = view;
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
    RechargeEntryActivity target = this.target;
    // target is nulled just below, so a second call to unbind ends here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDealy = null;
    target.textOrderId = null;
    target.textOrderNeedpay = null;
    target.imageRechargeResult = null;
    target.textRechargeType = null;
    target.textToProduct = null;
    target.textVip = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    view7f080703.setOnClickListener(null);
    view7f080703 = null;
    view7f080711.setOnClickListener(null);
    view7f080711 = null;
  }
}
