/*
 * Binds NewInvoiceActivity's view fields to views in its layout and routes clicks on twelve of
 * them to onViewClicked. The constructor looks up each id under the source view and casts it to
 * the field's type, with a description naming the field for error reporting. Views that receive a
 * click listener are also kept in this object's fields, so unbind can later detach the listeners.
 * unbind clears both the activity's fields and those listeners, and it may run only once.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

/**
 * Implements Unbinder so the owner can release every binding with a single unbind call.
 */
public class NewInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewInvoiceActivity target;

  /**
   * Each of these fields holds one clickable view found in the constructor, kept only so unbind
   * can remove its listener.
   */
  private View view2131232408;

  private View view2131232404;

  private View view2131232537;

  private View view2131232538;

  private View view2131230972;

  private View view2131230961;

  private View view2131230967;

  private View view2131230977;

  private View view2131230982;

  private View view2131230958;

  private View view2131230859;

  private View view2131230858;

  public NewInvoiceActivity_ViewBinding(NewInvoiceActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails if the id is missing under source or the view has a different type,
   * so the layout must contain every listed id.
   */
  public NewInvoiceActivity_ViewBinding(final NewInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'textOrderId'", TextView.class);
    target.textNeedpayPrice = Utils.findRequiredViewAsType(source, R.id.text_needpay_price, "field 'textNeedpayPrice'", TextView.class);
    // Clickable views are found untyped first so the same reference can be cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.text_invoice_personal, "field 'textInvoicePersonal' and method 'onViewClicked'");
    target.textInvoicePersonal = Utils.castView(view, R.id.text_invoice_personal, "field 'textInvoicePersonal'", CheckBox.class);
    view2131232408 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, then
    // doClick passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_invoice_company, "field 'textInvoiceCompany' and method 'onViewClicked'");
    target.textInvoiceCompany = Utils.castView(view, R.id.text_invoice_company, "field 'textInvoiceCompany'", CheckBox.class);
    view2131232404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zp_pt, "field 'textZpPt' and method 'onViewClicked'");
    target.textZpPt = Utils.castView(view, R.id.text_zp_pt, "field 'textZpPt'", CheckBox.class);
    view2131232537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zp_zy, "field 'textZpZy' and method 'onViewClicked'");
    target.textZpZy = Utils.castView(view, R.id.text_zp_zy, "field 'textZpZy'", CheckBox.class);
    view2131232538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are looked up and cast in a single call.
    target.layoutCompanyType = Utils.findRequiredViewAsType(source, R.id.layout_company_type, "field 'layoutCompanyType'", LinearLayout.class);
    target.layoutPersonal = Utils.findRequiredViewAsType(source, R.id.layout_personal, "field 'layoutPersonal'", LinearLayout.class);
    target.editDwmc = Utils.findRequiredViewAsType(source, R.id.edit_dwmc, "field 'editDwmc'", XEditText.class);
    target.editNsrsbh = Utils.findRequiredViewAsType(source, R.id.edit_nsrsbh, "field 'editNsrsbh'", XEditText.class);
    target.editZcdz = Utils.findRequiredViewAsType(source, R.id.edit_zcdz, "field 'editZcdz'", XEditText.class);
    target.editZcdh = Utils.findRequiredViewAsType(source, R.id.edit_zcdh, "field 'editZcdh'", XEditText.class);
    target.editKhyh = Utils.findRequiredViewAsType(source, R.id.edit_khyh, "field 'editKhyh'", XEditText.class);
    target.editYhzh = Utils.findRequiredViewAsType(source, R.id.edit_yhzh, "field 'editYhzh'", XEditText.class);
    target.layoutInvoiceContent = Utils.findRequiredViewAsType(source, R.id.layout_invoice_content, "field 'layoutInvoiceContent'", LinearLayout.class);
    // The six content checkboxes share one handler, and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.checkbox_mx, "field 'checkboxMx' and method 'onViewClicked'");
    target.checkboxMx = Utils.castView(view, R.id.checkbox_mx, "field 'checkboxMx'", CheckBox.class);
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_fw, "field 'checkboxFw' and method 'onViewClicked'");
    target.checkboxFw = Utils.castView(view, R.id.checkbox_fw, "field 'checkboxFw'", CheckBox.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_jiaju, "field 'checkboxJiaju' and method 'onViewClicked'");
    target.checkboxJiaju = Utils.castView(view, R.id.checkbox_jiaju, "field 'checkboxJiaju'", CheckBox.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_riyong, "field 'checkboxRiyong' and method 'onViewClicked'");
    target.checkboxRiyong = Utils.castView(view, R.id.checkbox_riyong, "field 'checkboxRiyong'", CheckBox.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_zhuanghuang, "field 'checkboxZhuanghuang' and method 'onViewClicked'");
    target.checkboxZhuanghuang = Utils.castView(view, R.id.checkbox_zhuanghuang, "field 'checkboxZhuanghuang'", CheckBox.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_dengju, "field 'checkboxDengju' and method 'onViewClicked'");
    target.checkboxDengju = Utils.castView(view, R.id.checkbox_dengju, "field 'checkboxDengju'", CheckBox.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and cancel go through the same onViewClicked dispatch as the checkboxes.
    view = Utils.findRequiredView(source, R.id.btn_invoice_save, "field 'btnInvoiceSave' and method 'onViewClicked'");
    target.btnInvoiceSave = Utils.castView(view, R.id.btn_invoice_save, "field 'btnInvoiceSave'", RoundTextView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoice_cancle, "field 'btnInvoiceCancle' and method 'onViewClicked'");
    target.btnInvoiceCancle = Utils.castView(view, R.id.btn_invoice_cancle, "field 'btnInvoiceCancle'", RoundTextView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two layouts are bound without a listener.
    target.itemBuyProduct = Utils.findRequiredViewAsType(source, R.id.item_buy_product, "field 'itemBuyProduct'", LinearLayout.class);
    target.layoutInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.layout_invoice_layout, "field 'layoutInvoiceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity while this object already counts as unbound.
    NewInvoiceActivity target = this.target;
    // A second call throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so activity code that runs later must not
    // use them.
    target.textOrderId = null;
    target.textNeedpayPrice = null;
    target.textInvoicePersonal = null;
    target.textInvoiceCompany = null;
    target.textZpPt = null;
    target.textZpZy = null;
    target.layoutCompanyType = null;
    target.layoutPersonal = null;
    target.editDwmc = null;
    target.editNsrsbh = null;
    target.editZcdz = null;
    target.editZcdh = null;
    target.editKhyh = null;
    target.editYhzh = null;
    target.layoutInvoiceContent = null;
    target.checkboxMx = null;
    target.checkboxFw = null;
    target.checkboxJiaju = null;
    target.checkboxRiyong = null;
    target.checkboxZhuanghuang = null;
    target.checkboxDengju = null;
    target.btnInvoiceSave = null;
    target.btnInvoiceCancle = null;
    target.itemBuyProduct = null;
    target.layoutInvoiceLayout = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer keep the activity reachable through this binding.
    view2131232408.setOnClickListener(null);
    view2131232408 = null;
    view2131232404.setOnClickListener(null);
    view2131232404 = null;
    view2131232537.setOnClickListener(null);
    view2131232537 = null;
    view2131232538.setOnClickListener(null);
    view2131232538 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
