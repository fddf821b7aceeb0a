/*
 * Shows collected pictures in a swipeable, zoomable pager and lets the user collect or uncollect
 * the current one and save it to external storage. The list and start index come from the
 * "selectList" and "position" extras. Each page view loads its own full-size image with Glide. In
 * parallel, the current page's big image is loaded as a bitmap into bitmap[0], and that bitmap is
 * what the download button saves. The collect button mirrors the selected item's hasBeenCollected
 * flag. Uncollecting goes through the presenter and cancelCollectionSucceed, while a MitoEvent
 * with what 0 marks the item collected. EventBus registration spans onCreate to onDestroy.
 */
package com.ralsatro.searchs.ui.activity.mito;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.mito.CollectionsPageInfo;
import com.ralsatro.searchs.event.MitoEvent;
import com.ralsatro.searchs.presenter.mito.MitoCancelCollectionPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.photoview.PreviewViewPager;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MitoCancelCollectionView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览 ViewPager组合PhotoView实现缩放 Glide框架加载图片
 */

public class PicturePreviewMito2Activity extends BaseLoadMvpActivity<MitoCancelCollectionPresenter> implements MitoCancelCollectionView, View.OnClickListener {
    private PreviewViewPager viewPager;
    private SimpleFragmentAdapter adapter;
    /**
     * Replaced by the intent's list in initData; the empty list is only seen before that.
     */
    private List<CollectionsPageInfo> mitoInfoList = new ArrayList<>();
    /**
     * Index of the page on screen; onPageSelected updates it, and the buttons and callbacks all
     * read it.
     */
    private int selectPosition = 0;
    private LayoutInflater inflater;
    private TextView picture_collection, preview_download;
    private ImageView left_back;
    final String[] items = {"下载图片"};
    /**
     * Holds the bitmap of the current page for saving; it is null while that page's load is
     * pending.
     */
    final Bitmap[] bitmap = new Bitmap[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_mito);
        // The check keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initUI();
        // Requests all three permissions together if any one is missing, with request code 1.
        checkNeedPermissions();
    }

    @Override
    protected MitoCancelCollectionPresenter createPresenter() {
        return new MitoCancelCollectionPresenter(this, this);
    }

    /**
     * android 6.0 以上需要动态申请权限
     * 如果该权限是PROTECTION_NORMAL类型的可以直接在manifest中申请；如果该权限是PROTECTION_DANGEROUS，需要在代码中动态权限申请
     */
    private void checkNeedPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
    }

    @Override
    protected void initData() {
        Intent i = getIntent();
        Bundle extras = i.getExtras();
        // Without a "position" extra the pager opens on the first item.
        selectPosition = extras.getInt("position", 0);
        // Unchecked cast: the intent must carry a serializable List of CollectionsPageInfo under
        // "selectList".
        mitoInfoList = (List<CollectionsPageInfo>) extras.getSerializable("selectList");
    }

    @Override
    protected void initUI() {
        inflater = LayoutInflater.from(this);
        picture_collection = (TextView) findViewById(R.id.picture_collection);
        left_back = (ImageView) findViewById(R.id.left_back);
        viewPager = (PreviewViewPager) findViewById(R.id.preview_pager);
        preview_download = (TextView) findViewById(R.id.preview_download);
        left_back.setOnClickListener(this);
        picture_collection.setOnClickListener(this);
        preview_download.setOnClickListener(this);
        // The page listener is added only after setCurrentItem, so the first page never triggers
        // onPageSelected. That is why the lines below repeat the button styling and bitmap load
        // for it.
        initViewPageAdapterData();
        // A value of 1 means collected, and anything else gets the uncollected style. This needs a
        // non-empty list and an in-range position; otherwise get throws.
        if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 1) {
            picture_collection.setText("已收藏");
            picture_collection.setTextColor(getResources().getColor(R.color.red1));
            picture_collection.setBackgroundResource(R.drawable.bg_red_write_5);
        } else {
            picture_collection.setText("收藏");
            picture_collection.setTextColor(getResources().getColor(R.color.white));
            picture_collection.setBackgroundResource(R.drawable.bg_red1_5);
        }

        // The saved bitmap comes from downBigImageUrl, a different URL builder from
        // spliceOrginalImageUrl, which the pager pages display.
        final String imgUrl = ImageUtil.downBigImageUrl(mitoInfoList.get(selectPosition).getProductPic());
        // The position is captured so that a late result is dropped. For example, if the load for
        // page 2 finishes after the user has swiped to page 3, it is not stored.
        final int loadPosition = selectPosition;
        Glide.with(this).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (loadPosition == selectPosition) {
                    bitmap[0] = resource;
                }
            }
        });

    }

    private void initViewPageAdapterData() {
        adapter = new SimpleFragmentAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every button and callback reads this index, so it has to be updated before the
                // restyle and reload below.
                selectPosition = position;
                if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 1) {
                    picture_collection.setText("已收藏");
                    picture_collection.setTextColor(getResources().getColor(R.color.red1));
                    picture_collection.setBackgroundResource(R.drawable.bg_red_write_5);
                } else {
                    picture_collection.setText("收藏");
                    picture_collection.setTextColor(getResources().getColor(R.color.white));
                    picture_collection.setBackgroundResource(R.drawable.bg_red1_5);
                }
                final String imgUrl = ImageUtil.downBigImageUrl(mitoInfoList.get(selectPosition).getProductPic());
                // Every page change starts a new load. Until it finishes, bitmap[0] stays null.
                bitmap[0] = null;
                // Same guard as in initUI: the result is stored only if this page is still
                // selected when the load completes.
                final int loadPosition = position;
                Glide.with(PicturePreviewMito2Activity.this).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (loadPosition == selectPosition) {
                            bitmap[0] = resource;
                        }
                    }
                });

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class SimpleFragmentAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count is always the list size; items are only flagged, never added or
            // removed.
            return mitoInfoList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view that instantiateItem returned, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated without being attached, so it can be added to the container
            // only once, below.
            View view = inflater.inflate(R.layout.picture_image_preview, container, false);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.preview_image);
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
            // The spinner stays until one of the listener callbacks hides it. If productPic is
            // null, no request is made and it stays visible.
            progressBar.setVisibility(View.VISIBLE);
            if (mitoInfoList.get(position).getProductPic() != null) {
                String imageUrl = ImageUtil.spliceOrginalImageUrl(mitoInfoList.get(position).getProductPic());
                Glide.with(PicturePreviewMito2Activity.this).load(imageUrl)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                MyToast.showShortToast("图片加载失败");
                                // Returning false lets Glide carry on with its default handling of
                                // the failure.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                // Returning false lets Glide set the drawable on the PhotoView
                                // itself.
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(imageView);
            }
            // The pager finds the page again through isViewFromObject, which compares by identity.
            container.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                onBackPressed();
                break;
            case R.id.picture_collection:
                // Users who are not logged in are sent to the login screen and the collection
                // state does not change.
                if (HomeApp.hasLogin) {
                    if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 0) {
                        // When the item is uncollected, control passes to the add-collection
                        // screen with the target id. In this class, only onEvent with what 0 later
                        // marks the item collected.
                        IntentUtils.redirectMitoAddCollection(this, mitoInfoList.get(selectPosition).getTargetObjectId());
                    } else {
                        Long collectId = mitoInfoList.get(selectPosition).getTargetObjectId();
                        Long labelId = mitoInfoList.get(selectPosition).getLabelId();
                        showProgressDialog("正在取消收藏...");
                        // This call is used to uncollect. Its dialog closes via hideLoad, and
                        // success arrives in cancelCollectionSucceed.
                        mvpPresenter.wapAddCollectionJSON(collectId, labelId);
                    }
                } else {
                    IntentUtils.redirectToThirdLogin(PicturePreviewMito2Activity.this);
                }
                break;
            case R.id.preview_download:
                // Only the current page's bitmap can be saved; right after a swipe it is null
                // until its load finishes.
                if (bitmap[0] != null) {
                    saveImageToGallery(PicturePreviewMito2Activity.this, bitmap[0]);
                } else {
                    MyToast.showShortToast("bitmap为空");
                }
                break;

        }
    }

    @Override
    public void cancelCollectionSucceed(String msg) {
        MyToast.showShortToast(msg);
        // Only the element at selectPosition changes, and it uses the index when the reply
        // arrives, not when the request was sent.
        for (int j = 0; j < mitoInfoList.size(); j++) {
            if (j == selectPosition) {
                mitoInfoList.get(j).setHasBeenCollected(0);
            }
        }
        // The flag was just set to 0, so this always takes the uncollected branch.
        if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 1) {
            picture_collection.setText("已收藏");
            picture_collection.setTextColor(getResources().getColor(R.color.red1));
            picture_collection.setBackgroundResource(R.drawable.bg_red_write_5);
        } else {
            picture_collection.setText("收藏");
            picture_collection.setTextColor(getResources().getColor(R.color.white));
            picture_collection.setBackgroundResource(R.drawable.bg_red1_5);
        }
    }

    /**
     * Delivery on the main thread allows the button to be restyled directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MitoEvent event) {
        // Only what == 0 is handled: it marks the selected item collected and restyles the button.
        // Other values are ignored.
        switch (event.getWhat()) {
            case 0:
                for (int i = 0; i < mitoInfoList.size(); i++) {
                    if (i == selectPosition) {
                        mitoInfoList.get(i).setHasBeenCollected(1);
                    }
                }
                if (mitoInfoList.get(selectPosition).getHasBeenCollected() == 1) {
                    picture_collection.setText("已收藏");
                    picture_collection.setTextColor(getResources().getColor(R.color.red1));
                    picture_collection.setBackgroundResource(R.drawable.bg_red_write_5);
                } else {
                    picture_collection.setText("收藏");
                    picture_collection.setTextColor(getResources().getColor(R.color.white));
                    picture_collection.setBackgroundResource(R.drawable.bg_red1_5);
                }
                break;
        }
    }

    @Override
    public void showLayoutError(int flag) {
        commFailResult(flag);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutLoad() {

    }

    /**
     * 保存图片
     *
     * @param bmp
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String fileName = null;
        // The folder sits at the root of external storage; mkdir creates only this last level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Searchs");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the millisecond timestamp, for example "Searchs_" plus the current time plus
        // ".jpg", so two saves in the same millisecond share a name.
        fileName = "Searchs_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // On any exception, the user sees a failure toast and the method returns before the
            // scanner broadcast.
            Log.e("111", e.getMessage());
            e.printStackTrace();
            MyToast.showShortToast("下载失败");
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The media-scan broadcast for this file lets gallery apps see it without a rescan.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        MyToast.showShortToast("下载成功"+fileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in onCreate, so events stop reaching the finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
