/*
 * Binds the splash activity's logo ImageView from a root view, by default the window's decor view;
 * findRequiredViewAsType fails at construction if the layout lacks that id.
 */
package com.ralsatro.searchs.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class SplashActivity_ViewBinding implements Unbinder {
	private SplashActivity target;

	public SplashActivity_ViewBinding(SplashActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SplashActivity_ViewBinding(SplashActivity target, View source) {
		this.target = target;

		target.imageSplashLogo = Utils.findRequiredViewAsType(source, R.id.image_splash_logo, "field 'imageSplashLogo'", ImageView.class);
	}

	@Override
	public void unbind() {
		SplashActivity target = this.target;
		// The target is nulled before its field is cleared, so a second unbind call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageSplashLogo = null;
	}
}
