/*
 * Shows a swipeable full-screen pager of images from the launching intent, either a single image
 * URL or a serialized list of LocalMedia, opening at a given page and titled page number over
 * total. Each page loads its image twice through Glide: once into a zoomable PhotoView for
 * display, and once as a Bitmap stored in pageBitmaps under the page position. The single download
 * button saves the bitmap of the page on screen as a JPEG under external storage and asks the
 * media scanner to index it. instantiateItem fills pageBitmaps and destroyItem empties it page by
 * page, so it holds bitmaps only for pages the pager currently keeps.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.BaseActivity;
import com.ralsatro.searchs.ui.widget.photoview.PreviewViewPager;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.MyToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicturePreviewActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tv_title;
	private ImageButton left_back;
	private PreviewViewPager viewPager;
	private SimpleFragmentAdapter adapter;
	private LayoutInflater inflater;
	private List<LocalMedia> images = new ArrayList<>();
	private boolean isSingle;
	private String imgUrl;
	/**
	 * Zero-based page to open first; the title adds one to it.
	 */
	private int position = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData must run before initUI, since building the pager reads images and position.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_preview);
		initData();
		initUI();
		checkNeedPermissions();
	}

	private void checkNeedPermissions() {
		// If any of the three permissions is missing, all three are requested together with
		// request code 1; the screen has already been built by then and does not wait for the
		// answer.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this,
						Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] {
					Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE }, 1);// 动态请求权限
		}
	}

	@Override
	protected void initData() {
		// Extras must be present, because getExtras is used directly without a null check.
		Bundle extras = getIntent().getExtras();
		isSingle = extras.getBoolean("isSingle", false);
		imgUrl = extras.getString("imgUrl");
		position = extras.getInt("position", 0);
		images = (List<LocalMedia>) extras.getSerializable("LocalMediaData");
		// A non-empty imgUrl wins over LocalMediaData: the list is replaced by one entry holding
		// that path, so the pager shows a single page.
		if (!TextUtils.isEmpty(imgUrl)) {
			LocalMedia localMedia = new LocalMedia();
			localMedia.setPath(imgUrl);
			images = new ArrayList<>();
			images.add(localMedia);
		}
	}

	@Override
	protected void initUI() {
		inflater = LayoutInflater.from(this);
		tv_title = (TextView) findViewById(R.id.picture_title);
		left_back = (ImageButton) findViewById(R.id.left_back);
		viewPager = (PreviewViewPager) findViewById(R.id.preview_pager);
		preview_download = (TextView) findViewById(R.id.preview_download);
		left_back.setOnClickListener(this);
		initViewPageAdapterData();
		// Single mode hides the title and back button; tapping the image still closes the screen.
		if (isSingle) {
			tv_title.setVisibility(View.GONE);
			left_back.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化数据
	 */
	private void initViewPageAdapterData() {
		// The expression groups left to right, so the addition happens before the concatenation:
		// position 2 with 5 images reads "3/5".
		tv_title.setText(position + 1 + "/" + images.size());
		adapter = new SimpleFragmentAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// This position is the listener's parameter; the field keeps the starting page.
				tv_title.setText(position + 1 + "/" + images.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener.
		onBackPressed();
	}

	public class SimpleFragmentAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Drops the stored bitmap with the page, so that page can be saved again only after it
			// is instantiated once more and its bitmap reloads.
			pageBitmaps.remove(position);
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			View contentView = inflater.inflate(
					R.layout.picture_image_preview, container, false);
			final PhotoView imageView = (PhotoView) contentView
					.findViewById(R.id.preview_image);
			final ProgressBar progressBar = (ProgressBar) contentView
					.findViewById(R.id.progress);
			progressBar.setVisibility(View.VISIBLE);
			final LocalMedia media = images.get(position);
			Log.d("PicturePreview", "media.getPath()====>" + media.getPath());
			if (media != null) {
				// 不删除图片缓存数据，只跳过内存缓存
				Glide.with(PicturePreviewActivity.this)
						.load(media.getPath())
						.listener(new RequestListener<String, GlideDrawable>() {
							@Override
							public boolean onException(Exception e,
									String model,
									Target<GlideDrawable> target,
									boolean isFirstResource) {
								// Both callbacks only hide the spinner; returning false lets Glide
								// go on to deliver the result to the PhotoView target as usual.
								progressBar.setVisibility(View.GONE);
								MyToast.showShortToast("图片加载失败");
								return false;
							}

							@Override
							public boolean onResourceReady(
									GlideDrawable resource, String model,
									Target<GlideDrawable> target,
									boolean isFromMemoryCache,
									boolean isFirstResource) {
								progressBar.setVisibility(View.GONE);
								return false;
							}
						}).skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
						.into(imageView);

				// A second, independent request decodes the same path as a Bitmap for saving;
				// until it completes, this page has no entry in pageBitmaps.
				Glide.with(PicturePreviewActivity.this).load(media.getPath())
						.asBitmap().into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(Bitmap resource,
									GlideAnimation<? super Bitmap> arg1) {
								// The key is the page index, which the download handler looks up
								// through viewPager.getCurrentItem.
								pageBitmaps.put(position, resource);
							}
						});
				imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
					@Override
					public void onViewTap(View view, float x, float y) {
						onBackPressed();
					}
				});
				// There is one download button for the whole screen. Each instantiated page
				// rebinds it and the handler reads the bitmap of the page currently shown.
				preview_download.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// SparseArray.get returns null when the current page's bitmap has not
						// arrived yet or was removed, which leads to the toast below.
						bitmap[0] = pageBitmaps.get(viewPager.getCurrentItem());
						if (bitmap[0] != null) {
							saveImageToGallery(PicturePreviewActivity.this,
									bitmap[0]);
						} else {
							MyToast.showShortToast("bitmap为空");
						}
					}
				});
			}
			// The inflated view serves both as the page and as the key object, which
			// isViewFromObject relies on.
			container.addView(contentView, 0);
			return contentView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			return images.size();
		}
	}

	final String[] items = new String[] { "下载图片" };

	/**
	 * 待保存的图片
	 */
	final Bitmap[] bitmap = new Bitmap[1];
	/**
	 * Bitmaps keyed by page position, written by the Glide bitmap callbacks and removed in
	 * destroyItem.
	 */
	private final SparseArray<Bitmap> pageBitmaps = new SparseArray<>();
	private TextView preview_download;

	/**
	 * Writes to a Searchs folder at the external storage root, naming each file from the current
	 * time in milliseconds, so saves made in different milliseconds never overwrite each other.
	 */
	public static void saveImageToGallery(Context context, Bitmap sCover) {
		// 首先保存图片
		File appDir = new File(Environment.getExternalStorageDirectory(),
				"Searchs");
		if (!appDir.exists()) {
			// mkdir creates only this last level; if it fails, opening the stream throws and the
			// catch below reports the failure.
			appDir.mkdir();
		}
		String fileName = "Searchs_" + System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			// 通过io流的方式来压缩保存图片
			sCover.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			Log.e("111", e.getMessage());
			e.printStackTrace();
			MyToast.showShortToast("下载失败");
			// Returning here skips the scan broadcast; the finally block still closes the stream.
			return;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
		}
		// 最后通知图库更新
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(file));

		context.sendBroadcast(intent);
		// Reached only after the write succeeded; the toast shows the generated file name.
		MyToast.showShortToast("下载成功" + fileName);
	}

}
