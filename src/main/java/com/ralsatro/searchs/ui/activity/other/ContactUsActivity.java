/*
 * Shows the static contact page from activity_contact_us with a back-enabled toolbar; the
 * presenter is created but this class sends no request.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.os.Bundle;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.personal.ContactUsPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.view.ContactUsView;

/**
 * 联系我们
 */
public class ContactUsActivity extends SwipeBackMvpActivity<ContactUsPresenter> implements ContactUsView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initUI();
    }

    @Override
    protected ContactUsPresenter createPresenter() {
        return new ContactUsPresenter(this, this);
    }

    @Override
    protected void initUI() {
        initToolBar("联系我们", true);
    }

    /**
     * Empty because nothing here starts a load; hideLoad still closes any progress dialog.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
