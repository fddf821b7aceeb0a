/*
 * Lists voucher batches as colored cards that show their kind name. It builds on
 * RecyclerArrayAdapter, which holds the data list and calls setData for each row. Tapping a card
 * opens the issued-voucher list for that batch's kind and kind name through IntentUtils.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VoucherBatchInfo;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class IssueStaticsVoucherAdapter extends RecyclerArrayAdapter<VoucherBatchInfo> {
    /**
     * Kept for the tap handler, which needs a Context to start the next screen.
     */
    Context mContext;
    public IssueStaticsVoucherAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new IssueVoucherListViewHolder(parent, R.layout.item_issue_voucher_statics);
    }

    class IssueVoucherListViewHolder extends BaseViewHolder<VoucherBatchInfo> {
        /**
         * These $ lookups run as field initializers, which happens after the BaseViewHolder
         * constructor has inflated the row.
         */
        private TextView tv_issue_statics_voucherName = $(R.id.tv_issue_statics_voucherName);
        private CardView cardView_issue_statics_voucher = $(R.id.cardView_issue_statics_voucher);

        public IssueVoucherListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final VoucherBatchInfo data) {
            super.setData(data);
            if (data!=null){
                tv_issue_statics_voucherName.setText(data.getKindString2());
                // Both colors arrive as hex digits without the leading #; an invalid value makes
                // Color.parseColor throw.
                tv_issue_statics_voucherName.setTextColor(Color.parseColor("#"+data.getKindFontColor()));
                cardView_issue_statics_voucher.setCardBackgroundColor(Color.parseColor("#"+data.getKindColor()));
                // A new listener is set on each bind, so a click always uses the data most
                // recently bound to this holder.
                cardView_issue_statics_voucher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int kind=data.getKind();
                       String kindString=data.getKindString2();
                        IntentUtils.redirectToIssueVoucherList(mContext,kind,kindString);
                    }
                });

            }
        }
    }


}
