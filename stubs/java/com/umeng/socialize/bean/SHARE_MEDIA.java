// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (closed SDK, not served by
// the registry): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA,
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
