// Stand-in for com.google.android:flexbox:1.0.0 (JustifyContent), which the registry does not serve: the int
// constant for how items are spread along a line (FLEX_START: packed at the start), as read by FlexboxLayoutManager.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
}
