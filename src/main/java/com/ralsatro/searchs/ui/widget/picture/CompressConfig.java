/*
 * A mutable settings object read by CompressImageOptions.compressFile. ofDefaultConfig simply
 * returns the field defaults, with both compression steps on.
 */
package com.ralsatro.searchs.ui.widget.picture;

/**
 * 压缩参数：像素压缩把长边缩到 maxPixel 以内，质量压缩把文件压到 maxSize 字节以内
 */
public class CompressConfig {

    /**
     * There is no setter, so the 1200px limit is always used.
     */
    private int maxPixel = 1200;
    /**
     * 100 * 1024 = 102400 bytes.
     */
    private int maxSize = 100 * 1024;
    private boolean enablePixelCompress = true;
    private boolean enableQualityCompress = true;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public void enablePixelCompress(boolean enable) {
        this.enablePixelCompress = enable;
    }

    public void enableQualityCompress(boolean enable) {
        this.enableQualityCompress = enable;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }
}
