/*
 * Listener for home-screen events: login, messages, night mode, notifications and collect counts.
 */
package com.ralsatro.searchs.callback;

public interface HomeFragmentCallBack {
	void hasLogin();
	void transferMsg();
	void changeMode(boolean isNight);
	void notificationUpdate(int num);
	void notifyCollectNum();
}
