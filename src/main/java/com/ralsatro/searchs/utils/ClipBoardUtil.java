/*
 * Reads, empties and replaces the system primary clip through ClipboardManager; each method does
 * nothing, or returns an empty string, when the service is unavailable.
 */
package com.ralsatro.searchs.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipBoardUtil {

    /**
     * 粘贴剪切板内容
     */
    public static String paste(Activity context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Only the first item of the clip is read; no clip, no items or empty text all give
            // "", so callers never receive null.
            if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                // An item without text (for example only a link or intent) yields null text,
                // which is treated as empty.
                CharSequence clipText = clipboard.getPrimaryClip().getItemAt(0).getText();
                String addedTextFromClipboard = clipText == null ? "" : clipText.toString();
                if (!TextUtils.isEmpty(addedTextFromClipboard)) {
                    return addedTextFromClipboard;
                }
            }
        }
        return "";
    }


    public static void clear(Activity ctx) {
        final ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // The clip is set back to itself and then replaced by an empty plain-text clip
                // with an empty label; any exception is printed and swallowed.
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public static void copyContent(Activity activity,String content){
        final ClipboardManager clipboard1 = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard1 != null) {
            // Overwrites whatever clip is present, storing the content as plain text under a fixed
            // label.
            clipboard1.setPrimaryClip(ClipData.newPlainText("Label",content));
        }
    }
}
