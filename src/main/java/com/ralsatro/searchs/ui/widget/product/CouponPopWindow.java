/*
 * Shows a centered dialog listing the user's coupons in a RecyclerView, with a count line and a
 * details link. The constructor keeps the context, the owning MainSearchActivity and the list, and
 * reads the default display. builder() creates the Dialog, sets up the adapter, then fills it, and
 * must run before show() or the setters. More than four coupons fix the list area's height so it
 * scrolls. Closing through closePopWindow() dismisses the dialog and then calls back into the
 * activity; the details link opens the personal center and leaves the dialog open.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.adapter.coupon.CouponDialogAdapter;
import com.ralsatro.searchs.utils.IntentUtils;

import java.util.List;

public class CouponPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    private Display display;
    /**
     * Created in initRecycler(); public, so code outside this class can reach the list's adapter.
     */
    public CouponDialogAdapter adapter;
    private List<CouponData> couponList;
    /**
     * Used in closePopWindow() to report the close back to the activity.
     */
    private MainSearchActivity activity;

    private RecyclerView recycler_main_coupon;
    private ImageView iv_main_coupon_cancel;
    private TextView tv_main_details;
    private TextView tv_main_couponNum;
    private LinearLayout ll_dialog_coupon;
    private NestedScrollView nsv;
    private RelativeLayout rl;

    /**
     * context is used for the views and resources; activity is kept separately for the close
     * callback.
     */
    public CouponPopWindow(Context context, MainSearchActivity activity, List<CouponData> couponList) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.couponList = couponList;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Builds the dialog, fills the coupon list and returns this for chaining.
     */
    @SuppressWarnings("deprecation")
    public CouponPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon,null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //软键盘弹出时不调整布局
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        //设置Window背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // 设置Dialog初始位置
        lp.x = 0;
        // Zero offsets keep the window at the CENTER gravity; setAttributes applies them.
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        //控件
        iv_main_coupon_cancel = (ImageView) view.findViewById(R.id.iv_main_coupon_cancel);
        tv_main_couponNum = (TextView) view.findViewById(R.id.tv_main_couponNum);
        tv_main_details = (TextView) view.findViewById(R.id.tv_main_details);
        recycler_main_coupon = (RecyclerView) view.findViewById(R.id.recycler_main_coupon);
        ll_dialog_coupon = (LinearLayout) view.findViewById(R.id.ll_dialog_coupon);
        nsv = (NestedScrollView) view.findViewById(R.id.nsv);
        rl = (RelativeLayout) view.findViewById(R.id.rl);

        //初始化数据
        initRecycler();
        // Must follow initRecycler(), because setCouponData() uses the adapter that initRecycler()
        // creates.
        setCouponData(couponList);

        //点击监听
        iv_main_coupon_cancel.setOnClickListener(this);
        tv_main_details.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_coupon_cancel://关闭
                closePopWindow();
                break;
            case R.id.tv_main_details://明细
                // Does not dismiss, so the dialog stays open behind the personal center.
                IntentUtils.notifyToPersonalCenter();
                break;
        }
    }

    public void closePopWindow() {
        dialog.dismiss();
        // The activity is notified only when closing goes through this method.
        activity.getCouponDialog_closed();
    }

    //初始化券列表
    private void initRecycler(){
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycler_main_coupon.setLayoutManager(manager);

        //设置Adapter
        adapter = new CouponDialogAdapter(context);
        recycler_main_coupon.setAdapter(adapter);
    }

    //设置券列表数据
    private void setCouponData(List<CouponData> couponList){
        // With an empty list nothing is changed, so the count text and list visibility stay as the
        // layout defines them.
        if (couponList.size() > 0) {
            tv_main_couponNum.setText("您的账户上有"+couponList.size()+"张红包卡券");
            recycler_main_coupon.setVisibility(View.VISIBLE);
            adapter.clear();
            // The cutoff is strictly more than four: 4 coupons keep the natural height, while 5
            // switch to the fixed height.
            if (couponList != null && couponList.size() > 4) {
                resize();
            }
            // The adapter is cleared first, so calling this again replaces the entries instead of
            // appending.
            adapter.addAll(couponList);
        }
    }

    //券较多时固定列表区域高度
    private void resize(){
        //滚动条常显
        nsv.setScrollbarFadingEnabled(false);
        //调整布局
        ViewGroup.LayoutParams params = rl.getLayoutParams();
        // Fixes the container at 304 dp, so the list scrolls inside it; with the scrollbar fade
        // disabled above, the bar stays visible.
        params.height = dip2px(context, 304);
        rl.setLayoutParams(params);
    }

    //dp转化成px
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds to nearest, not down: at density 1.5, 304 dp gives 456 + 0.5 =
        // 456.5, which is cast to 456 px; at density 2.0 it gives 608 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Needs the dialog from builder() and returns this for chaining.
     */
    public CouponPopWindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public CouponPopWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
