/*
 * Holds the title row of the detail options and writes a title string into its single text view.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class MinutiaTitleViewHolder extends RecyclerView.ViewHolder {
    TextView minutiaTitleText;
    public MinutiaTitleViewHolder(View itemView) {
        super(itemView);
        // Tags the root view with the string "head", which code holding only the View can read
        // back through getTag().
        itemView.setTag("head");
        minutiaTitleText = (TextView) itemView.findViewById(R.id.text_minutia_title);
    }

    /**
     * 渲染数据内容
     */
    public void render(String title) {
        // Replaces the text on every bind, so a reused row never keeps the previous title.
        minutiaTitleText.setText(title);
    }
}
