/*
 * Connects RegisterActivity's fields to views in its layout and routes clicks on the code,
 * register, agreement and city-station views to its onViewClicked. The constructor looks up every
 * view, failing fast if one is missing or of the wrong type, and keeps the clickable views so
 * unbind can detach their listeners. unbind clears the activity's fields and these listeners and
 * may be called only once.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private RegisterActivity target;

  private View btnGetCodeView;
  private View btnRegisterView;
  private View btnToAgreementView;
  private View tvRegisterCityStationView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before
   * binding, as onCreate does.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and stop at the first missing or mistyped view.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The description string names the field in that error.
    target.editRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editRegisterPhone'", XEditText.class);
    target.editValidateCode = Utils.findRequiredViewAsType(source, R.id.edit_validate_code, "field 'editValidateCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TimeButton.class);
    btnGetCodeView = view;
    // Debounced listener; onViewClicked applies its own fast-double-click check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edit_register_pwd, "field 'editRegisterPwd'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", RoundTextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_to_agreement, "field 'btnToAgreement' and method 'onViewClicked'");
    target.btnToAgreement = Utils.castView(view, R.id.btn_to_agreement, "field 'btnToAgreement'", Button.class);
    btnToAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_cityStation, "field 'tv_register_cityStation' and method 'onViewClicked'");
    target.tv_register_cityStation = Utils.castView(view, R.id.tv_register_cityStation, "field 'tv_register_cityStation'", TextView.class);
    tvRegisterCityStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRegisterPhone = null;
    target.editValidateCode = null;
    target.btnGetCode = null;
    target.editRegisterPwd = null;
    target.btnRegister = null;
    target.checkbox = null;
    target.btnToAgreement = null;
    target.tv_register_cityStation = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnToAgreementView.setOnClickListener(null);
    btnToAgreementView = null;
    tvRegisterCityStationView.setOnClickListener(null);
    tvRegisterCityStationView = null;
  }
}
