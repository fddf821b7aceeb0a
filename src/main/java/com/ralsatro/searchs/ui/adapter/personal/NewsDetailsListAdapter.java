/*
 * Lists news messages with their creation time and description, and sets each row's extras and tap
 * action by message type. Type 3004 shows a divider and a read-all area and redirects through
 * IntentUtils.redirectToActivity. Type 3006 opens a product whose id is the message content, and
 * 3008 starts WelfareIntroduceActivity with the message id. Every other type gets no tap action.
 * Each branch sets both visibilities and the listener, so a recycled row never keeps the previous
 * item's state.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.NewsListInfo;
import com.ralsatro.searchs.ui.activity.personal.WelfareIntroduceActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 详情信息列表
 */

public class NewsDetailsListAdapter extends RecyclerArrayAdapter<NewsListInfo> {

    public NewsDetailsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewsDetailsListViewHolder(viewGroup, R.layout.item_list_details_news);
    }

    /**
     * Looks up its views once at creation. ll_activity_all carries the tap action for each message
     * type.
     */
    class NewsDetailsListViewHolder extends BaseViewHolder<NewsListInfo> {

        private TextView tv_news_details_time = $(R.id.tv_news_details_time);
        private TextView tv_news_details_content = $(R.id.tv_news_details_content);
        private TextView tv_news_details_line = $(R.id.tv_news_details_line);
        private LinearLayout ll_news_details_readAll = $(R.id.ll_news_details_readAll);
        private LinearLayout ll_activity_all = $(R.id.ll_activity_all);

        public NewsDetailsListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final NewsListInfo data) {
            super.setData(data);
            // A null item binds nothing.
            if (data != null) {
                tv_news_details_time.setText(DateUtils.TimeFormatToString(data.getCreatedTimestamp())+"");
                tv_news_details_content.setText(data.getDescription());
                if (data.getMessageType() == 3004){//活动
                    tv_news_details_line.setVisibility(View.VISIBLE);
                    ll_news_details_readAll.setVisibility(View.VISIBLE);
                    ll_activity_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Redirects using this message's id and title.
                            IntentUtils.redirectToActivity(getContext(),data.getMessageId(),data.getTitle());
                        }
                    });
                }else if(data.getMessageType() == 3006){//商品
                    tv_news_details_line.setVisibility(View.GONE);
                    ll_news_details_readAll.setVisibility(View.GONE);
                    ll_activity_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The content must be non-null, non-empty and accepted by
                            // AppUtil.isNum before it is parsed as a long. For example "1024"
                            // opens product 1024, while null, "" or plain text returns without
                            // doing anything.
                            if (data.getMessageContent() == null 
                                    || data.getMessageContent().isEmpty()
                                    || !AppUtil.isNum(data.getMessageContent())){
                                return;
                            }
                            long productId = Long.valueOf(data.getMessageContent());
                            IntentUtils.redirectToProduct(getContext(), productId, -1L);
                        }
                    });
                }else if(data.getMessageType() == 3008){//会员回馈
                    tv_news_details_line.setVisibility(View.GONE);
                    ll_news_details_readAll.setVisibility(View.GONE);
                    ll_activity_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The welfare screen gets the message id under the key "messageId".
                            // The row context is cast to Activity, so the list must be hosted in
                            // an Activity for this tap to work.
                            Bundle bundle = new Bundle();
                            bundle.putLong("messageId",data.getMessageId());
                            ActivityUtil.startActivity((Activity) getContext(), WelfareIntroduceActivity.class,bundle);
                        }
                    });
                }else {
                    // Other message types hide the extras and clear the click listener.
                    tv_news_details_line.setVisibility(View.GONE);
                    ll_news_details_readAll.setVisibility(View.GONE);
                    ll_activity_all.setOnClickListener(null);
                }
            }
        }
    }
}
