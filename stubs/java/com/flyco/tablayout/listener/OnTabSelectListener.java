// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout.listener.OnTabSelectListener), which the
// registry does not serve: told when the user taps a tab (a new one, or the selected one again).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
