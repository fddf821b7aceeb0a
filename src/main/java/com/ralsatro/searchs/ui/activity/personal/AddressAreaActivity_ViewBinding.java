/*
 * Connects AddressAreaActivity's recycler field to the view with id recycler_address_area, found
 * under a given root view, and clears that field on unbind. The one-argument constructor searches
 * the window's decor view, so it only finds the view after the activity has set its content.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddressAreaActivity_ViewBinding implements Unbinder {
    private AddressAreaActivity target;

    @UiThread
    public AddressAreaActivity_ViewBinding(AddressAreaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressAreaActivity_ViewBinding(AddressAreaActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists under source, or if that view is not an
        // EasyRecyclerView.
        target.recyclerAddressArea = Utils.findRequiredViewAsType(source, R.id.recycler_address_area, "field 'recyclerAddressArea'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressAreaActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerAddressArea = null;
    }
}
