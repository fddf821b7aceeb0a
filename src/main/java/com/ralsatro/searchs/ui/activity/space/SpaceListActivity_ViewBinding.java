/*
 * Fills the list screen's view fields from a root view and attaches click listeners to the
 * back-to-top image and to the filter layout. Both listeners forward to the activity's
 * onViewClicked. The other views, such as the toolbar, tab layout, tag flow and recycler, are only
 * looked up and cast. unbind undoes this once: it clears every field and both listeners, and a
 * second call throws.
 */
package com.ralsatro.searchs.ui.activity.space;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.flow.FlowTagLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SpaceListActivity_ViewBinding implements Unbinder {
  private SpaceListActivity target;

  /**
   * Kept only so unbind can remove their click listeners; views bound without a listener need no
   * such reference.
   */
  private View btnToTopView;
  private View btnFilterView;

  public SpaceListActivity_ViewBinding(SpaceListActivity target) {
    // Binding from the decor view needs the content layout in place first, which
    // SpaceListActivity.onCreate ensures by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SpaceListActivity_ViewBinding(final SpaceListActivity target, View source) {
    this.target = target;

    View view;
    target.btnToHistory = Utils.findRequiredViewAsType(source, R.id.btn_to_history, "field 'btnToHistory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_top, "field 'btnToTop' and method 'onViewClicked'");
    target.btnToTop = Utils.castView(view, R.id.btn_to_top, "field 'btnToTop'", ImageView.class);
    btnToTopView = view;
    // The debouncing listener merges rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarComm = Utils.findRequiredViewAsType(source, R.id.toolbar_comm, "field 'toolbarComm'", Toolbar.class);
    target.commonTabTitle = Utils.findRequiredViewAsType(source, R.id.common_tab_title, "field 'commonTabTitle'", CommonTabLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    target.flowTagItem = Utils.findRequiredViewAsType(source, R.id.flow_tag_item, "field 'flowTagItem'", FlowTagLayout.class);
    // The view with id btn_filter is stored in the field layoutFilter, so a click on it reaches
    // onViewClicked with btn_filter as the id.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'layoutFilter' and method 'onViewClicked'");
    target.layoutFilter = Utils.castView(view, R.id.btn_filter, "field 'layoutFilter'", LinearLayout.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each required lookup throws at bind time if its id is missing, so all these ids must exist
    // in activity_space_list.
    target.recyclerSpaceList = Utils.findRequiredViewAsType(source, R.id.recycler_space_list, "field 'recyclerSpaceList'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SpaceListActivity target = this.target;
    // A second call finds target already null and fails here, so the Unbinder must not be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToHistory = null;
    target.btnToTop = null;
    target.toolbarComm = null;
    target.commonTabTitle = null;
    target.layoutContent = null;
    target.layoutTab = null;
    target.flowTagItem = null;
    target.layoutFilter = null;
    target.recyclerSpaceList = null;

    // Clearing the listeners drops their captured reference to the activity, so the views no
    // longer point back at it.
    btnToTopView.setOnClickListener(null);
    btnToTopView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
