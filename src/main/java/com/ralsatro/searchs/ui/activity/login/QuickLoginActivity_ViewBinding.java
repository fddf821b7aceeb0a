/*
 * Connects QuickLoginActivity's layout to its eight view fields and sends clicks on four of them
 * to the activity's onViewClicked. The constructor finds each view by id under the source view and
 * casts it to the field's type. layoutLogin and appBarLayout are bound without a click listener.
 * unbind nulls every field, removes the four listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null value marks bindings already released.
   */
  private QuickLoginActivity target;

  /**
   * The four *ClickView fields keep the clickable views so unbind can detach their listeners after
   * the target's fields are nulled.
   */
  private View getCodeClickView;

  private View loginClickView;

  private View toLoginClickView;

  private View toRegisterClickView;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    target.editRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editRegisterPhone'",
        XEditText.class);
    target.editValidateCode = Utils.findRequiredViewAsType(source, R.id.edit_validate_code, "field 'editValidateCode'", XEditText.class);
    View view;
    // The view under this id must be a TimeButton; if it is another type, the cast fails with an
    // error that names btnGetCode.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TimeButton.class);
    getCodeClickView = view;
    // Repeat clicks are dropped until the debouncing listener re-enables itself, and every
    // listener passes the clicked view to the same method, where it is told apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", RoundTextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_login, "field 'btnToLogin' and method 'onViewClicked'");
    target.btnToLogin = Utils.castView(view, R.id.btn_to_login, "field 'btnToLogin'", RoundTextView.class);
    toLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // These two views get no listener, so they are not tracked for unbind.
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled click view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.editRegisterPhone = null;
    target.editValidateCode = null;
    target.btnGetCode = null;
    target.btnLogin = null;
    target.btnToLogin = null;
    target.btnToRegister = null;
    target.layoutLogin = null;
    target.appBarLayout = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    toLoginClickView.setOnClickListener(null);
    toLoginClickView = null;
    toRegisterClickView.setOnClickListener(null);
    toRegisterClickView = null;
  }
}
