/*
 * Holds the Context given at construction in a package-visible field.
 */
package com.ralsatro.bdsdk.webview;

import android.content.Context;

public class JavaScriptObject {
    Context mContext;

    public JavaScriptObject(Context c) {
        mContext = c;
    }
}
