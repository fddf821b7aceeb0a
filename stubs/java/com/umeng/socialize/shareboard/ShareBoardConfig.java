// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.ShareBoardConfig (closed SDK, not
// served by the registry): how ShareAction.open shows the share board. The board here shows every
// entry on one page, so it has no page indicator to show or hide.
package com.umeng.socialize.shareboard;

import android.graphics.Color;

public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_CENTER = 2;
    public static final int BG_SHAPE_NONE = 0;

    public int mShareboardPosition = -1;
    public int mShareboardBgColor = Color.parseColor("#E9EFF2");
    public int mMenuBgShape = -1;
    public boolean mIndicatorVisibility = true;
    public boolean mCancelBtnVisibility = true;

    public ShareBoardConfig setShareboardPostion(int position) {
        mShareboardPosition = position;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        mShareboardBgColor = color;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        mMenuBgShape = shape;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visibility) {
        mIndicatorVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visibility) {
        mCancelBtnVisibility = visibility;
        return this;
    }
}
