/*
 * Single-method listener that reports a member action named by a string type.
 */
package com.ralsatro.searchs.callback;

public interface ActionMemberCallBack {
	
	void actionMember(String type);

}
