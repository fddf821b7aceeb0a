/*
 * Shows a centered dialog for one ProductBean, with its picture and name, an open button that goes
 * to the product page together with the stored minutiaId, and a close icon. Both buttons dismiss
 * the dialog and then clear the clipboard through ClipBoardUtil; the open button does this after
 * the redirect. builder() inflates the layout, creates the Dialog, binds the views and fills them
 * through setProductData(), so it must run before show(), closePopWindow() or the cancel setters.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;

/**
 * 描述: 商品弹窗
 *
 */
public class ProductsPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    private ImageView iv_dialog_product_image;
    private TextView tv_dialog_product_content;
    private TextView tv_dialog_product_open;
    private ImageView iv_dialog_product_out;
    private Display display;

    /**
     * Supplies the picture, the name and the product id used on open.
     */
    private ProductBean product; //商品详情model
    /**
     * Passed unchanged as the third argument of redirectToProduct.
     */
    private long minutiaId; //明细id

    public ProductsPopWindow(Context context, ProductBean product, long minutiaId) {
        super(context);
        this.context = context;
        this.product = product;
        this.minutiaId = minutiaId;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ProductsPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_product, null);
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

        // 初始化控件商品图片
        iv_dialog_product_image = (ImageView) view.findViewById(R.id.iv_dialog_product_image);
        tv_dialog_product_content = (TextView) view.findViewById(R.id.tv_dialog_product_content);
        tv_dialog_product_open = (TextView) view.findViewById(R.id.tv_dialog_product_open);
        iv_dialog_product_out = (ImageView) view.findViewById(R.id.iv_dialog_product_out);

        // Fills the views as soon as they are bound; the dialog is not yet shown, so setting data
        // before listeners has no visible effect.
        setProductData(); //设置商品数据

        iv_dialog_product_out.setOnClickListener(this);
        tv_dialog_product_open.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_product_out:
                closePopWindow();

                // The clipboard is cleared after dismissing. The cast requires the dialog to be
                // built with an Activity context.
                ClipBoardUtil.clear(((Activity) context)); //清除
                break;
            case R.id.tv_dialog_product_open:
                // Uses the bean's product id and the minutiaId from the constructor; the redirect
                // happens before the dismiss and the clipboard clear.
                IntentUtils.redirectToProduct(getContext(), product.getProductId(), minutiaId);

                closePopWindow();
                ClipBoardUtil.clear(((Activity) context)); //清除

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

    /**
     * 设置商品数据
     */
    private void setProductData() {
        // The picture is loaded only when its path is non-null and non-empty. It goes through
        // ImageUtil.spliceFlowImageUrl and is then loaded with loadOriginImage, not the
        // default-image loader that MainProductPopWindow uses.
        if (product.getProductPic() != null && !product.getProductPic().isEmpty()) {
            ImageLoader.loadOriginImage(
                    ImageUtil.spliceFlowImageUrl(product.getProductPic()),
                    iv_dialog_product_image, getContext());

        }

        // A null or empty name leaves the content view with the layout's own text.
        if (product.getProductName() != null && !product.getProductName().isEmpty()) {
            tv_dialog_product_content.setText(product.getProductName());
        }

    }

    //设置是否可取消
    public ProductsPopWindow setCancelable(boolean cancel) {
        // Controls whether the back key cancels the dialog; call it after builder().
        dialog.setCancelable(cancel);
        return this;
    }

    //设置点击外部是否取消
    public ProductsPopWindow setCanceledOnTouchOutside(boolean cancel) {
        // Controls whether a touch outside cancels the dialog; call it after builder().
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    //对话框开始
    public void show() {
        // Shows the dialog filled by setProductData().
        dialog.show();
    }
}
