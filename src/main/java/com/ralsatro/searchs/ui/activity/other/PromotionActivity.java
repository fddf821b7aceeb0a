/*
 * Shows a web page inside a swipe-back screen with two buttons under it. One button returns to the
 * main screen and posts a ForumDrawEvent on the EventBus. The other opens the VIP screen when the
 * user is logged in, and the login screen otherwise. ButterKnife.bind fills the WebView and button
 * fields, and clicks from both buttons arrive through onViewClicked.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.event.ForumDrawEvent;
import com.ralsatro.searchs.ui.base.SwipeBackActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class PromotionActivity extends SwipeBackActivity {

    WebView webView;
    RoundTextView btnAddCart;
    RoundTextView btnToPay;


    private final String url="https://i.shop.example/wapPinLeaguer.html?showButton=1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // Must come after setContentView, because the binding looks the views up in the inflated
        // layout; webView is only non-null from this point on.
        ButterKnife.bind(this);
        initToolBar("PIN会员", true);


        webView.loadUrl(url);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩小页面内容以适应屏幕宽度
        webView.getSettings().setLoadWithOverviewMode(true);

    }

    /**
     * Receives clicks from both buttons, and the view id picks the branch; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_cart:
                IntentUtils.redirectMain(PromotionActivity.this);
                EventBus.getDefault().post(new ForumDrawEvent(111, null));
                break;
            case R.id.btn_to_pay:
                if (HomeApp.hasLogin) {
                    //已登录
                    IntentUtils.redirectToVip(PromotionActivity.this);
                } else {
                    MyToast.showShortToast("请先登录");
                    IntentUtils.redirectToThirdLogin(PromotionActivity.this);
                }
                break;
        }
    }
}
