/*
 * Binds the list and back-to-top views from the inflated layout into EvaluateDataFragment's fields
 * and fails at bind time if either is missing. Unbind nulls those fields again.
 */
package com.ralsatro.searchs.ui.fragment.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class EvaluateDataFragment_ViewBinding implements Unbinder {
    private EvaluateDataFragment target;

    public EvaluateDataFragment_ViewBinding(EvaluateDataFragment target, View source) {
        this.target = target;

        target.recyclerReturnRecord = Utils.findRequiredViewAsType(source, R.id.recycler_return_record, "field 'recyclerReturnRecord'", EasyRecyclerView.class);
        target.btnToTop = Utils.findRequiredViewAsType(source, R.id.btn_to_top, "field 'btnToTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        EvaluateDataFragment target = this.target;
        // Unbinding twice throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared so this binding no longer
        // holds the fragment.
        this.target = null;

        target.recyclerReturnRecord = null;
        target.btnToTop = null;
    }
}
