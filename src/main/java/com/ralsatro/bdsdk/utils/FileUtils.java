/*
 * Deletes a path recursively, and checks whether external storage is mounted, showing a toast when
 * it is not.
 */
package com.ralsatro.bdsdk.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除目录及其中的所有文件
     */
    public static void removeDir(String path) {
        if (path == null) {
            return;
        }
        // The directory at path is removed as well, and a path to a plain file deletes just that
        // file.
        delete(new File(path));
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because File.delete fails on a non-empty directory; failed
                    // deletions are not reported.
                    delete(child);
                }
            }
        }
        file.delete();
    }

    /**
     * SD 卡是否可用，不可用时提示
     */
    public static boolean checkSDCard(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        Toast.makeText(context, "请插入SD卡", Toast.LENGTH_SHORT).show();
        return false;
    }
}
