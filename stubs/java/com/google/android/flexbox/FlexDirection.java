// Stand-in for com.google.android:flexbox:1.0.0 (FlexDirection), which the registry does not serve: the int
// constant for the main axis direction (ROW: left to right), as read by FlexboxLayoutManager.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
