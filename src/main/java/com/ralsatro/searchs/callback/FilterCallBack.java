package com.ralsatro.searchs.callback;

public interface FilterCallBack {

	/**
	 * sortType is a boxed Integer and may be null. The prices are plain ints.
	 */
	void sortData(Integer sortType, int minPricer, int maxPrice);
}
