/*
 * Decodes an image file scaled down by a power of two so that each side fits within 1000 pixels.
 */
package com.ralsatro.bdsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片缩放
 */
public class BitmapHelper {

    /** 长边不超过这个像素 */
    private static final int MAX_SIZE = 1000;

    /**
     * 按 2 的倍数缩小读取图片，使长边不超过 1000 像素；读不出时为 null
     */
    public static Bitmap revisionImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // Example: a 3000x2000 image needs 4, since 3000/2 = 1500 still exceeds 1000 but 3000/4 =
        // 750 fits. An unreadable file leaves the sizes at -1, so the loop stops at 1 and the
        // second decode returns null.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
