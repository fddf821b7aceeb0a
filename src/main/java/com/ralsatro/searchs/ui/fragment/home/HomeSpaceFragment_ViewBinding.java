/*
 * Binds HomeSpaceFragment's view fields to the views in its layout and wires the card and 3D
 * button clicks to onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. It keeps the two clickable views so unbind can later detach their
 * listeners. unbind then nulls every field and can succeed only once.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class HomeSpaceFragment_ViewBinding implements Unbinder {
  private HomeSpaceFragment target;

  /**
   * Clickable card view, kept so unbind can remove its click listener.
   */
  private View view2131231276;

  private View view2131230814;

  public HomeSpaceFragment_ViewBinding(final HomeSpaceFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.item_home_space, "field 'itemHomeSpace' and method 'onViewClicked'");
    target.itemHomeSpace = Utils.castView(view, R.id.item_home_space, "field 'itemHomeSpace'", CardView.class);
    view2131231276 = view;
    // A debouncing listener filters rapid repeat clicks before forwarding to the fragment's shared
    // click handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageVrModel = Utils.findRequiredViewAsType(source, R.id.image_vr_model, "field 'imageVrModel'", ImageView.class);
    target.textApartmentName = Utils.findRequiredViewAsType(source, R.id.text_apartment_name, "field 'textApartmentName'", TextView.class);
    target.textApartmentLayout = Utils.findRequiredViewAsType(source, R.id.text_apartment_layout, "field 'textApartmentLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_3d_model, "field 'btn3dModel' and method 'onViewClicked'");
    target.btn3dModel = Utils.castView(view, R.id.btn_3d_model, "field 'btn3dModel'", Button.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSpaceFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeSpace = null;
    target.imageVrModel = null;
    target.textApartmentName = null;
    target.textApartmentLayout = null;
    target.btn3dModel = null;
    target.textTotalPrice = null;
    target.textTotalNum = null;

    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
