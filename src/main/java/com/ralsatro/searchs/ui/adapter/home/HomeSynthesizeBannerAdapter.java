/*
 * Shows brand logos as image items and opens a product list for the brand's id when one is tapped.
 * Each bind loads the logo URL built by ImageUtil.spliceListImageUrl at its original size, or
 * clears the image when the brand has no logo.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.HomeBrandData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeSynthesizeBannerAdapter extends RecyclerArrayAdapter<HomeBrandData> {
    public HomeSynthesizeBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_home_brand);
    }

    class BannerViewHolder extends BaseViewHolder<HomeBrandData> {
        ImageView bannerImage;

        public BannerViewHolder(ViewGroup parent, @LayoutRes int layoutid) {
            super(parent, layoutid);
            bannerImage = $(R.id.banner_image);
        }

        @Override
        public void setData(final HomeBrandData data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.getBrandLogo())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceListImageUrl(data.getBrandLogo()), bannerImage, getContext());
            } else {
                // This matters because holders are recycled; without it, a brand that has no logo
                // would show the previous brand's image.
                bannerImage.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The brand id is passed as a string in the first argument, with the second
                    // argument empty and 9 as the third. This is the opposite slot order from
                    // HomeProductAdapter's call.
                    IntentUtils.redirectProductList(getContext(), data.getBrandId() + "", "", 9, null);
                }
            });
        }
    }
}
