/*
 * Binds the product list screen's views into ProductListActivity fields and sends clicks on seven
 * views to its onViewClicked(View) handler. The constructor resolves each id in the supplied root,
 * then casts and assigns the view. unbind nulls those fields, detaches the listeners, and may run
 * only once. Two of the clicked views, btn_to_top and layout_grid, have no field on the activity
 * and are held only so their listeners can be removed.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.product.SortFilterButton;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * These fields let unbind detach listeners; for btnToTop and layoutGrid they are the only
   * references the binding keeps.
   */
  private View btnPriceFilterView;
  private View btnHotsaleFilterView;
  private View btnGroupFilterView;
  private View btnToHistoryView;
  private View layoutSearchView;
  private View btnToTopView;
  private View layoutGridView;

  /**
   * The decor view serves as the root, so call this only after setContentView has inflated the
   * layout.
   */
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    // The field toolbarComm is filled from the id toolbar_product_detail, so this screen's layout
    // must contain that id; if it is missing, the exception names 'toolbarComm'.
    target.toolbarComm = Utils.findRequiredViewAsType(source, R.id.toolbar_product_detail, "field 'toolbarComm'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_price_filter, "field 'btnPriceFilter' and method 'onViewClicked'");
    // castView checks the runtime type: the layout must declare a SortFilterButton under this id,
    // or binding throws IllegalStateException.
    target.btnPriceFilter = Utils.castView(view, R.id.btn_price_filter, "field 'btnPriceFilter'", SortFilterButton.class);
    btnPriceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter' and method 'onViewClicked'");
    target.btnHotsaleFilter = Utils.castView(view, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter'", TextView.class);
    btnHotsaleFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_filter, "field 'btnGroupFilter' and method 'onViewClicked'");
    target.btnGroupFilter = Utils.castView(view, R.id.btn_group_filter, "field 'btnGroupFilter'", LinearLayout.class);
    btnGroupFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    // The list must be an EasyRecyclerView, the same widget type the shipping screens use.
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'recyclerProductList'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_history, "field 'btnToHistory' and method 'onViewClicked'");
    target.btnToHistory = Utils.castView(view, R.id.btn_to_history, "field 'btnToHistory'", ImageView.class);
    btnToHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.imageGrid = Utils.findRequiredViewAsType(source, R.id.image_grid, "field 'imageGrid'", ImageView.class);
    // This is a method-only binding: the description names no field, and the view is kept only in
    // btnToTopView.
    view = Utils.findRequiredView(source, R.id.btn_to_top, "method 'onViewClicked'");
    btnToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_grid is handled the same way, so imageGrid is bound as a field while its surrounding
    // layout only receives clicks.
    view = Utils.findRequiredView(source, R.id.layout_grid, "method 'onViewClicked'");
    layoutGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // target is cleared before the fields, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarComm = null;
    target.btnPriceFilter = null;
    target.btnHotsaleFilter = null;
    target.btnGroupFilter = null;
    target.layoutFilter = null;
    target.recyclerProductList = null;
    target.btnToHistory = null;
    target.fragmentContainer = null;
    target.layoutSearch = null;
    target.textContent = null;
    target.imageGrid = null;

    // The listeners are removed in the order they were set, including btnToTopView and
    // layoutGridView, which have no activity field.
    btnPriceFilterView.setOnClickListener(null);
    btnPriceFilterView = null;
    btnHotsaleFilterView.setOnClickListener(null);
    btnHotsaleFilterView = null;
    btnGroupFilterView.setOnClickListener(null);
    btnGroupFilterView = null;
    btnToHistoryView.setOnClickListener(null);
    btnToHistoryView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    btnToTopView.setOnClickListener(null);
    btnToTopView = null;
    layoutGridView.setOnClickListener(null);
    layoutGridView = null;
  }
}
