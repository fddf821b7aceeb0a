/*
 * ButterKnife binding for BindPhoneDialogFragment. The constructor finds each view in the source
 * view, casts it, and writes it into the fragment's fields. The three clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this, and a
 * second call throws IllegalStateException because the first call clears target.
 */
package com.ralsatro.searchs.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

public class BindPhoneDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which marks the bindings as released and blocks a repeat unbind.
   */
  private BindPhoneDialogFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View btnGetCodeView;
  private View textCancelView;
  private View textConfirmView;

  @UiThread
  public BindPhoneDialogFragment_ViewBinding(final BindPhoneDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'editTextPhone'", XEditText.class);
    target.editValidateCode = Utils.findRequiredViewAsType(source, R.id.edit_validate_code, "field 'editValidateCode'", XEditText.class);
    // The view is found as a plain View first, so one reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TimeButton.class);
    btnGetCodeView = view;
    // The debouncing listener filters rapid repeated clicks before it forwards the view to
    // onViewClicked, where the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
    target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", RoundTextView.class);
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = Utils.castView(view, R.id.text_confirm, "field 'textConfirm'", RoundTextView.class);
    textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneDialogFragment target = this.target;
    // Fails fast on a second unbind instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhone = null;
    target.editValidateCode = null;
    target.btnGetCode = null;
    target.textCancel = null;
    target.textConfirm = null;
    target.layoutPhone = null;

    // Removing the listeners means the views no longer point back at the fragment through the
    // forwarding closures.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    textCancelView.setOnClickListener(null);
    textCancelView = null;
    textConfirmView.setOnClickListener(null);
    textConfirmView = null;
  }
}
