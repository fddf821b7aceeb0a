/*
 * Submits identity-card details and uploads the two card images. getTokenReq first obtains a
 * resource token, then starts UploadIdCardIamgeTask1 or UploadIdCardIamgeTask2 with the image
 * bytes and path, depending on picType. uploadIdentityInfoJSON sends the two image URLs with the
 * card number and real name, signed with AppUtil's token and sign.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.token.Token;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.task.UploadIdCardIamgeTask1;
import com.ralsatro.searchs.task.UploadIdCardIamgeTask2;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.IdCardView;

public class IdCardPresenter extends BasePresenter<IdCardView> {
    
    public IdCardPresenter(IdCardView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void uploadIdentityInfoJSON(String imageUrl1, String imageUrl2,String idCard,String realName){

        addSubscription(BuildApi.getAPIService().uploadIdentityInfoJSON(AppUtil.getToken(),AppUtil.getSign(),imageUrl1,imageUrl2,idCard,realName), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The server message is shown as a toast in both branches. Only an unflagged
                // response also tells the view that the submission succeeded.
                if (!model.isError()) {
                    mvpView.getDataSuccessed();
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getTokenReq(final byte[] bytes, final String imagePath, final String fileSize, final int picType) {

        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                if (model != null) {
                   // picType 1 and 2 select the two upload tasks. Any other value, or a null token
                   // response, starts nothing and shows no message.
                   if(picType == 1){

                       new UploadIdCardIamgeTask1(context, bytes, imagePath, model.getResourceToken());

                   }else if(picType == 2){

                       new UploadIdCardIamgeTask2(context, bytes, imagePath, model.getResourceToken());

                   }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Token failure only shows a toast. Unlike uploadIdentityInfoJSON, it does not
                // change the layout.
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
