/*
 * Shows the user's collected items as product images, one String per row. Each String is turned
 * into a small-image URL by ImageUtil.spliceCollectSmallImageUrl, and ImageLoader loads the result
 * into the row.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 我的收藏
 */

public class MineCollectAdapter extends RecyclerArrayAdapter<String> {
    public MineCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CollectViewHolder(viewGroup, R.layout.personal_collect_item);
    }

    class CollectViewHolder extends BaseViewHolder<String> {
        ImageView imageCollectProduct = $(R.id.image_collect_product);

        public CollectViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Sets no click handling, so the row only displays the image. The entry is passed to
         * spliceCollectSmallImageUrl without a null check.
         */
        @Override
        public void setData(final String data) {
            super.setData(data);
            ImageLoader.loadImageWithDefault(ImageUtil.spliceCollectSmallImageUrl(data),imageCollectProduct,getContext());
        }
    }
}
