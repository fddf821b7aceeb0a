/*
 * Renders a string as a CODE_128 barcode bitmap with ZXing and, when asked, stacks a bitmap of the
 * same text under it. creatBarcode drives the flow. encodeAsBitmap turns the bit matrix into black
 * and white pixels. creatCodeBitmap captures an off-screen TextView as the label, and
 * mixtureBitmap draws both onto one canvas. The static margin sets both the label width and the
 * barcode's left offset, and the static context is replaced on every creatBarcode call.
 */
package com.ralsatro.searchs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public abstract class  BarcodeCreater {
	/**
	 * Horizontal margin in pixels: the label is requested at desiredWidth plus twice this, and the
	 * merged canvas is the barcode width plus once this, with the barcode shifted right by it.
	 */
	private static int marginW = 20;
	private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
	private static Context context;

	/**
	 * 生成条形码，并返回一个二元处理后的矩阵位图对象
	 * @param contents 内容字符串
	 * @param desiredWidth 图片宽度
	 * @param desiredHeight　图片高度
	 * @param displayCode 条形码下面是否显示内容
	 * @return
	 */
	public static Bitmap creatBarcode(Context cxt, String contents,
			int desiredWidth, int desiredHeight, boolean displayCode) {
		context = cxt;
		if (displayCode) {
			Bitmap ruyipingBitmap = encodeAsBitmap(contents, barcodeFormat,
					desiredWidth, desiredHeight);
			// Width 300 asks for a 340 px label, drawn at y equal to desiredHeight so it sits
			// under a barcode of that height; if encoding failed, the null barcode makes
			// mixtureBitmap return null.
			Bitmap codeBitmap = creatCodeBitmap(contents, desiredWidth
					+ marginW * 2, desiredHeight, context);
			ruyipingBitmap = mixtureBitmap(ruyipingBitmap, codeBitmap,
					new PointF(0, desiredHeight));
			return ruyipingBitmap;
		} else {
			return encodeAsBitmap(contents, barcodeFormat, desiredWidth,
					desiredHeight);
		}
	}

	/**
	 * 需要显示底部文字的条形码图片，则调此方法
	 * 取得字符串类型的Bitmap对象
	 * @param contents 字符串内容
	 * @return BitMap对象
	 */
	protected static Bitmap creatCodeBitmap(String contents, int width,
			int height, Context context) {
		TextView tv = new TextView(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(layoutParams);
		tv.setText(contents);
		tv.setHeight(50);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setWidth(width);
		tv.setDrawingCacheEnabled(true);
		tv.setTextColor(Color.BLACK);
		// A TextView never attached to a window has no size until it is measured and laid out
		// here; without these steps the drawing cache would have nothing to capture.
		tv.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

		tv.buildDrawingCache();
		return tv.getDrawingCache();
	}

	/**
	 * 将需要生成的字符串按照指定的格式转换成矩阵位图对象
	 * @param contents 字符串
	 * @param format 指定格式（如QR_CODE、CODE_128等）
	 * @param desiredWidth 位图宽
	 * @param desiredHeight 位图高
	 * @return 返回矩阵位图Bitmap对象
	 */
	protected static Bitmap encodeAsBitmap(String contents,
			BarcodeFormat format, int desiredWidth, int desiredHeight) {
		final int WHITE = 0xFFFFFFFF;
		final int BLACK = 0xFF000000;

		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix result = null;
		try {
			result = writer.encode(contents, format, desiredWidth,
					desiredHeight, null);
		} catch (WriterException | IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}

		int width = result.getWidth();
		int height = result.getHeight();
		int[] pixels = new int[width * height];

		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				// Pixels are stored row by row: with width 300, module (5, 2) lands at index
				// 2*300+5 = 605; set bits become opaque black, clear bits opaque white.
				pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * 将两幅图片(条形码,文字)合并为一幅
	 * @param topBitmap 条形码图片
	 * @param bottomBitmap 文字图片
	 * @param wh 底部图片的绘制位置
	 */
	protected static Bitmap mixtureBitmap(Bitmap topBitmap,
			Bitmap bottomBitmap, PointF wh) {
		if (topBitmap == null || bottomBitmap == null || wh == null) {
			return null;
		}
		int twidth = topBitmap.getWidth();
		int theight = topBitmap.getHeight();
		int bheight = bottomBitmap.getHeight();
		int height = theight + bheight;
		int width = twidth + marginW;
		// The new bitmap starts fully transparent, so uncovered areas stay see-through; a 300x100
		// barcode with a 340x50 label gives a 320x150 canvas, and the label's last 20 px fall
		// outside it.
		Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		Canvas cv = new Canvas(newBitmap);
		cv.drawBitmap(topBitmap, marginW, 0, null);
		cv.drawBitmap(bottomBitmap, wh.x, wh.y, null);
		cv.save();
		cv.restore();
		return newBitmap;
	}
}
