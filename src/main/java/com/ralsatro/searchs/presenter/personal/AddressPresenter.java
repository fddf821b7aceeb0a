/*
 * Manages the signed-in member's shipping addresses: listing, adding, modifying, deleting and
 * setting a default. It also loads the full province/city/area tree and parses an address out of
 * pasted text. Every request is keyed by HomeApp.memberId except the tree load and the text parse.
 * Add, modify, delete and set-default each call IntentUtils.notifyUpdateAddress after a successful
 * reply; add and modify then also leave the screen through onBackPressed. Listing follows the 1 =
 * first load, 2 = pull-to-refresh convention, and type only changes how the layout is handled.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.CopyAddressData;
import com.ralsatro.searchs.entity.address.ReceiveAddress;
import com.ralsatro.searchs.entity.address.ReceiveAddressData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.AddressData;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.ui.activity.personal.AddressActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AddressView;

public class AddressPresenter extends BasePresenter<AddressView> {
    public AddressPresenter(Context context, AddressView addressView) {
        this.context = context;
        attachView(addressView);
    }

    /**
     * 获取收货地址列表
     */
    public void getAddressDataReq(final int type, int isSubmitOrder, Long voucherId) {
        // isSubmitOrder and voucherId are forwarded unchanged to the list request; type is used
        // only inside the callbacks.
        addSubscription(BuildApi.getAPIService().getAddressData(HomeApp.memberId, isSubmitOrder, voucherId), new ApiCallback<HttpResult<AddressData>>() {

            @Override
            public void onSuccess(HttpResult<AddressData> model) {
                // The mode-specific step runs first: mode 1 shows content and mode 2 stops the
                // spinner. The data check that follows can still switch the screen to the empty or
                // error layout.
                switch (type){
                    case 1://加载第一页
                        mvpView.showLayoutContent();
                        break;
                    case 2://下拉刷新
                        mvpView.stopRefresh();
                        break;
                }

                if(!model.isError()){
                    // A null or empty address list shows the empty layout, so getDataSuccess only
                    // ever receives a non-empty list.
                    if (model.getData() != null && model.getData().getReceiveAddresses() != null && model.getData().getReceiveAddresses().size() > 0) {
                        mvpView.getDataSuccess(model.getData().getReceiveAddresses());
                    } else {
                        mvpView.showLayoutEmpty();
                    }
                }else {
                    // A server-reported error uses ApiCallback.CODE_UNKNOWN for the error layout
                    // instead of a code taken from the reply.
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed refresh only stops the spinner and leaves the current layout in place;
                // only a failed first load shows the error layout.
                switch (type){
                    case 1://加载第一页
                        mvpView.showLayoutError(code);
                        break;
                    case 2://下拉刷新
                        mvpView.stopRefresh();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 新增一条收货地址
     */
    public void addAddressReq(final int flag, AddressEntity addressEntity) {

        // Arguments are positional and must match insertAddress; here memberId comes last, whereas
        // the other address calls pass it first.
        addSubscription(BuildApi.getAPIService().insertAddress(addressEntity.getReceiverName(),
                addressEntity.getMobilePhone(),
                addressEntity.getProvince(),
                addressEntity.getProvinceId(),
                addressEntity.getCity(),
                addressEntity.getCityId(),
                addressEntity.getArea(),
                addressEntity.getAreaId(),
                addressEntity.getAddress(),
                addressEntity.getUsual(),
                HomeApp.memberId), new ApiCallback<ReceiveAddressData>() {

            @Override
            public void onSuccess(ReceiveAddressData model) {

                mvpView.hideLoad();
                // Success is judged only by a non-null reply; the reply is not checked for an
                // error flag.
                if (model != null) {
                    MyToast.showShortToast("新增成功");

                    // With flag 1 the code also finishes any open AddressActivity before notifying
                    // and going back; any other flag only notifies and goes back.
                    if (flag == 1) {
                        ReceiveAddress receiveAddress = model.getReceiveAddress();
                        AddressEntity currentAddressEntity = new AddressEntity();
                        currentAddressEntity.setProvince(receiveAddress.getProvince());
                        currentAddressEntity.setProvinceId(receiveAddress.getProvinceId());
                        currentAddressEntity.setCityId(receiveAddress.getCityId());
                        currentAddressEntity.setCity(receiveAddress.getCity());
                        currentAddressEntity.setArea(receiveAddress.getArea());
                        currentAddressEntity.setAreaId(receiveAddress.getAreaId());
                        currentAddressEntity.setAddress(receiveAddress.getAddress());
                        currentAddressEntity.setReceiveAddressId(receiveAddress.getReceiveAddressId());//收货地址id
                        currentAddressEntity.setReceiverName(receiveAddress.getReceiverName());//收货人姓名
                        currentAddressEntity.setMobilePhone(receiveAddress.getMobilePhone());//收货人手机
                        HomeApp.finishSingleActivityByClass(AddressActivity.class);

                        // Listeners are notified before onBackPressed, so the update is sent while
                        // this screen is still active.
                        IntentUtils.notifyUpdateAddress();
                        onBackPressed();
                    } else {
                        IntentUtils.notifyUpdateAddress();
                        onBackPressed();
                    }

                } else {
                    MyToast.showShortToast("新增失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 更新收货地址
     */
    public void modifyAddressReq(AddressEntity addressEntity) {
        // memberId comes first here, and the receive-address id is sent in its string form, made
        // by concatenating it with an empty string.
        addSubscription(BuildApi.getAPIService().modifyAddress(HomeApp.memberId,
                (addressEntity.getReceiveAddressId()) + "",
                addressEntity.getReceiverName(),
                addressEntity.getMobilePhone(),
                addressEntity.getProvince(),
                addressEntity.getProvinceId(),
                addressEntity.getCity(),
                addressEntity.getCityId(),
                addressEntity.getArea(),
                addressEntity.getAreaId(),
                addressEntity.getAddress(),
                addressEntity.getUsual()), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // A non-null reply that is not an error counts as success. The screen then notifies
                // listeners and closes.
                if (model != null && !model.isError()) {
                    MyToast.showShortToast("修改成功");
                    IntentUtils.notifyUpdateAddress();
                    onBackPressed();
                } else {
                    MyToast.showShortToast("修改失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除一条收货地址
     */
    public void deleteAddressReq(final String receiveId) {
        // Delete and set-default stay on the current screen after success; the update notification
        // is their only follow-up.
        addSubscription(BuildApi.getAPIService().deleteAddress(HomeApp.memberId, receiveId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();

                if (!model.isError()) {
                    IntentUtils.notifyUpdateAddress();
                    MyToast.showShortToast("删除成功");
                } else {
                    MyToast.showShortToast("删除失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 设置为默认地址
     */
    public void setDefaultAddressReq(String receiveId) {
        addSubscription(BuildApi.getAPIService().defaultAddress(HomeApp.memberId, receiveId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();

                if (!model.isError()) {
                    IntentUtils.notifyUpdateAddress();
                    MyToast.showShortToast("设置成功");
                } else {
                    MyToast.showShortToast("设置失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 请求二级联动-省市区数据请求
     */
    public void getProvinceCityAreaData() {
        // The whole province/city/area tree arrives in one reply and is passed as a single object;
        // loading is hidden on every outcome.
        addSubscription(BuildApi.getAPIService().getProvinceCityAreaData(), new ApiCallback<HttpResult<AddressAllData>>() {

            @Override
            public void onSuccess(HttpResult<AddressAllData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.getAddressAllSuccess(model.getData());
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 解析文本中的地址
     */
    public void getAddressResolutionData(String address) {
        // The pasted text is sent as typed, and the reply object itself, not an unwrapped data
        // field, goes to getCopyAddressAllSuccess.
        addSubscription(BuildApi.getAPIService().getAddressResolutionData(address), new ApiCallback<CopyAddressData>() {

            @Override
            public void onSuccess(CopyAddressData model) {
                mvpView.hideLoad();
                // When the reply is flagged as an error, the only visible effect is that loading
                // is hidden; no toast or view callback follows.
                if (!model.isError()) {
                    mvpView.getCopyAddressAllSuccess(model);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
