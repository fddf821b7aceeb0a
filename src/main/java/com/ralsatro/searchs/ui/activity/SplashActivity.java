/*
 * Shows a splash logo that grows over four seconds while the TransitionPresenter asks for an
 * opening advertisement, then moves on to the next screen. If an ad picture arrived before the
 * animation ends, TransitionActivity opens with the picture, its seconds value and intentId.
 * Otherwise MainSearchActivity opens with intentId and isLocation. The location-permission
 * callbacks and onActivityResult call initUI again, which restarts the animation and, with it, the
 * hand-off.
 */
package com.ralsatro.searchs.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.NetUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.TransitionData;
import com.ralsatro.searchs.presenter.other.TransitionPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.TransitionView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class SplashActivity extends BaseLoadMvpActivity<TransitionPresenter> implements TransitionView,PermissionListener {

    ImageView imageSplashLogo;
    /**
     * Forwarded to MainSearchActivity; nothing here ever changes it from true.
     */
    private boolean isLocation = true;
    /**
     * intentId comes from the launching intent and defaults to 0; openTime is the ad's seconds
     * value.
     */
    private long intentId = 0,openTime;
    private String openPic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initData();
        // Binding must come before initUI, because initUI animates imageSplashLogo.
        ButterKnife.bind(this);
        initUI();
        // The request runs while the animation plays; an ad that arrives after the animation ends
        // is never used.
        mvpPresenter.openAppAdvertisingJSON();
    }

    @Override
    protected TransitionPresenter createPresenter() {
        return new TransitionPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        intentId = getIntent().getLongExtra("intentId",0);
    }

    @Override
    public void getTransitionSucceed(TransitionData data) {
        // A null or empty ad leaves openPic empty, which sends the user to the main screen.
        if(data.getAd() != null && !data.getAd().isEmpty()){
            openPic = data.getAd();
            openTime = data.getSec();
        }
    }

    @Override
    protected void initUI() {
       // Scales from 1 to 1.1 around the view's center; fillAfter keeps the enlarged size after
       // the animation ends.
       ScaleAnimation scaleAnimation = new ScaleAnimation(1,1.1f,1,1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(4000);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without a network connection only a toast is shown, and the hand-off still goes
                // ahead.
                if(!NetUtils.checkNetWork(SplashActivity.this)){ //无网络下事件
                    MyToast.showBottomToast(SplashActivity.this,R.id.layout_content,"无网络可用");
                }
                // The choice between the two screens depends on whether getTransitionSucceed set a
                // picture before this point.
                if(openPic != null && !openPic.isEmpty()){
                    Bundle bundle = new Bundle();
                    bundle.putLong("intentId",intentId);
                    bundle.putString("openPic",openPic);
                    bundle.putLong("openTime",openTime);
                    ActivityUtil.startActivityWithFinish(SplashActivity.this, TransitionActivity.class, bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putLong("intentId",intentId);
                    bundle.putBoolean("isLocation",isLocation);
                    ActivityUtil.startActivityWithFinish(SplashActivity.this, MainSearchActivity.class, bundle);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageSplashLogo.startAnimation(scaleAnimation);
    }

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(final int requestCode, final Rationale rationale) {
                // Shows the library's rationale dialog when the system asks for an explanation
                // before the request.
                AndPermission.rationaleDialog(SplashActivity.this, rationale).show();
        }
    };

    /**
     * 权限申请
     * 定位权限
     */
    private void requestLocationPermission(){
        // Request code 112 ties this request to onSucceed and onFailed. It is started from
        // onActivityResult when that code comes back.
        AndPermission.with(this)
                .requestCode(112)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // Granting and denying both restart the splash animation, so the app continues either way.
        if(requestCode == 112){ //定位权限申请
            initUI();
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if(requestCode == 112){ //定位权限申请
            initUI();
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for code 112 asks for location again; any other result restarts the animation.
        if(requestCode == 112){ //定位权限申请
            requestLocationPermission();
        }else{
            initUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The loading and layout-state callbacks are empty, so presenter status changes show nothing
     * on this screen.
     */
    @Override
    public void hideLoad() {

    }

    @Override
    public void showLayoutLoad() {

    }


    @Override
    public void showLayoutError(int errorType) {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLoad() {

    }
}
