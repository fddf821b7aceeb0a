/*
 * Holds the views of an order goods row, with a title section, a building section and a spacer.
 * The holder looks up every view once when it is created and exposes them as public fields. The
 * adapter that owns this holder fills the fields and decides which sections to show.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class GoodsTitleViewHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are public and are written only in the constructor, so the adapter using this
     * holder sets their text and visibility directly.
     */
    public TextView textGoodsBuilding, textGoodsTitle, textGoodsNum, textTotalPrice,
            textBuildingName, textBuildingNum, textBuildingPrice;
    public LinearLayout layoutTitle, layoutBuilding, layoutSpace;

    /**
     * The inflated view must contain every id looked up here. findViewById returns null for a
     * missing id, and the matching field then stays null until its first use.
     */
    public GoodsTitleViewHolder(View itemView) {
        super(itemView);
        textGoodsBuilding = itemView.findViewById(R.id.text_goods_building);
        textGoodsTitle = itemView.findViewById(R.id.text_goods_title);
        textGoodsNum = itemView.findViewById(R.id.text_goods_num);
        textTotalPrice = itemView.findViewById(R.id.text_total_price);

        layoutTitle = itemView.findViewById(R.id.layout_title);

        textBuildingName = itemView.findViewById(R.id.text_building_name);
        textBuildingNum = itemView.findViewById(R.id.text_building_num);
        textBuildingPrice = itemView.findViewById(R.id.text_building_price);

        layoutBuilding = itemView.findViewById(R.id.layout_building);

        layoutSpace = itemView.findViewById(R.id.layout_space);
    }
}
