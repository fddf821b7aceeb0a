/*
 * Product image banner over plain URL strings. Each page is a square ImageView as wide as the
 * screen. Glide fills it with the image, using a default logo as placeholder and error image. A
 * grey drawable is shown when the URL is empty.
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
import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class ProductImageBanner extends BaseIndicatorBanner<String, ProductImageBanner> {
    /**
     * One grey drawable is shared by every page whose URL is empty.
     */
    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public ProductImageBanner(Context context) {
        super(context);
    }

    public ProductImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor also sets the grey fallback drawable.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.banner_image_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);

        // Both width and height take the screen width from the context's resources, for example
        // 1080x1080, so the frame is always square. This banner reads the resources instead of
        // mDisplayMetrics.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, getContext().getResources().getDisplayMetrics().widthPixels));

        final String imgUrl = mDatas.get(position);
        if (!TextUtils.isEmpty(imgUrl)) {
            // No override or cache options are set, so Glide sizes the image from the view and
            // applies its default caching.
            Glide.with(mContext)
                    .load(imgUrl)
                    .dontAnimate()
                    .placeholder(R.drawable.logo_default_bg)
                    .error(R.drawable.logo_default_bg)
                    .into(imageView);

        } else {
            imageView.setImageDrawable(colorDrawable);
        }



        return inflate;

    }


}
