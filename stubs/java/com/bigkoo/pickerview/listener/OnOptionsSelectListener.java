// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.listener.OnOptionsSelectListener),
// which the registry does not serve: gets the chosen index of each column when the user confirms.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
