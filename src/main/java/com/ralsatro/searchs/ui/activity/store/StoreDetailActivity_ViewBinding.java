/*
 * Connects StoreDetailActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it in the activity's fields, and it sends clicks on both
 * buttons to onViewClicked. unbind reverses this once, clearing the fields and the listeners; a
 * second call throws.
 */
package com.ralsatro.searchs.ui.activity.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  private View shareStoreClickView;
  private View navigationClickView;

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    target.textWarehouseName = Utils.findRequiredViewAsType(source, R.id.text_warehouse_name, "field 'textWarehouseName'", TextView.class);
    target.textWarehouseAddress = Utils.findRequiredViewAsType(source, R.id.text_warehouse_address, "field 'textWarehouseAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_share_store, "field 'btnShareStore' and method 'onViewClicked'");
    target.btnShareStore = Utils.castView(view, R.id.btn_share_store, "field 'btnShareStore'", RoundTextView.class);
    // The clicked views are kept so that unbind can remove their listeners.
    shareStoreClickView = view;
    // Both buttons share the single onViewClicked handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_navigation, "field 'btnToNavigation' and method 'onViewClicked'");
    target.btnToNavigation = Utils.castView(view, R.id.btn_to_navigation, "field 'btnToNavigation'", RoundTextView.class);
    navigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopView = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'shopView'", ImageView.class);
    target.text_officetime = Utils.findRequiredViewAsType(source, R.id.text_officetime, "field 'text_officetime'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // this.target is cleared just below, so a second call fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWarehouseName = null;
    target.textWarehouseAddress = null;
    target.btnShareStore = null;
    target.btnToNavigation = null;
    target.shopView = null;
    target.text_officetime = null;

    shareStoreClickView.setOnClickListener(null);
    shareStoreClickView = null;
    navigationClickView.setOnClickListener(null);
    navigationClickView = null;
  }
}
