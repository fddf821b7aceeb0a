/*
 * Picture strip banner built from AdvertisingItem data. Each page shows the item's picture in a
 * view as wide as the screen and 30% as tall. Glide loads it from a fixed image host with centre
 * cropping, skipping the memory cache but keeping everything on disk. Tapping a page forwards the
 * item to IntentUtils. Items with an empty picture show a grey drawable without a click handler,
 * and null items are left as inflated.
 */
package com.ralsatro.searchs.ui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class HomePicBanner extends BaseIndicatorBanner<AdvertisingItem, HomePicBanner> {
    private long categoryTagId;
    /**
     * Only the three-argument constructor assigns this. For the other constructors it is created
     * lazily when the first empty picture appears.
     */
    private ColorDrawable colorDrawable;

    public HomePicBanner(Context context) {
        super(context);
    }

    public HomePicBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePicBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.banner_image_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);
        //屏幕宽度
        int screenWidth = mDisplayMetrics.widthPixels;
        // Example: a 1080px wide screen gives a 324px high strip. The int cast drops any fraction.
        int height = (int) (screenWidth * 0.3);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));

        final AdvertisingItem advertisingItem = mDatas.get(position);
        if(advertisingItem != null){
            if (! TextUtils.isEmpty(advertisingItem.getAdvertisingItemPic())) {
               String imgUrl = "https://images.shop-cdn.example/homeimage/" + advertisingItem.getAdvertisingItemPic();
                // With the memory cache skipped and the disk cache kept, a page that is created
                // again decodes from disk instead of downloading.
                Glide.with(mContext)
                        .load(imgUrl)
                        .override(screenWidth, height)//设置图片大小
                        .dontAnimate() //不使用动画
                        .centerCrop()
                        .placeholder(R.drawable.logo_default_bg)
                        .error(R.drawable.logo_default_bg)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存
                        .into(imageView);
            // The final item is captured so that a tap hands this page's own item to IntentUtils.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectByAdvertisingItem(mContext, advertisingItem);
                }
            });

            } else {
                // Needed when the one- or two-argument constructor built the banner. Once created,
                // it is reused for later empty pages.
                if (colorDrawable == null) {
                    colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
                }
                imageView.setImageDrawable(colorDrawable);
            }
        }
        return inflate;

    }

}
