/*
 * Binds the product detail screen's views into fields of ProductDetailActivity and sends clicks on
 * six of them to the activity's single onViewClicked(View) handler. The constructor looks up each
 * id in the given root view, casts the view to the field's declared type and assigns it. unbind
 * later undoes both steps. One instance serves one activity: build it after the layout is set, and
 * call unbind at most once, because a second call throws.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks for null to detect a repeated call.
   */
  private ProductDetailActivity target;

  /**
   * The clicked views are held here as well as on the target so unbind can detach their listeners
   * after it has nulled the target's fields.
   */
  private View btnAddCartView;
  private View btnToPayView;
  private View btnToShopView;
  private View btnToLinkView;
  private View llToCollectView;
  private View llToLinkSearchView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content; call only after setContentView.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted text names the field in the message.
    target.recyclerProductDetail = Utils.findRequiredViewAsType(source, R.id.recycler_product_detail, "field 'recyclerProductDetail'", RecyclerView.class);
    View view;
    // One local view feeds both the field and the listener; the description names both so a
    // failure reports which binding broke.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", RoundTextView.class);
    btnAddCartView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on add-to-cart
    // reaches the handler once; each listener passes the clicked view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", RoundTextView.class);
    btnToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain field bindings set no listener, so unbind needs no extra reference for them.
    target.itemBuyProduct = Utils.findRequiredViewAsType(source, R.id.item_buy_product, "field 'itemBuyProduct'", LinearLayout.class);
    target.itemHasShelves = Utils.findRequiredViewAsType(source, R.id.item_has_shelves, "field 'itemHasShelves'", RelativeLayout.class);
    target.layoutProductBottom = Utils.findRequiredViewAsType(source, R.id.layout_product_bottom, "field 'layoutProductBottom'", LinearLayout.class);
    target.commonTabDetail = Utils.findRequiredViewAsType(source, R.id.common_tab_detail, "field 'commonTabDetail'", TabLayout.class);
    target.toolbarComm = Utils.findRequiredViewAsType(source, R.id.toolbar_comm, "field 'toolbarComm'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_to_shop, "field 'btnToShop' and method 'onViewClicked'");
    target.btnToShop = Utils.castView(view, R.id.btn_to_shop, "field 'btnToShop'", LinearLayout.class);
    btnToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_link, "field 'btnToLink' and method 'onViewClicked'");
    target.btnToLink = Utils.castView(view, R.id.btn_to_link, "field 'btnToLink'", LinearLayout.class);
    btnToLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The snake_case names are used exactly as the activity declares them.
    view = Utils.findRequiredView(source, R.id.ll_to_collect, "field 'll_to_collect' and method 'onViewClicked'");
    target.ll_to_collect = Utils.castView(view, R.id.ll_to_collect, "field 'll_to_collect'", LinearLayout.class);
    llToCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_linkSearch, "field 'll_to_linkSearch' and method 'onViewClicked'");
    target.ll_to_linkSearch = Utils.castView(view, R.id.ll_to_linkSearch, "field 'll_to_linkSearch'", LinearLayout.class);
    llToLinkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_to_collect = Utils.findRequiredViewAsType(source, R.id.iv_to_collect, "field 'iv_to_collect'", ImageView.class);
    target.tv_to_collect = Utils.findRequiredViewAsType(source, R.id.tv_to_collect, "field 'tv_to_collect'", TextView.class);
    target.tv_product_bottom = Utils.findRequiredViewAsType(source, R.id.tv_product_bottom, "field 'tv_product_bottom'", TextView.class);
    target.iv_product_pk = Utils.findRequiredViewAsType(source, R.id.iv_product_pk, "field 'iv_product_pk'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws instead of returning quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields read as null, so activity code that runs later must
    // not dereference them.
    target.recyclerProductDetail = null;
    target.btnAddCart = null;
    target.btnToPay = null;
    target.itemBuyProduct = null;
    target.itemHasShelves = null;
    target.layoutProductBottom = null;
    target.commonTabDetail = null;
    target.toolbarComm = null;
    target.btnToShop = null;
    target.btnToLink = null;
    target.ll_to_collect = null;
    target.ll_to_linkSearch = null;
    target.iv_to_collect = null;
    target.tv_to_collect = null;
    target.tv_product_bottom = null;
    target.iv_product_pk = null;

    // Listeners are removed through the stored views because each anonymous listener holds the
    // target, which would otherwise stay reachable from the view tree.
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
    btnToShopView.setOnClickListener(null);
    btnToShopView = null;
    btnToLinkView.setOnClickListener(null);
    btnToLinkView = null;
    llToCollectView.setOnClickListener(null);
    llToCollectView = null;
    llToLinkSearchView.setOnClickListener(null);
    llToLinkSearchView = null;
  }
}
