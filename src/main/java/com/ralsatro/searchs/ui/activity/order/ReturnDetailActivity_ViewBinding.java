/*
 * Connects ReturnDetailActivity's view fields to the views in its layout, and clears them again.
 * The constructor looks up every field's view by resource id under a root view and stores it
 * straight into the activity's package-visible fields. unbind sets each of those fields back to
 * null and drops the reference to the activity. It can run only once per binding object.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ralsatro.searchs.R;

public class ReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which resets it to null. That null marks the binding as
   * already cleared.
   */
  private ReturnDetailActivity target;

  /**
   * With no explicit root, the window's decor view is searched, so any view in the activity's
   * content can be found.
   */
  public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequiredViewAsType fails when the id is missing or the view has the wrong
   * class. The quoted field description is used in that error message, so a layout change that
   * removes one of these ids fails at bind time, not at first use.
   */
  public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target, View source) {
    this.target = target;

    // Each line assigns exactly one activity field. Adding or renaming a view field in the
    // activity needs a matching line here and another in unbind.
    target.textReturnState = Utils.findRequiredViewAsType(source, R.id.text_return_state, "field 'textReturnState'", TextView.class);
    target.textReturnTime = Utils.findRequiredViewAsType(source, R.id.text_return_time, "field 'textReturnTime'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // These ids carry a "head" prefix in the layout, while the field names do not. The lookup goes
    // by the id shown, not by the field name.
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_head_order_id, "field 'textOrderId'", TextView.class);
    target.textOrderTime = Utils.findRequiredViewAsType(source, R.id.text_head_order_time, "field 'textOrderTime'", TextView.class);
    target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_head_order_status, "field 'textOrderStatus'", TextView.class);
    target.imageSmallGoods = Utils.findRequiredViewAsType(source, R.id.image_small_goods, "field 'imageSmallGoods'", ImageView.class);
    target.textProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
    target.textProductDetail = Utils.findRequiredViewAsType(source, R.id.text_product_detail, "field 'textProductDetail'", TextView.class);
    target.textProductType = Utils.findRequiredViewAsType(source, R.id.text_product_type, "field 'textProductType'", TextView.class);
    target.textProductMinutia = Utils.findRequiredViewAsType(source, R.id.text_product_minutia, "field 'textProductMinutia'", TextView.class);
    // The four SuperTextView fields are filled through setRightString in the activity, so they
    // must be bound as that class rather than as TextView.
    target.textProductCode = Utils.findRequiredViewAsType(source, R.id.text_product_code, "field 'textProductCode'", SuperTextView.class);
    target.textProductNum = Utils.findRequiredViewAsType(source, R.id.text_product_num, "field 'textProductNum'", SuperTextView.class);
    target.textApplyTime = Utils.findRequiredViewAsType(source, R.id.text_apply_time, "field 'textApplyTime'", SuperTextView.class);
    target.textProductPrice = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'textProductPrice'", SuperTextView.class);
    target.textReason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'textReason'", TextView.class);
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recyclerPicture'", RecyclerView.class);
    target.textReasonContent = Utils.findRequiredViewAsType(source, R.id.text_reason_content, "field 'textReasonContent'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the fields below can still
    // be reset after this.target becomes null.
    ReturnDetailActivity target = this.target;
    // A second call finds a null target and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textReturnState = null;
    target.textReturnTime = null;
    target.layoutTop = null;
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
    target.textApplyTime = null;
    target.textProductPrice = null;
    target.textReason = null;
    target.recyclerPicture = null;
    target.textReasonContent = null;
    target.layoutContent = null;
  }
}
