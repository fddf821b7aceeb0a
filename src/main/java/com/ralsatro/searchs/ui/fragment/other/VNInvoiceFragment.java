/*
 * Shows the edit form for a VAT normal invoice and writes the entered values back into an
 * InvoiceForm. The form handed to getInstance pre-fills the fields and sets the checked
 * invoice-content item. Views are bound in onCreateView before initUI runs in onViewCreated. The
 * confirm button calls onViewClicked, which validates the input, saves the form through
 * IntentUtils.updateInvoice and closes the activity. The radio listener keeps invoiceDetail, a
 * 1-based index, in step with the checked item.
 */
package com.ralsatro.searchs.ui.fragment.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsatro.bdsdk.utils.ValidateUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.invoice.Invoice;
import com.ralsatro.searchs.entity.invoice.InvoiceForm;
import com.ralsatro.searchs.ui.base.BaseFragment;
import com.ralsatro.searchs.ui.widget.radiogroup.InvoiceRadioGroup;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.socks.library.KLog;
import com.xw.repo.XEditText;

/**
 * 发票--增值税普通发票
 */

public class VNInvoiceFragment extends BaseFragment implements InvoiceRadioGroup.OnCheckedChangedListener {
    /**
     * 获取VNInvoiceFragment的实例
     */
    public static VNInvoiceFragment getInstance(InvoiceForm invoiceForm) {
        // The form is stored directly on the instance and may be null. In that case loadInvoice
        // fills nothing and onViewClicked creates a new form.
        VNInvoiceFragment fragment = new VNInvoiceFragment();
        fragment.invoiceForm = invoiceForm;
        return fragment;
    }

    /**
     * Set by the binding class and nulled again by unbind, so these are usable only between
     * onCreateView and onDestroyView.
     */
    XEditText editCompanyName;
    XEditText editTaxpayerCode;
    XEditText editCompanyAddress;
    XEditText editCompanyPhone;
    XEditText editCompanyBank;
    XEditText editCompanyAccount;
    Button btnConfirmInvoice;
    InvoiceRadioGroup radioNormalInvoice;

    Unbinder unbinder;
    /**
     * Trimmed input captured by doValidate and read by onViewClicked right after a successful
     * check.
     */
    private String companyName, taxPayerCode, companyAddress, companyPhone, registerBank, companyAccount;
    private InvoiceForm invoiceForm;
    /**
     * Checked radio position plus one; the default of 1 matches item 0.
     */
    private int invoiceDetail = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vat_normal, container, false);
        // Must happen before initUI, which touches the bound views; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }

    @Override
    protected void initUI(View view) {

        radioNormalInvoice.addAll(Invoice.INVOICE_TYPE_STRINGS);
        radioNormalInvoice.setOnCheckChangedListener(this);

        // Only details 1 to 6 are taken from the form; 0 or 7, for example, checks item 0 and
        // leaves invoiceDetail at 1.
        if (invoiceForm == null || invoiceForm.getInvoiceDetail() <= 0
                || invoiceForm.getInvoiceDetail() >= 7)
            radioNormalInvoice.setItemChecked(0);
        else {
            // Stored details are 1-based, so a detail of 3 checks position 2.
            radioNormalInvoice.setItemChecked(invoiceForm.getInvoiceDetail() - 1);
            invoiceDetail = invoiceForm.getInvoiceDetail();
        }
        // Runs after the radio setup; a null form leaves the edit fields as the layout set them.
        loadInvoice();
    }


    private void loadInvoice() {
        if (invoiceForm != null) {
            editCompanyName.setText(invoiceForm.getCustomerInformation());
            editTaxpayerCode.setText(invoiceForm.getInvoiceNo());
            editCompanyAddress.setText(invoiceForm.getAddress());
            editCompanyPhone.setText(invoiceForm.getTelephone());
            editCompanyBank.setText(invoiceForm.getBankAddress());
            editCompanyAccount.setText(invoiceForm.getBankAccount());
        }
    }

    /**
     * On a failed check only a toast appears and nothing changes; on success the existing form
     * object is overwritten in place with the trimmed inputs.
     */
    public void onViewClicked() {
        if (doValidate()) {
            if (invoiceForm == null)
                invoiceForm = new InvoiceForm();
            // Set on every save, so a form that arrived with another type leaves as VAT_NORMAL.
            invoiceForm.setInvoiceType(InvoiceForm.VAT_NORMAL);
            invoiceForm.setInvoiceDetail(invoiceDetail);
            invoiceForm.setCustomerInformation(companyName);
            invoiceForm.setInvoiceNo(taxPayerCode);
            invoiceForm.setAddress(companyAddress);
            invoiceForm.setTelephone(companyPhone);
            invoiceForm.setBankAddress(registerBank);
            invoiceForm.setBankAccount(companyAccount);
            IntentUtils.updateInvoice(invoiceForm);
            // The transition override follows finish so that it sets this activity's closing
            // animation.
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);

        }
    }

    /**
     * Reads all six fields first, then checks them in an else-if chain, so at most one message is
     * added: missing name, then missing taxpayer code, then a code rejected by validateTaxCode.
     * Address, phone, bank and account may be empty. Returns true only when no message was added.
     */
    private boolean doValidate() {
        companyName = editCompanyName.getText().toString().trim();
        taxPayerCode = editTaxpayerCode.getText().toString().trim();
        companyAddress = editCompanyAddress.getText().toString().trim();
        companyPhone = editCompanyPhone.getText().toString().trim();
        registerBank = editCompanyBank.getText().toString().trim();
        companyAccount = editCompanyAccount.getText().toString().trim();
        StringBuilder err = new StringBuilder();
        if (companyName.equals("")) {
            err.append("请填写单位名称\n");
        } else if (taxPayerCode.equals("")) {
            err.append("请填写纳税人识别号\n");
        } else if (!ValidateUtil.validateTaxCode(taxPayerCode)) {
            err.append("纳税人识别号有误\n");
        }

        if (!TextUtils.isEmpty(err)) {
            // Each message ends in a newline, which the substring drops before the toast is shown.
            MyToast.showShortToast(err.substring(0, err.length() - 1));
        } else
            return true;
        return false;
    }

    @Override
    public void onItemChecked(InvoiceRadioGroup group, int position, boolean isChecked) {
        radioNormalInvoice.setEnabled(true);
        radioNormalInvoice.setItemChecked(position);
        // Position is 0-based, so position 5 gives 6, the highest detail initUI accepts from a
        // form.
        invoiceDetail = position + 1;
        KLog.e("选择的发票内容：-----------" + invoiceDetail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches the click listener; a second call throws.
        unbinder.unbind();
    }

}
