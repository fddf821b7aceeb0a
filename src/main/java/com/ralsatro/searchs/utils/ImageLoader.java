/*
 * Wraps Glide requests for image views and for raw bitmaps. All view loaders but the avatar one
 * share the default placeholder and error drawable, and they differ in scaling and caching.
 * loadImageBitmap blocks for a full-size bitmap, and clearImageMemoryCache empties Glide's memory
 * cache.
 */
package com.ralsatro.searchs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

public class ImageLoader {

    public static void loadImageWithDefault(String url, ImageView imageView, Context context) {
        // centerCrop fills the view and crops the overflow; ALL keeps both the source and the
        // resized result on disk.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadOriginImage(String imagePath, ImageView targetImageView, Context appContext) {
        Glide.with(appContext)
                .load(imagePath)
                .dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(targetImageView);
    }

    public static void loadOriginImage_Clean(String imagePath, ImageView targetImageView, Context appContext) {
        // Same as loadOriginImage except skipMemoryCache, so each load is served from the disk
        // cache or the source rather than memory.
        Glide.with(appContext)
                .load(imagePath)
                .dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(targetImageView);
    }

    public static void loadAvatarImage(String url, ImageView targetImageView, Context appContext) {
        // NONE stores nothing on disk, so an avatar not held in memory is fetched again from the
        // URL each time.
        Glide.with(appContext).
                load(url).
                dontAnimate().
                centerCrop().
                placeholder(R.drawable.personal_avatar_icon).
                error(R.drawable.personal_avatar_icon).
                diskCacheStrategy(DiskCacheStrategy.NONE).
                into(targetImageView);
    }

    /**
     * 清除内存缓存
     */
    public static void clearImageMemoryCache(Context context) {
        try {
            // Called from any other thread this returns without clearing anything.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获得原图Bitmap
     *
     * @param imagePath
     * @param context
     */
    public static Bitmap loadImageBitmap(String imagePath, Context context) {
        Bitmap bitmap;
        try {
            // get() blocks until the image is decoded, so this must not run on the main thread;
            // SIZE_ORIGINAL asks for the full decoded size.
            bitmap = Glide.with(context)
                    .load(imagePath)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (InterruptedException | ExecutionException e) {
            // On interruption or a failed load the launcher icon is returned instead, so those
            // cases still yield a bitmap.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void loadBitmapImage(Bitmap imagePath, ImageView targetImageView, Context appContext) throws Exception {
        // The bitmap is turned into bytes through BitmapUtils and loaded as a byte array; with no
        // disk strategy set, Glide's default caching applies, and exceptions from the conversion
        // propagate.
        byte[] bitmapByte = BitmapUtils.getBitmapByte(imagePath);
        Glide.with(appContext)
                .load(bitmapByte)
                .fitCenter()
                .dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .into(targetImageView);
    }

    public static void loadImageFitCenter(String imagePath, ImageView targetImageView, Context appContext) {
        // fitCenter scales the whole image to fit inside the view without cropping.
        Glide.with(appContext)
                .load(imagePath)
                .fitCenter()
                .dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(targetImageView);
    }
}
