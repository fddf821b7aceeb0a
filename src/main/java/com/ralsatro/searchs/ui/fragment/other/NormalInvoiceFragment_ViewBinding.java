/*
 * Binds NormalInvoiceFragment's title field, content radio group and confirm button from the
 * inflated layout and routes confirm clicks to onViewClicked. Each view is required, so a missing
 * ID fails at bind time. Unbind nulls the fields and detaches the click listener.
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

public class NormalInvoiceFragment_ViewBinding implements Unbinder {
    private NormalInvoiceFragment target;

    /**
     * Kept so unbind can remove the click listener it set on the button.
     */
    private View viewSource;

    public NormalInvoiceFragment_ViewBinding(final NormalInvoiceFragment target, View source) {
        this.target = target;

        target.editInvoiceHead = Utils.findRequiredViewAsType(source, R.id.edit_invoice_head, "field 'editInvoiceHead'", XEditText.class);
        target.radioNormalInvoice = Utils.findRequiredViewAsType(source, R.id.radio_normal_invoice, "field 'radioNormalInvoice'", InvoiceRadioGroup.class);
        // The same view serves as both the button field and the click source, so it is looked up
        // once and then cast.
        viewSource = Utils.findRequiredView(source, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice' and method 'onViewClicked'");
        target.btnConfirmInvoice = Utils.castView(viewSource, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice'", Button.class);
        // The debouncing listener drops rapid repeat taps, so one confirm tap reaches
        // onViewClicked once even if the user taps again before the screen closes.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NormalInvoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editInvoiceHead = null;
        target.radioNormalInvoice = null;
        target.btnConfirmInvoice = null;

        // Removing the listener lets the button stop referring, through the anonymous listener, to
        // the fragment it captured.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
