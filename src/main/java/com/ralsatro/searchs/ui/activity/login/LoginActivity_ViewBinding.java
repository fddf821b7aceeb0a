/*
 * Connects LoginActivity's layout to its view fields and sends clicks on nine of those views to
 * the activity's single onViewClicked method. The constructor looks up each view by id under the
 * source view, casts it to the field's declared type and assigns it into the activity. Each
 * clickable view is also stored in a private field here so that unbind can later detach its
 * listener. unbind reverses every assignment and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value here marks bindings that
   * were already released.
   */
  private LoginActivity target;

  /**
   * Each of the nine *ClickView fields holds the same view instance assigned to the matching
   * target field; they are kept so unbind can remove the listener after the target's fields are
   * nulled.
   */
  private View loginClickView;

  private View toRegisterClickView;

  private View forgetPwdClickView;

  private View loginQqClickView;

  private View loginWeiboClickView;

  private View loginWeixinClickView;

  private View aboutUsClickView;

  private View registerClickView;

  private View quickLoginClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this call throw, and the quoted description
    // names the field in the error message.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", XEditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", XEditText.class);
    View view;
    // The one view variable is reused for each clickable view in the same order: find it, cast it
    // into the field, remember it, then attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", RoundTextView.class);
    loginClickView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, and the activity tells
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_register, "field 'btnToRegister' and method 'onViewClicked'");
    target.btnToRegister = Utils.castView(view, R.id.btn_to_register, "field 'btnToRegister'", RoundTextView.class);
    toRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'onViewClicked'");
    target.btnForgetPwd = Utils.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'", RoundTextView.class);
    forgetPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "field 'btnLoginQq' and method 'onViewClicked'");
    target.btnLoginQq = Utils.castView(view, R.id.btn_login_qq, "field 'btnLoginQq'", ImageView.class);
    loginQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_weibo, "field 'btnLoginWeibo' and method 'onViewClicked'");
    target.btnLoginWeibo = Utils.castView(view, R.id.btn_login_weibo, "field 'btnLoginWeibo'", ImageView.class);
    loginWeiboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_weixin, "field 'btnLoginWeixin' and method 'onViewClicked'");
    target.btnLoginWeixin = Utils.castView(view, R.id.btn_login_weixin, "field 'btnLoginWeixin'", ImageView.class);
    loginWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_aboutUs, "field 'tv_login_aboutUs' and method 'onViewClicked'");
    target.tv_login_aboutUs = Utils.castView(view, R.id.tv_login_aboutUs, "field 'tv_login_aboutUs'", TextView.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tv_login_register' and method 'onViewClicked'");
    target.tv_login_register = Utils.castView(view, R.id.tv_login_register, "field 'tv_login_register'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_quickLogin, "field 'tv_login_quickLogin' and method 'onViewClicked'");
    target.tv_login_quickLogin = Utils.castView(view, R.id.tv_login_quickLogin, "field 'tv_login_quickLogin'", TextView.class);
    quickLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail further down on the
    // already-nulled click view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to views it no longer shows.
    target.editAccount = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.btnToRegister = null;
    target.btnForgetPwd = null;
    target.btnLoginQq = null;
    target.btnLoginWeibo = null;
    target.btnLoginWeixin = null;
    target.tv_login_aboutUs = null;
    target.tv_login_register = null;
    target.tv_login_quickLogin = null;

    // The anonymous listeners capture the activity, so clearing them keeps the views from keeping
    // the activity reachable.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    toRegisterClickView.setOnClickListener(null);
    toRegisterClickView = null;
    forgetPwdClickView.setOnClickListener(null);
    forgetPwdClickView = null;
    loginQqClickView.setOnClickListener(null);
    loginQqClickView = null;
    loginWeiboClickView.setOnClickListener(null);
    loginWeiboClickView = null;
    loginWeixinClickView.setOnClickListener(null);
    loginWeixinClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    quickLoginClickView.setOnClickListener(null);
    quickLoginClickView = null;
  }
}
