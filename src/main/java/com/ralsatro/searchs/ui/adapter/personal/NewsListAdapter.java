package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.NewsListInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 消息列表
 */

public class NewsListAdapter extends RecyclerArrayAdapter<NewsListInfo> {

    /**
     * Message list rows. Tapping a row passes its message type and title to
     * IntentUtils.redirectToNews.
     */
    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewsListViewHolder(viewGroup, R.layout.item_list_news);
    }

    class NewsListViewHolder extends BaseViewHolder<NewsListInfo> {

        private ImageView iv_news_image = $(R.id.iv_news_image);
        private TextView tv_news_type = $(R.id.tv_news_type);
        private TextView tv_news_time = $(R.id.tv_news_time);
        private TextView tv_news_content = $(R.id.tv_news_content);
        private LinearLayout ll_news_all = $(R.id.ll_news_all);
        private TextView tv_badge = $(R.id.tv_badge);

        public NewsListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final NewsListInfo data) {
            super.setData(data);
            if (data != null) {
                // The image is loaded only when getYingshiAlarmPic is non-empty, and otherwise the
                // view is cleared.
                if (!TextUtils.isEmpty(data.getYingshiAlarmPic())){//有图片
                    ImageLoader.loadImageWithDefault(data.getYingshiAlarmPic(),iv_news_image,getContext());
                } else {
                    iv_news_image.setImageDrawable(null);
                }
               // The badge follows the getUnread flag, not the count. A row whose getUnread is not
               // 1 hides the badge even when getUnreadNum is above zero.
               if (data.getUnread()==1){//有未读消息
                   tv_badge.setVisibility(View.VISIBLE);
                   // Concatenating with "" passes a String, because setText(int) would treat the
                   // number as a resource id.
                   tv_badge.setText(data.getUnreadNum()+"");
               }else {
                   tv_badge.setVisibility(View.GONE);
               }
                tv_news_type.setText(data.getTitle());
                tv_news_time.setText(DateUtils.TimeFormatToString(data.getCreatedTimestamp()));
                tv_news_content.setText(data.getDescription());
                ll_news_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectToNews(getContext(),data.getMessageType(),data.getTitle());
                    }
                });
            }
        }
    }
}
