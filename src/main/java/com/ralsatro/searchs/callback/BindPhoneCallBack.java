/*
 * Listener for requesting a code for a mobile number, and for binding that number with the code.
 */
package com.ralsatro.searchs.callback;

public interface BindPhoneCallBack {
	void getCode(String mobile);

	void bindPhone(String mobile, String code);
}
