/*
 * Shows advertising items as picture tiles. Each bind sizes the image to half the screen width by
 * a third of it, then loads the item's picture or clears the view when it has none. On tap, the
 * whole item goes to IntentUtils, which chooses where to navigate.
 */
package com.ralsatro.searchs.ui.adapter.newHome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeVipAdapter extends RecyclerArrayAdapter<AdvertisingItem> {


    public NewHomeVipAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int i) {


        // Every row inflates the same layout regardless of view type.
        return new ProductViewHolder(parent, R.layout.item_home_vip);
    }

    class ProductViewHolder extends BaseViewHolder<AdvertisingItem> {
        /**
         * 广告图片
         */
        ImageView imageProduct;

        public ProductViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
            imageProduct = $(R.id.iv_home_vip_pic);


        }

        @Override
        public void setData(final AdvertisingItem data) {
            super.setData(data);


            //广告图片
            if (!TextUtils.isEmpty(data.getAdvertisingItemPic())) {

                // Width is widthPixels / 2 and height is widthPixels / 3, so a 1080-pixel-wide
                // screen gives a 540 by 360 tile.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2, getContext().getResources().getDisplayMetrics().widthPixels / 3);
                imageProduct.setLayoutParams(params);
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getAdvertisingItemPic()), imageProduct, getContext());
            } else {
                // Clearing the drawable keeps a recycled tile from showing the previous
                // advertisement; its layout size is left as set earlier.
                imageProduct.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    IntentUtils.redirectByAdvertisingItem(getContext(),data);

                }
            });
        }

    }
}
