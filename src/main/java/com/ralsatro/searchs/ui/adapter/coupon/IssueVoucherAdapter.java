/*
 * Shows each voucher batch as a card with its kind name, colors and picture, with
 * RecyclerArrayAdapter supplying the rows. Only the send text view reacts to taps. A tap opens the
 * detail screen for that batch's voucherBatchId through IntentUtils.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VoucherBatchInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class IssueVoucherAdapter extends RecyclerArrayAdapter<VoucherBatchInfo> {
    /**
     * The context passed to IntentUtils when the send view is tapped.
     */
    Context mContext;

    public IssueVoucherAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new IssueVoucherListViewHolder(parent, R.layout.item_issue_voucher);
    }

    class IssueVoucherListViewHolder extends BaseViewHolder<VoucherBatchInfo> {
        private TextView tv_issue_voucherType = $(R.id.tv_issue_voucherType);
        private TextView tv_issue_send = $(R.id.tv_issue_send);
        private LinearLayout ll_issue_all = $(R.id.ll_issue_all);
        private ImageView iv_issue_logo = $(R.id.iv_issue_logo);
        private CardView cardView_issue_voucher = $(R.id.cardView_issue_voucher);

        public IssueVoucherListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final VoucherBatchInfo data) {
            super.setData(data);
            if (data!=null){
                cardView_issue_voucher.setCardBackgroundColor(Color.parseColor("#"+data.getKindColor()));
                // This uses getKindString, while IssueStaticsVoucherAdapter shows getKindString2
                // for the same entity type.
                tv_issue_voucherType.setText(data.getKindString());
                tv_issue_voucherType.setTextColor(Color.parseColor("#"+data.getKindFontColor()));

                // ImageUtil expands the kind picture path into a URL before loading. The holder's
                // own context is used for loading, while the stored mContext is used for
                // navigation.
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()),iv_issue_logo,getContext());
                // The listener is replaced on every bind, so the captured data always matches the
                // row currently shown.
                tv_issue_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        long voucherBatchId=data.getVoucherBatchId();
                        IntentUtils.redirectToIssueVoucherDetail(mContext,voucherBatchId);
                    }
                });

            }
        }
    }


}
