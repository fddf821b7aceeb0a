/*
 * Wires a CartFragment to its inflated layout with Butter Knife. The constructor looks up each
 * view by id in source and stores it in the fragment's matching field. For six clickable views it
 * attaches a debouncing listener that forwards the tapped view to target.onViewClicked, which must
 * then tell them apart by id. References to those six views are kept here so unbind can detach
 * their listeners; after unbind every bound fragment field is null, and calling it a second time
 * throws.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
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

/**
 * Holds the fragment only between construction and unbind, so a null target doubles as the
 * already-unbound flag.
 */
public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Each of these six fields keeps a clickable view only so unbind can remove its listener; the
   * fragment's own field, a cast of the same view, is cleared separately.
   */
  private View checkboxAllCheckedView;

  private View itemAllCheckedView;

  private View btnToPayView;

  private View btnToDeleteView;

  private View btnToCollectView;

  private View textToProductView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another type ends construction with
    // an exception whose message names the field, so the layout must contain all of these ids.
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    View view;
    // For clickable views the lookup and the cast are separate steps, so the untyped view can be
    // kept for unbind and given a listener; the description names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedView = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap reaches onViewClicked once. The anonymous class
    // captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_all_checked, "field 'itemAllChecked' and method 'onViewClicked'");
    target.itemAllChecked = Utils.castView(view, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
    itemAllCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.layoutCartDetails = Utils.findRequiredViewAsType(source, R.id.layout_cart_details, "field 'layoutCartDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
    btnToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_delete, "field 'btn_to_delete' and method 'onViewClicked'");
    target.btn_to_delete = Utils.castView(view, R.id.btn_to_delete, "field 'btn_to_delete'", TextView.class);
    btnToDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_collect, "field 'btn_to_collect' and method 'onViewClicked'");
    target.btn_to_collect = Utils.castView(view, R.id.btn_to_collect, "field 'btn_to_collect'", TextView.class);
    btnToCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCartBottom = Utils.findRequiredViewAsType(source, R.id.layout_cart_bottom, "field 'layoutCartBottom'", LinearLayout.class);
    target.textSimilar = Utils.findRequiredViewAsType(source, R.id.text_similar, "field 'textSimilar'", TextView.class);
    target.imageCartEmpty = Utils.findRequiredViewAsType(source, R.id.image_cart_empty, "field 'imageCartEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    // textToProduct is cast to RoundTextView, so binding fails if the layout declares a different
    // view class for that id.
    view = Utils.findRequiredView(source, R.id.text_to_product, "field 'textToProduct' and method 'onViewClicked'");
    target.textToProduct = Utils.castView(view, R.id.text_to_product, "field 'textToProduct'", RoundTextView.class);
    textToProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCartEmpty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'layoutCartEmpty'", LinearLayout.class);
    target.textSimilarLayout = Utils.findRequiredViewAsType(source, R.id.text_similar_layout, "field 'textSimilarLayout'", TextView.class);
    target.recyclerSimilar = Utils.findRequiredViewAsType(source, R.id.recycler_similar, "field 'recyclerSimilar'", RecyclerView.class);
    // Views bound without a listener need no saved field here, because for them unbind only has to
    // null the fragment's field.
    target.swipefresh = Utils.findRequiredViewAsType(source, R.id.swipefresh, "field 'swipefresh'", SwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.ll_cart_discounts = Utils.findRequiredViewAsType(source, R.id.ll_cart_discounts, "field 'll_cart_discounts'", LinearLayout.class);
    target.text_total_discounts = Utils.findRequiredViewAsType(source, R.id.text_total_discounts, "field 'text_total_discounts'", TextView.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing, since target
    // was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree, so a fragment that
    // outlives its view does not keep the old views.
    target.recyclerCart = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalPrice = null;
    target.layoutCartDetails = null;
    target.btnToPay = null;
    target.btn_to_delete = null;
    target.btn_to_collect = null;
    target.layoutCartBottom = null;
    target.textSimilar = null;
    target.imageCartEmpty = null;
    target.textEmpty = null;
    target.textToProduct = null;
    target.layoutCartEmpty = null;
    target.textSimilarLayout = null;
    target.recyclerSimilar = null;
    target.swipefresh = null;
    target.scrollview = null;
    target.mTabLayout = null;
    target.ll_cart_discounts = null;
    target.text_total_discounts = null;

    // Removing the listeners drops the anonymous objects that capture the fragment, so the views
    // no longer reference it; each saved view is then nulled too.
    checkboxAllCheckedView.setOnClickListener(null);
    checkboxAllCheckedView = null;
    itemAllCheckedView.setOnClickListener(null);
    itemAllCheckedView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
    btnToDeleteView.setOnClickListener(null);
    btnToDeleteView = null;
    btnToCollectView.setOnClickListener(null);
    btnToCollectView = null;
    textToProductView.setOnClickListener(null);
    textToProductView = null;
  }
}
