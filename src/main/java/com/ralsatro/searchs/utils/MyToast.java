/*
 * Shows short messages through one shared Toast that is created on first use and afterwards only
 * given new text, so a new message replaces the one on screen instead of queuing. The top and
 * bottom variants draw a one-second accent-colored bar inside a given view group.
 */
package com.ralsatro.searchs.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.swifty.toptoastbar.BottomToast;
import com.swifty.toptoastbar.TopToast;

public class MyToast {
    /**
     * Built with whichever context first reaches makeText; later calls reuse it and ignore their
     * own context argument.
     */
    private static Toast mToast;

    public static void showShortToast(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showShortToast(String msg) {
        if (mToast == null) {
            // Uses the application instance, so this overload needs no caller context.
            mToast = Toast.makeText(HomeApp.getINSTANCE(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }


    public static void showBottomToast(Activity activity, int resId, String msg){
        // resId must name a view in the activity that is a ViewGroup, or the cast throws.
        BottomToast.Companion.make((ViewGroup) activity.findViewById(resId), msg,1 * 1000)
                .setBackground(activity.getResources().getColor(R.color.colorAccent))
                .show();
    }
    public static void showTopToast(Activity activity, int resId, String msg){
        TopToast.Companion.make((ViewGroup)activity.findViewById(resId), msg, 1 * 1000)
                .setBackground(activity.getResources().getColor(R.color.colorAccent))
                .show();
    }
}
