/*
 * Drives the order-submission screen: fetches the default address, validates stock or cart items,
 * submits single-item, cart and search-based orders, and handles freight, invoice titles, phone
 * binding, upload tokens and cart-line edits. Each public method hands one request from BuildApi
 * to addSubscription with an ApiCallback, and that callback reports back to the attached
 * SubmitView. The view usually shows loading before a call, and most callbacks end it with
 * hideLoad. Two flows chain requests: productSubmitReq runs singleSubmitReq only after inventory
 * validation passes, and beforeSubmitValidate runs submitOrderForSearchTask only after pre-submit
 * validation passes.
 */
package com.ralsatro.searchs.presenter.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.CommResult;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.cart.FreightData;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.invoice.InvoiceForm;
import com.ralsatro.searchs.entity.invoice.InvoiceInfo;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceData;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceInfo;
import com.ralsatro.searchs.entity.order.OrderResult;
import com.ralsatro.searchs.entity.order.OrderSubmitData;
import com.ralsatro.searchs.entity.order.PayBean;
import com.ralsatro.searchs.entity.personal.DefaultData;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.token.Token;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.SubmitView;

public class SubmitPresenter extends BasePresenter<SubmitView> {

    /**
     * The context is kept for the redirects and toasts in the callbacks. Some paths cast it to
     * Activity: sendCodeSms on failure, and paymentPage cases 1 and 3 in submitOrderForSearchTask.
     * On those paths it must really be an Activity, or the cast throws ClassCastException.
     */
    public SubmitPresenter(Context context, SubmitView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取默认收货地址
     */
    public void getDefaultAddressReq(int isSubmitOrder, Long voucherId) {
        // Both callbacks call showLayoutContent, so the content area appears whether or not the
        // request succeeds.
        addSubscription(BuildApi.getAPIService().getDefaultAddress(HomeApp.memberId,isSubmitOrder, voucherId),
                new ApiCallback<DefaultData>() {
                    @Override
                    public void onSuccess(DefaultData model) {
                        mvpView.showLayoutContent();
                        // When no address comes back, the user gets a prompt, but
                        // getAddressSuccess is still called, here with null. The view must accept
                        // a null address and show its empty state.
                        if (model != null && model.getReceiveAddress() != null) {
                            mvpView.getAddressSuccess(model.getReceiveAddress());
                        } else {
                            showTopToast("请先设置收货地址！");
                            mvpView.getAddressSuccess(model != null ? model.getReceiveAddress() : null);
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutContent();
                        showTopToast(msg);
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 立即购买提交
     * @param productId
     * @param productMinutiaId
     * @param productNum
     */
    public void productSubmitReq(final Long productId, final long productMinutiaId, final int productNum, final Integer goodType) {
        // productId is joined with "" to make a string, so a null Long is sent as the text "null".
        // Only the validation request is sent here; the real submit waits for the check to pass.
        addSubscription(BuildApi.getAPIService().validateInventory(HomeApp.memberId,productId+""),
                new ApiCallback<CommResult>() {
                    @Override
                    public void onSuccess(CommResult model) {
                        if (model != null) {
                            // A passing check does not call hideLoad. The loading indicator stays
                            // up until singleSubmitReq's callback ends it, so one indicator covers
                            // both chained requests.
                            if (!model.getError()){
                                // goodType is an Integer, but singleSubmitReq takes an int. A null
                                // goodType is unboxed at this call and throws
                                // NullPointerException.
                                singleSubmitReq(productId,productMinutiaId,productNum,goodType);
                            }else {
                                mvpView.hideLoad();
                                showTopToast("修改失败，请稍后再试");
                            }

                        } else {
                            mvpView.hideLoad();
                            showTopToast("修改失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
    /**
     * 立即购买提交
     * @param productId
     * @param productMinutiaId
     * @param productNum
     */
    private void singleSubmitReq(Long productId, long productMinutiaId, int productNum, int goodType) {
        // Sends the single-product submit request. Its response fills the confirmation screen that
        // is shown before the order is placed.
        addSubscription(BuildApi.getAPIService().sendSingleSubmit(HomeApp.memberId,productId,productMinutiaId,productNum,0,goodType),
                new ApiCallback<SubmitData>() {
                    @Override
                    public void onSuccess(SubmitData model) {
                        mvpView.hideLoad();
                        if (model != null) {
                            // commonSupplyCycle is copied onto the top-level SubmitData so the
                            // view reads it from one place. The product-variant value takes
                            // priority, and the product value is used only when no variant is
                            // present. If neither exists, the field keeps whatever the server
                            // sent.
                            if(model.getProductMinutia()!=null){
                                model.setCommonSupplyCycle(model.getProductMinutia().getCommonSupplyCycle());
                            }else if (model.getProduct()!=null){
                                model.setCommonSupplyCycle(model.getProduct().getCommonSupplyCycle());
                            }
                            mvpView.submitProductSuccess(model);
                        } else {
                            showTopToast("修改失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /* json 信息传递给服务器 */
    public void singleSubmitOrderReq(Long productId, long productMinutiaId, int productNum , long projectId,
                                     long receiveAddressId, String orderRemark,int isInvoiced, InvoiceForm mInvoiceForm,
                                     double fare,int goodType,Integer deliveryMode,String warehouseName,String warehouseId) {
        // mInvoiceForm must be non-null because its getters are read directly. fare is a
        // double scaled by 100 before sending, so 12.5 becomes 1250.0.
        addSubscription(BuildApi.getAPIService().singleSubOrder(HomeApp.memberId,productId,productMinutiaId,productNum,null,0,
                receiveAddressId,orderRemark,
                isInvoiced,mInvoiceForm.getInvoiceType(),mInvoiceForm.getInvoiceDetail(),mInvoiceForm.getInvoiceContent(),
                mInvoiceForm.getCustomerInformation(), mInvoiceForm.getInvoiceNo(), mInvoiceForm.getAddress(), mInvoiceForm.getTelephone(),
                mInvoiceForm.getBankAddress(), mInvoiceForm.getBankAccount(),fare*100,5,4,goodType,
                deliveryMode,warehouseName,warehouseId),
                new ApiCallback<OrderResult>() {
                    @Override
                    public void onSuccess(OrderResult model) {
                        mvpView.hideLoad();
                        if (model != null) {
                            // A returned order counts as success even when the outer model exists.
                            // With no order, the server's errormessage is shown instead.
                            if(model.getOrder() != null){
                                // The personal-page refresh goes out before the redirect, so that
                                // screen is already updated when the user moves on.
                                IntentUtils.notifyPersonalUpdate();
                                // 跳详情
                                IntentUtils.redirectOrderDetailWithFinish(context, model.getOrder().getPurchaseOrderId());
                            } else {
                                showTopToast(model.getErrormessage());
                            }
                        } else {
                            showTopToast("提交失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /* json 信息传递给服务器 */
    public void cartSubmitOrderReq(String oipIds, long projectId,
                                   long receiveAddressId, String orderRemark,int isInvoiced, InvoiceForm mInvoiceForm,
                                   int fare,Integer deliveryMode,String warehouseName,String warehouseId) {
        // fare is an int here, so the scaling is integer arithmetic: 125 becomes 12500.
        // Values above 21474836 wrap around when multiplied by 100.
        addSubscription(BuildApi.getAPIService().cartSubOrder(HomeApp.memberId, oipIds, null, 1,
                receiveAddressId,orderRemark,
                isInvoiced,mInvoiceForm.getInvoiceType(),mInvoiceForm.getInvoiceDetail(),mInvoiceForm.getInvoiceContent(),
                mInvoiceForm.getCustomerInformation(), mInvoiceForm.getInvoiceNo(), mInvoiceForm.getAddress(), mInvoiceForm.getTelephone(),
                mInvoiceForm.getBankAddress(), mInvoiceForm.getBankAccount(),fare*100,0,5,4,deliveryMode,warehouseName,warehouseId),
                new ApiCallback<OrderResult>() {
                    @Override
                    public void onSuccess(OrderResult model) {
                        mvpView.hideLoad();
                        // Unlike singleSubmitOrderReq, there is no null check on model here, so
                        // this line runs straight away.
                        if(model.getOrder() != null){
                            // A cart order also calls notifyUpdateCart and notifyUpdateCart1000
                            // before the redirect, because the submitted items have left the cart.
                            IntentUtils.notifyPersonalUpdate();
                            IntentUtils.notifyUpdateCart();
                            IntentUtils.notifyUpdateCart1000();
                            // 跳详情
                            IntentUtils.redirectOrderDetailWithFinish(context, model.getOrder().getPurchaseOrderId());
                        } else {
                            showTopToast(model.getErrormessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void beforeSubmitValidate(final String purchaseOrderIds, final long receiveAddressId, final Integer isInvoiced,
                                     final Integer useInsurance,final Integer deliveryMode, final String orderRemark,
                                     final Integer onlineType,final QueryInvoiceInfo invoiceInfo,final long memberShipPrice,
                                     final long voucherId,final long invoiceApplicationFormId,final int isInstall,final int useWallet,final String enclosureFiles,
                                     final Long customerArrivalTimestamp,final Long  modelHomeApartmentDesignId){
        // Only purchaseOrderIds and receiveAddressId are checked here. Every other argument is
        // passed unchanged to submitOrderForSearchTask once the check passes. On a pass, hideLoad
        // is left to that next request's callback.
        addSubscription(BuildApi.getAPIService().beforeSubmitValidate(HomeApp.memberId, purchaseOrderIds, receiveAddressId),
                new ApiCallback<CommResult>() {
                    @Override
                    public void onSuccess(CommResult commResult) {
                        if (commResult != null){
                            if (!commResult.getError()){
                                submitOrderForSearchTask(purchaseOrderIds,  receiveAddressId, isInvoiced,
                                        useInsurance, deliveryMode, orderRemark,onlineType,invoiceInfo,memberShipPrice,
                                        voucherId,invoiceApplicationFormId,isInstall,useWallet,enclosureFiles, customerArrivalTimestamp,   modelHomeApartmentDesignId);
                            }else {
                                mvpView.hideLoad();
                                // When validation fails, the server's own errorMessage is shown
                                // and nothing is submitted.
                                showTopToast(commResult.getErrorMessage());
                            }
                        }else {
                            mvpView.hideLoad();
                            showTopToast("提交失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        mvpView.hideLoad();
                        showTopToast(s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //订单提交
    public void submitOrderForSearchTask(String purchaseOrderIds, long receiveAddressId, Integer isInvoiced,
                                         Integer useInsurance,Integer deliveryMode, String orderRemark,Integer onlineType
                        ,QueryInvoiceInfo invoiceInfo,long memberShipPrice,long voucherId,long invoiceApplicationFormId,int isInstall,
                        int useWallet,String enclosureFiles, Long customerArrivalTimestamp,   Long  modelHomeApartmentDesignId) {
        // When no invoice info is given, the invoice fields are sent as a null type and empty
        // strings, not left out. With invoiceInfo present, all seven values are copied from it.
        Integer invoiceType=null;
        String invoiceTitle="";
        String taxpayerId="";
        String registrationAddress="";
        String registrationTelephone="";
        String openingBank="";
        String bankAccount="";
        if(invoiceInfo!=null){
            invoiceType=invoiceInfo.getInvoiceType();
            invoiceTitle=invoiceInfo.getInvoiceTitle();
            taxpayerId=invoiceInfo.getTaxpayerId();
            registrationAddress=invoiceInfo.getRegistrationAddress();
            registrationTelephone=invoiceInfo.getRegistrationTelephone();
            openingBank=invoiceInfo.getOpeningBank();
            bankAccount=invoiceInfo.getBankAccount();
        }

        addSubscription(BuildApi.getAPIService().submitOrderForSearch(HomeApp.memberId, purchaseOrderIds, receiveAddressId,isInvoiced,useInsurance,deliveryMode,
                orderRemark,onlineType,invoiceType,invoiceTitle,taxpayerId,registrationAddress,registrationTelephone,openingBank,bankAccount,
                memberShipPrice, voucherId, invoiceApplicationFormId,isInstall,useWallet,enclosureFiles, customerArrivalTimestamp,   modelHomeApartmentDesignId),
                new ApiCallback<HttpResult<OrderSubmitData>>() {
                    @Override
                    public void onSuccess(HttpResult<OrderSubmitData> model) {
                        mvpView.hideLoad();
                        if (model != null) {
                            // A non-error response must carry data, because getData() is read
                            // without a check.
                            if (!model.isError()){
                                // getPaymentPage() chooses where the user goes next. 0 stays on
                                // this screen. 1 opens the order list. 2 opens single-order
                                // payment. 3 opens merged payment. 4 opens the payment result. Any
                                // other value falls through the switch with no navigation, but the
                                // notifications below still run.
                                int type=model.getData().getPaymentPage();
                                switch (type){
                                    case 0:
                                        break;
                                    case 1://订单
                                        //跳订单
                                        if(AppUtil.getAccount().getIsBlocCommonAccount() == 1){
                                            IntentUtils.redirectToOrderWithFinished((Activity) context, 2, "我的订单");
                                        }else{
                                            IntentUtils.redirectToOrderWithFinished((Activity) context, 0, "内部订单");
                                        }

                                        break;
                                    case 2://去支付详情
                                        // The payment screen gets only the purchase order id. The
                                        // amount in PayBean is fixed at 0.00.
                                        PayBean mPayBean1=new PayBean(model.getData().getPurchaseOrderId(),0.00);
                                        IntentUtils.redirectPayOrder(context, mPayBean1, 1,1);
                                        // Cases 2, 3 and 4 call onBackPressed after starting the
                                        // next screen. Case 1 does not, because it uses the
                                        // "WithFinished" redirect variant.
                                        onBackPressed();
                                        break;
                                    case 3:// 合并支付
                                        IntentUtils.toMergeOrderPay((Activity) context, model.getData().getPaymentId(),1);
                                        onBackPressed();
                                        break;
                                    case 4: //支付成功
                                        // The two checks are independent. If both ids are
                                        // positive, two redirectPayEntry calls are made. For
                                        // example, paymentId 0 with purchaseOrderId 57 makes only
                                        // the second call, using 57.
                                        if (model.getData().getPaymentId() > 0) {
                                            IntentUtils.redirectPayEntry(context, true,model.getData().getPaymentId(), 1, false);
                                        }
                                        if(model.getData().getPurchaseOrderId() > 0) {
                                            IntentUtils.redirectPayEntry(context, true, model.getData().getPurchaseOrderId(), 1, false);
                                        }
                                        onBackPressed();
                                        break;
                                }
                            }else {
                                mvpView.hideLoad();
                                showTopToast(model.getErrorMessage());
                                // The error and null paths return early, so the login, cart,
                                // personal and collection notifications below go out only after an
                                // accepted submission.
                                return;
                            }
                        }else {
                            mvpView.hideLoad();
                            showTopToast("提交失败，请稍后再试");
                            return;
                        }
                        // These broadcasts run for every non-error response, whatever the
                        // paymentPage value. They refresh the login state, both cart listeners,
                        // the personal page and the collection list. The collection list is
                        // updated with the argument 11.
                        IntentUtils.notifyHasLogin();
                        IntentUtils.notifyUpdateCart();
                        IntentUtils.notifyUpdateCart1000();
                        IntentUtils.notifyPersonalUpdate();
                        IntentUtils.notifyUpdateCollect(11);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //计算订单运费的接口
    public void queryOpisFareTask(String oipIds, long receiveAddressId, long modelHomeApartmentDesignId) {
        // Freight is worked out on the server from the chosen items, address and design id. This
        // method only passes the result along.
        addSubscription(BuildApi.getAPIService().queryOpisFareTask(HomeApp.memberId, oipIds, receiveAddressId, modelHomeApartmentDesignId),
                new ApiCallback<HttpResult<FreightData>>() {
                    @Override
                    public void onSuccess(HttpResult<FreightData> result) {
                        mvpView.hideLoad();
                        // A server-side error and a transport failure both show the error layout
                        // with the same code, 2222. Only a transport failure also calls
                        // getFreightDataFail.
                        if (result.isError()) {
                            mvpView.showLayoutError(2222);
                        } else {
                            mvpView.getFreightDataSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.getFreightDataFail();
                        mvpView.showLayoutError(2222);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
    /*****绑定手机号****/
    public void bindPhoneReq(final String phone, String code) {
        // phone is final so the success callback can save it to the stored account.
        addSubscription(BuildApi.getAPIService().bindPhone(phone, code,HomeApp.memberId),
                new ApiCallback<HttpResult>() {
                     @Override
                     public void onSuccess(HttpResult model) {
                         mvpView.hideLoad();

                         // Both outcomes close the dialog fragment. It is dismissed even when the
                         // server rejects the code.
                         mvpView.hidenDialogFragment();

                         if(model.isError()){

                             MyToast.showShortToast(model.getErrorMessage());

                         }
                         else{

                             MyToast.showShortToast("设置成功");

                             mvpView.bindSuccess();

                             // The stored account gets the new number only if it has no telephone
                             // yet. An existing number is left unchanged locally, even though the
                             // bind succeeded.
                             if(TextUtils.isEmpty(AppUtil.getAccount().getTelephone())){

                                 Member member= AppUtil.getAccount();

                                 member.setTelephone(phone);

                                 AppUtil.saveAccount(member);

                             }
                         }
                     }

                     @Override
                     public void onFailure(int code, String msg) {
                         mvpView.hideLoad();

                         mvpView.hidenDialogFragment();

                         showTopToast(msg);
                     }

                     @Override
                     public void onFinish() {

                     }
                });
    }

    /**
     * 发送手机验证码
     * @param mobile 手机号码
     */
    public void sendCodeSms(String mobile) {
        addSubscription(BuildApi.getAPIService().registerSmsCode(mobile), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // getCodeSuccess is called only on an accepted send. The view depends on this call
                // to start any countdown or input state.
                if (model.isError()){
                    MyToast.showShortToast(model.getErrorMessage());
                }else {
                    MyToast.showShortToast("发送成功");
                    mvpView.getCodeSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // The failure toast is anchored to R.id.layout_content on the Activity, unlike the
                // short toast on the success path.
                MyToast.showTopToast((Activity) context, R.id.layout_content, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /*****获取发票数据****/
    public void queryInvoiceForApp(final String oipIds, final int invoiceType, final int invoiceKind,long invoiceTitleId) {
        addSubscription(BuildApi.getAPIService().getInvoiceForAppData(HomeApp.memberId, oipIds,invoiceType,invoiceKind,invoiceTitleId),
                new ApiCallback<HttpResult<QueryInvoiceData>>() {
                    @Override
                    public void onSuccess(HttpResult<QueryInvoiceData> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        // Both callbacks call hideLoad, and onFinish calls it again, so the
                        // indicator is cleared on every outcome. If data is null, the view gets
                        // content shown and nothing else.
                        if (!model.isError()){
                            if(model.getData()!=null){
                                // getInvoice() must not be null. An empty list still reaches the
                                // view, with true as the second argument, after a toast of the
                                // server message. A non-empty list passes false.
                                if(model.getData().getInvoice().size()>0){
                                    mvpView.getQueryInvoiceSucceed(model.getData(),false);
                                }else {
                                    //fail
                                    showTopToast(model.getErrorMessage());
                                    mvpView.getQueryInvoiceSucceed(model.getData(),true);
                                }
                            }
                        }else {
                            //fail
                            showTopToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.showLayoutError(code);

                    }

                    @Override
                    public void onFinish() {
                        mvpView.hideLoad();
                    }
                });

    }

    /*****添加、编辑发票****/
    public void addOrModifyInvoiceForApp(QueryInvoiceInfo info) {
        // A single call handles both adding and editing. The title id in info tells the server
        // which one to do, and the view then receives the id the server returns.
        addSubscription(BuildApi.getAPIService().addOrModifyInvoiceForApp(HomeApp.memberId
                ,info.getInvoiceTitle(),info.getTaxpayerId(),
                info.getInvoiceType(),info.getRegistrationAddress(),info.getRegistrationTelephone()
                ,info.getOpeningBank(),info.getBankAccount(),info.getInvoiceTitleId(),info.getInvoiceKind()),
                new ApiCallback<HttpResult<InvoiceInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<InvoiceInfo> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()){
                            // A non-error response must carry data, because its invoiceTitleId is
                            // read directly to tell the view which title was saved.
                            mvpView.getInsertOrModifyInvoiceSucceed(model.getData().getInvoiceTitleId());
                        }else {
                            //fail
                            showTopToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.showLayoutError(code);

                    }

                    @Override
                    public void onFinish() {
                        mvpView.hideLoad();
                    }
                });

    }

    /*****获取购物车提交使用优惠券信息****/
    public void cartSubmitReq(String cartItemIds,Long modelHomeApartmentDesignId){
        addSubscription(BuildApi.getAPIService().sendCartSubmit(cartItemIds, HomeApp.memberId ,modelHomeApartmentDesignId),
                new ApiCallback<HttpResult<SubmitData>>() {
                    @Override
                    public void onSuccess(HttpResult<SubmitData>  model) {
                        mvpView.hideLoad();
                        // The view gets model.getData() even when it is null. The toast appears
                        // only when the whole response is missing.
                        if(model != null){
                            mvpView.getCartSubmitVouchersSucceed(model.getData());
                        } else {
                            MyToast.showShortToast("提交失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取上传token
    public void getTokenReq() {
        // No hideLoad is called here. A null token response is ignored with no feedback, and any
        // failure shows one fixed upload-failure toast.
        addSubscription(BuildApi.getAPIService().getWebserviceToken(),
                new ApiCallback<Token>() {
                    @Override
                    public void onSuccess(Token model) {
                        if (model != null) {
                            mvpView.getTokenSucceed(model.getResourceToken());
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
     * Changes the quantity of one cart line. On a non-error response the view gets
     * changeNumSuccess and can reload its totals. On an error response, or on a failure, the
     * message is shown as a short toast.
     */
    public void changeProductNumReq(long orderItemProductId, int count) {
        addSubscription(BuildApi.getAPIService().changeCartNum(HomeApp.memberId, orderItemProductId, count),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult commResult) {
                        mvpView.hideLoad();
                        if(!commResult.isError()){
                            mvpView.changeNumSuccess();
                        }else{
                            MyToast.showShortToast(commResult.getErrorMessage());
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

    //修改订单备注
    public void updateOrderItemProductRemark(long orderItemProductId, String orderRemark) {
        // A successful update gives no view callback and no toast. Only an error message is shown
        // to the user.
        addSubscription(BuildApi.getAPIService().updateOrderItemProductRemark(HomeApp.memberId, orderItemProductId, orderRemark),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult commResult) {
                        mvpView.hideLoad();
                        if(commResult.isError())
                            MyToast.showShortToast(commResult.getErrorMessage());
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
