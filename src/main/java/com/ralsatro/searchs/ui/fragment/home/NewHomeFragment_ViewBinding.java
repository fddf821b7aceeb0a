/*
 * Connects NewHomeFragment's annotated fields to views found by id in a source view, routes clicks
 * on layout_down and layout_transport to onViewClicked, and undoes all of this in unbind. The
 * constructor must run before any bound field is read, and unbind may run only once.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so a second call can be detected; the two view fields keep the click targets
   * so their listeners can be removed later.
   */
  private NewHomeFragment target;

  private View layoutDownView;
  private View layoutTransportView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from
    // source; the typed variant also fails if the view has the wrong class.
    target.layoutHomeTab = Utils.findRequiredViewAsType(source, R.id.layout_home_tab, "field 'layoutHomeTab'", SlidingTabLayout.class);
    target.viewpagerHome = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'viewpagerHome'", ViewPager.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.textAllcategory = Utils.findRequiredViewAsType(source, R.id.text_allcategory, "field 'textAllcategory'", TextView.class);
    target.imageDown = Utils.findRequiredViewAsType(source, R.id.image_down, "field 'imageDown'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_down, "field 'layoutDown' and method 'onViewClicked'");
    target.layoutDown = Utils.castView(view, R.id.layout_down, "field 'layoutDown'", LinearLayout.class);
    layoutDownView = view;
    // A debouncing listener drops a rapid repeat click until the first has been handled, so the
    // drop-down toggle cannot fire twice from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.textTransport = Utils.findRequiredViewAsType(source, R.id.text_transport, "field 'textTransport'", TextView.class);
    target.btnToTop = Utils.findRequiredViewAsType(source, R.id.btn_to_top, "field 'btnToTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_transport, "field 'layoutTransport' and method 'onViewClicked'");
    target.layoutTransport = Utils.castView(view, R.id.layout_transport, "field 'layoutTransport'", RelativeLayout.class);
    layoutTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // target was set to null by the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHomeTab = null;
    target.viewpagerHome = null;
    target.fragmentContainer = null;
    target.drawerContent = null;
    target.mDrawerLayout = null;
    target.textAllcategory = null;
    target.imageDown = null;
    target.layoutDown = null;
    target.layoutContent = null;
    target.textTransport = null;
    target.btnToTop = null;
    target.layoutTransport = null;

    // Removing the listeners drops the anonymous listener objects, which hold the fragment through
    // target.
    layoutDownView.setOnClickListener(null);
    layoutDownView = null;
    layoutTransportView.setOnClickListener(null);
    layoutTransportView = null;
  }
}
