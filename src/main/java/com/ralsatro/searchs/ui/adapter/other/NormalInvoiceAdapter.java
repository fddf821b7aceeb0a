/*
 * Shows a list of invoice titles in a RecyclerView, one of which is marked as the usual invoice
 * with a radio button and a highlighted background. The usual flag on each NormalInvoice decides
 * which row is selected, and mSelectedItem records that row's index. Each row can be switched into
 * an edit mode and saved, or deleted after a confirmation dialog. The adapter does not change
 * titles or remove items itself; it passes both actions to the ModifyInvoiceListener, which must
 * be set before the user saves or confirms a delete.
 */
package com.ralsatro.searchs.ui.adapter.other;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.invoice.NormalInvoice;
import com.ralsatro.searchs.ui.adapter.listener.ModifyInvoiceListener;
import com.ralsatro.searchs.utils.MyToast;

import java.util.List;

public class NormalInvoiceAdapter extends RecyclerView.Adapter<NormalInvoiceAdapter.ViewHolder> {

    /**
     * Index of the row whose invoice has usual == 1. It stays -1 until such a row is bound or a
     * radio button is clicked, and it is readable directly or through getmSelectedItem.
     */
    public  int mSelectedItem = -1;
    private Context context;
    private List<NormalInvoice> normalInvoices;
    private LayoutInflater mLayoutInflater;
    /**
     * Receives save and delete requests; the click handlers call it without a null check, so it
     * has to be set first.
     */
    private ModifyInvoiceListener modifyInvoiceListener;

    public void setModifyInvoiceListener(ModifyInvoiceListener modifyInvoiceListener) {
        this.modifyInvoiceListener = modifyInvoiceListener;
    }

    public NormalInvoiceAdapter(Context context, List<NormalInvoice> normalInvoices) {
        this.context = context;
        this.normalInvoices = normalInvoices;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and redraws every row. mSelectedItem is not reset here, so it
     * keeps its old index until a row with usual == 1 is bound or a radio is clicked.
     */
    public void updateList(List<NormalInvoice> normalInvoices) {
        this.normalInvoices = normalInvoices;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mLayoutInflater.inflate(R.layout.invoice_normal_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NormalInvoice invoice = normalInvoices.get(position);
        // Every bind first puts the row back into read-only mode, because a recycled holder may
        // still show the edit-mode buttons from the row it held before.
        holder.editInvoiceHead.setEnabled(false);
        holder.btnEditInvoice.setVisibility(View.VISIBLE);
        holder.btnDeleteInvoice.setVisibility(View.VISIBLE);
        holder.btnSaveInvoice.setVisibility(View.GONE);
        holder.editInvoiceHead.setText(invoice.getInvoiceTitle());
        // The usual flag alone decides the radio state and the background. For example, binding
        // position 2 whose invoice has usual == 1 checks its radio and sets mSelectedItem to 2.
        if (invoice.getUsual() == 1) {
            holder.itemNormalInvoice.setBackgroundResource(R.drawable.edittext_focused);
            holder.radioButtonPay.setChecked(true);
            mSelectedItem = position;
        }else {
            holder.itemNormalInvoice.setBackgroundResource(R.drawable.edittext_normal);
            holder.radioButtonPay.setChecked(false);
        }
        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes this row the only usual invoice. With three items and a click on position
                // 1, the flags become 0, 1, 0.
                for (int i = 0; i < normalInvoices.size(); i++) {
                    if (i == position) {
                        normalInvoices.get(i).setUsual(1);
                    } else {
                        normalInvoices.get(i).setUsual(0);
                    }
                }
                mSelectedItem = holder.getAdapterPosition();
                // Rebinding every row lets each radio and background be redrawn from the updated
                // flags.
                notifyItemRangeChanged(0, normalInvoices.size());
            }
        };

        holder.radioButtonPay.setOnClickListener(select);

        holder.btnEditInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters edit mode: the title becomes editable and gets focus, and only the save
                // button stays visible.
                holder.editInvoiceHead.setEnabled(true);
                holder.editInvoiceHead.requestFocus();
                holder.btnEditInvoice.setVisibility(View.GONE);
                holder.btnDeleteInvoice.setVisibility(View.GONE);
                holder.btnSaveInvoice.setVisibility(View.VISIBLE);
            }
        });

        holder.btnSaveInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a title made only of spaces counts as empty; it shows a
                // toast and the row stays in edit mode.
                String invoiceHead = holder.editInvoiceHead.getText().toString().trim();
                if(TextUtils.isEmpty(invoiceHead)) {
                    MyToast.showShortToast("请填写发票抬头");
                } else {
                    // Returns the row to read-only mode before handing the bind-time position and
                    // new title to the listener; the adapter's own list is left unchanged here.
                    holder.editInvoiceHead.setEnabled(false);
                    holder.editInvoiceHead.clearFocus();
                    holder.btnEditInvoice.setVisibility(View.VISIBLE);
                    holder.btnDeleteInvoice.setVisibility(View.VISIBLE);
                    holder.btnSaveInvoice.setVisibility(View.GONE);
                    modifyInvoiceListener.updateInvoice(position, invoiceHead);
                }


            }
        });

        holder.btnDeleteInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion waits for the user to confirm in a dialog.
                showDialog(position);

            }
        });

    }

    /**
     * Only the positive button calls deleteInvoice with the given position. The negative button
     * has no listener and just closes the dialog, and setCancelable(true) lets the user dismiss it
     * with back or an outside touch.
     */
    private void showDialog(final int position) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您确定要删除该发票抬头吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        modifyInvoiceListener.deleteInvoice(position);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public int getItemCount() {
        return normalInvoices.size();
    }


    /**
     * Looks up the row's views from invoice_normal_item once for each created view, so bind calls
     * reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemNormalInvoice;
        RadioButton radioButtonPay;
        EditText editInvoiceHead;
        TextView btnEditInvoice;
        TextView btnDeleteInvoice;
        TextView btnSaveInvoice;

        public ViewHolder(View itemView) {
            super(itemView);
            itemNormalInvoice = (LinearLayout) itemView.findViewById(R.id.item_normal_invoice);
            radioButtonPay = (RadioButton) itemView.findViewById(R.id.radio_button_pay);
            editInvoiceHead = (EditText) itemView.findViewById(R.id.edit_invoice_head);
            btnEditInvoice = (TextView) itemView.findViewById(R.id.btn_edit_invoice);
            btnDeleteInvoice = (TextView) itemView.findViewById(R.id.btn_delete_invoice);
            btnSaveInvoice = (TextView) itemView.findViewById(R.id.btn_save_invoice);
        }
    }

    /**
     * Returns the same index as the public mSelectedItem field.
     */
    public int getmSelectedItem() {
        return mSelectedItem;
    }

}
