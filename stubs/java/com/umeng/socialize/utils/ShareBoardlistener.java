// Stand-in for the Umeng share SDK's com.umeng.socialize.utils.ShareBoardlistener (closed SDK, not
// served by the registry): told which entry of the share board was tapped (platform is null for a
// button added with ShareAction.addButton).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
