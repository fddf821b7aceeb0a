/*
 * Presents a list of coupons in a dialog anchored to the bottom of the screen. The constructor
 * keeps the context and list and reads the default display. builder then inflates the dialog
 * layout and sizes it to the display width. It also sets up the recycler and its adapter, fills it
 * with the coupons, and wires the close text to dismiss the dialog. builder must run before
 * setCancelable, setCanceledOnTouchOutside or show, since the dialog exists only after it.
 */
package com.ralsatro.searchs.ui.widget.detail;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.ui.adapter.coupon.VoucherDialogAdapter;

import java.util.List;

public class VoucherPopVindow extends View implements View.OnClickListener {

    private Context context;
    /**
     * Created in builder; null until then.
     */
    private Dialog dialog;
    private Display display;
    private RecyclerView recycler_shop_voucher;
    private TextView tv_shop_voucher_out;

    private VoucherDialogAdapter adapter;
    /**
     * Must be non-null, because setCouponData calls size on it.
     */
    private List<CouponData> voucherList;

    public VoucherPopVindow(Context context, List<CouponData> voucherList) {
        super(context);
        this.context = context;
        this.voucherList = voucherList;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Read once here; builder uses its width as the dialog's minimum width.
        display = windowManager.getDefaultDisplay();
    }

    public VoucherPopVindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_voucher, null, false);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // Bottom gravity plus zero x and y offsets keep the window flush with the bottom edge and
        // centred horizontally.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window neither resizes nor pans when the soft keyboard appears.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);

        lp.x = 0;
        lp.y = 0;

        dialogWindow.setAttributes(lp);

        recycler_shop_voucher = (RecyclerView)view.findViewById(R.id.recycler_shop_voucher);
        tv_shop_voucher_out = (TextView) view.findViewById(R.id.tv_shop_voucher_out);

        // Order matters: initRecycler creates the adapter that setCouponData fills.
        initRecycler();
        setCouponData();

        // The close text uses this object as its listener, and onClick reacts only to that id.
        tv_shop_voucher_out.setOnClickListener(this);

        return this;
    }

    private void setCouponData() {
        // With an empty list, the recycler keeps the visibility set in the layout and the adapter
        // stays empty.
        if(voucherList.size()>0){
            recycler_shop_voucher.setVisibility(VISIBLE);
            // Clearing before adding keeps entries from doubling if the data is set again.
            adapter.clear();
            adapter.addAll(voucherList);
        }
    }

    private void initRecycler() {
        recycler_shop_voucher.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VoucherDialogAdapter(context);
        recycler_shop_voucher.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only the close text is registered here, so this is the only case handled.
        switch (view.getId()){
            case R.id.tv_shop_voucher_out:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Returns this so calls can chain after builder, for example
     * builder().setCancelable(true).show().
     */
    public VoucherPopVindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public VoucherPopVindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

}
