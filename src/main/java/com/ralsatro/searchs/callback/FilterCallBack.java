package com.ralsatro.searchs.callback;

public interface FilterCallBack {

	/**
	 * sortType is a boxed Integer and may be null. viewId is the clicked sort button's id, and
	 * selectSort the same sort again as a plain int.
	 */
	void sortData(Integer sortType, int viewId, int selectSort);
}
