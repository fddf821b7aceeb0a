/*
 * Compound view for a sort tab: it inflates a label and an arrow icon into itself and reads its
 * label and its price or sales-tab flags from XML attributes. setSortState turns a requested sort
 * code into an icon, a text colour and a remembered state. Callers clear the state with resetSort
 * and read the last recorded code with getSortState.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.searchs.R;

public class SortFilterButton extends LinearLayout {

	@BindView(R.id.text_sort_state)TextView textSortState;
	@BindView(R.id.image_sort_state)ImageView imageSortState;
	@BindView(R.id.layout_price)LinearLayout layoutPrice;

	/**
	 * setSortState recognises codes 0, 1, 2, 5 and 6. Any other code, such as 3 or 4, falls into
	 * its default case.
	 */
	public static final Integer SORT_DEFAULT = 0;//正常
	public static final Integer SORT_UP = 1;//升序
	public static final Integer SORT_DOWN = 2;//降序
	public static final Integer HOT_UP = 5;//热销升序
	public static final Integer HOT_DOWN = 6;//热销降序
	private int sortState = SORT_DEFAULT;

	/**
	 * When both flags are false, setSortState still changes the icon and colour for codes 1, 2, 5
	 * and 6 but leaves sortState unchanged.
	 */
	private boolean isPrice = false ;//排序方式 价格序
	private boolean isHotSale = false ;//排序方式 销量序

	public SortFilterButton(Context context) {
		this(context, null);
	}

	public SortFilterButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SortFilterButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.tab_sort_filter, this);
		// Binding has to follow inflation so the annotated fields find their views in this layout.
		ButterKnife.bind(this);
		//获取控件属性
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.SortFilterButton, defStyleAttr, 0);
		String textSort = a.getString(R.styleable.SortFilterButton_sortText);
		textSortState.setText(textSort);


		isPrice = a.getBoolean(R.styleable.SortFilterButton_isPrice,false);
		isHotSale = a.getBoolean(R.styleable.SortFilterButton_isHotSale,false); ;
		// Both attributes are read before the TypedArray is recycled, because it must not be used
		// after that.
		a.recycle();
	}

	/**
	 * 根据选择设置排序状态
	 */
	public void setSortState(Context context, Integer sortState) {
		// The Integer is unboxed here, so a null argument throws NullPointerException. Any code
		// other than 1, 2, 5 or 6 is treated as 0. For example, passing 3 shows the default icon
		// in grey and sets sortState to 0, whatever the flags are.
		switch (sortState) {
			case 1://升序
				imageSortState.setImageResource(R.drawable.price_up);
				textSortState.setTextColor(context.getResources().getColor(R.color.colorAccent));
				if(isPrice||isHotSale)//只有价格或销量排序才记录状态
					this.sortState = SORT_UP;
				break;
			case 2://降序
				imageSortState.setImageResource(R.drawable.price_down);
				textSortState.setTextColor(context.getResources().getColor(R.color.colorAccent));
				if(isPrice||isHotSale)
					this.sortState = SORT_DOWN;
				break;

			case 5://销量升序
				imageSortState.setImageResource(R.drawable.price_up);
				textSortState.setTextColor(context.getResources().getColor(R.color.colorAccent));
				if(isPrice||isHotSale)//只有价格或销量排序才记录状态
					this.sortState = HOT_UP;
				break;
			case 6://销量降序
				imageSortState.setImageResource(R.drawable.price_down);
				textSortState.setTextColor(context.getResources().getColor(R.color.colorAccent));
				if(isPrice||isHotSale)//只有价格或销量排序才记录状态
					this.sortState = HOT_DOWN;
				break;

			default:
			case 0://未选择
				imageSortState.setImageResource(R.drawable.price_default);
				textSortState.setTextColor(context.getResources().getColor(R.color.grey700));
				this.sortState = SORT_DEFAULT;
				break;
		}
	}

	public void resetSort(Context context) {//初始化
		setSortState(context, SORT_DEFAULT);
	}

	/**
	 * Returns the last recorded code, which can differ from what is on screen for a tab with
	 * neither flag set.
	 */
	public int getSortState() {
		return sortState;
	}
}
