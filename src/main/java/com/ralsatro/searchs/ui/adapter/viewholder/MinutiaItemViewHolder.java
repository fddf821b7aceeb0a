/*
 * Holds the radio group of a detail-option row so an adapter can fill it without looking the view
 * up again on each bind.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.radiogroup.MultiLineRadioGroup;

public class MinutiaItemViewHolder extends RecyclerView.ViewHolder {
    public MultiLineRadioGroup  minutiaItemRadio;   //选择项部分

    public MinutiaItemViewHolder(View itemView) {
        super(itemView);
        // The lookup runs once per holder; the cast fails if the layout puts a different view type
        // under this id.
        minutiaItemRadio = (MultiLineRadioGroup) itemView.findViewById(R.id.radio_minutia_item);
    }

}
