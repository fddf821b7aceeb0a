/*
 * Shows design cases as full-width picture cards. Each card has its own image height, a community
 * name, a floor-area line, a designer line and an optional VR tag. setData sizes the picture from
 * the entry's waterfall dimensions, then fills or hides each text field depending on whether its
 * value is null. It also attaches click handlers that open the case detail list or a VR web page
 * through IntentUtils. All navigation uses the Context kept at construction.
 */
package com.ralsatro.searchs.ui.adapter.center;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.DesignsInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 案例列表
 */
public class CaseCenterListAdapter extends RecyclerArrayAdapter<DesignsInfo> {
    /**
     * Kept for screen metrics, image loading and the navigation calls made from click handlers.
     */
    private Context context;

    public CaseCenterListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_center_case2);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<DesignsInfo> {

        private ImageView iv_case_pic;
        private TextView tv_case_Name;
        private TextView tv_case_constructionArea;
        private TextView tv_case_design;
        private TextView tv_case_vr;


        public CaseCenterListViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            iv_case_pic = $(R.id.iv_case_pic);
            tv_case_Name = $(R.id.tv_case_Name);
            tv_case_constructionArea = $(R.id.tv_case_constructionArea);
            tv_case_design = $(R.id.tv_case_design);
            tv_case_vr = $(R.id.tv_case_vr);


        }

        @Override
        public void setData(final DesignsInfo data) {
            super.setData(data);

            // The image's parameters are cast to RelativeLayout.LayoutParams, so item_center_case2
            // must place iv_case_pic directly in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_case_pic.getLayoutParams();
            float screenWidth = (float) context.getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = (int) screenWidth;
            float wid = screenWidth + 0;
            // The picture is scaled to screen width with its aspect ratio kept. For example, a
            // 1080 px screen and a 540 x 720 waterfall size give widthRate 2.0 and a height of
            // 1440 px. A missing entry or a width of zero or less falls back to WRAP_CONTENT and
            // avoids dividing by zero.
            if (data != null && data.getWaterfallWidth() > 0) {
                float widthRate = wid / data.getWaterfallWidth();
                layoutParams.height = (int) (data.getWaterfallHeight() * widthRate);
            } else {
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
            iv_case_pic.setLayoutParams(layoutParams);

            if (data != null) {
                // The drawable is cleared when there is no picture so a recycled card does not
                // show the previous entry's image.
                if (data.getDesignerPic() != null) {
                    ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl(data.getDesignerPic()), iv_case_pic, context);

                } else {
                    iv_case_pic.setImageDrawable(null);
                }

                // Each optional text is shown only when non-null and hidden otherwise, so cards
                // collapse around missing fields.
                if (data.getModelHomeCommunityName() != null) {
                    tv_case_Name.setText(data.getModelHomeCommunityName());
                    tv_case_Name.setVisibility(View.VISIBLE);
                } else {
                    tv_case_Name.setVisibility(View.GONE);
                }

                if (data.getConstructionAreaShow() != null) {
                    tv_case_constructionArea.setText(data.getConstructionAreaShow());
                    tv_case_constructionArea.setVisibility(View.VISIBLE);
                } else {
                    tv_case_constructionArea.setVisibility(View.GONE);
                }

                if (data.getDesignerName() != null) {
                    tv_case_design.setText(data.getDesignerName());
                    tv_case_design.setVisibility(View.VISIBLE);
                } else {
                    tv_case_design.setVisibility(View.GONE);
                }

                // The whole card opens the case detail list, keyed by the designer id and the
                // apartment design id of the entry captured here.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectToCaseDetailList(context, data.getDesignerId(), data.getModelHomeApartmentDesignId());
                    }
                });


                // The VR tag appears only for a non-null, non-empty address. When it is hidden,
                // its old listener cannot fire because a GONE view takes no clicks. Tapping it
                // opens the address in a web view titled "VR全景".
                if (data.getModelHomeDesignVrPicAddress() != null && !data.getModelHomeDesignVrPicAddress().isEmpty()) {
                    tv_case_vr.setVisibility(View.VISIBLE);

                    tv_case_vr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.redirectWebView(context, data.getModelHomeDesignVrPicAddress(), "VR全景", false, 3, false);
                        }
                    });
                } else {
                    tv_case_vr.setVisibility(View.GONE);
                }


            }

        }
    }
}
