/*
 * Binds the views of SingleSubmitActivity's layout to the activity's fields and sends clicks on
 * seven views to its single onViewClicked(View) handler, using ButterKnife's lookup helpers. The
 * constructor finds every required view in a source tree and assigns the typed fields on the
 * target. It also keeps its own reference to each clickable view, so that the listeners can be
 * removed later. unbind() reverses this once: it nulls the target's fields, detaches each listener
 * and drops the stored views, and a second call fails.
 */
package com.ralsatro.searchs.ui.activity.submit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class SingleSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); null afterwards marks the binding as cleared.
   */
  private SingleSubmitActivity target;

  /**
   * These exist so that unbind() can detach the click listener that the constructor put on each
   * view; three of them (submit button, checkbox layout, pickup checkbox) have no matching field
   * on the target.
   */
  private View btnNumMinusView;
  private View btnNumPlusView;
  private View layoutProductItemView;
  private View textZitiView;
  private View btnSubmitOrderView;
  private View layoutCheckboxView;
  private View checkboxPickupView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups throw.
   */
  public SingleSubmitActivity_ViewBinding(SingleSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleSubmitActivity_ViewBinding(final SingleSubmitActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from the source tree; the quoted text
    // only names the field or method in that error message.
    target.imageSmallGoods = Utils.findRequiredViewAsType(source, R.id.image_small_goods, "field 'imageSmallGoods'", ImageView.class);
    target.textProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
    target.textProductDetail = Utils.findRequiredViewAsType(source, R.id.text_product_detail, "field 'textProductDetail'", TextView.class);
    target.textProductPrice = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'textProductPrice'", TextView.class);
    target.textProductNum = Utils.findRequiredViewAsType(source, R.id.text_product_num, "field 'textProductNum'", TextView.class);
    target.textBeginNum = Utils.findRequiredViewAsType(source, R.id.text_begin_num, "field 'textBeginNum'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbinding, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_num_minus, "field 'btnNumMinus' and method 'onViewClicked'");
    target.btnNumMinus = Utils.castView(view, R.id.btn_num_minus, "field 'btnNumMinus'", TextView.class);
    btnNumMinusView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession; every
    // listener here forwards to the same method, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_plus, "field 'btnNumPlus' and method 'onViewClicked'");
    target.btnNumPlus = Utils.castView(view, R.id.btn_num_plus, "field 'btnNumPlus'", TextView.class);
    btnNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textEditNum = Utils.findRequiredViewAsType(source, R.id.text_edit_num, "field 'textEditNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_product_item, "field 'layoutProductItem' and method 'onViewClicked'");
    target.layoutProductItem = Utils.castView(view, R.id.layout_product_item, "field 'layoutProductItem'", LinearLayout.class);
    layoutProductItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFreight = Utils.findRequiredViewAsType(source, R.id.layout_freight, "field 'layoutFreight'", LinearLayout.class);
    target.textFreight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'textFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_single_ziti, "field 'textZiti' and method 'onViewClicked'");
    target.textZiti = Utils.castView(view, R.id.tv_single_ziti, "field 'textZiti'", TextView.class);
    textZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the two below are wired only for clicks; no field on the target receives them.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onViewClicked'");
    btnSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_checkbox, "method 'onViewClicked'");
    layoutCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_pickup, "method 'onViewClicked'");
    checkboxPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything is released, so any later unbind()
    // call reaches the IllegalStateException instead of clearing twice.
    SingleSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSmallGoods = null;
    target.textProductName = null;
    target.textProductDetail = null;
    target.textProductPrice = null;
    target.textProductNum = null;
    target.textBeginNum = null;
    target.btnNumMinus = null;
    target.btnNumPlus = null;
    target.textEditNum = null;
    target.layoutProductItem = null;
    target.layoutFreight = null;
    target.textFreight = null;
    target.textZiti = null;

    // Removing the listeners drops each anonymous class's captured reference to the activity from
    // views that may outlive the binding.
    btnNumMinusView.setOnClickListener(null);
    btnNumMinusView = null;
    btnNumPlusView.setOnClickListener(null);
    btnNumPlusView = null;
    layoutProductItemView.setOnClickListener(null);
    layoutProductItemView = null;
    textZitiView.setOnClickListener(null);
    textZitiView = null;
    btnSubmitOrderView.setOnClickListener(null);
    btnSubmitOrderView = null;
    layoutCheckboxView.setOnClickListener(null);
    layoutCheckboxView = null;
    checkboxPickupView.setOnClickListener(null);
    checkboxPickupView = null;
  }
}
