/*
 * Header holder for one campaign section: it caches the title view once, and render sets that
 * section's text from onBindSectionHeaderViewHolder.
 */
package com.ralsatro.searchs.ui.adapter.advertise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class CampaignTitleViewHolder extends RecyclerView.ViewHolder {


    TextView tv_campaign_title;

    public CampaignTitleViewHolder(View itemView) {
        super(itemView);
        tv_campaign_title = (TextView) itemView.findViewById(R.id.tv_campaign_title);
    }

    public void render(String data) {

        tv_campaign_title.setText(data);

    }
}
