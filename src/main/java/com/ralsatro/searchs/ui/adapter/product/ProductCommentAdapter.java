/*
 * Shows comment pictures as square thumbnails. A tap opens a picture preview that starts at the
 * tapped position. parseProblemImages converts every item currently in the adapter into a
 * LocalMedia with the source-image URL. The preview list therefore always covers all items, not
 * only the ones on screen.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.CommentPic;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentAdapter extends RecyclerArrayAdapter<CommentPic> {

    public ProductCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(parent, R.layout.product_comment_item);
    }

    class ViewHolder extends BaseViewHolder<CommentPic> {

        private ImageView imageView;

        public ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageView = $(R.id.image_pic);
        }


        @Override
        public void setData(final CommentPic data) {
            super.setData(data);
            // Items with an empty path get no size or image; their image and click listener are cleared.
            if (!TextUtils.isEmpty(data.getPicPath())) {
                String imageUrl = data.getPicPath();
                String end = ImageUtil.spliceCollectSmallImageUrl(imageUrl);
                // Each side is a fifth of the screen width, so a 1080-pixel screen gives 216 ×
                // 216. The new params are RelativeLayout ones, which matches a RelativeLayout
                // parent.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                        (getContext().getResources().getDisplayMetrics().widthPixels / 5,getContext().getResources().getDisplayMetrics().widthPixels / 5);
                imageView.setLayoutParams(layoutParams);
                ImageLoader.loadOriginImage(end,imageView,getContext());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAllData() is read at click time, so the preview reflects the
                        // adapter's contents then, and getPosition() gives the start index.
                        IntentUtils.redirectPicturePreview(getContext(),getPosition(),parseProblemImages(getAllData()));
                    }
                });
            } else {
                imageView.setImageDrawable(null);
                // The listener is removed so a recycled holder does not open a preview for an item
                // with no picture.
                itemView.setOnClickListener(null);
            }

        }
    }



    /**
     * A null list gives an empty result. Items are converted in order, including those with empty
     * paths, so index i in the result is adapter position i and the preview's start index lines
     * up.
     */
    private List<LocalMedia> parseProblemImages(List<CommentPic> userOrder) {

        List<LocalMedia> localMedias = new ArrayList<>();
        if(userOrder == null){
            return localMedias;
        }

        if(userOrder.size()>0){
            for (int i = 0 ;i<userOrder.size();i++){

                CommentPic param = userOrder.get(i);
                String picPath = ImageUtil.spliceSourceImageUrl(param.getPicPath());
                LocalMedia localMedia = new LocalMedia(picPath);
                localMedias.add(localMedia);

            }
        }


        return localMedias;
    }

}
