/*
 * Callback that receives the FlowTagLayout and a list of integer positions.
 */
package com.ralsatro.searchs.ui.widget.flow;

import java.util.List;

public interface OnTagSelectListener {

    /**
     * 选中事件接口
     */
	void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
