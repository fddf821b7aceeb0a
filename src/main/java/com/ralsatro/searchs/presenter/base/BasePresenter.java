/*
 * Holds the view and context each presenter works with, and owns a composite of RxJava
 * subscriptions so that a screen's requests can be cancelled together. Subclasses attach the view
 * in their constructor and start requests through addSubscription, and detachView clears the view
 * and cancels whatever is running. The other members are screen helpers: toasts anchored to the
 * layout_content view, closing or switching screens after a 500 ms delay, and binding the push
 * alias to the current member id.
 */
package com.ralsatro.searchs.presenter.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.utils.MyToast;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * MVP中的P层统一管理
 */

public class BasePresenter<V> {

    public Context context;
    public V mvpView;
    /**
     * Created lazily by the first addSubscription.
     */
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V mvpView){
        this.mvpView = mvpView;
    }

    /**
     * Call when the screen goes away: it nulls the view and cancels every pending request.
     */
    public void detachView(){
        this.mvpView = null;
        onUnSubscribe();
    }

    //RxJava取消注册
    public void onUnSubscribe(){
        // An unsubscribed CompositeSubscription stays unsubscribed, and RxJava unsubscribes
        // anything added to it later right away. The hasSubscriptions check skips this when
        // nothing is held.
        if(mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }

    public void addSubscription(Observable observable, Subscriber subscriber){
        if(mCompositeSubscription == null){
            mCompositeSubscription = new CompositeSubscription();
        }
        // The request is subscribed on the IO scheduler and its result is observed on the Android
        // main thread, so subscriber callbacks may touch views directly.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    protected void showErrorToast() {
        // Every toast helper casts context to Activity and anchors to R.id.layout_content, so
        // context must be an Activity whose layout has that id.
        MyToast.showBottomToast((Activity) context, R.id.layout_content,
                context.getString(R.string.load_data_fail));
    }

    protected void showTopErrorToast() {
        //屏幕顶部显示加载失败
        MyToast.showTopToast((Activity) context, R.id.layout_content,
                context.getString(R.string.load_data_fail));
    }

    protected void  showTopToast(String errorMsg){
        MyToast.showTopToast((Activity) context, R.id.layout_content, errorMsg);
    }

    protected void  showShortToast(String errorMsg){
        MyToast.showShortToast((Activity) context, errorMsg);
    }

    protected void  showBottomToast(String errorMsg){
        MyToast.showBottomToast((Activity) context,  R.id.layout_content, errorMsg);
    }

    public void onBackPressed() {
        ((Activity)context).overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out);
        ((Activity)context).finish();
    }

    /**
     * 延时跳转
     */
    protected void delayRedirect(final Class<?> activityClass){
        // Runs 500 ms later on the app's shared handler, using whatever context is held at that
        // time.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtil.startActivityWithFinish((Activity) context, activityClass,null);
            }
        }, 500);
    }

    /**
     * 延时finish
     */
    protected void delayFinish(){
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 500);
    }

    // 设置友盟的alias
    protected void setUmAlias(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The alias is "SEARCHS_" plus HomeApp.memberId, under the type "SEARCHS_APP", and the
        // result only goes to the log.
        mPushAgent.setAlias("SEARCHS_" + HomeApp.memberId, "SEARCHS_APP", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.d("UMLog", "----setAlias----->" + s);
            }
        });
    }

    // 删除友盟的alias
    protected void deleteUmAlias(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);

        // The alias is rebuilt from memberId when this runs, so it matches the one set earlier
        // only if memberId has not changed since setUmAlias.
        mPushAgent.deleteAlias("SEARCHS_" + HomeApp.memberId,"SEARCHS_APP", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.d("UMLog", "------deleteAlias---->" + s);
            }
        });
    }
}
