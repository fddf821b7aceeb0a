/*
 * Favourite toggle made of a star icon and a label. setCollectState switches the icon, text and
 * colour between the collected and plain looks and records the state that isCheck reports.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class StarView extends LinearLayout {

	private ImageView starImage;
	private TextView starText;
	private boolean isCheck;

	/**
	 * This constructor inflates nothing, so starImage and starText stay null. setCollectState
	 * dereferences them, so only instances built with attributes, such as from XML, can show a
	 * state.
	 */
	public StarView(Context context) {
		super(context);
	}

	public StarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.layout_star,this);

		starImage = (ImageView) findViewById(R.id.image_star);
		starText = (TextView) findViewById(R.id.text_star);

	}

	/**
	 * 设置收藏状态
	 * @param collected （收藏状态）
	 */
	public void setCollectState(boolean collected){//收藏状态设置

		if(collected){
			starImage.setImageResource(R.drawable.star_collect_icon);
			starText.setText("取消收藏");
			starText.setTextColor(getResources().getColor(R.color.colorAccent));
			setIsCheck(true);

		}else{
			starImage.setImageResource(R.drawable.star_normal_icon);
			starText.setText("收藏");
			starText.setTextColor(getResources().getColor(R.color.grey700));
			setIsCheck(false);

		}
	}


	public boolean isCheck() {
		return isCheck;
	}

	/**
	 * Changes only the flag, not the icon or text. setCollectState keeps the flag and the display
	 * in step.
	 */
	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

}
