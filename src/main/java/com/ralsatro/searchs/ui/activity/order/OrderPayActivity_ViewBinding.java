/*
 * Connects the fields of an OrderPayActivity to the views with matching resource ids in a view
 * tree, and clears those fields again in unbind. The one-argument constructor searches the
 * activity window's decor view, so it can only find these views once the activity's content view
 * has been set. Each lookup goes through Butter Knife's findRequiredViewAsType, which throws if
 * the id is missing or the view has another type; the quoted field name is the description used in
 * that error. Binding is all-or-nothing in constructor order: a failure part way leaves the
 * earlier fields set and the later ones null. unbind may be called only once per binding.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

/**
 * Has no click handlers, so the only state it keeps is the target reference, and unbind only needs
 * to null fields.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null means the bindings have already
   * been cleared.
   */
  private OrderPayActivity target;

  /**
   * Uses the window's decor view as the root, so every id below is looked up in the whole window,
   * not in one sub-layout.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view tree that contains all of these ids, and the target's fields must
   * be assignable from this package.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    // Order-header views come first: the order id row and text, the copy text, the order time and
    // the pay button.
    target.layoutOrderId = Utils.findRequiredViewAsType(source, R.id.layout_order_id, "field 'layoutOrderId'", LinearLayout.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_orderId, "field 'textOrderId'", TextView.class);
    target.tv_order_copy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tv_order_copy'", TextView.class);
    target.tv_order_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_orderTime, "field 'tv_order_orderTime'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    // From here the bindings come in pairs: a LinearLayout row and the TextView that shows that
    // row's amount. Both views of a pair must exist in the layout even when the activity hides the
    // row.
    target.ll_productTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_productTotalPrice, "field 'll_productTotalPrice'", LinearLayout.class);
    target.text_productTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_productTotalPrice, "field 'text_productTotalPrice'", TextView.class);
    target.ll_voucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'll_voucher'", LinearLayout.class);
    target.text_voucher = Utils.findRequiredViewAsType(source, R.id.text_voucher, "field 'text_voucher'", TextView.class);
    target.ll_memberShipFee = Utils.findRequiredViewAsType(source, R.id.ll_memberShipFee, "field 'll_memberShipFee'", LinearLayout.class);
    target.text_memberShipFee = Utils.findRequiredViewAsType(source, R.id.text_memberShipFee, "field 'text_memberShipFee'", TextView.class);
    target.ll_tax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'll_tax'", LinearLayout.class);
    target.text_tax = Utils.findRequiredViewAsType(source, R.id.text_tax, "field 'text_tax'", TextView.class);
    // The wuliu and wuliu_c rows are bound as separate pairs with their own ids; they are not
    // aliases of each other.
    target.ll_wuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'll_wuliu'", LinearLayout.class);
    target.text_wuliu = Utils.findRequiredViewAsType(source, R.id.text_wuliu, "field 'text_wuliu'", TextView.class);
    target.ll_wuliu_c = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_c, "field 'll_wuliu_c'", LinearLayout.class);
    target.text_wuliu_c = Utils.findRequiredViewAsType(source, R.id.text_wuliu_c, "field 'text_wuliu_c'", TextView.class);
    target.ll_lubanDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.ll_lubanDeliveryPrice, "field 'll_lubanDeliveryPrice'", LinearLayout.class);
    target.text_lubanDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.text_lubanDeliveryPrice, "field 'text_lubanDeliveryPrice'", TextView.class);
    target.ll_goodsInstallationFee = Utils.findRequiredViewAsType(source, R.id.ll_goodsInstallationFee, "field 'll_goodsInstallationFee'", LinearLayout.class);
    target.text_goodsInstallationFee = Utils.findRequiredViewAsType(source, R.id.text_goodsInstallationFee, "field 'text_goodsInstallationFee'", TextView.class);
    // The half-payment, last-payment, need-pay and already-paid rows follow the same row-plus-text
    // pattern as the price rows above.
    target.ll_halfPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_halfPaymentPrice, "field 'll_halfPaymentPrice'", LinearLayout.class);
    target.text_halfPaymentPrice = Utils.findRequiredViewAsType(source, R.id.text_halfPaymentPrice, "field 'text_halfPaymentPrice'", TextView.class);
    target.ll_lastPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_lastPaymentPrice, "field 'll_lastPaymentPrice'", LinearLayout.class);
    target.text_lastPaymentPrice = Utils.findRequiredViewAsType(source, R.id.text_lastPaymentPrice, "field 'text_lastPaymentPrice'", TextView.class);
    target.ll_needPayFullPrice = Utils.findRequiredViewAsType(source, R.id.ll_needPayFullPrice, "field 'll_needPayFullPrice'", LinearLayout.class);
    target.text_needPayFullPrice = Utils.findRequiredViewAsType(source, R.id.text_needPayFullPrice, "field 'text_needPayFullPrice'", TextView.class);
    target.ll_needPayCeilPrice = Utils.findRequiredViewAsType(source, R.id.ll_needPayCeilPrice, "field 'll_needPayCeilPrice'", LinearLayout.class);
    target.text_needPayCeilPrice = Utils.findRequiredViewAsType(source, R.id.text_needPayCeilPrice, "field 'text_needPayCeilPrice'", TextView.class);
    target.ll_needPayFloorPrice = Utils.findRequiredViewAsType(source, R.id.ll_needPayFloorPrice, "field 'll_needPayFloorPrice'", LinearLayout.class);
    target.text_needPayFloorPrice = Utils.findRequiredViewAsType(source, R.id.text_needPayFloorPrice, "field 'text_needPayFloorPrice'", TextView.class);
    target.ll_alreadyPayCeilPrice = Utils.findRequiredViewAsType(source, R.id.ll_alreadyPayCeilPrice, "field 'll_alreadyPayCeilPrice'", LinearLayout.class);
    target.text_alreadyPayCeilPrice = Utils.findRequiredViewAsType(source, R.id.text_alreadyPayCeilPrice, "field 'text_alreadyPayCeilPrice'", TextView.class);
    target.ll_alreadyFinishPrice = Utils.findRequiredViewAsType(source, R.id.ll_alreadyFinishPrice, "field 'll_alreadyFinishPrice'", LinearLayout.class);
    target.text_alreadyFinishPrice = Utils.findRequiredViewAsType(source, R.id.text_alreadyFinishPrice, "field 'text_alreadyFinishPrice'", TextView.class);
    // The names in this pair differ (ll_walletPayedPrice with text_walletPayPrice); any rename
    // must change the field, the id and the description string together.
    target.ll_walletPayedPrice = Utils.findRequiredViewAsType(source, R.id.ll_walletPayedPrice, "field 'll_walletPayedPrice'", LinearLayout.class);
    target.text_walletPayPrice = Utils.findRequiredViewAsType(source, R.id.text_walletPayPrice, "field 'text_walletPayPrice'", TextView.class);
    // The full_voucher, full_cash, full_redBag and wallet_deduction rows are also row-plus-text
    // pairs.
    target.ll_full_voucher = Utils.findRequiredViewAsType(source, R.id.ll_full_voucher, "field 'll_full_voucher'", LinearLayout.class);
    target.text_full_voucher = Utils.findRequiredViewAsType(source, R.id.text_full_voucher, "field 'text_full_voucher'", TextView.class);
    target.ll_full_cash = Utils.findRequiredViewAsType(source, R.id.ll_full_cash, "field 'll_full_cash'", LinearLayout.class);
    target.text_full_cash = Utils.findRequiredViewAsType(source, R.id.text_full_cash, "field 'text_full_cash'", TextView.class);
    target.ll_full_redBag = Utils.findRequiredViewAsType(source, R.id.ll_full_redBag, "field 'll_full_redBag'", LinearLayout.class);
    target.text_full_redBag = Utils.findRequiredViewAsType(source, R.id.text_full_redBag, "field 'text_full_redBag'", TextView.class);
    target.ll_wallet_deduction = Utils.findRequiredViewAsType(source, R.id.ll_wallet_deduction, "field 'll_wallet_deduction'", LinearLayout.class);
    target.text_wallet_deduction = Utils.findRequiredViewAsType(source, R.id.text_wallet_deduction, "field 'text_wallet_deduction'", TextView.class);
    // The payment choices come last. Each one is a LinearLayout row and a selection indicator, and
    // the wallet row also has a balance TextView.
    target.ll_pay_wallet = Utils.findRequiredViewAsType(source, R.id.ll_pay_wallet, "field 'll_pay_wallet'", LinearLayout.class);
    target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", TextView.class);
    // Despite the rb prefix, the indicators are bound as ImageView, so the matching layout element
    // must be an ImageView or a subclass of it, or the binding throws.
    target.rb_pay_wallet = Utils.findRequiredViewAsType(source, R.id.rb_pay_wallet, "field 'rb_pay_wallet'", ImageView.class);
    target.ll_pay_aliPay = Utils.findRequiredViewAsType(source, R.id.ll_pay_aliPay, "field 'll_pay_aliPay'", LinearLayout.class);
    target.rb_pay_aliPay = Utils.findRequiredViewAsType(source, R.id.rb_pay_aliPay, "field 'rb_pay_aliPay'", ImageView.class);
    target.ll_pay_weiChat = Utils.findRequiredViewAsType(source, R.id.ll_pay_weiChat, "field 'll_pay_weiChat'", LinearLayout.class);
    target.rb_pay_weiChat = Utils.findRequiredViewAsType(source, R.id.rb_pay_weiChat, "field 'rb_pay_weiChat'", ImageView.class);
    target.ll_pay_cp = Utils.findRequiredViewAsType(source, R.id.ll_pay_cp, "field 'll_pay_cp'", LinearLayout.class);
    target.rb_pay_cp = Utils.findRequiredViewAsType(source, R.id.rb_pay_cp, "field 'rb_pay_cp'", ImageView.class);
  }

  /**
   * Reverses the constructor: it drops the target first and then nulls every field it set.
   */
  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind, or an unbind after a failed one, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above catches any repeat call even if
    // nulling a field were interrupted.
    this.target = null;

    // Nulling the fields stops the activity from keeping references to the old view tree. Any code
    // that reads these fields after unbind gets null.
    target.layoutOrderId = null;
    target.textOrderId = null;
    target.tv_order_copy = null;
    target.tv_order_orderTime = null;
    target.btnPay = null;
    target.ll_productTotalPrice = null;
    target.text_productTotalPrice = null;
    target.ll_voucher = null;
    target.text_voucher = null;
    target.ll_memberShipFee = null;
    target.text_memberShipFee = null;
    target.ll_tax = null;
    target.text_tax = null;
    target.ll_wuliu = null;
    target.text_wuliu = null;
    target.ll_wuliu_c = null;
    target.text_wuliu_c = null;
    target.ll_lubanDeliveryPrice = null;
    target.text_lubanDeliveryPrice = null;
    target.ll_goodsInstallationFee = null;
    target.text_goodsInstallationFee = null;
    target.ll_halfPaymentPrice = null;
    target.text_halfPaymentPrice = null;
    target.ll_lastPaymentPrice = null;
    target.text_lastPaymentPrice = null;
    target.ll_needPayFullPrice = null;
    target.text_needPayFullPrice = null;
    target.ll_needPayCeilPrice = null;
    target.text_needPayCeilPrice = null;
    target.ll_needPayFloorPrice = null;
    target.text_needPayFloorPrice = null;
    target.ll_alreadyPayCeilPrice = null;
    target.text_alreadyPayCeilPrice = null;
    target.ll_alreadyFinishPrice = null;
    target.text_alreadyFinishPrice = null;
    target.ll_walletPayedPrice = null;
    target.text_walletPayPrice = null;
    target.ll_full_voucher = null;
    target.text_full_voucher = null;
    target.ll_full_cash = null;
    target.text_full_cash = null;
    target.ll_full_redBag = null;
    target.text_full_redBag = null;
    target.ll_wallet_deduction = null;
    target.text_wallet_deduction = null;
    // The payment rows and indicators are cleared last, mirroring the order of the constructor.
    target.ll_pay_wallet = null;
    target.tv_wallet_balance = null;
    target.rb_pay_wallet = null;
    target.ll_pay_aliPay = null;
    target.rb_pay_aliPay = null;
    target.ll_pay_weiChat = null;
    target.rb_pay_weiChat = null;
    target.ll_pay_cp = null;
    target.rb_pay_cp = null;
  }
}
