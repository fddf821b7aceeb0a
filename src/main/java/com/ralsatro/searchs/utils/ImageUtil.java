/*
 * Builds image URLs by appending a size or variant suffix and an extension to a stored path, then
 * prefixing one of several fixed image directories. Most splice methods pass the path and a suffix
 * to switchPicFormat, so the result depends on which extension keyword that method finds in the
 * path. generateAdvertisingImagePath rewrites one directory segment. The two bitmap methods
 * compress at JPEG quality 100 and return bytes or Base64 text.
 */
package com.ralsatro.searchs.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtil {

    public static String spliceBigImageUrl550(String url) {
        // Example: "a/b.jpg" becomes the mall image directory followed by "a/b.jpg_550.jpg"; the
        // original extension stays and a second one is added.
        return "https://images.shop.example/mallimage/" + switchPicFormat(url, "_550");
    }

    public static String spliceBigImageUrl780(String url) {
        return "https://images.shop.example/mallimage/" + switchPicFormat(url, "_780");
    }

    public static String spliceOrginalImageUrl(String url) {
        return "https://images.shop.example/mallimage/" + switchPicFormat(url, "_orginal");
    }
    public static String downBigImageUrl(String url) {
        // The path goes into the fileName query parameter unencoded, after a leading slash.
        return "https://images.shop.example/malldownloadimage/?fileName=/" + url ;
    }

    public static String spliceOrignalImageUrl(String url) {
        // Keeps only the text before the first underscore; a path without one makes indexOf return
        // -1 and substring throw. For "img/abc_550.jpg" the kept part "img/abc" holds no extension
        // keyword, so it is returned unchanged.
        return switchPicFormat(url.substring(0, url.indexOf("_")), "_orginal");
    }


    /*
    用于上传图片
     */
    public static String spliceUploadImageUrl(String url) {
        // The upload helpers share one service directory and differ only in suffix;
        // spliceUploadOriginImageUrl appends the path with no suffix at all.
        return "http://203.0.113.10:8777/imagewebservice/homeimage/" + switchPicFormat(url, "_170x170");
    }
    public static String spliceUploadImageUrl250(String url) {
         return "http://203.0.113.10:8777/imagewebservice/homeimage/" + switchPicFormat(url, "_250x250");
    }
    public static String spliceUploadImageUrlOrginal(String url) {
        return "http://203.0.113.10:8777/imagewebservice/homeimage/" + switchPicFormat(url, "_orginal");
    }
    public static String spliceUploadOriginImageUrl(String url) {
        return "http://203.0.113.10:8777/imagewebservice/homeimage/" + url;
    }

    

    public static String spliceImageUrl4386(String url) {
          return "https://images.shop.example/homecpcimage/" + switchPicFormat(url, "_cpcimg-4-3_800x600");
    }

    public static String spliceProductSmallImageUrl(String url) {
        return "https://images.shop.example/homecpcimage/" + switchPicFormat(url, "_cpcimg_170x170");
    }
    public static String spliceAvatarImageUrl(String url) {
        return "https://images.shop.example/homecpcimage/" + switchPicFormat(url, "_cpcimg_180x180");
    }

    public static String spliceAvatarImageUrl34(String url) {
        return "https://images.shop.example/homecpcimage/" + switchPicFormat(url, "_cpcimg-3-4_300x400");
    }

    public static String spliceHomeProductImageUrl(String url) {
        return "https://images.shop.example/homecpcimage/" + switchPicFormat(url, "_cpcimg_315x315");
    }


    public static String spliceProductImageUrl440330(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_cpcimg_440x330");
    }
    public static String spliceProductImageUrlDEBUG440330(String url) {
        return "http://203.0.113.10:8777/imagewebservice/homeimage/" + switchPicFormat(url, "_440x330");
    }

    public static String spliceHomeProductImageUrlOrigin(String url) {
        return "https://images.shop.example/homecpcimage/" +  url ;
    }



    /**
     * 转为780图片地址
     *
     * @param url
     * @return
     */
    public static String spliceBigImageUrl(String url) {
         return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_780");
    }

    /**
     * 转为800x600地址
     *
     * @param url
     * @return
     */
    public static String spliceImageUrl1(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_800x600");
    }

    /**
     * 转为495x495地址
     *
     * @param url
     * @return
     */
    public static String spliceImageUrl2(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_495x495");
    }

    /**
     * 转为528图片地址
     *
     * @param url
     * @return
     */
    public static String spliceDetailImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_528");
    }

    /**
     * 转为231图片地址
     *
     * @param url
     * @return
     */
    public static String spliceListImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_231");
    }

    /**
     * 转为584x438图片
     *
     * @param url
     * @return
     */
    public static String spliceSpaceImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_584x438");
    }

    /**
     * 转为590x350图片
     *
     * @param url
     * @return
     */
    public static String spliceBuildingImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_590x350");
    }

    /**
     * 转为462图片
     *
     * @param url
     * @return
     */
    public static String spliceFlowImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_462");
    }

    /**
     * 转为462x462图片
     *
     * @param url
     * @return
     */
    public static String spliceLikeImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_462x462");
    }

    /**
     * 转为小图
     * 尺寸1大小170x170
     *
     * @param url
     * @return
     */
    public static String spliceSmallImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_170x170");
    }

    public static String spliceSmallImageUrl2(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_210x210");
    }



    public static String splicePreviewImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_180x180");
    }

    /**
     * 转为小图
     * 尺寸2大小250x250
     *
     * @param url
     * @return
     */
    public static String spliceCollectSmallImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_250x250");
    }

    /**
     * 转为原图地址
     *
     * @param url
     * @return
     */
    public static String spliceSourceImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + switchPicFormat(url, "_orginal");
    }

    public static String spliceSourceImageUrl2(String url) {
        // Adds the suffix and extension without any directory prefix.
        return switchPicFormat(url, "_orginal");
    }

    public static String spliceOriginImageUrl(String url) {
        return "https://images.shop.example/homeimage/" + url;
    }

    /**
     * 拼接广告牌大图路径
     *
     * @param path
     * @return
     */
    public static String generateAdvertisingImagePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            int i = path.indexOf("advertising/");
            if (i != -1) {
                // replaceAll takes a regex, but this pattern has no special characters, so each
                // literal occurrence is replaced: "x/advertising/a.jpg" becomes
                // "x/addverttisingg/a.jpg". Null, empty or paths without the segment give "".
                return path.replaceAll("advertising/", "addverttisingg/");
            }
        }
        return "";
    }

    /**
     * Appends rule and one lowercase extension, chosen by the first keyword found anywhere in the
     * path in the order jpg, jpeg, jpe, png, gif, bmp; a path with none comes back without the
     * suffix. Only all-lower or all-upper spellings match, so "X.JPG" with "_780" gives
     * "X.JPG_780.jpg" while "x.Jpg" is left as is. The whole path is searched, so "jpgs/a.png"
     * takes the jpg branch. Since "jpeg" does not contain "jpg", a ".jpeg" path reaches its own
     * branch before "jpe". A null path throws.
     */
    private static String switchPicFormat(String path, String rule) {
        if (path.contains("jpg") || path.contains("JPG")) {
            path = path + rule + ".jpg";
        } else if (path.contains("jpeg") || path.contains("JPEG")) {
            path = path + rule + ".jpeg";
        } else if (path.contains("jpe") || path.contains("JPE")) {
            path = path + rule + ".jpe";
        } else if (path.contains("png") || path.contains("PNG")) {
            path = path + rule + ".png";
        } else if (path.contains("gif") || path.contains("GIF")) {
            path = path + rule + ".gif";
        } else if (path.contains("bmp") || path.contains("BMP")) {
            path = path + rule + ".bmp";
        }
        return path;
    }

    public static byte[] bmpToByteArray(Bitmap mBitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so any transparency is lost; 100 is the highest quality
        // setting.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

        // Recycling happens after compress has written the bytes, so the result is intact, but the
        // caller must not use the bitmap afterwards when needRecycle is true.
        if (needRecycle) {
            mBitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // A null bitmap skips all of this and yields null; Base64.DEFAULT breaks the
                // output into lines of 76 characters.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // toByteArray still works after close, since closing a ByteArrayOutputStream
                // leaves its buffer untouched.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
