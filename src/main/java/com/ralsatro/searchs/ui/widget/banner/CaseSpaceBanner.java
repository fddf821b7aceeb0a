/*
 * Banner page factory for PicsData items. Each page inflates the case layout and stretches its
 * image to fill the view. Glide loads the image from a URL that ImageUtil builds from the item's
 * value, keeping everything in the disk cache. An empty value shows a grey ColorDrawable instead,
 * and a null item leaves the inflated view as it is.
 */
package com.ralsatro.searchs.ui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.PicsData;
import com.ralsatro.searchs.utils.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class CaseSpaceBanner extends BaseIndicatorBanner<PicsData, CaseSpaceBanner> {
    /**
     * One instance is shared by every page this banner creates whose item has no image value.
     */
    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public CaseSpaceBanner(Context context) {
        super(context);
    }

    public CaseSpaceBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaseSpaceBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the grey fallback drawable again with the same colour.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.banner_case_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);

        // FIT_XY scales the image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // A null entry skips both the image load and the grey fallback, so the page shows only
        // what the layout itself defines.
        final PicsData picsData = mDatas.get(position);
        if(picsData != null){
            if (! TextUtils.isEmpty(picsData.getValue())) {
               // ImageUtil.spliceImageUrl1 turns the stored value into the address Glide loads,
               // and the result is logged under a debug tag.
               String imgUrl = ImageUtil.spliceImageUrl1(picsData.getValue());
                Log.d("9090","imageUrl===>"+imgUrl);
                // The default logo serves both while loading and when the request fails.
                Glide.with(mContext)
                        .load(imgUrl)
                        .dontAnimate()
                        .placeholder(R.drawable.logo_default_bg)
                        .error(R.drawable.logo_default_bg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else {
                imageView.setImageDrawable(colorDrawable);
            }
        }



        return inflate;

    }


}
