/*
 * VideoView whose measured size comes only from the parent's measure specs and ignores the video's
 * own dimensions, so the video fills whatever space the layout grants.
 */
package com.ralsatro.searchs.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 自定义videoview，通过重写onMeasure方法解决宽高的问题
 */
public class MyVideoView extends VideoView {
	public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyVideoView(Context context) {
		super(context);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a default of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY, and 0
		// for UNSPECIFIED.
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		// Matching the surface buffer to the view size makes the video frames stretch to fill it.
		getHolder().setFixedSize(width, height);
		setMeasuredDimension(width, height);
	}
}
