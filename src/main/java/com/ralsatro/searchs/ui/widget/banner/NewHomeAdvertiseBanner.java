/*
 * Advertisement banner that builds each page from an AdvertisingItem's getAdvertisingItemPic1
 * value. The image view is as wide as the screen and half as tall. Glide loads the picture from a
 * fixed image host with centre cropping and no memory or disk cache. Tapping a loaded page
 * forwards the item to IntentUtils. Items without a pic1 value show a grey drawable and have no
 * click handler, and null items keep the inflated view.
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

/**
 *     新版首頁banner
 */
public class NewHomeAdvertiseBanner extends BaseIndicatorBanner<AdvertisingItem, NewHomeAdvertiseBanner> {
    private long categoryTagId;
    /**
     * Grey drawable shared by all pages whose item has no pic1 value.
     */
    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public NewHomeAdvertiseBanner(Context context) {
        super(context);
    }

    public NewHomeAdvertiseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHomeAdvertiseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor also sets the grey fallback drawable.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.banner_image_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);
        //屏幕宽度
        int screenWidth = mDisplayMetrics.widthPixels;
        // Example: a 1080px wide screen gives a 540px high banner.
        int height = (int) (screenWidth * 0.5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));

        final AdvertisingItem advertisingItem = mDatas.get(position);
        if(advertisingItem != null){
            // Both the emptiness check and the URL use pic1, so an item that has only
            // getAdvertisingItemPic set falls back to grey.
            if (! TextUtils.isEmpty(advertisingItem.getAdvertisingItemPic1())) {
               String imgUrl = "https://images.shop-cdn.example/homeimage/" + advertisingItem.getAdvertisingItemPic1();
                // Without any caching, every time a page is created the picture is downloaded
                // again at the view's size.
                Glide.with(mContext)
                        .load(imgUrl)
                        .override(screenWidth, height)//设置图片大小
                        .dontAnimate() //不使用动画
                        .centerCrop()
                        .placeholder(R.drawable.logo_default_bg)
                        .error(R.drawable.logo_default_bg)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            // The click handler exists only on pages that loaded a picture. The item is captured
            // as final for the listener.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectByAdvertisingItem(mContext, advertisingItem);
                }
            });
            } else {
                imageView.setImageDrawable(colorDrawable);
            }
        }
        return inflate;
    }

}
