/*
 * Looks up the fragment's title, list and confirm views in the inflated layout and stores them on
 * its fields. Clicks on the confirm button are sent to onViewClicked. unbind undoes all of this
 * and may run only once.
 */
package com.ralsatro.searchs.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class ProductParameterFragment_ViewBinding implements Unbinder {
  private ProductParameterFragment target;

  private View viewBtnConfirm;

  @UiThread
  public ProductParameterFragment_ViewBinding(final ProductParameterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field
    // from the description string.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerParameter = Utils.findRequiredViewAsType(source, R.id.recycler_parameter, "field 'recyclerParameter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductParameterFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerParameter = null;
    target.btnConfirm = null;

    // Removing the listener drops the listener's reference to the fragment.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
