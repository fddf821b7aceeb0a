/*
 * Shows a list of plain strings, one tip per row, using the item_pop_tips layout.
 */
package com.ralsatro.searchs.ui.adapter.vip;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class VipTipsListAdapter extends RecyclerArrayAdapter<String> {
    public VipTipsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_pop_tips);
    }

    /**
     * Each holder looks up its text view once and writes the item string into it on every bind.
     */
    class CouponViewHolder extends BaseViewHolder<String> {
        private TextView tv_tips_content = $(R.id.tv_tips_content);

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(String content) {
            super.setData(content);
            // A null content string gives an empty TextView, because setText treats null as empty
            // text.
            tv_tips_content.setText(content);
        }
    }

}
