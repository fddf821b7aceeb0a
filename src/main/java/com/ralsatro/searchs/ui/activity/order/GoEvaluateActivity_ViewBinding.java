/*
 * Connects GoEvaluateActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the evaluate button to its onViewClicked. The one-argument constructor uses the
 * activity's decor view as that root. Each required lookup throws if the id is missing or the view
 * has a different type, and the description string names the field in that error. unbind sets
 * those fields to null, removes the click listener, and can run only once.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

public class GoEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private GoEvaluateActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View textEvaluateView;

  public GoEvaluateActivity_ViewBinding(GoEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoEvaluateActivity_ViewBinding(final GoEvaluateActivity target, View source) {
    this.target = target;

    target.imageSmallGoods = Utils.findRequiredViewAsType(source, R.id.image_small_goods, "field 'imageSmallGoods'", ImageView.class);
    target.textProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
    target.textProductDetail = Utils.findRequiredViewAsType(source, R.id.text_product_detail, "field 'textProductDetail'", TextView.class);
    target.textProductPrice = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'textProductPrice'", TextView.class);
    target.textProductNum = Utils.findRequiredViewAsType(source, R.id.text_product_num, "field 'textProductNum'", TextView.class);
    target.layoutProductItem = Utils.findRequiredViewAsType(source, R.id.layout_product_item, "field 'layoutProductItem'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", XEditText.class);
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recyclerPicture'", RecyclerView.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    target.checkboxHiden = Utils.findRequiredViewAsType(source, R.id.checkbox_hiden, "field 'checkboxHiden'", SmoothCheckBox.class);
    View view;
    // The description names both the field and the method, so a missing view reports both users of
    // this id.
    view = Utils.findRequiredView(source, R.id.text_evaluate, "field 'textEvaluate' and method 'onViewClicked'");
    target.textEvaluate = Utils.castView(view, R.id.text_evaluate, "field 'textEvaluate'", RoundTextView.class);
    textEvaluateView = view;
    // The debouncing listener drops a second click that comes before it re-enables, so a quick
    // double tap does not submit the evaluation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoEvaluateActivity target = this.target;
    // A second call to unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSmallGoods = null;
    target.textProductName = null;
    target.textProductDetail = null;
    target.textProductPrice = null;
    target.textProductNum = null;
    target.layoutProductItem = null;
    target.editContent = null;
    target.recyclerPicture = null;
    target.layoutEdit = null;
    target.checkboxHiden = null;
    target.textEvaluate = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    textEvaluateView.setOnClickListener(null);
    textEvaluateView = null;
  }
}
