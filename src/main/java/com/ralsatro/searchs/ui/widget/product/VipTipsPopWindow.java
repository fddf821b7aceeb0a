/*
 * Dialog at the bottom of the screen that lists recharge tip strings in a vertical RecyclerView;
 * its cancel icon or dismiss() closes it. builder() passes the constructor's strings to
 * VipTipsListAdapter and creates the dialog. It must therefore run before show(), dismiss() and
 * the setters.
 */
package com.ralsatro.searchs.ui.widget.product;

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
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.adapter.vip.VipTipsListAdapter;

import java.util.List;

public class VipTipsPopWindow extends View implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;

    private ImageView iv_tips_cancel;
    private RecyclerView recycle_tips;
    private VipTipsListAdapter tipsListAdapter;
    /**
     * Tip lines supplied by the caller, read only in setRecycler.
     */
    private List<String> rechargeContent;

    public VipTipsPopWindow(Context context, List<String> rechargeContent){
        super(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.context = context;
        this.rechargeContent = rechargeContent;
    }

    public VipTipsPopWindow builder(){
        View view = LayoutInflater.from(context).inflate(R.layout.pop_vip_tips, null);
        // The minimum width equals the display width, so the sheet spans the screen.
        view.setMinimumWidth(display.getWidth());

        iv_tips_cancel = (ImageView)view.findViewById(R.id.iv_tips_cancel);
        recycle_tips = (RecyclerView)view.findViewById(R.id.recycle_tips);
        iv_tips_cancel.setOnClickListener(this);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // With x and y set to 0 below, the sheet sits flush at the bottom-left corner.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.x = 0;//新的位置 坐标x
        lp.y = 0;//新的位置 坐标y

        dialogWindow.setAttributes(lp);

        setRecycler();
        return this;
    }

    /**
     * Creates the layout manager and adapter only on the first call. Every call passes
     * rechargeContent to addAll before attaching the adapter.
     */
    private void setRecycler() {

        if(tipsListAdapter == null){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
            recycle_tips.setLayoutManager(linearLayoutManager);
            tipsListAdapter = new VipTipsListAdapter(context);
        }

        tipsListAdapter.addAll(rechargeContent);
        recycle_tips.setAdapter(tipsListAdapter);

    }

    /**
     * Only the cancel icon has this listener, so its id is the only one handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_tips_cancel:
                dialog.dismiss();
                break;
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Lets callers close the dialog from code; builder() must have run first.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public VipTipsPopWindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public VipTipsPopWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }
}
