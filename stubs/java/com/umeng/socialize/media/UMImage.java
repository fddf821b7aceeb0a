// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMImage (closed SDK, not served by the
// registry): an image to share, from a drawable resource or a URL, with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String source;
    private UMImage thumb;

    public UMImage(Context context, int resId) {
        source = context.getResources().getResourceName(resId);
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "UMImage{" + source + (thumb == null ? "" : ", thumb=" + thumb) + "}";
    }
}
