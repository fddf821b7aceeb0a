/*
 * Row holder that looks up the city name TextView once at construction and exposes it publicly, so
 * the adapter can set its text directly on each bind.
 */
package com.ralsatro.searchs.ui.adapter.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

/**
 *  城市适配产品ViewHolder
 */
public class CityItemViewHolder extends RecyclerView.ViewHolder {

    public TextView cityNameText;

    public CityItemViewHolder(View itemView) {
        super(itemView);
        cityNameText = (TextView) itemView.findViewById(R.id.text_city_name);
    }
}
