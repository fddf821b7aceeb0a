/*
 * Shows saved expressions inside the chat screen: each row displays one UsefulExpressionInfo's
 * text from R.layout.item_useful_expression, and tapping that text passes it to
 * ChatDetailsActivity.setEditTextStr. The activity comes from the constructor and is held for the
 * adapter's life, so every row's tap reaches the same chat screen.
 */
package com.ralsatro.searchs.ui.adapter.useful;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatDetailsActivity;
import com.ralsatro.searchs.entity.useful.UsefulExpressionInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 常用语列表适配器
 *
 */

public class UsefulExpressionsListAdapter extends RecyclerArrayAdapter<UsefulExpressionInfo> {
    public Context context;
    public ChatDetailsActivity chatDetailsActivity;
    public UsefulExpressionsListAdapter(Context context,ChatDetailsActivity chatDetailsActivity) {
        super(context);
        this.context=context;
        this.chatDetailsActivity=chatDetailsActivity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListViewHolder(parent, R.layout.item_useful_expression);
    }

    class NewsListViewHolder extends BaseViewHolder<UsefulExpressionInfo> {
        private TextView tv_useful_content;

        public NewsListViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            tv_useful_content = $(R.id.tv_useful_content);
        }

        @Override
        public void setData(final UsefulExpressionInfo data) {
            super.setData(data);
            // Only non-null items get text and a listener; for null the recycled row keeps its
            // previous binding.
            if (data != null) {
                tv_useful_content.setText(data.getExpression());

                tv_useful_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击后填入聊天输入框
                        String expression = data.getExpression();

                        chatDetailsActivity.setEditTextStr(expression);
                    }
                });
            }
        }
    }
}
