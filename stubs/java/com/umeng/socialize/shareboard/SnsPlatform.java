// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.SnsPlatform (closed SDK, not
// served by the registry): one entry of the share board; mKeyword tells the entries apart.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mKeyword;
    public String mShowWord;
    /** 图标的资源名（Resources.getResourceName 的形式），可为 null */
    public String mIcon;
}
