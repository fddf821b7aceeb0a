// Stand-in for the Umeng share SDK's com.umeng.socialize.ShareAction (closed SDK, not served by the
// registry). open() shows a real share board (a dialog with one entry per platform of the display
// list and per addButton entry, and a cancel button) and tells the ShareBoardlistener which entry
// was tapped, so the app's own entries (QR code, copy link) work. share() cannot reach any platform
// in this build: it calls the listener's onStart and then, on the main thread, its onError with a
// "not available" message, the path the callers already take for a failed share.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    private static final String TAG = "ShareAction";
    /** 分享面板每行的格数 */
    private static final int COLUMNS = 4;

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> customButtons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private String text;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
        ContextUtil.setContext(activity);
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        if (list != null) {
            displayList.addAll(Arrays.asList(list));
        }
        return this;
    }

    /** icon / grayicon 为图标的资源名 */
    public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
        SnsPlatform button = new SnsPlatform();
        button.mShowWord = showword;
        button.mKeyword = keyword;
        button.mIcon = icon;
        customButtons.add(button);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        Log.i(TAG, "share to " + platform + ": " + text + " / " + media);
        // With no callback this stub only logs and returns; the Umeng SDK still carries out the
        // share when no listener is set, it just reports nothing back.
        if (callback == null) {
            return;
        }
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        final String message = target == null ? "未选择分享平台"
                : platformName(target) + "分享不可用（未接入第三方分享 SDK）";
        if (target != null) {
            listener.onStart(target);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(target, new Throwable(message));
            }
        });
    }

    /** 打开分享面板 */
    public void open(ShareBoardConfig config) {
        if (config == null) {
            config = new ShareBoardConfig();
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(config.mShareboardBgColor);
        int padding = dp2px(12);
        board.setPadding(padding, padding, padding, padding);

        List<SnsPlatform> entries = new ArrayList<>();
        final List<SHARE_MEDIA> entryMedia = new ArrayList<>();
        for (SHARE_MEDIA item : displayList) {
            SnsPlatform entry = new SnsPlatform();
            entry.mKeyword = item.toString();
            entry.mShowWord = platformName(item);
            entries.add(entry);
            entryMedia.add(item);
        }
        for (SnsPlatform button : customButtons) {
            entries.add(button);
            entryMedia.add(null);
        }

        LinearLayout row = null;
        for (int i = 0; i < entries.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                board.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final SnsPlatform entry = entries.get(i);
            final SHARE_MEDIA entryPlatform = entryMedia.get(i);
            TextView item = new TextView(activity);
            item.setText(entry.mShowWord);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, dp2px(10), 0, dp2px(10));
            item.setCompoundDrawablePadding(dp2px(4));
            int icon = entry.mIcon == null ? 0 : activity.getResources().getIdentifier(entry.mIcon, null, null);
            item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            // Any shape other than none gets the same white rounded rectangle in this stub,
            // whereas the SDK draws the item background as a circle or a rounded square, depending
            // on the shape chosen.
            if (config.mMenuBgShape != ShareBoardConfig.BG_SHAPE_NONE) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.WHITE);
                bg.setCornerRadius(dp2px(8));
                item.setBackground(bg);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (boardListener != null) {
                        boardListener.onclick(entry, entryPlatform);
                    } else if (entryPlatform != null) {
                        setPlatform(entryPlatform).share();
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
            row.addView(item, lp);
        }
        // 末行补空位，保持每格等宽
        if (row != null) {
            for (int i = entries.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
            }
        }

        if (config.mCancelBtnVisibility) {
            TextView cancel = new TextView(activity);
            cancel.setText("取消");
            cancel.setTextColor(Color.parseColor("#575A5C"));
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            cancel.setGravity(Gravity.CENTER);
            cancel.setBackgroundColor(Color.WHITE);
            cancel.setPadding(0, dp2px(12), 0, dp2px(12));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp2px(8);
            board.addView(cancel, lp);
        }

        dialog.setContentView(board);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (config.mShareboardPosition == ShareBoardConfig.SHAREBOARD_POSITION_CENTER) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(activity.getResources().getDisplayMetrics().widthPixels * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    static String platformName(SHARE_MEDIA platform) {
        if (platform == null) {
            return "";
        }
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            default:
                return platform.toString();
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
