/*
 * Assigns QRScanActivity's scanner view and photo-button text view, looked up by id under the
 * window's decor view or a given root. unbind may run only once; it clears the target reference
 * first, so a second call throws IllegalStateException.
 */
package com.ralsatro.searchs.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ralsatro.searchs.R;

public class QRScanActivity_ViewBinding implements Unbinder {
	private QRScanActivity target;

	public QRScanActivity_ViewBinding(QRScanActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public QRScanActivity_ViewBinding(QRScanActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view is of a different type.
		target.viewQrScan = Utils.findRequiredViewAsType(source, R.id.view_qr_scan, "field 'viewQrScan'", ZXingView.class);
		target.tv_qr_photo = Utils.findRequiredViewAsType(source, R.id.tv_qr_photo, "field 'tv_qr_photo'", TextView.class);
	}

	@Override
	public void unbind() {
		QRScanActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewQrScan = null;
		target.tv_qr_photo = null;
	}
}
