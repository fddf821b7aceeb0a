/*
 * Shows a list of advertising items as tappable images, one image per row. OnCreateViewHolder
 * builds a CategoryViewHolder from the same row layout for every view type. On each bind, the
 * holder loads the item's first picture through ImageUtil and ImageLoader, or the bundled default
 * logo when that picture is empty. It then hands the constructor's context and the bound item to
 * IntentUtils when the row is tapped.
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

public class NewHomeAdvertisePic3Adapter extends RecyclerArrayAdapter<AdvertisingItem> {


    public NewHomeAdvertisePic3Adapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.item_home_advertise_pic);
    }

    public Context mContext;


    class CategoryViewHolder extends BaseViewHolder<AdvertisingItem> {
        private ImageView imagePic;
        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic = $(R.id.iv_home2_pic);
        }

        @Override
        public void setData(final AdvertisingItem data) {
            super.setData(data);
            // TextUtils.isEmpty is true for both null and "", so an item with no first picture
            // always gets the default logo.
            if (!TextUtils.isEmpty(data.getAdvertisingItemPic1())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getAdvertisingItemPic1()), imagePic, getContext());
            } else {
                // Loading the default into the same ImageView on the empty branch replaces any
                // image left from the item this recycled holder showed before.
                Glide.with(getContext()).load(R.drawable.logo_default_img).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imagePic);
            }
            // The listener is set again on every bind, so a recycled row redirects for the item it
            // now shows. The final parameter lets the anonymous class capture that item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectByAdvertisingItem(mContext, data);
                }
            });
        }
    }
}
