/*
 * Binds ChangePwdActivity's three password inputs and its confirm button to views found by id.
 * Debounced clicks on the button go to onViewClicked, and unbind releases all of it.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.xw.repo.XEditText;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View btnConfirmChangeClickView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.textOldPsw = Utils.findRequiredViewAsType(source, R.id.text_old_psw, "field 'textOldPsw'", XEditText.class);
    target.textNewPsw = Utils.findRequiredViewAsType(source, R.id.text_new_psw, "field 'textNewPsw'", XEditText.class);
    target.textConfirmPsw = Utils.findRequiredViewAsType(source, R.id.text_confirm_psw, "field 'textConfirmPsw'", XEditText.class);
    // The button view is also kept in btnConfirmChangeClickView, because unbind nulls the activity
    // field before removing the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btnConfirmChange' and method 'onViewClicked'");
    target.btnConfirmChange = Utils.castView(view, R.id.btn_confirm_change, "field 'btnConfirmChange'", Button.class);
    btnConfirmChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, unlike in the cart binding, since only one view
        // triggers it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOldPsw = null;
    target.textNewPsw = null;
    target.textConfirmPsw = null;
    target.btnConfirmChange = null;

    btnConfirmChangeClickView.setOnClickListener(null);
    btnConfirmChangeClickView = null;
  }
}
