/*
 * Shows one row per chat conversation, with an icon chosen by receiver type, an unread badge, the
 * receiver name, the last-modified time and the latest message text. The list framework calls
 * OnCreateViewHolder to inflate item_list_news for each row, then calls setData on every bind.
 * Tapping a row first opens the chat detail screen, then hands the same item to the ChatUtil
 * singleton through sendForNewList.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.CurrentChatInfo;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChatListAdapter extends RecyclerArrayAdapter<CurrentChatInfo> {

    public ChatListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewsListViewHolder(viewGroup, R.layout.item_list_news);
    }

    /**
     * Binds one CurrentChatInfo per bind. The view fields are looked up in their initialisers,
     * which run after the superclass constructor has inflated the layout.
     */
    class NewsListViewHolder extends BaseViewHolder<CurrentChatInfo> {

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
        public void setData(final CurrentChatInfo data) {
            super.setData(data);
            // A null item binds nothing, so the row's views keep what they last showed.
            if (data != null) {
                // Receiver types 0, 1 and 2 each load their own fixed remote icon through
                // ImageLoader.loadImageWithDefault. Any other value loads no icon.
                if (data.getReceiverIdType() == 0) {//店铺
                    ImageLoader.loadImageWithDefault("http://chat.shop.example/static/img/dianpu.png",iv_news_image,getContext());
                }else if(data.getReceiverIdType() == 1){//客服
                    ImageLoader.loadImageWithDefault("http://chat.shop.example/static/img/customer.png",iv_news_image,getContext());
                }else if(data.getReceiverIdType() == 2){//设计师
                    ImageLoader.loadImageWithDefault("http://chat.shop.example/static/img/shejishi.png",iv_news_image,getContext());
                }
               // The badge is shown only for a positive count: 3 unread messages show the text
               // "3". Zero or a negative count hides the badge with GONE, so it takes no space.
               if (data.getNoReadNum()>0){//有未读消息
                   tv_badge.setVisibility(View.VISIBLE);
                   tv_badge.setText(data.getNoReadNum()+"");
               }else {
                   tv_badge.setVisibility(View.GONE);
               }
                tv_news_type.setText(data.getReceiverCurrentName());
                tv_news_time.setText(DateUtils.TimeFormatToString(data.getLastModifiedTimestamp()));
                tv_news_content.setText(data.getNewChatInfo());
                // The listener is replaced on every bind, so a recycled row opens the conversation
                // it currently shows. The detail screen is started before sendForNewList is called
                // with the same item.
                ll_news_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.NewsListToChatDetail(getContext(),data);
                        ChatUtil.getInstance().sendForNewList(data);
                    }
                });
            }
        }
    }
}
