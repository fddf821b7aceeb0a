/*
 * Builds a centred dialog in code that shows a campaign message's event name and content, with a
 * red button. The button closes the dialog and opens the campaign detail. builder() creates the
 * layout and the Dialog, and the setters, show() and closePopWindow() all act on that Dialog.
 * Because the Dialog exists only after builder(), those methods work only once it has run.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.MessageData;
import com.ralsatro.searchs.utils.IntentUtils;

/**
 * 活动消息弹窗(居中)：显示活动名称和消息内容，点“查看详情”进活动详情
 */
public class ActivityPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    /**
     * Supplies the title and content, and the id and name passed on when the button is clicked.
     */
    private MessageData messageData;

    /**
     * builder()须在show()和各setter之前调用
     */
    public ActivityPopWindow(Context context, MessageData messageData) {
        super(context);
        this.context = context;
        this.messageData = messageData;
    }

    public ActivityPopWindow builder() {
        // Sizes are given in dp and scaled by the screen density. At density 3.0 the 16dp padding
        // becomes 48px and the 280dp dialog width becomes 840px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(padding, padding, padding, padding);

        TextView tv_activity_title = new TextView(context);
        // A null event name falls back to a fixed title, so the header is never blank.
        tv_activity_title.setText(messageData.getEventName() == null ? "活动消息" : messageData.getEventName());
        tv_activity_title.setGravity(Gravity.CENTER);
        tv_activity_title.setTextColor(Color.parseColor("#333333"));
        tv_activity_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.addView(tv_activity_title);

        TextView tv_activity_content = new TextView(context);
        tv_activity_content.setText(messageData.getMessageContent());
        tv_activity_content.setTextColor(Color.parseColor("#666666"));
        tv_activity_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_activity_content.setPadding(0, padding, 0, padding);
        view.addView(tv_activity_content);

        TextView tv_activity_ok = new TextView(context);
        tv_activity_ok.setText("查看详情");
        tv_activity_ok.setGravity(Gravity.CENTER);
        tv_activity_ok.setTextColor(Color.WHITE);
        tv_activity_ok.setBackgroundColor(Color.parseColor("#FB4E44"));
        // The button gets half the padding above and below (8dp), which keeps it slimmer than the
        // content block.
        tv_activity_ok.setPadding(0, padding / 2, 0, padding / 2);
        // The button is the only view wired to onClick, so every click handled there comes from
        // it.
        tv_activity_ok.setOnClickListener(this);
        view.addView(tv_activity_ok);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Fixed 280dp width; the height wraps the three text views.
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Transparent window background, so the dialog window draws nothing around the white
        // layout.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then navigates with the message's id and event name, so the dialog does
        // not stay over the opened detail screen.
        closePopWindow();
        IntentUtils.redirectToActivity(context, messageData.getMessageId(), messageData.getEventName());
    }

    public void closePopWindow() {
        dialog.dismiss();
    }

    public ActivityPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActivityPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
