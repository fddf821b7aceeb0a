/*
 * Fills SearchActivity's seven view fields from its layout and sends clicks on the cancel button
 * and the delete-history icon to the activity's onViewClicked. unbind reverses all of this and may
 * run only once.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.flow.FlowTagLayout;
import com.xw.repo.XEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnCancelView;
  private View imageDeleteHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window decor view, which covers everything the activity has set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has a different type,
    // and names the field in the message.
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", XEditText.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", Toolbar.class);
    // Clickable views are kept in their own fields so that unbind can detach their listeners after
    // the activity fields are nulled.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // Debounced: a second click that arrives before the main thread has handled the first is
    // dropped, so one tap cannot search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowTagItem = Utils.findRequiredViewAsType(source, R.id.flow_tag_item, "field 'flowTagItem'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.image_delete_history, "field 'imageDeleteHistory' and method 'onViewClicked'");
    target.imageDeleteHistory = Utils.castView(view, R.id.image_delete_history, "field 'imageDeleteHistory'", ImageView.class);
    imageDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowHottagItem = Utils.findRequiredViewAsType(source, R.id.flow_hottag_item, "field 'flowHottagItem'", FlowTagLayout.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear the fields of an activity that
    // is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage-collected while the activity object lives on.
    target.editSearchContent = null;
    target.toolbarSearch = null;
    target.btnCancel = null;
    target.flowTagItem = null;
    target.imageDeleteHistory = null;
    target.flowHottagItem = null;
    target.layoutHistory = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    imageDeleteHistoryView.setOnClickListener(null);
    imageDeleteHistoryView = null;
  }
}
