/*
 * Binds the order detail screen's layout views into fields of an OrderDetailActivity and routes
 * clicks on eight of them to the activity's single onViewClicked method. The binding constructor
 * looks up every view by its id under a root view and assigns it to the matching activity field.
 * For each clickable view, it also keeps its own reference to that view so that unbind can later
 * detach the listener. unbind undoes both steps: it nulls every activity field and clears the
 * eight listeners, and it may be called only once.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.detail.AddressDefaultView;
import com.flyco.roundview.RoundTextView;

/**
 * Holds the activity reference and the clickable views between construction and unbind; it has no
 * other state, and each instance serves one activity and one view tree.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind sets it to null and checks it
   * to refuse a second call.
   */
  private OrderDetailActivity target;

  /**
   * Each of the eight View fields holds one view that received a click listener in the
   * constructor, so that unbind can pass null to that same view's setOnClickListener without
   * looking it up again.
   */
  private View view2131232392;

  private View view2131230900;

  private View view2131230845;

  private View view2131230894;

  private View view2131231633;

  private View view2131231794;

  private View view2131232908;

  private View view2131231717;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * layout must already be set on the activity, or the first required lookup fails with an
   * exception.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through the library's required-view helpers, which throw an exception that
   * names the field in the quoted description if the id is absent under source or the view has the
   * wrong class, so any layout change must keep all these ids.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view between the lookup, the cast into the
    // activity field and the listener registration.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // only need a field and no listener.
    target.recyclerOrderDetails = Utils.findRequiredViewAsType(source, R.id.recycler_order_details, "field 'recyclerOrderDetails'", RecyclerView.class);
    target.textOrderRemark = Utils.findRequiredViewAsType(source, R.id.text_order_remark, "field 'textOrderRemark'", TextView.class);
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", AddressDefaultView.class);
    target.recyclerHeaderDetail = Utils.findRequiredViewAsType(source, R.id.recyclerHeader_detail, "field 'recyclerHeaderDetail'", RecyclerViewHeader.class);
    target.textArrivalTime = Utils.findRequiredViewAsType(source, R.id.text_arrival_time, "field 'textArrivalTime'", TextView.class);
    target.ll_productTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_productTotalPrice, "field 'll_productTotalPrice'", LinearLayout.class);
    target.text_productTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_productTotalPrice, "field 'text_productTotalPrice'", TextView.class);
    target.textWuliu = Utils.findRequiredViewAsType(source, R.id.text_wuliu, "field 'textWuliu'", TextView.class);
    target.llWuLiu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuLiu'", LinearLayout.class);
    target.textTax = Utils.findRequiredViewAsType(source, R.id.text_tax, "field 'textTax'", TextView.class);
    target.llTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
    target.textWuliuC = Utils.findRequiredViewAsType(source, R.id.text_wuliu_c, "field 'textWuliuC'", TextView.class);
    target.llWuLiuC = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_c, "field 'llWuLiuC'", LinearLayout.class);
    target.ll_lubanDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.ll_lubanDeliveryPrice, "field 'll_lubanDeliveryPrice'", LinearLayout.class);
    target.text_lubanDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.text_lubanDeliveryPrice, "field 'text_lubanDeliveryPrice'", TextView.class);
    target.ll_goodsInstallationFee = Utils.findRequiredViewAsType(source, R.id.ll_goodsInstallationFee, "field 'll_goodsInstallationFee'", LinearLayout.class);
    target.text_goodsInstallationFee = Utils.findRequiredViewAsType(source, R.id.text_goodsInstallationFee, "field 'text_goodsInstallationFee'", TextView.class);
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
    target.ll_memberShipFee = Utils.findRequiredViewAsType(source, R.id.ll_memberShipFee, "field 'll_memberShipFee'", LinearLayout.class);
    target.text_memberShipFee = Utils.findRequiredViewAsType(source, R.id.text_memberShipFee, "field 'text_memberShipFee'", TextView.class);
    target.ll_halfPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_halfPaymentPrice, "field 'll_halfPaymentPrice'", LinearLayout.class);
    target.text_halfPaymentPrice = Utils.findRequiredViewAsType(source, R.id.text_halfPaymentPrice, "field 'text_halfPaymentPrice'", TextView.class);
    target.ll_lastPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_lastPaymentPrice, "field 'll_lastPaymentPrice'", LinearLayout.class);
    target.text_lastPaymentPrice = Utils.findRequiredViewAsType(source, R.id.text_lastPaymentPrice, "field 'text_lastPaymentPrice'", TextView.class);
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_head_order_id, "field 'textOrderId'", TextView.class);
    target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_head_order_status, "field 'textOrderStatus'", TextView.class);
    target.textOrderTime = Utils.findRequiredViewAsType(source, R.id.text_head_order_time, "field 'textOrderTime'", TextView.class);
    // Clickable views use two steps, findRequiredView and then castView, because the uncast View
    // is also kept in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.text_head_order_shop, "field 'text_order_shop' and method 'onViewClicked'");
    target.text_order_shop = Utils.castView(view, R.id.text_head_order_shop, "field 'text_order_shop'", TextView.class);
    // Kept so that unbind can detach this listener; the remaining seven clickable views follow the
    // same order of find, cast, store and register.
    view2131232392 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled and accepts clicks again later on the main thread, so a fast double tap reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Plain display views resume here; none of them gets a listener, so none needs a stored
    // reference for unbind.
    target.layoutWaitPay = Utils.findRequiredViewAsType(source, R.id.layout_wait_pay, "field 'layoutWaitPay'", RelativeLayout.class);
    target.textRemainTime = Utils.findRequiredViewAsType(source, R.id.text_remain_time, "field 'textRemainTime'", TextView.class);
    target.itemInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.item_invoice_info, "field 'itemInvoiceInfo'", LinearLayout.class);
    target.text_invoice_num = Utils.findRequiredViewAsType(source, R.id.text_invoice_num, "field 'text_invoice_num'", TextView.class);
    target.text_invoice_address = Utils.findRequiredViewAsType(source, R.id.text_invoice_address, "field 'text_invoice_address'", TextView.class);
    target.text_invoice_company = Utils.findRequiredViewAsType(source, R.id.text_invoice_company, "field 'text_invoice_company'", TextView.class);
    target.layoutInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.layout_invoice_company, "field 'layoutInvoiceCompany'", LinearLayout.class);
    target.text_invoice_phone = Utils.findRequiredViewAsType(source, R.id.text_invoice_phone, "field 'text_invoice_phone'", TextView.class);
    target.text_invoice_bank = Utils.findRequiredViewAsType(source, R.id.text_invoice_bank, "field 'text_invoice_bank'", TextView.class);
    target.text_invoice_bankNum = Utils.findRequiredViewAsType(source, R.id.text_invoice_bankNum, "field 'text_invoice_bankNum'", TextView.class);
    target.layoutUnPayBottom = Utils.findRequiredViewAsType(source, R.id.layout_unpay_bottom, "field 'layoutUnPayBottom'", LinearLayout.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    target.textDeliverySingleNo = Utils.findRequiredViewAsType(source, R.id.text_deliverySingleNo, "field 'textDeliverySingleNo'", TextView.class);
    target.imageDeliverySingleNo = Utils.findRequiredViewAsType(source, R.id.image_deliverySingleNo, "field 'imageDeliverySingleNo'", ImageView.class);
    target.layoutDeliverySingleNo = Utils.findRequiredViewAsType(source, R.id.layout_deliverySingleNo, "field 'layoutDeliverySingleNo'", LinearLayout.class);
    // The pay control is cast to RoundTextView rather than Button, so the activity field's type
    // must accept that class, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", RoundTextView.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete-order control follows the same pattern: it is cast to RoundTextView and its
    // listener forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_delete_order, "field 'btnDeleteOrder' and method 'onViewClicked'");
    target.btnDeleteOrder = Utils.castView(view, R.id.btn_delete_order, "field 'btnDeleteOrder'", RoundTextView.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named btnConfirmOrder but bound to the btn_to_confirm id; the quoted
    // description uses the field name, so error messages refer to the field.
    view = Utils.findRequiredView(source, R.id.btn_to_confirm, "field 'btnConfirmOrder' and method 'onViewClicked'");
    target.btnConfirmOrder = Utils.castView(view, R.id.btn_to_confirm, "field 'btnConfirmOrder'", RoundTextView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These pairs of a LinearLayout and a TextView are looked up together; each pair is one row,
    // either shown or hidden as a row, with a text value inside it.
    target.ll_Insurance = Utils.findRequiredViewAsType(source, R.id.ll_Insurance, "field 'll_Insurance'", LinearLayout.class);
    target.text_Insurance = Utils.findRequiredViewAsType(source, R.id.text_Insurance, "field 'text_Insurance'", TextView.class);
    target.ll_voucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'll_voucher'", LinearLayout.class);
    target.text_voucher = Utils.findRequiredViewAsType(source, R.id.text_voucher, "field 'text_voucher'", TextView.class);
    target.ll_cash_deduction = Utils.findRequiredViewAsType(source, R.id.ll_cash_deduction, "field 'll_cash_deduction'", LinearLayout.class);
    target.text_cash_deduction = Utils.findRequiredViewAsType(source, R.id.text_cash_deduction, "field 'text_cash_deduction'", TextView.class);
    target.ll_full_voucher = Utils.findRequiredViewAsType(source, R.id.ll_full_voucher, "field 'll_full_voucher'", LinearLayout.class);
    target.text_full_voucher = Utils.findRequiredViewAsType(source, R.id.text_full_voucher, "field 'text_full_voucher'", TextView.class);
    target.ll_full_cash = Utils.findRequiredViewAsType(source, R.id.ll_full_cash, "field 'll_full_cash'", LinearLayout.class);
    target.text_full_cash = Utils.findRequiredViewAsType(source, R.id.text_full_cash, "field 'text_full_cash'", TextView.class);
    target.ll_wallet_deduction = Utils.findRequiredViewAsType(source, R.id.ll_wallet_deduction, "field 'll_wallet_deduction'", LinearLayout.class);
    target.text_wallet_deduction = Utils.findRequiredViewAsType(source, R.id.text_wallet_deduction, "field 'text_wallet_deduction'", TextView.class);
    // A whole LinearLayout row, not a button, is made clickable here, so a tap anywhere inside the
    // row reaches onViewClicked unless a child handles it first.
    view = Utils.findRequiredView(source, R.id.ll_depponExpress, "field 'll_depponExpress' and method 'onViewClicked'");
    target.ll_depponExpress = Utils.castView(view, R.id.ll_depponExpress, "field 'll_depponExpress'", LinearLayout.class);
    view2131231633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content and time texts inside the clickable row are bound separately and have no
    // listeners; their taps reach the row's listener only if they do not consume them.
    target.tv_deppon_content = Utils.findRequiredViewAsType(source, R.id.tv_deppon_content, "field 'tv_deppon_content'", TextView.class);
    target.tv_deppon_time = Utils.findRequiredViewAsType(source, R.id.tv_deppon_time, "field 'tv_deppon_time'", TextView.class);
    // A second clickable row is bound with the same pattern as the previous one.
    view = Utils.findRequiredView(source, R.id.ll_ruBanHome, "field 'll_ruBanHome' and method 'onViewClicked'");
    target.ll_ruBanHome = Utils.castView(view, R.id.ll_ruBanHome, "field 'll_ruBanHome'", LinearLayout.class);
    view2131231794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ruBan_content = Utils.findRequiredViewAsType(source, R.id.tv_ruBan_content, "field 'tv_ruBan_content'", TextView.class);
    target.tv_ruBan_time = Utils.findRequiredViewAsType(source, R.id.tv_ruBan_time, "field 'tv_ruBan_time'", TextView.class);
    target.tv_order_orderId = Utils.findRequiredViewAsType(source, R.id.tv_order_orderId, "field 'tv_order_orderId'", TextView.class);
    target.tv_order_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_orderTime, "field 'tv_order_orderTime'", TextView.class);
    // A text view is clickable here; like the others, it reports to onViewClicked rather than to a
    // dedicated handler.
    view = Utils.findRequiredView(source, R.id.tv_order_copy, "field 'tv_order_copy' and method 'onViewClicked'");
    target.tv_order_copy = Utils.castView(view, R.id.tv_order_copy, "field 'tv_order_copy'", TextView.class);
    view2131232908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view is a LinearLayout row; its stored reference is the eighth one that
    // unbind clears.
    view = Utils.findRequiredView(source, R.id.ll_order_chat, "field 'll_order_chat' and method 'onViewClicked'");
    target.ll_order_chat = Utils.castView(view, R.id.ll_order_chat, "field 'll_order_chat'", LinearLayout.class);
    view2131231717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final lookups bind a container and the RecyclerView inside it for the order pictures;
    // neither one is clickable.
    target.ll_orderPics = Utils.findRequiredViewAsType(source, R.id.ll_orderPics, "field 'll_orderPics'", LinearLayout.class);
    target.recycler_orderPics = Utils.findRequiredViewAsType(source, R.id.recycler_orderPics, "field 'recycler_orderPics'", RecyclerView.class);
  }

  /**
   * The order matters: the target is read and nulled first, so a repeated call fails fast, and
   * only then are the fields and listeners cleared.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind, or an unbind after the first one finished, throws instead of clearing views
    // that are no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first means that even if a later step throws, a retry is
    // rejected and not run twice.
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the activity holds no
    // views; any activity code that touches these fields afterwards gets null.
    target.recyclerOrderDetails = null;
    target.textOrderRemark = null;
    target.defaultAddress = null;
    target.recyclerHeaderDetail = null;
    target.textArrivalTime = null;
    target.ll_productTotalPrice = null;
    target.text_productTotalPrice = null;
    target.textWuliu = null;
    target.llWuLiu = null;
    target.textTax = null;
    target.llTax = null;
    target.textWuliuC = null;
    target.llWuLiuC = null;
    target.ll_lubanDeliveryPrice = null;
    target.text_lubanDeliveryPrice = null;
    target.ll_goodsInstallationFee = null;
    target.text_goodsInstallationFee = null;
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
    target.ll_memberShipFee = null;
    target.text_memberShipFee = null;
    target.ll_halfPaymentPrice = null;
    target.text_halfPaymentPrice = null;
    target.ll_lastPaymentPrice = null;
    target.text_lastPaymentPrice = null;
    target.textTotalNum = null;
    target.textTotalPrice = null;
    target.btnSubmitOrder = null;
    target.textOrderId = null;
    target.textOrderStatus = null;
    target.textOrderTime = null;
    target.text_order_shop = null;
    target.layoutWaitPay = null;
    target.textRemainTime = null;
    target.itemInvoiceInfo = null;
    target.text_invoice_num = null;
    target.text_invoice_address = null;
    target.text_invoice_company = null;
    target.layoutInvoiceCompany = null;
    target.text_invoice_phone = null;
    target.text_invoice_bank = null;
    target.text_invoice_bankNum = null;
    target.layoutUnPayBottom = null;
    target.layoutRemark = null;
    target.textDeliverySingleNo = null;
    target.imageDeliverySingleNo = null;
    target.layoutDeliverySingleNo = null;
    target.btnToPay = null;
    target.btnDeleteOrder = null;
    target.btnConfirmOrder = null;
    target.ll_Insurance = null;
    target.text_Insurance = null;
    target.ll_voucher = null;
    target.text_voucher = null;
    target.ll_cash_deduction = null;
    target.text_cash_deduction = null;
    target.ll_full_voucher = null;
    target.text_full_voucher = null;
    target.ll_full_cash = null;
    target.text_full_cash = null;
    target.ll_wallet_deduction = null;
    target.text_wallet_deduction = null;
    target.ll_depponExpress = null;
    target.tv_deppon_content = null;
    target.tv_deppon_time = null;
    target.ll_ruBanHome = null;
    target.tv_ruBan_content = null;
    target.tv_ruBan_time = null;
    target.tv_order_orderId = null;
    target.tv_order_orderTime = null;
    target.tv_order_copy = null;
    target.ll_order_chat = null;
    target.ll_orderPics = null;
    target.recycler_orderPics = null;

    // Each anonymous listener captured the activity through the final target parameter, so
    // clearing the listeners stops these views from holding onto the activity; the stored fields
    // are then nulled so the binding does not keep the views either.
    view2131232392.setOnClickListener(null);
    view2131232392 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231633.setOnClickListener(null);
    view2131231633 = null;
    view2131231794.setOnClickListener(null);
    view2131231794 = null;
    view2131232908.setOnClickListener(null);
    view2131232908 = null;
    view2131231717.setOnClickListener(null);
    view2131231717 = null;
  }
}
