/*
 * Listener that receives a chosen HomeForumItem together with its position.
 */
package com.ralsatro.searchs.callback;

import com.ralsatro.searchs.entity.home.HomeForumItem;

public interface PopCallBack {
	void checkForm(HomeForumItem homeForumItem, int position);
}
