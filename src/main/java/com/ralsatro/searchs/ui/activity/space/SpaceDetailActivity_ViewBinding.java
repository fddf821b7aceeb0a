/*
 * Wires the detail screen's views into fields of the activity and sends clicks on the collect
 * star, the add-to-cart button and the share layout to the activity's single onViewClicked
 * handler. The constructor looks up each view under a root view and casts it to the field's type.
 * It keeps the three clickable views so unbind can detach their listeners later. unbind may run
 * only once: it nulls the activity's fields and the stored views.
 */
package com.ralsatro.searchs.ui.activity.space;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.product.StarView;
import com.flyco.roundview.RoundTextView;

public class SpaceDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private SpaceDetailActivity target;

  private View starCollectView;
  private View btnAddCartView;
  private View btnToShareView;

  public SpaceDetailActivity_ViewBinding(SpaceDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  public SpaceDetailActivity_ViewBinding(final SpaceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerSpaceDetail = Utils.findRequiredViewAsType(source, R.id.recycler_space_detail, "field 'recyclerSpaceDetail'", RecyclerView.class);
    // findRequiredView throws if the id is not in the layout, putting this description in the
    // message, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.star_collect, "field 'starCollect' and method 'onViewClicked'");
    target.starCollect = Utils.castView(view, R.id.star_collect, "field 'starCollect'", StarView.class);
    starCollectView = view;
    // All three listeners call the same method, so onViewClicked has to tell the buttons apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", RoundTextView.class);
    btnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_share, "field 'btnToShare' and method 'onViewClicked'");
    target.btnToShare = Utils.castView(view, R.id.btn_to_share, "field 'btnToShare'", LinearLayout.class);
    btnToShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SpaceDetailActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSpaceDetail = null;
    target.starCollect = null;
    target.btnAddCart = null;
    target.btnToShare = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    starCollectView.setOnClickListener(null);
    starCollectView = null;
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    btnToShareView.setOnClickListener(null);
    btnToShareView = null;
  }
}
