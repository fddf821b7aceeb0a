/*
 * Shows a list of product attributes in a bottom-anchored, full-width dialog that closes on the
 * confirm button, the back key or a touch outside. The caller hands in the list with
 * setAttributeData before showing. onCreateView binds the views, builds the adapter and copies the
 * list into it once. Window placement and dimming are applied in onStart, once the dialog window
 * exists. The ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.ralsatro.searchs.ui.fragment.product;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.ProductAttribute;
import com.ralsatro.searchs.ui.adapter.product.ProductParameterAdapter;

import java.util.List;

public class ProductParameterFragment extends DialogFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by the unbinder, so these views are
     * usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.recycler_parameter)
    RecyclerView recyclerParameter;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    Unbinder unbinder;

    /**
     * Only the one-argument constructor sets this; onCreateView reads it.
     */
    private Context context;
    /**
     * Stored by setAttributeData and read once in onCreateView; setting it after the view exists
     * does not change the rows already shown.
     */
    private List<ProductAttribute> productAttributes;
    private ProductParameterAdapter adapter;

    public ProductParameterFragment() {
    }

    public ProductParameterFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built; STYLE_NO_TITLE
        // drops the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);//设置style

    }

    public void setAttributeData(List<ProductAttribute> productAttributes) {
        this.productAttributes = productAttributes;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;//设置dialog 在底部
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽充满全屏
        wlp.dimAmount = 0.7f;//设置屏幕透明度
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//设置灰度透明，这样就只有取决于dimAmout 这个属性
        window.setAttributes(wlp);
        int color = ContextCompat.getColor(getActivity(), android.R.color.transparent);//设置window背景，默认的有padding值，不能全屏。
        window.setBackgroundDrawable(new ColorDrawable(color));//透明
        // Returning true consumes the back key, so dismiss closes the dialog instead of the
        // default cancel handling; any other key returns false and is handled normally.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });//设置dialog的点击返回键的事件
        getDialog().setCanceledOnTouchOutside(true);//点击dialog外部任意地方时关闭dialog
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        View view = inflater.inflate(R.layout.fragment_product_parameter, container, false);
        unbinder = ButterKnife.bind(this, view);

        recyclerParameter.setLayoutManager(new LinearLayoutManager(context));

        adapter = new ProductParameterAdapter(context);
        recyclerParameter.setAdapter(adapter);
        // Uses the list stored by setAttributeData, so that call has to come before the dialog is
        // shown.
        adapter.addAll(productAttributes);

        return view;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Commits a removal of this fragment and then shows it. An exception from either step is
     * printed and swallowed, so a failed show leaves no dialog and raises nothing to the caller.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * unbind clears the bound view fields and the click listener; the binding throws
     * IllegalStateException if it is unbound a second time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
