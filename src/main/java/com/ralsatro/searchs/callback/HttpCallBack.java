/*
 * Result listener: success passes a type tag and an untyped payload, while failure passes a type
 * tag, a code and a message.
 */
package com.ralsatro.searchs.callback;

public interface HttpCallBack {
	
	void onSuccess(int type, Object T);

	void onFail(int type, int code, String errMsg);
}
