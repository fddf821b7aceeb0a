/*
 * Lists saved expressions on the management screen, binding each UsefulExpressionInfo to
 * R.layout.item_useful_expression_mange. Each row shows the expression text; tapping its edit view
 * passes the expression's id and text to IntentUtils.redirectToAddUsefulExpression, and a long
 * press on the row hands the id to the owning ManageUsefulExpressionActivity through
 * setOnLongDelete. The activity given to the constructor is therefore used by both actions of
 * every row.
 */
package com.ralsatro.searchs.ui.adapter.useful;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.useful.UsefulExpressionInfo;
import com.ralsatro.searchs.ui.activity.useful.ManageUsefulExpressionActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 常用语管理列表适配器
 *
 */

public class MangeUsefulExpressionsListAdapter extends RecyclerArrayAdapter<UsefulExpressionInfo> {
    /**
     * Shared by all holders: it is the context for the edit redirect and the receiver of
     * long-press delete requests.
     */
    public ManageUsefulExpressionActivity activity;
    public MangeUsefulExpressionsListAdapter(Context context,ManageUsefulExpressionActivity activity) {
        super(context);
        this.activity=activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListViewHolder(parent, R.layout.item_useful_expression_mange);
    }

    class NewsListViewHolder extends BaseViewHolder<UsefulExpressionInfo> {

        private TextView tv_useful_mange_content;
        private TextView tv_useful_mange_edit;
        private LinearLayout ll_useful_mange;

        public NewsListViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);

            tv_useful_mange_content = $(R.id.tv_useful_mange_content);
            tv_useful_mange_edit = $(R.id.tv_useful_mange_edit);
            ll_useful_mange = $(R.id.ll_useful_mange);
        }

        @Override
        public void setData(final UsefulExpressionInfo data) {
            super.setData(data);
            // A null item sets nothing, so a recycled row keeps the text and listeners from its
            // previous bind.
            if (data != null) {
                tv_useful_mange_content.setText(data.getExpression());

                // Listeners are set again on each bind and capture this item, so a recycled row
                // edits or deletes the expression it currently shows.
                tv_useful_mange_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转，编辑
                        IntentUtils.redirectToAddUsefulExpression(activity,data.getExpressionId(),data.getExpression());
                    }
                });

                //长按删除
                ll_useful_mange.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        activity.setOnLongDelete(data.getExpressionId());
                        // Returning false reports the long press as not consumed, so the platform
                        // may go on with its default long-press handling.
                        return false;
                    }
                });
            }
        }
    }
}
