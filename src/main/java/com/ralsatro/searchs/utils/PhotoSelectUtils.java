/*
 * Lets an Activity take a photo or pick one from the gallery, optionally crops it to a square, and
 * hands the final local file to a PhotoSelectListener. takePhoto and selectPhoto start external
 * screens with request codes. The host must forward every onActivityResult to
 * attachToActivityForResult, which routes by request code, copies gallery content into a cache
 * file and passes it on through finishOrCrop. photoFile and cropFile carry the target files from
 * the start of an external screen to its result, so the same instance has to handle the whole
 * round trip.
 */
package com.ralsatro.searchs.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选择图片（可裁剪），结果通过 PhotoSelectListener 返回本地文件
 * 页面需在 onActivityResult 中调用 attachToActivityForResult
 */
public class PhotoSelectUtils {

    /**
     * The host passes these back through attachToActivityForResult, so they must not clash with
     * the host's own request codes.
     */
    public static final int REQ_TAKE_PHOTO = 10101;
    public static final int REQ_SELECT_PHOTO = 10102;
    public static final int REQ_ZOOM_PHOTO = 10103;

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    private final Activity activity;
    private final PhotoSelectListener listener;
    private final boolean shouldCrop;
    /**
     * Where the camera is told to write; set by takePhoto and checked when REQ_TAKE_PHOTO comes
     * back.
     */
    private File photoFile;
    /**
     * The crop target; set in finishOrCrop before the crop screen starts and checked when
     * REQ_ZOOM_PHOTO comes back.
     */
    private File cropFile;

    /**
     * With shouldCrop false, each captured or picked file goes straight to the listener.
     */
    public PhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        this.activity = activity;
        this.listener = listener;
        this.shouldCrop = shouldCrop;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // This only names the file; it exists once the camera has written to it, which the
        // REQ_TAKE_PHOTO branch checks.
        photoFile = newImageFile("IMG_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(photoFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /**
     * 从相册选择
     */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    /**
     * Results other than RESULT_OK and unknown request codes are ignored, so the host can pass
     * every result here.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                // The file must exist, meaning the camera actually wrote the capture.
                if (photoFile != null && photoFile.exists()) {
                    finishOrCrop(photoFile);
                }
                break;
            case REQ_SELECT_PHOTO:
                // The gallery answers with a content Uri, so it is first copied into a cache file
                // and the listener always gets a real File.
                if (data != null && data.getData() != null) {
                    File file = copyToFile(data.getData());
                    if (file != null) {
                        finishOrCrop(file);
                    }
                }
                break;
            case REQ_ZOOM_PHOTO:
                if (cropFile != null && cropFile.exists()) {
                    listener.onFinish(cropFile, Uri.fromFile(cropFile));
                }
                break;
        }
    }

    /**
     * Without cropping, this reports the file at once. With cropping, it starts the crop screen
     * writing into a new cropFile, and the listener fires later from the REQ_ZOOM_PHOTO result.
     */
    private void finishOrCrop(File file) {
        if (!shouldCrop) {
            listener.onFinish(file, Uri.fromFile(file));
            return;
        }
        cropFile = newImageFile("CROP_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(shareUri(file), "image/*");
        intent.putExtra("crop", "true");
        // The crop is locked to a 1:1 ratio and scaled to 600 by 600 pixels. It is written to
        // cropFile because return-data is false, not returned inside the Intent.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(cropFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
        } catch (ActivityNotFoundException e) {
            // 没有裁剪应用时直接使用原图
            listener.onFinish(file, Uri.fromFile(file));
        }
    }

    /**
     * Uses the external cache directory, or the internal cache when the external one is
     * unavailable (null). The name is the prefix plus the current milliseconds plus .jpg, for
     * example CROP_<millis>.jpg.
     */
    private File newImageFile(String prefix) {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        // Makes sure the directory exists before the camera, the crop screen or copyToFile writes
        // into it.
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 交给其他应用的文件地址：清单中配置了 FileProvider（authority 为 包名.fileprovider）时用 content://，否则用 file://
     */
    private Uri shareUri(File file) {
        try {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }

    /**
     * 把相册返回的图片复制成本地文件
     */
    private File copyToFile(Uri uri) {
        // Returns null when the resolver gives no stream or when any read or write fails; the
        // caller then skips the listener.
        File file = newImageFile("PICK_");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KiB chunks and writes exactly len bytes of each; read returns -1 at the
            // end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Output is closed before input, and both are closed on every path, including the
            // early null return.
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    /**
     * Closes a stream that may be null, logging a failure to close instead of throwing it.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
