// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout.listener.CustomTabEntity), which the
// registry does not serve: one tab's title and its selected / unselected icon (0 for none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
