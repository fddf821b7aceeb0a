/*
 * Holds the views of one child row in a combo list, each found once by id in the constructor and
 * exposed as a public field. The adapter binding the list sets the picture, count, name and detail
 * text through these fields and attaches any row handling to the ll_combo_all container.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;

public class ComboViewHolder extends RecyclerView.ViewHolder {
	public LinearLayout ll_combo_all;
	public ImageView iv_combo_child_pic;
	public TextView tv_combo_child_num;
	public TextView tv_combo_child_name;
	public TextView tv_combo_child_detail;
	public SmoothCheckBox checkbox_combo_child;

	public ComboViewHolder(View itemView) {
		super(itemView);

		ll_combo_all = (LinearLayout) itemView.findViewById(R.id.ll_combo_all);
		iv_combo_child_pic = (ImageView) itemView.findViewById(R.id.iv_combo_child_pic);
		tv_combo_child_num = (TextView) itemView.findViewById(R.id.tv_combo_child_num);
		tv_combo_child_name = (TextView) itemView.findViewById(R.id.tv_combo_child_name);
		tv_combo_child_detail = (TextView) itemView.findViewById(R.id.tv_combo_child_detail);
	}
}
