/*
 * Binds space model items into a RecyclerArrayAdapter list. OnCreateViewHolder inflates
 * space_list_item into a CaseHolder, and each bind calls CaseHolder.setData with one
 * SpaceModelItem. setData fills the picture, name, soft product count and total price, and makes
 * the whole row open that space by its id. It shows the VR button only when a VR picture address
 * exists. Holders are reused across rows, so each branch sets visibility explicitly to avoid a row
 * keeping the look of the item it showed before.
 */
package com.ralsatro.searchs.ui.adapter.space;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SpaceListAdapter  extends RecyclerArrayAdapter<SpaceModelItem> {

    public SpaceListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return  new CaseHolder(parent, R.layout.space_list_item);
    }

    /**
     * Looks up its five views once, through $, when the holder is built; setData then only refills
     * them on each bind.
     */
    class CaseHolder extends BaseViewHolder<SpaceModelItem> {
        private ImageView imageVrModel = $(R.id.image_vr_model);
        private TextView textAreaname = $(R.id.text_areaname);
        private TextView textNum = $(R.id.text_num);
        private TextView textPrice = $(R.id.text_price);
        private RoundTextView btn3dModel = $(R.id.btn_3d_model);
        public CaseHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final SpaceModelItem data) {
            super.setData(data);
            // The image is loaded only when a picture address is present. An empty address clears
            // the image view.
            if (!TextUtils.isEmpty(data.getModelHomeApartmentSpacePicAddress())){
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(data.getModelHomeApartmentSpacePicAddress()),imageVrModel,getContext());
            }else {
                imageVrModel.setImageDrawable(null);
            }
            textAreaname.setText(data.getModelHomeApartmentSpaceName());
            // A zero count hides the text with INVISIBLE rather than GONE, so the row keeps its
            // layout spacing. A count of 3 shows as "3件".
            if (data.getAllSoftProductNum()==0){
                textNum.setVisibility(View.INVISIBLE);
            }else {
                textNum.setVisibility(View.VISIBLE);
                textNum.setText(data.getAllSoftProductNum()+"件");
            }
            // The total soft price is formatted by StringUtils.budgetToString and the 万 suffix is
            // appended after it.
            textPrice.setText(StringUtils.budgetToString(data.getTotalSoftPrice())+"万");
            // A new listener is set on every bind and captures this bind's data, so a reused
            // holder opens the space it currently shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToSpace(CaseHolder.this.getContext(),data.getModelHomeApartmentSpaceId(),1);
                }
            });
            // An empty VR address hides the button with INVISIBLE, which keeps its space in the
            // row layout.
            if (!TextUtils.isEmpty(data.getModelHomeDesignVrPicAddress())){
                btn3dModel.setVisibility(View.VISIBLE);
                btn3dModel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectWebView(CaseHolder.this.getContext(),data.getModelHomeDesignVrPicAddress(),"VR全景",false,3,false);
                    }
                });
            }else {
                btn3dModel.setVisibility(View.INVISIBLE);
            }
        }
    }
}
