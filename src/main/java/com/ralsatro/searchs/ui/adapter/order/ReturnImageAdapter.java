/*
 * Shows uploaded return evidence pictures in a list, using a problem-image layout. On every row
 * the grey overlay and play icon are hidden, so only the picture shows. The picture path is turned
 * into an upload URL and loaded with a default image.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.ReturnImage;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 退款申请凭证Adapter
 */
public class ReturnImageAdapter extends RecyclerArrayAdapter<ReturnImage>{

    public ReturnImageAdapter(Context context) {
        super(context);
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent,R.layout.problem_image_item);
    }

    class ImageViewHolder extends BaseViewHolder<ReturnImage> {

        ImageView imageProblemPicture;
        View viewGreyBg;
        ImageView imagePlay;

        public ImageViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            imageProblemPicture = (ImageView) $(R.id.image_problem_picture);
            viewGreyBg = $(R.id.view_grey_bg);
            imagePlay = (ImageView) $(R.id.image_play);
        }

        @Override
        public void setData(ReturnImage data) {
            super.setData(data);
            // Both are set gone on every bind, so a reused view never shows them.
            viewGreyBg.setVisibility(View.GONE);
            imagePlay.setVisibility(View.GONE);
            // An empty path skips loading and clears the view, so a recycled view does not keep
            // its previous picture.
            if (!TextUtils.isEmpty(data.getPicPath())) {

                // ImageUtil.spliceUploadImageUrl builds the full URL from the stored path, and
                // loadImageWithDefault falls back to a default picture.
                ImageLoader.loadImageWithDefault(ImageUtil.spliceUploadImageUrl(data.getPicPath()), imageProblemPicture, getContext());
            } else {
                imageProblemPicture.setImageDrawable(null);
            }
        }

    }
}
