/*
 * Wires the return-application screen's views into an ApplyReturnActivity. The constructor looks
 * up each view by resource id in a source view tree, casts it to the type of the activity field
 * and stores it there. For five clickable views it also installs a DebouncingOnClickListener that
 * forwards to target.onViewClicked. This binding object keeps those five views in its own fields
 * so unbind can detach their listeners later. unbind works once per instance: it nulls every bound
 * field on the activity, removes the listeners and drops its reference to the activity.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

/**
 * 申请售后
 */

public class ApplyReturnActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set by the constructor and nulled by unbind, which uses that
   * null to detect a second unbind.
   */
  private ApplyReturnActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the activity's fields point to
   * the same views but are cleared before the listeners are.
   */
  private View btnNumMinusClickView;
  private View btnNumPlusClickView;
  private View textChangeDemandClickView;
  private View textProblemClickView;
  private View textApplyClickView;

  /**
   * Binds against the activity's whole window decor view, so every id is searched across the full
   * window hierarchy.
   */
  public ApplyReturnActivity_ViewBinding(ApplyReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if the id is not found or the view is of another type, naming the
   * quoted field in its message. A layout missing any of these views therefore fails here, at
   * binding, rather than later with a null field.
   */
  public ApplyReturnActivity_ViewBinding(final ApplyReturnActivity target, View source) {
    this.target = target;

    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_head_order_id, "field 'textOrderId'", TextView.class);
    target.textOrderTime = Utils.findRequiredViewAsType(source, R.id.text_head_order_time, "field 'textOrderTime'", TextView.class);
    target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_head_order_status, "field 'textOrderStatus'", TextView.class);
    target.imageSmallGoods = Utils.findRequiredViewAsType(source, R.id.image_small_goods, "field 'imageSmallGoods'", ImageView.class);
    target.textProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
    target.textProductDetail = Utils.findRequiredViewAsType(source, R.id.text_product_detail, "field 'textProductDetail'", TextView.class);
    target.textProductType = Utils.findRequiredViewAsType(source, R.id.text_product_type, "field 'textProductType'", TextView.class);
    target.textProductMinutia = Utils.findRequiredViewAsType(source, R.id.text_product_minutia, "field 'textProductMinutia'", TextView.class);
    target.textProductCode = Utils.findRequiredViewAsType(source, R.id.text_product_code, "field 'textProductCode'", SuperTextView.class);
    target.textProductNum = Utils.findRequiredViewAsType(source, R.id.text_product_num, "field 'textProductNum'", SuperTextView.class);
    target.textReturnNum = Utils.findRequiredViewAsType(source, R.id.text_return_num, "field 'textReturnNum'", SuperTextView.class);
    target.textProductPrice = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'textProductPrice'", SuperTextView.class);
    View view;
    // Clickable views are first found as a plain View so the same object can be cast into the
    // field, remembered for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.btn_num_minus, "field 'btnNumMinus' and method 'onViewClicked'");
    target.btnNumMinus = Utils.castView(view, R.id.btn_num_minus, "field 'btnNumMinus'", TextView.class);
    btnNumMinusClickView = view;
    // The debouncing listener suppresses repeated clicks in quick succession; each clickable view
    // passes the clicked view on to the one shared onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textEditNum = Utils.findRequiredViewAsType(source, R.id.text_edit_num, "field 'textEditNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_num_plus, "field 'btnNumPlus' and method 'onViewClicked'");
    target.btnNumPlus = Utils.castView(view, R.id.btn_num_plus, "field 'btnNumPlus'", TextView.class);
    btnNumPlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemEditNum = Utils.findRequiredViewAsType(source, R.id.item_edit_num, "field 'itemEditNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_change_demand, "field 'textChangeDemand' and method 'onViewClicked'");
    // textChangeDemand and textProblem are CheckBoxes, so a tap both toggles their checked state
    // and reaches onViewClicked.
    target.textChangeDemand = Utils.castView(view, R.id.text_change_demand, "field 'textChangeDemand'", CheckBox.class);
    textChangeDemandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_problem, "field 'textProblem' and method 'onViewClicked'");
    target.textProblem = Utils.castView(view, R.id.text_problem, "field 'textProblem'", CheckBox.class);
    textProblemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recyclerPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_apply, "field 'textApply' and method 'onViewClicked'");
    target.textApply = Utils.castView(view, R.id.text_apply, "field 'textApply'", RoundTextView.class);
    textApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
  }

  /**
   * Steps run in a fixed order. The target reference is cleared first so that a repeated call
   * throws. Then every view field on the activity is nulled. Last, the listeners are detached
   * through the saved click views, because the activity fields are already null by then.
   */
  @Override
  public void unbind() {
    ApplyReturnActivity target = this.target;
    // A second call finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.textOrderId = null;
    target.textOrderTime = null;
    target.textOrderStatus = null;
    target.imageSmallGoods = null;
    target.textProductName = null;
    target.textProductDetail = null;
    target.textProductType = null;
    target.textProductMinutia = null;
    target.textProductCode = null;
    target.textProductNum = null;
    target.textReturnNum = null;
    target.textProductPrice = null;
    target.btnNumMinus = null;
    target.textEditNum = null;
    target.btnNumPlus = null;
    target.itemEditNum = null;
    target.textChangeDemand = null;
    target.textProblem = null;
    target.recyclerPicture = null;
    target.textApply = null;
    target.editContent = null;
    target.layoutEdit = null;

    // Each anonymous listener captured the final target, so removing them stops a view that
    // outlives the activity from keeping it reachable.
    btnNumMinusClickView.setOnClickListener(null);
    btnNumMinusClickView = null;
    btnNumPlusClickView.setOnClickListener(null);
    btnNumPlusClickView = null;
    textChangeDemandClickView.setOnClickListener(null);
    textChangeDemandClickView = null;
    textProblemClickView.setOnClickListener(null);
    textProblemClickView = null;
    textApplyClickView.setOnClickListener(null);
    textApplyClickView = null;
  }
}
