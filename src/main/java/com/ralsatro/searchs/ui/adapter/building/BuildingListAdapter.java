/*
 * Shows a list of model-home designs through easyrecyclerview's RecyclerArrayAdapter, with every
 * row built from one layout by CaseHolder. Binding fills a cover image, name, area, soft budget
 * and room count. It also wires two clicks: the row opens the building page for the design's id,
 * and the 3D button opens the design's VR address in a web view.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.building.BuildingDesign;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BuildingListAdapter extends RecyclerArrayAdapter<BuildingDesign> {

    public BuildingListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseHolder(parent, R.layout.building_model_item);
    }

    class CaseHolder extends BaseViewHolder<BuildingDesign> {

        ImageView imageVrModel;
        TextView textBuildingName, textRoomNum, textBuildingArea, textPrice;
        RoundTextView btn3dModel;

        public CaseHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageVrModel = $(R.id.image_vr_model);
            textBuildingName = $(R.id.text_building_name);
            textRoomNum = $(R.id.text_room_num);
            textBuildingArea = $(R.id.text_building_area);
            textPrice = $(R.id.text_price);
            btn3dModel = $(R.id.btn_3d_model);
        }

        @Override
        public void setData(final BuildingDesign data) {
            super.setData(data);
            // No load is started for an empty picture value; the view is cleared instead.
            if (!TextUtils.isEmpty(data.getDesignerPic())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(data.getDesignerPic()), imageVrModel, getContext());
            } else {
                imageVrModel.setImageDrawable(null);
            }
            textBuildingName.setText(data.getModelHomeApartmentDesignName());
            // Area gets the ㎡ sign appended; the price text is the soft budget formatted by
            // StringUtils.budgetToString followed by the 万 unit.
            textBuildingArea.setText(data.getConstructionArea()+"㎡");
            textPrice.setText(StringUtils.budgetToString(data.getBudgetSoft()) + "万");
            // The layout value is turned into an Integer for StringUtils.getApartmentType. If that
            // conversion or the lookup throws, the room text is set to empty so a recycled row
            // does not keep an old count, and the trace is printed.
            try {
                textRoomNum.setText(StringUtils.getApartmentType(Integer.valueOf(data.getApartmentLayout())) + "房");
            }catch (Exception e){
                textRoomNum.setText("");
                e.printStackTrace();
            }
            // Listeners are set again on every bind, so a recycled holder opens the design it now
            // shows rather than the one bound before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.redirectToBuilding(getContext(),data.getModelHomeApartmentDesignId());
                }
            });

            btn3dModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.redirectWebView(getContext(),data.getModelHomeDesignVrPicAddress(),"VR全景",false,3,false);
                }
            });
        }
    }
}
