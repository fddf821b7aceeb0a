/*
 * Holds the section footer's toggle image, looked up once so CampaignPageAdapter can attach its
 * click listener and switch its visibility on each bind.
 */
package com.ralsatro.searchs.ui.adapter.advertise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralsatro.searchs.R;

public class CampaignFooterViewHolder extends RecyclerView.ViewHolder {
    ImageView iv_campaign_down;

    public CampaignFooterViewHolder(View itemView) {
        super(itemView);
        iv_campaign_down = (ImageView) itemView.findViewById(R.id.iv_campaign_down);
    }
}
