/*
 * Shows design cases as home-page cards with a picture, a date and up to six optional text fields.
 * setData loads the picture, formats the creation timestamp with DateUtils, and shows each text
 * only when its value is non-null. It then makes the whole card open the case detail list through
 * IntentUtils. Unlike the case-center adapter, the picture keeps the size given by the
 * item_home_case layout.
 */
package com.ralsatro.searchs.ui.adapter.center;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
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
public class HomeCaseListAdapter extends RecyclerArrayAdapter<DesignsInfo> {
    /**
     * Kept for image loading and for the navigation started by card clicks.
     */
    private Context context;

    public HomeCaseListAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_home_case);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<DesignsInfo> {

        private ImageView iv_case_pic;
        private TextView tv_case_time;
        private TextView tv_case_Name;
        private TextView tv_case_constructionArea;
        private TextView tv_case_apartmentLayout;
        private TextView tv_case_area;
        private TextView tv_case_logic;
        private TextView tv_case_style;
        private TextView tv_case_design;

        private LinearLayout ll_case_all;

        public CaseCenterListViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            iv_case_pic = $(R.id.iv_case_pic);
            tv_case_time = $(R.id.tv_case_time);
            tv_case_Name = $(R.id.tv_case_Name);
            tv_case_constructionArea = $(R.id.tv_case_constructionArea);
            tv_case_apartmentLayout = $(R.id.tv_case_apartmentLayout);
            tv_case_area = $(R.id.tv_case_area);
            tv_case_logic = $(R.id.tv_case_logic);
            tv_case_style = $(R.id.tv_case_style);
            tv_case_design = $(R.id.tv_case_design);
            ll_case_all = $(R.id.ll_case_all);

        }

        @Override
        public void setData(final DesignsInfo data) {
            super.setData(data);

            // A null entry skips all binding, so views keep whatever they held before.
            if (data != null) {

                // The image URL is built with spliceImageUrl1, and the drawable is cleared when
                // the designer picture is null so recycled cards show no old image.
                if (data.getDesignerPic() != null) {
                    ImageLoader.loadOriginImage(ImageUtil.spliceImageUrl1(data.getDesignerPic()), iv_case_pic, context);

                } else {
                    iv_case_pic.setImageDrawable(null);
                }

                // The creation timestamp is turned into a day string. Concatenating it with ""
                // gives setText a String whatever type longTimeToDay returns.
                tv_case_time.setText(DateUtils.longTimeToDay(data.getCreateTimestamp()) + "");

                // Each field is shown with its text when non-null and set to GONE when null. This
                // lets the card close gaps left by missing data.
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

                if (data.getApartmentLayoutShow() != null) {
                    tv_case_apartmentLayout.setText(data.getApartmentLayoutShow());
                    tv_case_apartmentLayout.setVisibility(View.VISIBLE);
                } else {
                    tv_case_apartmentLayout.setVisibility(View.GONE);
                }

                if (data.getAreaShow() != null) {
                    tv_case_area.setText(data.getAreaShow());
                    tv_case_area.setVisibility(View.VISIBLE);
                } else {
                    tv_case_area.setVisibility(View.GONE);
                }

                if (data.getTypologicShow() != null) {
                    tv_case_logic.setText(data.getTypologicShow());
                    tv_case_logic.setVisibility(View.VISIBLE);
                } else {
                    tv_case_logic.setVisibility(View.GONE);
                }

                if (data.getRenovationStyleShow() != null) {
                    tv_case_style.setText(data.getRenovationStyleShow());
                    tv_case_style.setVisibility(View.VISIBLE);
                } else {
                    tv_case_style.setVisibility(View.GONE);
                }

                if (data.getDesignerName() != null) {
                    // The designer name is shown with the suffix " 设计" appended.
                    tv_case_design.setText(data.getDesignerName() + " 设计");
                    tv_case_design.setVisibility(View.VISIBLE);
                } else {
                    tv_case_design.setVisibility(View.GONE);
                }

                // The click handler captures this binding's entry and opens its case detail list
                // by designer id and apartment design id.
                ll_case_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectToCaseDetailList(context, data.getDesignerId(), data.getModelHomeApartmentDesignId());


                    }
                });

            }

        }
    }
}
