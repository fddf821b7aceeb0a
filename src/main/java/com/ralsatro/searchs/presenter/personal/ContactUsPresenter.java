/*
 * Only keeps the context and the attached ContactUsView; it makes no requests of its own.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ContactUsView;

public class ContactUsPresenter extends BasePresenter<ContactUsView> {


    public ContactUsPresenter(Context context,ContactUsView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


}
