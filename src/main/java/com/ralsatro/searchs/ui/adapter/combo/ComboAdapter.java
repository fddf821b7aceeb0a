/*
 * Shows ComboListInfo entries as cards with a picture, a design name and a budget price, and opens
 * the combo detail list for the tapped entry. The adapter keeps the Context it was built with. The
 * inner view holder reads that Context for screen width, image loading and navigation, so rows are
 * bound against that same Context.
 */
package com.ralsatro.searchs.ui.adapter.combo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.combo.ComboListInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * $ 配套Adapter
 */

public class ComboAdapter extends RecyclerArrayAdapter<ComboListInfo> {
    /**
     * Read by the inner view holder for display metrics, image loading and the click target.
     */
    private Context context;
    public ComboAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, whatever the viewType.
        return new CaseCenterListViewHolder(parent, R.layout.item_list_combo);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<ComboListInfo> {
        private ImageView iv_combo_pic;
        private TextView tv_combo_name;
        private TextView tv_combo_price;

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            iv_combo_pic = $(R.id.iv_combo_pic);
            tv_combo_name = $(R.id.tv_combo_name);
            tv_combo_price = $(R.id.tv_combo_price);
        }

        @Override
        public void setData(ComboListInfo data) {
            super.setData(data);
            // The cast requires the picture's parent in item_list_combo to be a LinearLayout; any
            // other parent type throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_combo_pic.getLayoutParams();
            // The picture is half the screen width, so a 1080 px wide screen gives a 540 px
            // picture. Its height is left as the layout sets it.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 2;
            iv_combo_pic.setLayoutParams(layoutParams);
            ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getModelHomeApartmentPicAddress()), iv_combo_pic, context);
            tv_combo_name.setText(data.getModelHomeApartmentDesignName());
            // The budget follows the yuan sign with no separator.
            tv_combo_price.setText("￥" + data.getCombinationBudget());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's data. It is replaced on every rebind, so a
                    // recycled card opens the design id it currently shows.
                    IntentUtils.toComboDetailsList(context, data.getModelHomeApartmentDesignId());
                }
            });
        }
    }



}
