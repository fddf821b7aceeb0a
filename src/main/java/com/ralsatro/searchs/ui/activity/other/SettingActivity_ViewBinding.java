/*
 * Binds the settings screen's views to fields of a SettingActivity and routes their clicks back to
 * it, in the style of Butter Knife's generated bindings. The constructor looks up each view by
 * resource id under a root view, casts it to SuperTextView or Button, and stores it on the
 * activity. For every view except the version row it also keeps a private reference and installs a
 * debouncing listener that forwards to target.onViewClicked. unbind reverses this: it nulls the
 * activity's fields, detaches each listener and drops the private references, and a second call
 * throws.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ralsatro.searchs.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null marks the bindings as cleared, so
   * a repeated unbind fails fast.
   */
  private SettingActivity target;

  /**
   * This and the other private View fields hold the clickable views apart from the activity's own
   * fields. That lets unbind still reach each view to remove its listener after the activity-side
   * references are nulled.
   */
  private View viewSuperTextUpdate;

  private View viewSuperTextCache;

  private View viewSuperTextPassword;

  private View viewSuperTextShare;

  private View viewSuperTextAccountSecurity;

  private View viewSuperTextPrivacy;

  private View viewSuperTextPersonInfoCollect;

  private View viewSuperTextPermissionIllustrate;

  private View viewSuperTextPersonInfoShare;

  private View viewSuperTextUser;

  private View viewBtnExitLogin;

  private View viewSuperTextCompanyTypeCode;

  private View viewSuperTextPush;

  private View viewSuperTextBind;

  private View viewSuperTextBindwx;

  private View viewSuperTextAutoStart;

  private View viewSuperTextBindqq;

  private View viewSuperTextBindweibo;

  private View viewSuperTextAd;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the first required lookup throws.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view the caller passes. Every id looked up here must exist under
   * source, or construction stops with an exception partway through.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A single local reused for each lookup; its value is copied into the matching private field
    // before the next lookup reassigns it.
    View view;
    // findRequiredView throws when no view with this id exists under source. The quoted field and
    // method names only go into that exception's message to say which binding failed; the R.id
    // value drives the lookup.
    view = Utils.findRequiredView(source, R.id.super_text_update, "field 'superTextUpdate' and method 'onViewClicked'");
    // castView throws if the view found is not a SuperTextView, naming the field in the message.
    target.superTextUpdate = Utils.castView(view, R.id.super_text_update, "field 'superTextUpdate'", SuperTextView.class);
    viewSuperTextUpdate = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap yields one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here forwards to the same method, so onViewClicked has to branch on
        // v.getId(). For example, a tap on the super_text_push row arrives as a view whose getId()
        // equals R.id.super_text_push.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_cache, "field 'superTextCache' and method 'onViewClicked'");
    target.superTextCache = Utils.castView(view, R.id.super_text_cache, "field 'superTextCache'", SuperTextView.class);
    viewSuperTextCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The only binding cast to Button rather than SuperTextView, matching the declared type of the
    // btnExitLogin field.
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onViewClicked'");
    target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    viewBtnExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_password, "field 'superTextPassword' and method 'onViewClicked'");
    target.superTextPassword = Utils.castView(view, R.id.super_text_password, "field 'superTextPassword'", SuperTextView.class);
    viewSuperTextPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_bind, "field 'superTextBind' and method 'onViewClicked'");
    target.superTextBind = Utils.castView(view, R.id.super_text_bind, "field 'superTextBind'", SuperTextView.class);
    viewSuperTextBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_share, "field 'superTextShare' and method 'onViewClicked'");
    target.superTextShare = Utils.castView(view, R.id.super_text_share, "field 'superTextShare'", SuperTextView.class);
    viewSuperTextShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener and without a private View field. unbind therefore only nulls
    // the activity field for it and has no listener to remove.
    target.superTextVersion = Utils.findRequiredViewAsType(source, R.id.super_text_version, "field 'superTextVersion'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.super_text_bindwx, "field 'superTextBindwx' and method 'onViewClicked'");
    target.superTextBindwx = Utils.castView(view, R.id.super_text_bindwx, "field 'superTextBindwx'", SuperTextView.class);
    viewSuperTextBindwx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_bindqq, "field 'superTextBindqq' and method 'onViewClicked'");
    target.superTextBindqq = Utils.castView(view, R.id.super_text_bindqq, "field 'superTextBindqq'", SuperTextView.class);
    viewSuperTextBindqq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_bindweibo, "field 'superTextBindweibo' and method 'onViewClicked'");
    target.superTextBindweibo = Utils.castView(view, R.id.super_text_bindweibo, "field 'superTextBindweibo'", SuperTextView.class);
    viewSuperTextBindweibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the activity fields use underscore names. As above, the quoted strings only shape
    // error messages, so renaming a field means changing both the assignment and its message text.
    view = Utils.findRequiredView(source, R.id.super_text_privacy, "field 'super_text_privacy' and method 'onViewClicked'");
    target.super_text_privacy = Utils.castView(view, R.id.super_text_privacy, "field 'super_text_privacy'", SuperTextView.class);
    viewSuperTextPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_personInfoCollect, "field 'super_text_personInfoCollect' and method 'onViewClicked'");
    target.super_text_personInfoCollect = Utils.castView(view, R.id.super_text_personInfoCollect, "field 'super_text_personInfoCollect'", SuperTextView.class);
    viewSuperTextPersonInfoCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_permissionIllustrate, "field 'super_text_permissionIllustrate' and method 'onViewClicked'");
    target.super_text_permissionIllustrate = Utils.castView(view, R.id.super_text_permissionIllustrate, "field 'super_text_permissionIllustrate'", SuperTextView.class);
    viewSuperTextPermissionIllustrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_personInfoShare, "field 'super_text_personInfoShare' and method 'onViewClicked'");
    target.super_text_personInfoShare = Utils.castView(view, R.id.super_text_personInfoShare, "field 'super_text_personInfoShare'", SuperTextView.class);
    viewSuperTextPersonInfoShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_accountSecurity, "field 'super_text_accountSecurity' and method 'onViewClicked'");
    target.super_text_accountSecurity = Utils.castView(view, R.id.super_text_accountSecurity, "field 'super_text_accountSecurity'", SuperTextView.class);
    viewSuperTextAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_user, "field 'super_text_user' and method 'onViewClicked'");
    target.super_text_user = Utils.castView(view, R.id.super_text_user, "field 'super_text_user'", SuperTextView.class);
    viewSuperTextUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_companyTypeCode, "field 'super_text_companyTypeCode' and method 'onViewClicked'");
    target.super_text_companyTypeCode = Utils.castView(view, R.id.super_text_companyTypeCode, "field 'super_text_companyTypeCode'", SuperTextView.class);
    viewSuperTextCompanyTypeCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_push, "field 'super_text_push' and method 'onViewClicked'");
    target.super_text_push = Utils.castView(view, R.id.super_text_push, "field 'super_text_push'", SuperTextView.class);
    viewSuperTextPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_autoStart, "field 'super_text_autoStart' and method 'onViewClicked'");
    target.super_text_autoStart = Utils.castView(view, R.id.super_text_autoStart, "field 'super_text_autoStart'", SuperTextView.class);
    viewSuperTextAutoStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_text_ad, "field 'super_text_ad' and method 'onViewClicked'");
    target.super_text_ad = Utils.castView(view, R.id.super_text_ad, "field 'super_text_ad'", SuperTextView.class);
    viewSuperTextAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Code in the activity that touches these fields
   * after this call sees null.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first so it can be cleared before the activity fields are
    // nulled through the local.
    SettingActivity target = this.target;
    // Guard against a second unbind: after the first call target is null, and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty activity fields the constructor assigned, including superTextVersion, so
    // the activity no longer references views from this layout.
    target.superTextUpdate = null;
    target.superTextCache = null;
    target.btnExitLogin = null;
    target.superTextPassword = null;
    target.superTextBind = null;
    target.superTextShare = null;
    target.superTextVersion = null;
    target.superTextBindwx = null;
    target.superTextBindqq = null;
    target.superTextBindweibo = null;
    target.super_text_privacy = null;
    target.super_text_personInfoCollect = null;
    target.super_text_permissionIllustrate = null;
    target.super_text_personInfoShare = null;
    target.super_text_accountSecurity = null;
    target.super_text_user = null;
    target.super_text_companyTypeCode = null;
    target.super_text_push = null;
    target.super_text_autoStart = null;
    target.super_text_ad = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the activity, so leaving them on views would keep it reachable through the view tree. These
    // fields are dereferenced without null checks, which holds because the constructor assigns all
    // nineteen of them.
    viewSuperTextUpdate.setOnClickListener(null);
    viewSuperTextUpdate = null;
    viewSuperTextCache.setOnClickListener(null);
    viewSuperTextCache = null;
    viewBtnExitLogin.setOnClickListener(null);
    viewBtnExitLogin = null;
    viewSuperTextPassword.setOnClickListener(null);
    viewSuperTextPassword = null;
    viewSuperTextBind.setOnClickListener(null);
    viewSuperTextBind = null;
    viewSuperTextShare.setOnClickListener(null);
    viewSuperTextShare = null;
    viewSuperTextBindwx.setOnClickListener(null);
    viewSuperTextBindwx = null;
    viewSuperTextBindqq.setOnClickListener(null);
    viewSuperTextBindqq = null;
    viewSuperTextBindweibo.setOnClickListener(null);
    viewSuperTextBindweibo = null;
    viewSuperTextPrivacy.setOnClickListener(null);
    viewSuperTextPrivacy = null;
    viewSuperTextPersonInfoCollect.setOnClickListener(null);
    viewSuperTextPersonInfoCollect = null;
    viewSuperTextPermissionIllustrate.setOnClickListener(null);
    viewSuperTextPermissionIllustrate = null;
    viewSuperTextPersonInfoShare.setOnClickListener(null);
    viewSuperTextPersonInfoShare = null;
    viewSuperTextAccountSecurity.setOnClickListener(null);
    viewSuperTextAccountSecurity = null;
    viewSuperTextUser.setOnClickListener(null);
    viewSuperTextUser = null;
    viewSuperTextCompanyTypeCode.setOnClickListener(null);
    viewSuperTextCompanyTypeCode = null;
    viewSuperTextPush.setOnClickListener(null);
    viewSuperTextPush = null;
    viewSuperTextAutoStart.setOnClickListener(null);
    viewSuperTextAutoStart = null;
    // Last listener cleared; after this the binding holds neither views nor the activity.
    viewSuperTextAd.setOnClickListener(null);
    viewSuperTextAd = null;
  }
}
