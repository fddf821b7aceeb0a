/*
 * Shows space groups as recycled cards, each with an image, name, item count and price; tapping a
 * card opens the space screen for its package id.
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
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SpaceGroupListAdapter extends RecyclerArrayAdapter<SpaceGroupItem> {
    public SpaceGroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseHolder(parent, R.layout.space_list_item);
    }

    class CaseHolder extends BaseViewHolder<SpaceGroupItem> {
        private TextView textNum;
        private TextView textAreaname;
        private TextView textPrice;
        private ImageView imageVrModel;
        private RoundTextView btn3dModel;

        public CaseHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageVrModel = $(R.id.image_vr_model);
            textAreaname = $(R.id.text_areaname);
            textNum = $(R.id.text_num);
            textPrice = $(R.id.text_price);
            btn3dModel = $(R.id.btn_3d_model);
        }

        @Override
        public void setData(final SpaceGroupItem data) {
            super.setData(data);
            // Holders are recycled, so every field is reset on each bind. The VR button is hidden
            // for all items.
            btn3dModel.setVisibility(View.GONE);
            // The detail picture is used first and the general picture second. With neither, the
            // image is cleared so a recycled card does not show the previous item's picture.
            if (!TextUtils.isEmpty(data.getPackageMinutePic())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(data.getPackageMinutePic()), imageVrModel, getContext());
            } else if (!TextUtils.isEmpty(data.getPackagePic())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(data.getPackagePic()), imageVrModel, getContext());
            } else {
                imageVrModel.setImageDrawable(null);
            }
            textAreaname.setText(data.getPackageName());
            // A zero count hides the text with INVISIBLE, which keeps its space so the card layout
            // does not shift.
            if (data.getCollocationTypeMainNum() == 0) {
                textNum.setVisibility(View.INVISIBLE);
            } else {
                textNum.setVisibility(View.VISIBLE);
                textNum.setText(data.getCollocationTypeMainNum() + "件");
            }
            textPrice.setText(StringUtils.budgetToString(data.getCollocationTypeMainPrice()) + "万");
            // A new listener is set on each bind, so a tap uses this item's package id and not one
            // left on a recycled holder. The 2 is passed to IntentUtils as given.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToSpace(getContext(), data.getPackageId(), 2);
                }
            });
        }
    }
}
