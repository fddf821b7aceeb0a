/*
 * Binds BindPhoneActivity's annotated fields to views found by id, and routes clicks on the
 * get-code and confirm buttons to onViewClicked. The constructor keeps the two clicked views so
 * unbind can detach their listeners. unbind clears every field it set and may run only once per
 * binding.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.xw.repo.XEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View getCodeView;
  private View confirmChangeView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root when searching for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when an id is missing from the layout, and the message
    // names the field.
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'editTextPhone'", XEditText.class);
    target.editValidateCode = Utils.findRequiredViewAsType(source, R.id.edit_validate_code, "field 'editValidateCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TimeButton.class);
    getCodeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked,
    // which also applies its own DoubleClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btnConfirmChange' and method 'onViewClicked'");
    target.btnConfirmChange = Utils.castView(view, R.id.btn_confirm_change, "field 'btnConfirmChange'", Button.class);
    confirmChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhone = null;
    target.editValidateCode = null;
    target.btnGetCode = null;
    target.btnConfirmChange = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    confirmChangeView.setOnClickListener(null);
    confirmChangeView = null;
  }
}
