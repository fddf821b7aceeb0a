/*
 * Section header holder that finds its title TextView once in the constructor and sets its text
 * through render, which the city adapter calls when binding each header.
 */
package com.ralsatro.searchs.ui.adapter.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class CityTitleViewHolder extends RecyclerView.ViewHolder {

    TextView cityTitleText;

    public CityTitleViewHolder(View itemView) {
        super(itemView);
        cityTitleText = (TextView) itemView.findViewById(R.id.text_city_title);
    }

    public void render(String text) {
        cityTitleText.setText(text);
    }
}
