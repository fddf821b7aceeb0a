/*
 * Contract for a compressor that hands its image list to a listener, either on success or with an
 * error message.
 */
package com.ralsatro.searchs.ui.widget.picture;

import java.util.List;

/**
 * 图片压缩
 */
public interface CompressInterface {

    void compress();

    interface CompressListener {

        void onCompressSuccess(List<LocalMedia> images);

        void onCompressError(List<LocalMedia> images, String msg);
    }
}
