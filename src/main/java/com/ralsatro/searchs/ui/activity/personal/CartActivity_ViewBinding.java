/*
 * Connects CartActivity's view fields and click handling to the views in its layout, and later
 * disconnects them. The constructor looks up each required view by id under a root view and writes
 * it straight into the activity's fields. For six of those views it also installs a click listener
 * that forwards to the activity's single onViewClicked handler. unbind reverses this once: it
 * nulls every field it set, then removes the listeners through the views it kept for that purpose.
 * Every bound id must exist in the layout with the expected type, or construction fails.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private CartActivity target;

  /**
   * Each ...ClickView field keeps its own reference to a clickable view. unbind nulls the matching
   * activity field before removing the listener and would otherwise have no way back to the view.
   */
  private View checkboxAllCheckedClickView;

  private View itemAllCheckedClickView;

  private View btnToPayClickView;

  private View btnToDeleteClickView;

  private View btnToCollectClickView;

  private View textToProductClickView;

  /**
   * Uses the window's decor view as the lookup root, so any id in the whole activity window can be
   * found. The content view must already be set, as by setContentView, before this runs.
   */
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted description names the field in that message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_cart_tab, "field 'mTabLayout'", TabLayout.class);
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    // Clickable views are fetched once with findRequiredView and then cast, so the same View
    // object serves both the activity field and the listener registration.
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedClickView = view;
    // DebouncingOnClickListener passes a click on only while no other debounced click is pending.
    // Its enabled flag is shared by all such listeners, so a quick tap on a second button right
    // after the first is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument, so the activity
        // has to tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_all_checked, "field 'itemAllChecked' and method 'onViewClicked'");
    target.itemAllChecked = Utils.castView(view, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
    itemAllCheckedClickView = view;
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
    btnToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_delete, "field 'btn_to_delete' and method 'onViewClicked'");
    target.btn_to_delete = Utils.castView(view, R.id.btn_to_delete, "field 'btn_to_delete'", TextView.class);
    btnToDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_collect, "field 'btnToCollect' and method 'onViewClicked'");
    target.btnToCollect = Utils.castView(view, R.id.btn_to_collect, "field 'btnToCollect'", TextView.class);
    btnToCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCartBottom = Utils.findRequiredViewAsType(source, R.id.layout_cart_bottom, "field 'layoutCartBottom'", LinearLayout.class);
    target.recyclerSimilar = Utils.findRequiredViewAsType(source, R.id.recycler_similar, "field 'recyclerSimilar'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.image_empty_item, "field 'imageEmptyItem'", ImageView.class);
    target.textEmptyItem = Utils.findRequiredViewAsType(source, R.id.text_empty_item, "field 'textEmptyItem'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.imageErrorItem = Utils.findRequiredViewAsType(source, R.id.image_error_item, "field 'imageErrorItem'", ImageView.class);
    target.textErrorItem = Utils.findRequiredViewAsType(source, R.id.text_error_item, "field 'textErrorItem'", TextView.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.button_retry, "field 'buttonRetry'", Button.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.textSimilar = Utils.findRequiredViewAsType(source, R.id.text_similar, "field 'textSimilar'", TextView.class);
    target.imageCartEmpty = Utils.findRequiredViewAsType(source, R.id.image_cart_empty, "field 'imageCartEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    // textToProduct is bound as a RoundTextView. The view in the layout must be that class or a
    // subclass, or the cast throws.
    view = Utils.findRequiredView(source, R.id.text_to_product, "field 'textToProduct' and method 'onViewClicked'");
    target.textToProduct = Utils.castView(view, R.id.text_to_product, "field 'textToProduct'", RoundTextView.class);
    textToProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCartEmpty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'layoutCartEmpty'", LinearLayout.class);
    target.textSimilarLayout = Utils.findRequiredViewAsType(source, R.id.text_similar_layout, "field 'textSimilarLayout'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.swipefresh = Utils.findRequiredViewAsType(source, R.id.swipefresh, "field 'swipefresh'", SwipeRefreshLayout.class);
    target.ll_cart_discounts = Utils.findRequiredViewAsType(source, R.id.ll_cart_discounts, "field 'll_cart_discounts'", LinearLayout.class);
    target.text_total_discounts = Utils.findRequiredViewAsType(source, R.id.text_total_discounts, "field 'text_total_discounts'", TextView.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the check above trips on any later call; the local copy is still
    // used below.
    this.target = null;

    // Nulling the fields drops the activity's hold on its views. Activity code that runs after
    // unbind will see null in these fields.
    target.mTabLayout = null;
    target.recyclerCart = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalPrice = null;
    target.layoutCartDetails = null;
    target.btnToPay = null;
    target.btn_to_delete = null;
    target.btnToCollect = null;
    target.layoutCartBottom = null;
    target.recyclerSimilar = null;
    target.layoutContent = null;
    target.layoutLoading = null;
    target.imageEmptyItem = null;
    target.textEmptyItem = null;
    target.layoutEmpty = null;
    target.imageErrorItem = null;
    target.textErrorItem = null;
    target.buttonRetry = null;
    target.layoutError = null;
    target.textSimilar = null;
    target.imageCartEmpty = null;
    target.textEmpty = null;
    target.textToProduct = null;
    target.layoutCartEmpty = null;
    target.textSimilarLayout = null;
    target.scrollview = null;
    target.swipefresh = null;
    target.ll_cart_discounts = null;
    target.text_total_discounts = null;

    // Removing each listener breaks the link from the view back to this binding and the activity,
    // which the anonymous listeners capture.
    checkboxAllCheckedClickView.setOnClickListener(null);
    checkboxAllCheckedClickView = null;
    itemAllCheckedClickView.setOnClickListener(null);
    itemAllCheckedClickView = null;
    btnToPayClickView.setOnClickListener(null);
    btnToPayClickView = null;
    btnToDeleteClickView.setOnClickListener(null);
    btnToDeleteClickView = null;
    btnToCollectClickView.setOnClickListener(null);
    btnToCollectClickView = null;
    textToProductClickView.setOnClickListener(null);
    textToProductClickView = null;
  }
}
