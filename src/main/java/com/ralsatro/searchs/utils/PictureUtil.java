/*
 * Helpers around lists of picked media. They turn LocalMedia lists into path lists or comma-joined
 * server URL strings. They rebuild a LocalMedia list from a new path selection, reusing entries
 * already known. They also compress images and hand the results to subscribers through an EventBus
 * PictureEvent, and encode a Bitmap as PNG bytes.
 */
package com.ralsatro.searchs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ralsatro.searchs.event.PictureEvent;
import com.ralsatro.searchs.ui.widget.picture.CompressConfig;
import com.ralsatro.searchs.ui.widget.picture.CompressImageOptions;
import com.ralsatro.searchs.ui.widget.picture.CompressInterface;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PictureUtil {

	public static List<String> getStringSelect(List<LocalMedia> Select) {
		List<String> SelectData = new ArrayList<String>();
		for (int i = 0; i < Select.size(); i++) {
			SelectData.add(Select.get(i).getPath());
		}
		return SelectData;
	}

	public static String getServerVideoUrl(List<LocalMedia> Select) {
		// The early return is required: on an empty list the substring below would get an end
		// index of -1 and throw.
		if (Select.size() == 0) {
			return "";
		}
		StringBuilder SelectUrl = new StringBuilder();
		for (int i = 0; i < Select.size(); i++) {
			SelectUrl.append(Select.get(i).getServerVideoUrl() + ",");
		}
		// Drops the trailing comma, e.g. items "a" and "b" build "a,b," and return "a,b".
		return SelectUrl.substring(0, SelectUrl.length() - 1);
	}

	public static String getServerImageUrl(List<LocalMedia> Select) {
		if (Select.size() == 0) {
			return "";
		}
		StringBuilder SelectUrl = new StringBuilder();
		for (int i = 0; i < Select.size(); i++) {
			SelectUrl.append(Select.get(i).getServerUrl() + ",");
		}
		// Same trailing-comma trim as above, but over getServerUrl values.
		return SelectUrl.substring(0, SelectUrl.length() - 1);
	}

	public static List<LocalMedia> getNewCompressSelect(
			List<String> SelectData, List<String> Select) {
		List<LocalMedia> CompressSelect = new ArrayList<LocalMedia>();
		for (int i = 0; i < Select.size(); i++) {
			// Only paths absent from SelectData become new LocalMedia entries; paths already
			// present are skipped, not copied.
			if (!SelectData.contains(Select.get(i))) {
				CompressSelect.add(new LocalMedia(Select.get(i)));
			}
		}
		return CompressSelect;
	}

	public static List<LocalMedia> getNewMediaSelect(List<String> SelectData,
			List<String> Select, List<LocalMedia> MediaData) {
		List<LocalMedia> CompressSelect = new ArrayList<LocalMedia>();
		for (int i = 0; i < Select.size(); i++) {
			if (!SelectData.contains(Select.get(i))) {
				// add(i, ...) is valid because the list grows by exactly one per pass, so i always
				// equals its size and the result keeps Select's order.
				CompressSelect.add(i, new LocalMedia(Select.get(i)));
			} else {
				// MediaData must be index-aligned with SelectData. For example, SelectData [a,b]
				// and Select [b,c] give [MediaData[1], new LocalMedia(c)].
				CompressSelect.add(i, MediaData.get(SelectData.indexOf(Select
						.get(i))));
			}
		}
		return CompressSelect;
	}

	public static void compressImage(final List<LocalMedia> result,
			final int type, Context context) {
		CompressConfig config = CompressConfig.ofDefaultConfig();
		config.enablePixelCompress(true); // 是否启用像素压缩
		config.enableQualityCompress(true);
		// Target size is in bytes: 100 * 1024 = 102400, about 100 KB.
		config.setMaxSize(100 * 1024); // 单位为B 最大尺寸
		CompressImageOptions
				.compress(context, config, result,
						new CompressInterface.CompressListener() {
							@Override
							public void onCompressSuccess(
									final List<LocalMedia> images) {
								KLog.i("压缩后的list size---",images.size());
								for (LocalMedia item : images) {
									KLog.i("压缩的地址---"+item.getCompressPath());
									// Each file is opened from its compressed path to log the size
									// in KB.
									File file = new File(item.getCompressPath());
									Log.i("compress image result:", file.length() / 1024
											+ "k");
								}
								if (images != null) {

									Log.d("评价","----111---"+images);
									// Subscribers receive the compressed list tagged with code 11.
									EventBus.getDefault().post(new PictureEvent(11,images));

								}
							}

							@Override
							public void onCompressError(List<LocalMedia> images, String msg) {
								// On failure only a toast is shown and no event is posted, so
								// subscribers get nothing.
								MyToast.showShortToast("图片压缩失败");

							}
						}).compress();
	}
	
	
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {  
	    ByteArrayOutputStream output = new ByteArrayOutputStream();  
	       // PNG is lossless, so Android ignores the quality value of 100 for this format.
	       bmp.compress(Bitmap.CompressFormat.PNG, 100, output);  
	       // After recycling, the caller must not draw or reuse the Bitmap.
	       if (needRecycle) {  
	           bmp.recycle();  
	       }  
	         
	       byte[] result = output.toByteArray();  
	       try {  
	           output.close();  
	       } catch (Exception e) {  
	           e.printStackTrace();  
	       }  
	         
	       return result;  
	   } 
}
