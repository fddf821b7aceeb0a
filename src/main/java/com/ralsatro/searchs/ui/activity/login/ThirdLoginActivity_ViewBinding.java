/*
 * Connects ThirdLoginActivity to its layout. Each of the six views is looked up by id, cast into
 * the activity's field, and given a click listener that forwards to onViewClicked. Each view is
 * also kept in a field here, so unbind can detach its listener and drop the reference.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private ThirdLoginActivity target;

  /**
   * Each of these six fields holds one bound view, in the same order as the lookups in the
   * constructor.
   */
  private View view2131231256;

  private View view2131231255;

  private View view2131231244;

  private View view2131230898;

  private View view2131230903;

  private View view2131230902;

  public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, naming the field and method in
    // its message; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_weix_login, "field 'imageWeixLogin' and method 'onViewClicked'");
    target.imageWeixLogin = Utils.castView(view, R.id.image_weix_login, "field 'imageWeixLogin'", ImageView.class);
    view2131231256 = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a double tap starts only one SDK
    // flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward in the same way; onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_weibo_login, "field 'imageWeiboLogin' and method 'onViewClicked'");
    target.imageWeiboLogin = Utils.castView(view, R.id.image_weibo_login, "field 'imageWeiboLogin'", ImageView.class);
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qq_login, "field 'imageQqLogin' and method 'onViewClicked'");
    target.imageQqLogin = Utils.castView(view, R.id.image_qq_login, "field 'imageQqLogin'", ImageView.class);
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_login, "field 'btnToLogin' and method 'onViewClicked'");
    target.btnToLogin = Utils.castView(view, R.id.btn_to_login, "field 'btnToLogin'", RoundTextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_register, "field 'btnToRegister' and method 'onViewClicked'");
    target.btnToRegister = Utils.castView(view, R.id.btn_to_register, "field 'btnToRegister'", RoundTextView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_quicklogin, "field 'btnToQuicklogin' and method 'onViewClicked'");
    target.btnToQuicklogin = Utils.castView(view, R.id.btn_to_quicklogin, "field 'btnToQuicklogin'", RoundTextView.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdLoginActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated call fail at the check above, even if a later step
    // throws.
    this.target = null;

    target.imageWeixLogin = null;
    target.imageWeiboLogin = null;
    target.imageQqLogin = null;
    target.btnToLogin = null;
    target.btnToRegister = null;
    target.btnToQuicklogin = null;

    // Removing the listeners stops a late click from reaching an activity whose view fields are
    // now null.
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
