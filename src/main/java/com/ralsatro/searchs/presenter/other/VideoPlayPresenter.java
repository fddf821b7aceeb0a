/*
 * Binds a GetVideoView and context to BasePresenter and adds no requests of its own, so any
 * behaviour comes from inherited members.
 */
package com.ralsatro.searchs.presenter.other;

import android.content.Context;

import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.GetVideoView;

public class VideoPlayPresenter extends BasePresenter<GetVideoView> {
    public VideoPlayPresenter(GetVideoView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

}
