/*
 * Lists money entries from MoneyData, each row showing its value text and its value3 after a
 * currency sign.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.MoneyData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ReturnMoneyListAdapter extends RecyclerArrayAdapter<MoneyData> {

    public ReturnMoneyListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateHolder(parent, R.layout.item_return_money);
    }

    class EvaluateHolder extends BaseViewHolder<MoneyData> {
        /**
         * The first view gets getValue() as it is, and the second gets the value3 amount.
         */
        TextView tv_return_money_value1 = (TextView) $(R.id.tv_return_money_value1);
        TextView tv_return_money_value2 = (TextView) $(R.id.tv_return_money_value2);

        public EvaluateHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(MoneyData data) {
            super.setData(data);
            tv_return_money_value1.setText(data.getValue());
            // value3 is appended after the yuan sign and a space, so a value3 of "12.5" shows "￥
            // 12.5".
            tv_return_money_value2.setText("￥ " + data.getValue3());
        }

    }

}
