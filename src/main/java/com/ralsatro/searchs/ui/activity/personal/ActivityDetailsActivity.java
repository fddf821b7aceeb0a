/*
 * Loads one activity entry by messageId and shows its description text and picture. onCreate reads
 * the extras, finds the views, shows the loading layout and asks ActivityListPresenter for the
 * entry. Replies come back through the ActivityDetailView methods, which switch layouts or report
 * errors, and getMessageDataSuccess fills the views.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.NewsListInfo;
import com.ralsatro.searchs.presenter.personal.ActivityListPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.ResizableImageView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.view.ActivityDetailView;

/**
 * 活动详情
 */

public class ActivityDetailsActivity extends BaseLoadMvpActivity<ActivityListPresenter> implements ActivityDetailView {


        private TextView tv_activity_description;
        private ResizableImageView iv_activity_pic;
    private long messageId;
    private String messageName;
    /**
     * Holds the URL of the last picture loaded; it keeps its old value, or null, when the content
     * is empty.
     */
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        initData();
        initUI();
        // The loading layout is shown before the request, so it covers the screen until a reply
        // switches layouts.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this, this);
    }
    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // getLong gives 0 when "messageId" is missing, and that 0 is sent to the presenter.
        messageId = bundle.getLong("messageId");
        messageName= bundle.getString("messageName");
    }
    @Override
    protected void initUI() {
        super.initUI();
        // messageName is used as the toolbar title and is null if the extra is missing.
        initToolBar(messageName, true);
        iv_activity_pic = (ResizableImageView) findViewById(R.id.iv_activity_pic);
        tv_activity_description = (TextView) findViewById(R.id.tv_activity_description);
        initStateLayout();
    }
    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.findMessageByIdJSON(messageId);
    }


    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int errorType) {
        // Error handling is left to commFailResult with the error type the presenter reports.
        commFailResult(errorType);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getMessageDataSuccess(NewsListInfo newsListInfo) {
        // A null or empty description hides the text view; any other text is shown.
        if(null!=newsListInfo.getDescription()) {
            if (newsListInfo.getDescription().isEmpty()) {
                tv_activity_description.setVisibility(View.GONE);
            } else {
                tv_activity_description.setText(newsListInfo.getDescription());
                tv_activity_description.setVisibility(View.VISIBLE);
            }
        }else{
            tv_activity_description.setVisibility(View.GONE);
        }
        if(null!=newsListInfo.getMessageContent()) {
            if (newsListInfo.getMessageContent().isEmpty()) {
                iv_activity_pic.setVisibility(View.GONE);
            } else {
                // Content containing "http" anywhere is used as the URL as-is. Other content, such
                // as "a.png", goes through ImageUtil.spliceSourceImageUrl first.
                if (newsListInfo.getMessageContent().contains("http")) {
                    imageUrl = newsListInfo.getMessageContent();
                }else{
                    imageUrl = ImageUtil.spliceSourceImageUrl(newsListInfo.getMessageContent());
                }
                ImageLoader.loadOriginImage(imageUrl, iv_activity_pic, this);
                iv_activity_pic.setVisibility(View.VISIBLE);
            }
        }else{
            iv_activity_pic.setVisibility(View.GONE);
        }
        // Logs imageUrl, which is null or left over from a previous call when there is no picture
        // content.
        Log.d("活动","----imageUrl---->"+imageUrl);
    }
}
