/*
 * Hides the soft keyboard for the window that holds the given EditText, through the system
 * InputMethodManager.
 */
package com.ralsatro.bdsdk.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class HideInputUtils {

    /**
     * 收起输入框的软键盘
     */
    public static void closeKeyBoard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from the EditText's window, so a detached view has no token and
            // nothing is hidden; flag 0 sets no hide conditions.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
