/*
 * Shows a centered dialog filled from a MessageData: the event picture, the event name and two
 * price strings, with an ok button that opens a product page and a close icon. The constructor
 * only stores the data and the default display. builder() inflates the layout, creates the Dialog,
 * binds the views and fills them, so it must run before show(), closePopWindow() or either cancel
 * setter, since each of these dereferences the dialog that builder() assigns. The setters return
 * this so calls can chain after builder().
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.MessageData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;

/**
 * 描述: 商品弹窗
 *
 */
public class MainProductPopWindow extends View implements View.OnClickListener {
    public Context context;
    private Dialog dialog;
    /**
     * Default display, read in the constructor so builder() can size the layout to the screen
     * width.
     */
    private Display display;

    private TextView tv_dialog_product_name;
    private TextView tv_dialog_product_price1;
    private TextView tv_dialog_product_price2;
    private TextView tv_dialog_product_ok;
    private ImageView iv_dialog_product_cancel;
    private ImageView iv_dialog_product_pic;

    /**
     * Source of every shown value and of the product id used on ok; the stored reference is read
     * again on each ok tap.
     */
    private MessageData messageData;

    public MainProductPopWindow(Context context, MessageData messageData) {
        super(context);
        this.context = context;
        this.messageData = messageData;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public MainProductPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_main_product, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置弹出位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // ADJUST_NOTHING keeps the window from resizing or panning when a soft keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Replaces the window background that the dialog style supplies with the
        // R.color.transparent resource, so only the inflated layout is visible.
        window.setBackgroundDrawableResource(R.color.transparent);

        // With CENTER gravity, x and y are offsets from the centered position, so zeros keep the
        // dialog exactly centered.
        lp.x = 0;
        lp.y = 0;

        // Writes the edited attributes back to the window; changes to lp take effect through this
        // call.
        window.setAttributes(lp);

        // 初始化控件
        tv_dialog_product_name = (TextView) view.findViewById(R.id.tv_dialog_product_name);
        tv_dialog_product_price1 = (TextView) view.findViewById(R.id.tv_dialog_product_price1);
        tv_dialog_product_price2 = (TextView) view.findViewById(R.id.tv_dialog_product_price2);
        tv_dialog_product_ok = (TextView) view.findViewById(R.id.tv_dialog_product_ok);

        iv_dialog_product_cancel = (ImageView) view.findViewById(R.id.iv_dialog_product_cancel);

        iv_dialog_product_pic = (ImageView) view.findViewById(R.id.iv_dialog_product_pic);

        // Only these two views get click handlers, and onClick dispatches on their ids.
        tv_dialog_product_ok.setOnClickListener(this);
        iv_dialog_product_cancel.setOnClickListener(this);

        //设置数据
        setDetailData();

        return this;
    }

    private void setDetailData() {

        // The picture is loaded only when the event picture path is non-empty, after passing it
        // through ImageUtil.spliceFlowImageUrl; otherwise the image view keeps what the layout
        // gives it.
        if (messageData.getEventPic() != null && !TextUtils.isEmpty(messageData.getEventPic())) {
            ImageLoader.loadImageWithDefault(
                    ImageUtil.spliceFlowImageUrl(messageData.getEventPic()),
                    iv_dialog_product_pic, context);
        }

        // Unlike the picture, the name and both prices are set without any check.
        tv_dialog_product_name.setText(messageData.getEventName());
        tv_dialog_product_price1.setText(messageData.getCommercePrice());
        tv_dialog_product_price2.setText(messageData.getPostCouponPrice());
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two handled ones falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_dialog_product_cancel:
                closePopWindow();
                break;
            case R.id.tv_dialog_product_ok:
                // Navigation needs both an event id and a message content holding a number. Otherwise
                // the tap does nothing and the dialog stays open.
                if (messageData.getEventId() != null && !TextUtils.isEmpty(messageData.getMessageContent())) {
                    long productId;
                    try {
                        // For example, message content "1024" gives productId 1024, while "abc"
                        // throws and the break leaves the switch.
                        productId = Long.parseLong(messageData.getMessageContent()); //商品id
                    } catch (NumberFormatException e) {
                        break;
                    }

                    // Passes -1L as the last argument where ProductsPopWindow passes its
                    // minutiaId; the dialog closes only after the redirect call returns.
                    IntentUtils.redirectToProduct(getContext(), productId, -1L);
                    closePopWindow();
                }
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
    public MainProductPopWindow setCancelable(boolean cancel) {
        // Controls whether the back key cancels the dialog; call it after builder().
        dialog.setCancelable(cancel);
        return this;
    }

    //设置点击外部是否取消
    public MainProductPopWindow setCanceledOnTouchOutside(boolean cancel) {
        // Controls whether a touch outside the window cancels the dialog; call it after builder().
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    //对话框开始
    public void show() {
        // Shows the dialog that builder() created and filled.
        dialog.show();
    }
}
