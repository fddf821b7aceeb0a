/*
 * Extends BaseLoadView with one method that receives a single video image URL string.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 视频播放图列表
 */
public interface GetVideoView extends BaseLoadView {
    void getVideoSuccess(String videoImageUrl);
}
