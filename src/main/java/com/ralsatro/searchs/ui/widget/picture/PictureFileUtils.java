package com.ralsatro.searchs.ui.widget.picture;

/**
 * 图片文件目录
 */
public class PictureFileUtils {

    /**
     * 压缩图片的缓存目录（外部存储下），上传完成后整个目录被删除
     */
    public static final String DEFAULT_CACHE_DIR = "searchs/compress_cache";
}
