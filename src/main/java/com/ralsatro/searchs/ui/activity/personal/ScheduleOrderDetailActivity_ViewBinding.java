/*
 * Binds the views of ScheduleOrderDetailActivity's layout to that activity's fields and connects
 * three of them to its onViewClicked handler. The two-argument constructor looks up each id under
 * the given source view, checks the view's class and stores it on the target, so every listed id
 * must exist in the layout with that class. The three clickable views are also kept in fields of
 * this class so that unbind can detach their listeners. unbind works once: it nulls the target
 * reference, every bound field and every listener, and a second call throws.
 */
package com.ralsatro.searchs.ui.activity.personal;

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

public class ScheduleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  private ScheduleOrderDetailActivity target;

  /**
   * Holds the ll_depponExpress view so that unbind can remove its click listener.
   */
  private View view2131231633;

  /**
   * Holds the ll_ruBanHome view for the same reason.
   */
  private View view2131231794;

  /**
   * Holds the tv_order_copy view for the same reason.
   */
  private View view2131232908;

  public ScheduleOrderDetailActivity_ViewBinding(ScheduleOrderDetailActivity target) {
    // Uses the activity's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleOrderDetailActivity_ViewBinding(final ScheduleOrderDetailActivity target,
                                                 View source) {
    // Stored before any lookup so that unbind can later reach the activity whose fields it clears.
    this.target = target;

    // Reused for the three views that also get a listener, since each must be kept after its cast.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the view has another class; binding stops at the first such failure, and later
    // fields stay unset.
    target.recyclerOrderDetails =
        Utils.findRequiredViewAsType(source, R.id.recycler_order_details, "field 'recyclerOrderDetails'", RecyclerView.class);
    target.textOrderRemark =
        Utils.findRequiredViewAsType(source, R.id.text_order_remark, "field 'textOrderRemark'", TextView.class);
    // defaultAddress must be the app's AddressDefaultView; a plain view with this id fails the
    // type check.
    target.defaultAddress =
        Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", AddressDefaultView.class);
    // The header is a RecyclerViewHeader from the recyclerviewheader2 library, bound like any
    // other view.
    target.recyclerHeaderDetail =
        Utils.findRequiredViewAsType(source, R.id.recyclerHeader_detail, "field 'recyclerHeaderDetail'", RecyclerViewHeader.class);
    target.textArrivalTime =
        Utils.findRequiredViewAsType(source, R.id.text_arrival_time, "field 'textArrivalTime'", TextView.class);
    // From here the price rows come in pairs: a LinearLayout row and a TextView whose name has the
    // same suffix.
    target.ll_productTotalPrice =
        Utils.findRequiredViewAsType(source, R.id.ll_productTotalPrice, "field 'll_productTotalPrice'", LinearLayout.class);
    target.text_productTotalPrice =
        Utils.findRequiredViewAsType(source, R.id.text_productTotalPrice, "field 'text_productTotalPrice'", TextView.class);
    target.textWuliu =
        Utils.findRequiredViewAsType(source, R.id.text_wuliu, "field 'textWuliu'", TextView.class);
    target.llWuLiu =
        Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuLiu'", LinearLayout.class);
    target.textWuliuC =
        Utils.findRequiredViewAsType(source, R.id.text_wuliu_c, "field 'textWuliuC'", TextView.class);
    target.llWuLiuC =
        Utils.findRequiredViewAsType(source, R.id.ll_wuliu_c, "field 'llWuLiuC'", LinearLayout.class);
    target.textTax =
        Utils.findRequiredViewAsType(source, R.id.text_tax, "field 'textTax'", TextView.class);
    target.llTax =
        Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
    target.ll_lubanDeliveryPrice =
        Utils.findRequiredViewAsType(source, R.id.ll_lubanDeliveryPrice, "field 'll_lubanDeliveryPrice'", LinearLayout.class);
    target.text_lubanDeliveryPrice =
        Utils.findRequiredViewAsType(source, R.id.text_lubanDeliveryPrice, "field 'text_lubanDeliveryPrice'", TextView.class);
    target.ll_memberShipFee =
        Utils.findRequiredViewAsType(source, R.id.ll_memberShipFee, "field 'll_memberShipFee'", LinearLayout.class);
    target.text_memberShipFee =
        Utils.findRequiredViewAsType(source, R.id.text_memberShipFee, "field 'text_memberShipFee'", TextView.class);
    target.ll_halfPaymentPrice =
        Utils.findRequiredViewAsType(source, R.id.ll_halfPaymentPrice, "field 'll_halfPaymentPrice'", LinearLayout.class);
    target.text_halfPaymentPrice =
        Utils.findRequiredViewAsType(source, R.id.text_halfPaymentPrice, "field 'text_halfPaymentPrice'", TextView.class);
    target.ll_lastPaymentPrice =
        Utils.findRequiredViewAsType(source, R.id.ll_lastPaymentPrice, "field 'll_lastPaymentPrice'", LinearLayout.class);
    target.text_lastPaymentPrice =
        Utils.findRequiredViewAsType(source, R.id.text_lastPaymentPrice, "field 'text_lastPaymentPrice'", TextView.class);
    target.textTotalNum =
        Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    target.textTotalPrice =
        Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.btnSubmitOrder =
        Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    // The three header ids, text_head_order_*, bind to fields whose names drop the head part, such
    // as textOrderId.
    target.textOrderId =
        Utils.findRequiredViewAsType(source, R.id.text_head_order_id, "field 'textOrderId'", TextView.class);
    target.textOrderStatus =
        Utils.findRequiredViewAsType(source, R.id.text_head_order_status, "field 'textOrderStatus'", TextView.class);
    target.textOrderTime =
        Utils.findRequiredViewAsType(source, R.id.text_head_order_time, "field 'textOrderTime'", TextView.class);
    target.text_order_shop =
        Utils.findRequiredViewAsType(source, R.id.text_head_order_shop, "field 'text_order_shop'", TextView.class);
    // layoutWaitPay is the only RelativeLayout in this binding, so the layout must declare it with
    // that class.
    target.layoutWaitPay =
        Utils.findRequiredViewAsType(source, R.id.layout_wait_pay, "field 'layoutWaitPay'", RelativeLayout.class);
    target.textRemainTime =
        Utils.findRequiredViewAsType(source, R.id.text_remain_time, "field 'textRemainTime'", TextView.class);
    target.itemInvoiceInfo =
        Utils.findRequiredViewAsType(source, R.id.item_invoice_info, "field 'itemInvoiceInfo'", LinearLayout.class);
    target.textInvoiceType =
        Utils.findRequiredViewAsType(source, R.id.text_invoice_type, "field 'textInvoiceType'", TextView.class);
    target.textInvoiceTitle =
        Utils.findRequiredViewAsType(source, R.id.text_invoice_title, "field 'textInvoiceTitle'", TextView.class);
    target.textInvoiceCompany =
        Utils.findRequiredViewAsType(source, R.id.text_invoice_company, "field 'textInvoiceCompany'", TextView.class);
    target.layoutInvoiceCompany =
        Utils.findRequiredViewAsType(source, R.id.layout_invoice_company, "field 'layoutInvoiceCompany'", LinearLayout.class);
    target.textInvoiceContent =
        Utils.findRequiredViewAsType(source, R.id.text_invoice_content, "field 'textInvoiceContent'", TextView.class);
    target.layoutRemark =
        Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    target.textDeliverySingleNo =
        Utils.findRequiredViewAsType(source, R.id.text_deliverySingleNo, "field 'textDeliverySingleNo'", TextView.class);
    // imageDeliverySingleNo is the only ImageView bound here.
    target.imageDeliverySingleNo =
        Utils.findRequiredViewAsType(source, R.id.image_deliverySingleNo, "field 'imageDeliverySingleNo'", ImageView.class);
    target.layoutDeliverySingleNo =
        Utils.findRequiredViewAsType(source, R.id.layout_deliverySingleNo, "field 'layoutDeliverySingleNo'", LinearLayout.class);
    target.ll_Insurance =
        Utils.findRequiredViewAsType(source, R.id.ll_Insurance, "field 'll_Insurance'", LinearLayout.class);
    target.text_Insurance =
        Utils.findRequiredViewAsType(source, R.id.text_Insurance, "field 'text_Insurance'", TextView.class);
    target.ll_voucher =
        Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'll_voucher'", LinearLayout.class);
    target.text_voucher =
        Utils.findRequiredViewAsType(source, R.id.text_voucher, "field 'text_voucher'", TextView.class);
    // The untyped lookup is used because the plain view is needed for the listener; castView then
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_depponExpress, "field 'll_depponExpress' and method 'onViewClicked'");
    target.ll_depponExpress =
        Utils.castView(view, R.id.ll_depponExpress, "field 'll_depponExpress'", LinearLayout.class);
    // Kept so that unbind can remove this listener.
    view2131231633 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced and forwards the rest to onViewClicked with the clicked view. All three clickable
    // views share that one handler, so it must tell them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_deppon_content =
        Utils.findRequiredViewAsType(source, R.id.tv_deppon_content, "field 'tv_deppon_content'", TextView.class);
    target.tv_deppon_time =
        Utils.findRequiredViewAsType(source, R.id.tv_deppon_time, "field 'tv_deppon_time'", TextView.class);
    // Same pattern as the row above, here for ll_ruBanHome.
    view = Utils.findRequiredView(source, R.id.ll_ruBanHome, "field 'll_ruBanHome' and method 'onViewClicked'");
    target.ll_ruBanHome =
        Utils.castView(view, R.id.ll_ruBanHome, "field 'll_ruBanHome'", LinearLayout.class);
    view2131231794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_ruBan_content =
        Utils.findRequiredViewAsType(source, R.id.tv_ruBan_content, "field 'tv_ruBan_content'", TextView.class);
    target.tv_ruBan_time =
        Utils.findRequiredViewAsType(source, R.id.tv_ruBan_time, "field 'tv_ruBan_time'", TextView.class);
    // item_receivables_info holds the group of payment rows bound after it, each again a
    // LinearLayout and TextView pair.
    target.item_receivables_info =
        Utils.findRequiredViewAsType(source, R.id.item_receivables_info, "field 'item_receivables_info'", LinearLayout.class);
    target.ll_goodsInstallationFee =
        Utils.findRequiredViewAsType(source, R.id.ll_goodsInstallationFee, "field 'll_goodsInstallationFee'", LinearLayout.class);
    target.text_goodsInstallationFee =
        Utils.findRequiredViewAsType(source, R.id.text_goodsInstallationFee, "field 'text_goodsInstallationFee'", TextView.class);
    target.ll_needPayFullPrice =
        Utils.findRequiredViewAsType(source, R.id.ll_needPayFullPrice, "field 'll_needPayFullPrice'", LinearLayout.class);
    target.text_needPayFullPrice =
        Utils.findRequiredViewAsType(source, R.id.text_needPayFullPrice, "field 'text_needPayFullPrice'", TextView.class);
    target.ll_needPayCeilPrice =
        Utils.findRequiredViewAsType(source, R.id.ll_needPayCeilPrice, "field 'll_needPayCeilPrice'", LinearLayout.class);
    target.text_needPayCeilPrice =
        Utils.findRequiredViewAsType(source, R.id.text_needPayCeilPrice, "field 'text_needPayCeilPrice'", TextView.class);
    target.ll_needPayFloorPrice =
        Utils.findRequiredViewAsType(source, R.id.ll_needPayFloorPrice, "field 'll_needPayFloorPrice'", LinearLayout.class);
    target.text_needPayFloorPrice =
        Utils.findRequiredViewAsType(source, R.id.text_needPayFloorPrice, "field 'text_needPayFloorPrice'", TextView.class);
    target.ll_alreadyPayCeilPrice =
        Utils.findRequiredViewAsType(source, R.id.ll_alreadyPayCeilPrice, "field 'll_alreadyPayCeilPrice'", LinearLayout.class);
    target.text_alreadyPayCeilPrice =
        Utils.findRequiredViewAsType(source, R.id.text_alreadyPayCeilPrice, "field 'text_alreadyPayCeilPrice'", TextView.class);
    target.ll_alreadyFinishPrice =
        Utils.findRequiredViewAsType(source, R.id.ll_alreadyFinishPrice, "field 'll_alreadyFinishPrice'", LinearLayout.class);
    target.text_alreadyFinishPrice =
        Utils.findRequiredViewAsType(source, R.id.text_alreadyFinishPrice, "field 'text_alreadyFinishPrice'", TextView.class);
    target.tv_order_orderId =
        Utils.findRequiredViewAsType(source, R.id.tv_order_orderId, "field 'tv_order_orderId'", TextView.class);
    target.tv_order_orderTime =
        Utils.findRequiredViewAsType(source, R.id.tv_order_orderTime, "field 'tv_order_orderTime'", TextView.class);
    // tv_order_copy is cast to TextView rather than LinearLayout; otherwise it is wired like the
    // two clickable rows above.
    view = Utils.findRequiredView(source, R.id.tv_order_copy, "field 'tv_order_copy' and method 'onViewClicked'");
    target.tv_order_copy =
        Utils.castView(view, R.id.tv_order_copy, "field 'tv_order_copy'", TextView.class);
    view2131232908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_orderPics =
        Utils.findRequiredViewAsType(source, R.id.ll_orderPics, "field 'll_orderPics'", LinearLayout.class);
    // This is the last lookup, so a failure on any earlier id leaves it unset.
    target.recycler_orderPics =
        Utils.findRequiredViewAsType(source, R.id.recycler_orderPics, "field 'recycler_orderPics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the lines below can still reach the
    // activity.
    ScheduleOrderDetailActivity target = this.target;
    // A second unbind finds a null target and stops here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at once, so any later call hits the guard above.
    this.target = null;

    // Nulling every field drops the activity's references to the bound views; the activity must
    // not use these fields after unbind.
    target.recyclerOrderDetails = null;
    target.textOrderRemark = null;
    target.defaultAddress = null;
    target.recyclerHeaderDetail = null;
    target.textArrivalTime = null;
    target.ll_productTotalPrice = null;
    target.text_productTotalPrice = null;
    target.textWuliu = null;
    target.llWuLiu = null;
    target.textWuliuC = null;
    target.llWuLiuC = null;
    target.textTax = null;
    target.llTax = null;
    target.ll_lubanDeliveryPrice = null;
    target.text_lubanDeliveryPrice = null;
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
    target.textInvoiceType = null;
    target.textInvoiceTitle = null;
    target.textInvoiceCompany = null;
    target.layoutInvoiceCompany = null;
    target.textInvoiceContent = null;
    target.layoutRemark = null;
    target.textDeliverySingleNo = null;
    target.imageDeliverySingleNo = null;
    target.layoutDeliverySingleNo = null;
    target.ll_Insurance = null;
    target.text_Insurance = null;
    target.ll_voucher = null;
    target.text_voucher = null;
    target.ll_depponExpress = null;
    target.tv_deppon_content = null;
    target.tv_deppon_time = null;
    target.ll_ruBanHome = null;
    target.tv_ruBan_content = null;
    target.tv_ruBan_time = null;
    target.item_receivables_info = null;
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
    target.tv_order_orderId = null;
    target.tv_order_orderTime = null;
    target.tv_order_copy = null;
    target.ll_orderPics = null;
    target.recycler_orderPics = null;

    // The anonymous listeners capture the target activity, so removing them and then releasing the
    // saved views breaks the last links from these views back to the activity.
    view2131231633.setOnClickListener(null);
    view2131231633 = null;
    view2131231794.setOnClickListener(null);
    view2131231794 = null;
    view2131232908.setOnClickListener(null);
    view2131232908 = null;
  }
}
