/*
 * Banner page factory for plain image URL strings. Each page gets an ImageView as wide as the
 * screen and three quarters as tall. Glide loads the URL at exactly that size, showing a default
 * logo as placeholder and error image. An empty URL shows a grey drawable instead.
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

public class DesignImageBanner extends BaseIndicatorBanner<String, DesignImageBanner> {
    /**
     * Only the two- and three-argument constructors assign this, so after the context-only
     * constructor it stays null.
     */
    private ColorDrawable colorDrawable;

    public DesignImageBanner(Context context) {
        super(context);
    }

    public DesignImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    public DesignImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Creates the grey fallback drawable.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.banner_image_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);

        int screenWidth = mDisplayMetrics.widthPixels;
        // Example: a 1080px wide screen gives an 810px high image, a 4:3 frame. The int cast drops
        // any fraction.
        int height = (int) (screenWidth * 0.75);

        imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));

        final String imgUrl = mDatas.get(position);
        if (!TextUtils.isEmpty(imgUrl)) {
            // override makes Glide decode to the view's exact pixel size rather than the size of
            // the source image.
            Glide.with(mContext)
                    .load(imgUrl)
                    .override(screenWidth, height)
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
