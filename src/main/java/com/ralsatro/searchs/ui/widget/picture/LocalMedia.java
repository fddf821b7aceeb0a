/*
 * Serializable holder of four path and address strings for one picked file. Every field starts
 * null, except that the one-argument constructor sets the local path.
 */
package com.ralsatro.searchs.ui.widget.picture;

import java.io.Serializable;

/**
 * 选中的图片：本地路径、压缩后的路径、上传后服务器返回的地址
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String serverUrl;
    private String serverVideoUrl;

    public LocalMedia() {
    }

    /**
     * Sets only the local path; the compressed path and both server addresses stay null.
     */
    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerVideoUrl() {
        return serverVideoUrl;
    }
}
