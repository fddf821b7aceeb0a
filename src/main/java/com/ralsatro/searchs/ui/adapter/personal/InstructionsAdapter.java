/*
 * Lists user manual entries by name. Tapping a name opens that manual's detail screen through
 * IntentUtils, using the Context the adapter was built with.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.UserManualsInfo;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class InstructionsAdapter extends RecyclerArrayAdapter<UserManualsInfo> {

    /**
     * Kept so click handlers start screens with the adapter's own context rather than the row's.
     */
    public Context context;

    public InstructionsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TypeViewHolder(viewGroup, R.layout.item_instructions);
    }

    class TypeViewHolder extends BaseViewHolder<UserManualsInfo> {
        TextView tv_instructions = $(R.id.tv_instructions);

        public TypeViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Expects a non-null item, because the name is read without a check. The listener is set
         * anew on each bind, so it captures the item currently shown.
         */
        @Override
        public void setData(final UserManualsInfo data) {
            super.setData(data);
            tv_instructions.setText(data.getName());
            tv_instructions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.ToInstructionsDetails(context, data);
                }
            });
        }

    }
}
