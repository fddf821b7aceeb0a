// Stand-in for com.google.android:flexbox:1.0.0 (FlexWrap), which the registry does not serve: the int
// constant for whether items wrap onto new lines (WRAP: they do), as read by FlexboxLayoutManager.
package com.google.android.flexbox;

public @interface FlexWrap {
    int WRAP = 1;
}
