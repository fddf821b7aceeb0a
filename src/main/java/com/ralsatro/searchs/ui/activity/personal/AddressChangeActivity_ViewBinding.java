/*
 * Fills AddressChangeActivity's view fields from its layout and sends clicks on four of them to
 * the activity's single onViewClicked method. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each view by id and stores it on the target.
 * For each clickable view it also keeps a private reference, so unbind can detach the listener
 * later. unbind clears every bound field and listener, then refuses further calls.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.xw.repo.XEditText;

public class AddressChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddressChangeActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners installed on them.
   */
  private View btnGetContactView;
  private View textAddressNameView;
  private View btnConfirmView;
  private View tvDeleteView;

  @UiThread
  public AddressChangeActivity_ViewBinding(AddressChangeActivity target) {
    // Binds against the whole window content, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChangeActivity_ViewBinding(final AddressChangeActivity target, View source) {
    this.target = target;

    // A missing view, or one of a different type, makes ButterKnife throw with this field
    // description in the message.
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", XEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_contact, "field 'btnGetContact' and method 'onViewClicked'");
    target.btnGetContact = Utils.castView(view, R.id.btn_get_contact, "field 'btnGetContact'", TextView.class);
    btnGetContactView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself, so a quick double tap reaches onViewClicked once. All four clickable views share
    // this one handler, and the view passed in is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneNumber'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.text_address_name, "field 'textAddressName' and method 'onViewClicked'");
    target.textAddressName = Utils.castView(view, R.id.text_address_name, "field 'textAddressName'", EditText.class);
    textAddressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.text_address_detail, "field 'textAddressDetail'", XEditText.class);
    target.checkboxAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'checkboxAgreement'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    AddressChangeActivity target = this.target;
    // Guards against a second unbind, when the target and stored views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUserName = null;
    target.btnGetContact = null;
    target.textPhoneNumber = null;
    target.textAddressName = null;
    target.textAddressDetail = null;
    target.checkboxAgreement = null;
    target.btnConfirm = null;
    target.tvDelete = null;

    // Each anonymous listener holds the activity, so detaching them stops a surviving view from
    // keeping the activity alive.
    btnGetContactView.setOnClickListener(null);
    btnGetContactView = null;
    textAddressNameView.setOnClickListener(null);
    textAddressNameView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
