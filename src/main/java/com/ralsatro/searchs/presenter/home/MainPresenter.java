/*
 * Runs the main screen's background requests, each reporting through MainView or a toast. They
 * cover a version check that can open an update dialog, an upload-token fetch for an image upload,
 * and coupon, voucher, chat token, product detail, warehouse and city calls. The version check
 * stores the returned UpdateBean in a field, and the update dialog's confirm listener reads that
 * field when clicked. The coupon, voucher-status and warehouse requests do nothing in onFailure.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ralsatro.bdsdk.utils.MD5;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.WarehouseInfo;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.CouponBean;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.product.ProductDetail;
import com.ralsatro.searchs.entity.token.Token;
import com.ralsatro.searchs.entity.update.UpdateBean;
import com.ralsatro.searchs.entity.update.UpdateResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.task.UploadImageTask;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MainView;
import com.socks.library.KLog;

public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Only a successful version check writes this field. The click listeners below pass it to
     * requestPermission, so it is null if they fire before any check has succeeded.
     */
    private UpdateBean updateBean;

    public MainPresenter(MainView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * Hashes a fixed key string with MD5 and sends it with the check. Nothing happens unless the
     * answer is non-null, has a result and is not an error, and an error answer is only logged.
     */
    public void checkVersionReq() {
        addSubscription(BuildApi.getAPIService().checkVersion(MD5.encodeWithMD5("&keyYOUR_VERSION_CHECK_KEY"), 2, 1), new ApiCallback<UpdateResult>() {
            @Override
            public void onSuccess(UpdateResult model) {
                if (model != null) {
                    if (model.getResult() != null) {
                        if (model.isError()) {
                            KLog.e("版本比对结果:" + model.getErrorMassage());
                        } else {
                            updateBean = model.getResult();
                            // versionCode arrives as a string and must hold a decimal integer,
                            // because Integer.parseInt throws otherwise. The dialog opens only
                            // when AppUtil.hasNewVersion returns true for the parsed number.
                            int version = Integer.parseInt(updateBean.getVersionCode());
                            KLog.e("最新版本号：------" + version);
                            if (AppUtil.hasNewVersion(context, version)) {
                                DialogUtils.showMyselfUpdateDialog(context, updateBean, onConfirmListener);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                KLog.e("查询版本更新:------" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The token is fetched first because the UploadImageTask is built with it, together with the
     * image bytes, path and prefix. A failed token request only shows a toast.
     */
    public void getTokenReq(final byte[] imageBytes, final String path, final String prefix) {
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                if (model != null) {
                    UploadImageTask task = new UploadImageTask(context, imageBytes, path, prefix, model.getResourceToken());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取优惠券列表
     */
    public void getMyCouponData(Integer status, long voucherType) {
        // status and voucherType go straight to the server. The view is told only for a non-error
        // answer that carries data, and failures are ignored.
        addSubscription(BuildApi.getAPIService().getMyCouponData(AppUtil.getToken(), AppUtil.getSign(), AppUtil.getMemberId() + "", status, voucherType), new ApiCallback<HttpResult<CouponBean>>() {
            @Override
            public void onSuccess(HttpResult<CouponBean> model) {
                if (!model.isError() && model.getData() != null) {
                    mvpView.getCouponListSucceed(model.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getChangeVoucherCheckStatus() {
        // A server-side error is shown as a toast with its message, while a transport failure is
        // silent.
        addSubscription(BuildApi.getAPIService().getChangeVoucherCheckStatus(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                if (!model.isError()) {
                    mvpView.getChangeVoucherCheckStatusSucceed();
                } else {
                    showTopToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getChatTokenJson(Long memberId, String memberNickName, Long sysUserId, String sysUserName) {
        // Server errors and failures both end in a toast; only a clean answer reaches
        // getChatTokenDataSuccess.
        addSubscription(BuildApi.getAPIService().getChatTokenJson(memberId, memberNickName, sysUserId, sysUserName), new
                ApiCallback<HttpResult<ChatTokenData>>() {
                    @Override
                    public void onSuccess(HttpResult<ChatTokenData> model) {
                        if (!model.isError()) {
                            mvpView.getChatTokenDataSuccess(model.getData());
                        } else {
                            showTopToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取产品详情
     */
    public void getProductDetail(Long id, long warehouseId) {
        addSubscription(BuildApi.getAPIService().getProductDetail(HomeApp.memberId, id, warehouseId), new ApiCallback<HttpResult<ProductDetail>>() {
            @Override
            public void onSuccess(HttpResult<ProductDetail> model) {
                // A null response or one without data is skipped before reading the product. An
                // error answer that carries the product (an expired session's 101) still opens it.
                if (model != null && model.getData() != null) {
                    ProductBean detailInfo = model.getData().getProduct();
                    mvpView.getProductDetailsSuccess(detailInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void selectWareHouseByLocation(String cityName) {
        // The city name is sent as given. A non-error answer must carry data, since
        // getData().getWarehouse() is read without a null check.
        addSubscription(BuildApi.getAPIService().selectWareHouseByLocation(AppUtil.getToken(), AppUtil.getSign(), cityName), new ApiCallback<HttpResult<WarehouseInfo>>() {
            @Override
            public void onSuccess(HttpResult<WarehouseInfo> model) {
                if(!model.isError()) {
                    mvpView.selectWareHouseByLocationSuccess(model.getData().getWarehouse());
                }else{
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 更新城市定位
     */
    public void updateCityData(final CityMapInfo info){
        // Sends the warehouse name and id from info as the new city. On success the returned
        // member is saved through AppUtil.saveAccount before the view is told, so view code that
        // reads the stored account sees the new city. info is handed back unchanged, and failures
        // use MyToast directly instead of showTopToast.
        addSubscription(BuildApi.getAPIService().updateCityData(HomeApp.memberId, info.getWarehouseName(), info.getWarehouseId() + ""), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                if(!model.isError()){
                    AppUtil.saveAccount(model.getData().getMember());
                    mvpView.updateCitySuccess(model.getData().getMember(),info);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    private DialogInterface.OnClickListener onPositiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mvpView.requestPermission(updateBean);
        }
    };

    /**
     * checkVersionReq passes this to the update dialog; a click asks the view for permission with
     * the stored updateBean.
     */
    private View.OnClickListener onConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mvpView.requestPermission(updateBean);
        }
    };

}
