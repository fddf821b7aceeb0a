/*
 * Shows a centered recruitment-welfare dialog with an ok area that opens WelfareIntroduceActivity
 * for the stored MessageData, and a close icon. builder() inflates the layout, creates the Dialog
 * and attaches both listeners, but puts no data into the views. The MessageData is read only when
 * ok is tapped. builder() must run before show(), closePopWindow() or the cancel setters, which
 * all use the dialog it creates.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.MessageData;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.personal.WelfareIntroduceActivity;

/**
 * 描述: 招募福利弹窗
 *
 */
public class RecruitPopWindow extends View implements View.OnClickListener {
    public Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_recruit_ok;
    private ImageView iv_recruit_cancel;

    /**
     * Used as the starting Activity for ActivityUtil on ok; context itself is only used to build
     * the dialog.
     */
    private MainSearchActivity activity;

    /**
     * Only getMessageId() is read, and only at the moment ok is tapped.
     */
    private MessageData messageData; //招募福利消息model

    public RecruitPopWindow(Context context, MainSearchActivity activity, MessageData messageData) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.messageData = messageData;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public RecruitPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_recruit, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置弹出位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        window.setBackgroundDrawableResource(R.color.transparent);

        lp.x = 0;
        lp.y = 0;

        window.setAttributes(lp);

        // 初始化控件
        ll_recruit_ok = (LinearLayout) view.findViewById(R.id.ll_recruit_ok);
        iv_recruit_cancel = (ImageView) view.findViewById(R.id.iv_recruit_cancel);

        // Only these two views get listeners, matching the two cases in onClick.
        ll_recruit_ok.setOnClickListener(this);
        iv_recruit_cancel.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_recruit_cancel:
                closePopWindow();
                break;
            case R.id.ll_recruit_ok:
                //打开福利详情
                Bundle bundle = new Bundle();
                // The id travels to the next activity in a Bundle under the key messageId.
                bundle.putLong("messageId", messageData.getMessageId());
                ActivityUtil.startActivity(activity, WelfareIntroduceActivity.class, bundle);
                // Closes after the start call, so the dialog is dismissed once the new activity
                // has been requested.
                closePopWindow();

                break;
        }
    }


    /**
     * @Description: 关闭窗口
     */
    public void closePopWindow() {
        // Relies on builder() having created the dialog.
        dialog.dismiss();
    }

    //设置是否可取消
    public RecruitPopWindow setCancelable(boolean cancel) {
        // Controls whether the back key cancels the dialog; call it after builder().
        dialog.setCancelable(cancel);
        return this;
    }

    //设置点击外部是否取消
    public RecruitPopWindow setCanceledOnTouchOutside(boolean cancel) {
        // Controls whether a touch outside cancels the dialog; call it after builder().
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    //对话框开始
    public void show() {
        // Shows the dialog built by builder().
        dialog.show();
    }
}
