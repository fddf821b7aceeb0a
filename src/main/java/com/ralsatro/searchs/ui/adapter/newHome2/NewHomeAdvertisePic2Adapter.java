/*
 * Shows advertisement items as tappable images in a list adapter: each holder loads the item's
 * first picture, or a default logo when it has none, and sends a tap to a redirect helper along
 * with the item.
 */
package com.ralsatro.searchs.ui.adapter.newHome2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeAdvertisePic2Adapter extends RecyclerArrayAdapter<AdvertisingItem> {

    public Context mContext;


    public NewHomeAdvertisePic2Adapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.item_home_advertise_pic);
    }

    class CategoryViewHolder extends BaseViewHolder<AdvertisingItem> {
        private ImageView imagePic;

        /**
         * The $ lookup finds the image view inside the inflated item layout.
         */
        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic = $(R.id.iv_home2_pic);
        }

        @Override
        public void setData(final AdvertisingItem data) {
            super.setData(data);
            // A null or empty picture field falls back to the bundled default image, since
            // TextUtils.isEmpty treats both the same.
            if (!TextUtils.isEmpty(data.getAdvertisingItemPic1())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getAdvertisingItemPic1()), imagePic, getContext());
            } else {
                Glide.with(getContext()).load(R.drawable.logo_default_img).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
            }

            // Set on every bind so a recycled view redirects for its new item, not the one it
            // showed before; data is final so the listener can capture it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectByAdvertisingItem(mContext,data);
                }
            });
        }
    }
}
