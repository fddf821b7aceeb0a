/*
 * Attaches MineAvatarView's five bound fields to the views found in a source view. It routes
 * clicks on the name, avatar and all-orders views to onViewClicked. unbind reverses both steps.
 * ButterKnife.bind(this) in MineAvatarView reaches the one-argument constructor, which uses the
 * target view itself as the source.
 */
package com.ralsatro.searchs.ui.widget.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineAvatarView_ViewBinding implements Unbinder {
  private MineAvatarView target;

  private View textAccountNameView;
  private View itemMineAvatarView;
  private View layoutAllOrderView;

  @UiThread
  public MineAvatarView_ViewBinding(MineAvatarView target) {
    this(target, target);
  }

  @UiThread
  public MineAvatarView_ViewBinding(final MineAvatarView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has a
    // different type.
    target.imageMineAvatar = Utils.findRequiredViewAsType(source, R.id.image_mine_avatar, "field 'imageMineAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.text_account_name, "field 'textAccountName' and method 'onViewClicked'");
    target.textAccountName = Utils.castView(view, R.id.text_account_name, "field 'textAccountName'", TextView.class);
    // The view is kept so unbind can detach its click listener after the target fields are
    // cleared.
    textAccountNameView = view;
    // The debouncing listener drops extra clicks that arrive while an earlier one is still being
    // handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_mine_avatar, "field 'itemMineAvatar' and method 'onViewClicked'");
    target.itemMineAvatar = Utils.castView(view, R.id.item_mine_avatar, "field 'itemMineAvatar'", RelativeLayout.class);
    itemMineAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerMineOrder = Utils.findRequiredViewAsType(source, R.id.recycler_mine_order, "field 'recyclerMineOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_all_order, "field 'layoutAllOrder' and method 'onViewClicked'");
    target.layoutAllOrder = Utils.castView(view, R.id.layout_all_order, "field 'layoutAllOrder'", LinearLayout.class);
    layoutAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAvatarView target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMineAvatar = null;
    target.textAccountName = null;
    target.itemMineAvatar = null;
    target.recyclerMineOrder = null;
    target.layoutAllOrder = null;

    // Detaching the listeners stops their anonymous classes from keeping the target reachable
    // through these views.
    textAccountNameView.setOnClickListener(null);
    textAccountNameView = null;
    itemMineAvatarView.setOnClickListener(null);
    itemMineAvatarView = null;
    layoutAllOrderView.setOnClickListener(null);
    layoutAllOrderView = null;
  }
}
