/*
 * Lets the user fill in an ordinary invoice: a title text and one content choice from
 * Invoice.INVOICE_TYPE_STRINGS. The form passed to getInstance, if any, preselects the choice. On
 * confirm the title is validated, and the form is created if needed, filled in, handed to
 * IntentUtils.updateInvoice, and the activity closes with a slide animation. Views are bound in
 * onCreateView and unbound in onDestroyView.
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

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.invoice.Invoice;
import com.ralsatro.searchs.entity.invoice.InvoiceForm;
import com.ralsatro.searchs.ui.base.BaseFragment;
import com.ralsatro.searchs.ui.widget.radiogroup.InvoiceRadioGroup;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.socks.library.KLog;
import com.xw.repo.XEditText;

public class NormalInvoiceFragment extends BaseFragment implements InvoiceRadioGroup.OnCheckedChangedListener {

    XEditText editInvoiceHead;
    InvoiceRadioGroup radioNormalInvoice;
    Button btnConfirmInvoice;

    Unbinder unbinder;
    /**
     * The chosen content as a one-based number, 1 to 6, matching radio item index plus one. It
     * stays 1 when nothing valid was passed in.
     */
    private int invoiceDetail = 1;
    private InvoiceForm invoiceForm;
    /**
     * Filled in by doValidate and read afterwards when the form is written, so it is only current
     * right after a validation.
     */
    private String invoiceHead;

    /**
     * The form is held only in a field and not in the arguments, so it is null in any instance the
     * framework recreates. The code below treats null as "no previous choice".
     */
    public static NormalInvoiceFragment getInstance(InvoiceForm invoiceForm) {
        NormalInvoiceFragment fragment = new NormalInvoiceFragment();
        fragment.invoiceForm = invoiceForm;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_normal_invoice, container, false);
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
        // The title always starts with the same default text, even when a form is passed in.
        editInvoiceHead.setText("个人");
        radioNormalInvoice.addAll(Invoice.INVOICE_TYPE_STRINGS);
        // Only details 1 to 6 are accepted. For example, detail 3 checks radio item 2 and keeps 3,
        // while 0, 7 or a null form checks item 0 and leaves invoiceDetail at 1.
        if (invoiceForm != null && invoiceForm.getInvoiceDetail() > 0 && invoiceForm.getInvoiceDetail() < 7) {
            radioNormalInvoice.setItemChecked(invoiceForm.getInvoiceDetail() - 1);
            invoiceDetail = invoiceForm.getInvoiceDetail();
        } else {
            radioNormalInvoice.setItemChecked(0);
        }
        radioNormalInvoice.setOnCheckChangedListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_invoice:
                // doValidate must run first because it is what sets invoiceHead before
                // setInvoiceContent uses it.
                if (doValidate()) {
                    if (invoiceForm == null) {
                        invoiceForm = new InvoiceForm();
                    }
                    invoiceForm.setInvoiceType(InvoiceForm.NORMAL_INVOICE);
                    invoiceForm.setInvoiceContent(invoiceHead);
                    invoiceForm.setInvoiceDetail(invoiceDetail);
                    IntentUtils.updateInvoice(invoiceForm);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
                } else {
                    MyToast.showShortToast("请选择发票抬头");
                }
                break;
        }
    }

    private boolean doValidate() {
        // Surrounding spaces are trimmed, so a title of only spaces counts as empty.
        invoiceHead = editInvoiceHead.getText().toString().trim();

        StringBuilder stringBuilder = new StringBuilder();
        if (invoiceHead.equals("")) {
            stringBuilder.append("请填写发票抬头" + "\n");
        }
        // The method returns true only when no message was collected. The toast drops the last
        // character, which is the trailing newline.
        boolean isTrue = TextUtils.isEmpty(stringBuilder);
        if (!isTrue) {
            MyToast.showShortToast(stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        return isTrue;
    }

    @Override
    public void onItemChecked(InvoiceRadioGroup parent, int rbId, boolean isChecked) {
        radioNormalInvoice.setEnabled(true);
        radioNormalInvoice.setItemChecked(rbId);
        // Converts the zero-based item index to the one-based detail number, so item 0 becomes 1.
        invoiceDetail = rbId + 1;
        KLog.e("选择的发票内容：" + "-----------" + invoiceDetail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Calling it a second time would throw from the binding.
        unbinder.unbind();
    }
}
