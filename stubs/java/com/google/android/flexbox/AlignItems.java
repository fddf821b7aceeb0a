// Stand-in for com.google.android:flexbox:1.0.0 (AlignItems), which the registry does not serve: the int
// constant for how items sit across a line (CENTER: centred in the line's height), as read by FlexboxLayoutManager.
package com.google.android.flexbox;

public @interface AlignItems {
    int CENTER = 2;
}
