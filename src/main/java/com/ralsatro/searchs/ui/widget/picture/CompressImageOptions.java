/*
 * Compresses each selected image in turn on the calling thread, writing one JPEG per image into
 * the cache directory and recording its path on the LocalMedia. compress checks the list and the
 * directory first, then loops over the images. The first failure reports onCompressError and
 * stops, so earlier images keep their compressPath and later ones are not touched. compressFile
 * decodes with optional downsampling, then re-encodes at falling quality until the file fits
 * maxSize.
 */
package com.ralsatro.searchs.ui.widget.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 按 CompressConfig 压缩图片，压缩结果写到外部存储的 PictureFileUtils.DEFAULT_CACHE_DIR 下，
 * 路径存入每张图片的 compressPath，全部完成后回调 CompressListener
 */
public class CompressImageOptions implements CompressInterface {

    private final CompressConfig config;
    private final List<LocalMedia> images;
    private final CompressListener listener;

    private CompressImageOptions(CompressConfig config, List<LocalMedia> images, CompressListener listener) {
        this.config = config;
        this.images = images;
        this.listener = listener;
    }

    /**
     * Only builds the compressor. Nothing runs until compress() is called.
     */
    public static CompressInterface compress(Context context, CompressConfig config,
                                             List<LocalMedia> images, CompressListener listener) {
        return new CompressImageOptions(config, images, listener);
    }

    @Override
    public void compress() {
        // A null or empty list is reported at once and passed back unchanged, null included.
        if (images == null || images.isEmpty()) {
            listener.onCompressError(images, "没有选择图片");
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory().getPath(), PictureFileUtils.DEFAULT_CACHE_DIR);
        // exists is checked first because mkdirs returns false for a directory that is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) {
            listener.onCompressError(images, "无法创建缓存目录");
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            LocalMedia image = images.get(i);
            try {
                // The index keeps file names distinct when several images are written within the
                // same millisecond.
                File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + i + ".jpg");
                compressFile(image.getPath(), out);
                image.setCompressPath(out.getAbsolutePath());
            } catch (IOException e) {
                listener.onCompressError(images, e.getMessage());
                return;
            }
        }
        listener.onCompressSuccess(images);
    }

    private void compressFile(String path, File out) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("图片不存在：" + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The flag is
        // reset so the second decode returns a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        if (config.isEnablePixelCompress()) {
            // 长边超过 maxPixel 时按2的倍数缩小
            int longSide = Math.max(options.outWidth, options.outHeight);
            // Example: 4000×3000 with a 1200 limit: 4000/1 and 4000/2 are too large, 4000/4 = 1000
            // fits, so the image decodes at about 1000×750.
            while (longSide / options.inSampleSize > config.getMaxPixel()) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null for data it cannot read. Turning that into an IOException lets
        // compress report it.
        if (bitmap == null) {
            throw new IOException("图片无法解码：" + path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        // The first encode at quality 90 always happens, so even with quality compression off the
        // output is a JPEG at quality 90.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        if (config.isEnableQualityCompress()) {
            // 逐步降低质量，直到不超过 maxSize 或质量降到10
            while (bytes.size() > config.getMaxSize() && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
        }
        // The pixels are freed once the bytes are in memory. finally closes the stream even if the
        // write throws, and that IOException still reaches compress.
        bitmap.recycle();
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
    }
}
