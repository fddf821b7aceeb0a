/*
 * Connects a VatInvoiceFragment to its inflated layout. The constructor finds each required view
 * by id, assigns it to the fragment and routes the confirm button's clicks to onViewClicked.
 * unbind clears those fields and the listener, and it can run only once.
 */
package com.ralsatro.searchs.ui.fragment.other;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.radiogroup.InvoiceRadioGroup;
import com.xw.repo.XEditText;

public class VatInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a second unbind can be detected and rejected.
   */
  private VatInvoiceFragment target;

  /**
   * Holds the button view so that unbind can detach its listener.
   */
  private View btnConfirmInvoiceView;

  public VatInvoiceFragment_ViewBinding(final VatInvoiceFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id or the view has the wrong type; the quoted text
    // identifies the field in the error.
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", XEditText.class);
    target.editTaxpayerCode = Utils.findRequiredViewAsType(source, R.id.edit_taxpayer_code, "field 'editTaxpayerCode'", XEditText.class);
    target.editCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edit_company_address, "field 'editCompanyAddress'", XEditText.class);
    target.editCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edit_company_phone, "field 'editCompanyPhone'", XEditText.class);
    target.editCompanyBank = Utils.findRequiredViewAsType(source, R.id.edit_company_bank, "field 'editCompanyBank'", XEditText.class);
    target.editCompanyAccount = Utils.findRequiredViewAsType(source, R.id.edit_company_account, "field 'editCompanyAccount'", XEditText.class);
    // The button is fetched as a plain View first, because the same view is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice' and method 'onViewClicked'");
    target.btnConfirmInvoice = Utils.castView(view, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice'", Button.class);
    btnConfirmInvoiceView = view;
    // Filters out rapid repeated clicks, so one burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.radioNormalInvoice = Utils.findRequiredViewAsType(source, R.id.radio_normal_invoice, "field 'radioNormalInvoice'", InvoiceRadioGroup.class);
  }

  @Override
  public void unbind() {
    VatInvoiceFragment target = this.target;
    // Guards against a double unbind, which would otherwise repeat the cleanup on a fragment
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCompanyName = null;
    target.editTaxpayerCode = null;
    target.editCompanyAddress = null;
    target.editCompanyPhone = null;
    target.editCompanyBank = null;
    target.editCompanyAccount = null;
    target.btnConfirmInvoice = null;
    target.radioNormalInvoice = null;

    // Drops the listener, which holds the final reference to the fragment, before the view
    // reference is cleared.
    btnConfirmInvoiceView.setOnClickListener(null);
    btnConfirmInvoiceView = null;
  }
}
