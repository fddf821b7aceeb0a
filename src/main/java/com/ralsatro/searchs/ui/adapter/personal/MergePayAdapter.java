/*
 * Lists order numbers for a merged payment, one String per row. Each row has a copy button that
 * puts the order number on the clipboard and confirms with a short toast.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 订单合并支付
 */
public class MergePayAdapter extends RecyclerArrayAdapter<String> {

    /**
     * Must be an Activity: the copy handler casts it to Activity, so any other Context fails with
     * ClassCastException when the button is tapped.
     */
    public Context context;

    public MergePayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewsListViewHolder(viewGroup, R.layout.item_merge_pay);
    }

    class NewsListViewHolder extends BaseViewHolder<String> {

        private TextView tv_order_merge_orderId = $(R.id.tv_order_merge_orderId);
        private TextView tv_order_merge_copy = $(R.id.tv_order_merge_copy);

        public NewsListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final String data) {
            super.setData(data);
            // A null entry gets neither a label nor a copy listener.
            if (data != null) {
                // The label puts a fixed prefix before the order number; for example "123" shows
                // as 订单编号： 123.
                tv_order_merge_orderId.setText("订单编号： "+data);
                tv_order_merge_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the bare order number is copied, without the label prefix.
                        String str = data+"";
                        ClipBoardUtil.copyContent((Activity) context,str);
                        MyToast.showShortToast("订单编号已复制到粘贴板");
                    }
                });
            }
        }
    }
}
