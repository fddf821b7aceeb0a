/*
 * Runs the invoice-title screen's three requests: add a title for the current member, rename a
 * title by id, and delete a title by id. Each request is wrapped with addSubscription and reports
 * to the attached InvoiceView. In every callback path, whether success, server error or transport
 * failure, the loader is hidden first and a short toast follows. Only the add path passes server
 * data back, the returned invoice list; edit echoes the title it sent, and delete just signals
 * completion.
 */
package com.ralsatro.searchs.presenter.other;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.invoice.InvoiceResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.InvoiceView;

public class InvoicePresenter extends BasePresenter<InvoiceView> {

    public InvoicePresenter(Context mContext, InvoiceView view) {
        this.context = mContext;
        attachView(view);
    }

    //添加提交发票抬头请求
    public void addInvoiceReq(String invoiceTitle) {
        // The new title is tied to HomeApp.memberId, the shared member id, rather than to a
        // caller-supplied member.
        addSubscription(BuildApi.getAPIService().addNormalInvoice(HomeApp.memberId, invoiceTitle),
                new ApiCallback<InvoiceResult>() {
                    @Override
                    public void onSuccess(InvoiceResult model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            MyToast.showShortToast("新增成功");
                            // The view receives the invoice list from the response, so its list
                            // reflects what the server now holds after the add.
                            mvpView.addInvoiceSuccess(model.getInvoiceList());
                        } else {
                            // Unlike edit and delete, a failed add shows the server's own error
                            // message instead of a fixed text.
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

    //修改提交发票抬头请求
    public void editInvoiceReq(final long invoiceId, final String invoiceTitle) {
        addSubscription(BuildApi.getAPIService().editNormalInvoice(invoiceId, invoiceTitle, HomeApp.memberId),
                new ApiCallback<InvoiceResult>() {
                    @Override
                    public void onSuccess(InvoiceResult model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            MyToast.showShortToast("修改成功");
                            // The view gets the title that was sent, not a value read back from
                            // the response.
                            mvpView.editInvoiceSuccess(invoiceTitle);
                        } else {
                            // A server error is replaced by a fixed retry message; the server's
                            // text is not shown.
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

    //删除发票
    public void deleteInvoiceReq(long invoiceId) {
        // Deletion sends only the invoice id; unlike add and edit, no member id goes with it.
        addSubscription(BuildApi.getAPIService().deleteNormalInvoice(invoiceId),
                new ApiCallback<InvoiceResult>() {
                    @Override
                    public void onSuccess(InvoiceResult model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            MyToast.showShortToast("删除成功");
                            mvpView.deleteInvoiceSuccess();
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
}
