/*
 * Shows a conversation's ChatInfo messages as list rows, with one layout for messages the user
 * sent and another for received ones. getItemViewType and getViewTypeCount keep those two kinds
 * apart, so a recycled row arrives with the layout and ViewHolder fields that getView expects.
 * getView then fills each row in a fixed order: sender-type avatar, click handlers, send time, the
 * body by infoType (text, image or product card), and finally either a delivery status or the
 * sender's name. Update swaps in a new message list and redraws.
 */
package com.ralsatro.searchs.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.RoundAngleImageView;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
    List<ChatInfo> mChatMessageList;
    LayoutInflater inflater;
    Context context;
    /**
     * Written from each message at the start of getView and read later in the same call; it
     * carries nothing from one row to the next.
     */
    private int status;

    public ChatMessageAdapter(Context context, List<ChatInfo> chatMessages) {
        this.mChatMessageList = chatMessages;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list passed in rather than copying it, then asks the ListView to rebind its rows.
     */
    public void Update(List<ChatInfo> chatMessages) {
        mChatMessageList = chatMessages;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // isMeSend 1 maps to type 0 (the sent layout); any other value maps to type 1.
        return mChatMessageList.get(position).getIsMeSend()==1 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return mChatMessageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mChatMessageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        final ChatInfo mChatMessage = mChatMessageList.get(position);
        final String content=mChatMessage.getContent();
        //1：发送的消息，0：接收的消息
        final int isMeSend = mChatMessage.getIsMeSend();
        status = mChatMessage.getStatus();
        //0：店铺  1：会员  2：设计师
        int senderType = mChatMessage.getSenderType();
        // A new row inflates the layout for its direction and stores a ViewHolder as its tag. A
        // recycled row comes from the same view type, so its tag already holds a matching holder.
        if (convertView == null) {
            holder = new ViewHolder();
            // The avatar is loaded below, for a new row and a reused one alike.
            if (isMeSend==0) {
                // The received layout leaves tv_isRead null in the holder, and the sent layout
                // below leaves tv_display_name null. Each is touched only in the matching branch
                // at the end.
                convertView = inflater.inflate(R.layout.item_chat_receive_text, viewGroup, false);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_sendtime = (TextView) convertView.findViewById(R.id.tv_sendtime);
                holder.tv_display_name = (TextView) convertView.findViewById(R.id.tv_display_name);
                holder.jmui_avatar_iv = (ImageView) convertView.findViewById(R.id.jmui_avatar_iv);
                holder.ll_chat_link=(LinearLayout) convertView.findViewById(R.id.ll_chat_link);
                holder.iv_chat_pic=(ImageView) convertView.findViewById(R.id.iv_chat_pic);
                holder.tv_chat_content=(TextView) convertView.findViewById(R.id.tv_chat_content);
                holder.tv_chat_price=(TextView) convertView.findViewById(R.id.tv_chat_price);
                holder.iv_chat_image=(RoundAngleImageView) convertView.findViewById(R.id.iv_chat_image);
            } else {
                convertView = inflater.inflate(R.layout.item_chat_send_text, viewGroup, false);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_sendtime = (TextView) convertView.findViewById(R.id.tv_sendtime);
                holder.tv_isRead = (TextView) convertView.findViewById(R.id.tv_isRead);
                holder.jmui_avatar_iv = (ImageView) convertView.findViewById(R.id.jmui_avatar_iv);
                holder.ll_chat_link=(LinearLayout) convertView.findViewById(R.id.ll_chat_link);
                holder.iv_chat_pic=(ImageView) convertView.findViewById(R.id.iv_chat_pic);
                holder.tv_chat_content=(TextView) convertView.findViewById(R.id.tv_chat_content);
                holder.tv_chat_price=(TextView) convertView.findViewById(R.id.tv_chat_price);
                holder.iv_chat_image=(RoundAngleImageView) convertView.findViewById(R.id.iv_chat_image);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // senderType 0, 1 and 2 each load a fixed avatar image; other values load none.
        if(senderType==0){
            //0：店铺  1：会员  2：设计师
            ImageLoader.loadImageWithDefault("http://chat.app.example/static/img/dianpu.png"
                    ,holder.jmui_avatar_iv,context);
        }else if(senderType==1){
            //0：店铺  1：会员  2：设计师
            ImageLoader.loadImageWithDefault("http://chat.app.example/static/img/customer.png"
                    ,holder.jmui_avatar_iv,context);
        }else if(senderType==2){
            //0：店铺  1：会员  2：设计师
            ImageLoader.loadImageWithDefault("http://chat.app.example/static/img/shejishi.png"
                    ,holder.jmui_avatar_iv,context);
        }
        //商品
        holder.ll_chat_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every bind, so a recycled row opens this message's
                // product. A tap that isFastDoubleClick reports as too quick is dropped.
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                //产品详情
                IntentUtils.redirectToProduct(context,mChatMessage.getProductId(),0L);
            }
        });
        //图片
        holder.iv_chat_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same content string is used twice: the row shows it through
                // spliceListImageUrl, while a tap previews it through spliceSourceImageUrl.
                String mImageUrl= ImageUtil.spliceSourceImageUrl(content);
                IntentUtils.redirectPicturePreview(context, mImageUrl,true);
            }
        });

        holder.tv_sendtime.setText(DateUtils.TimeFormatToString(mChatMessage.getCreatedTimestamp()));
        //0：文本，1：图片，4：商品
        int infoType = mChatMessage.getInfoType();
        // Types 0, 1 and 4 each set all three body views' visibility, because a recycled row may
        // still show the previous message's body.
        switch (infoType){
            case 0:
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.ll_chat_link.setVisibility(View.GONE);
                holder.iv_chat_image.setVisibility(View.GONE);
                holder.tv_content.setText(content);
                break;
            case 1:
                holder.tv_content.setVisibility(View.GONE);
                holder.ll_chat_link.setVisibility(View.GONE);
                holder.iv_chat_image.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefault(ImageUtil.spliceListImageUrl(content)
                        ,holder.iv_chat_image,context);
                break;
            case 4:
                holder.tv_content.setVisibility(View.GONE);
                holder.ll_chat_link.setVisibility(View.VISIBLE);
                holder.iv_chat_image.setVisibility(View.GONE);
                // A null picture or name clears the previous one.
                if(mChatMessage.getProductPic()!=null){
                    ImageLoader.loadImageWithDefault(
                            ImageUtil.spliceSmallImageUrl(mChatMessage.getProductPic()),holder.iv_chat_pic,context);
                }else{
                    holder.iv_chat_pic.setImageDrawable(null);
                }
                if(mChatMessage.getProductName()!=null){
                    holder.tv_chat_content.setText(mChatMessage.getProductName());
                }else{
                    holder.tv_chat_content.setText("");
                }
                // The price text is rebuilt on every product row, prefixed with the yuan sign.
                holder.tv_chat_price.setText("¥ "+ AppUtil.doubleToString(mChatMessage.getProductPrice()));
                break;
            // Types 2 and 3 leave the body views as they are.
            case 2:
            case 3:

                break;
        }
        // tv_isRead exists only in the sent layout, which is why status is shown just for isMeSend
        // 1.
        if (isMeSend == 1) {
            //是我发出的消息
            switch (status){
                // Status 0 shows sending in red and 1 to 3 show sent in blue. 4 and 5 show the
                // send or receive failure in red, 6 shows unread in blue and 7 shows read in gray.
                // Any other value leaves the text as it was.
                case 0:
                    holder.tv_isRead.setText("发送中");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.red700));
                    break;
                case 1:
                case 2:
                case 3:
                    holder.tv_isRead.setText("已发送");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.jmui_jpush_blue));
                    break;
                case 4:
                    holder.tv_isRead.setText("发送失败");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.red700));
                    break;
                case 5:
                    holder.tv_isRead.setText("接收失败");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.red700));
                    break;
                case 6:
                    holder.tv_isRead.setText("未读");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.jmui_jpush_blue));
                    break;
                case 7:
                    holder.tv_isRead.setText("已读");
                    holder.tv_isRead.setTextColor(Color.GRAY);
                    break;
                default:

                    break;

            }

        } else {
            //是别人发过来的消息
            holder.tv_display_name.setVisibility(View.VISIBLE);
            // Only received rows show the sender's name, read from the message on every bind.
            holder.tv_display_name.setText(mChatMessage.getSenderName());
        }

        return convertView;
    }

    /**
     * Turns each image path into a LocalMedia built from its spliceSourceImageUrl form and logs
     * each URL; a null or empty list yields an empty list.
     */
    private List<LocalMedia> parseProblemImages(List<String> images)
    {
        List<LocalMedia>mImageList=new ArrayList<LocalMedia>();

        if(images!=null&&images.size()>0){
            for (int i=0;i<images.size();i++){
                String mImageUrl=ImageUtil.spliceSourceImageUrl(images.get(i));
                KLog.i("url--",mImageUrl);
                LocalMedia mLocalMedia=new LocalMedia(mImageUrl);
                mImageList.add(mLocalMedia);
            }
        }
        return mImageList;
    }

    /**
     * Caches one row's views so a reused row skips findViewById; which fields are filled depends
     * on the layout that was inflated.
     */
    class ViewHolder { // 自定义控件集合
        private TextView tv_sendtime;
        private TextView tv_display_name;
        private TextView tv_content;
        private TextView tv_isRead;
        private ImageView jmui_avatar_iv;
        private LinearLayout ll_chat_link;
        private ImageView iv_chat_pic;
        private TextView tv_chat_content;
        private TextView tv_chat_price;
        private RoundAngleImageView iv_chat_image;
    }
}
