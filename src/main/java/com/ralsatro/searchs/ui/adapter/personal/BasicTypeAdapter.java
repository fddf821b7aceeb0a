/*
 * Lists categories to choose from. A tap copies the chosen id and name into a held
 * BasicTypeEntity, reports it with IntentUtils.notifyChooseType together with the type string from
 * the constructor, and finishes the host activity. The type string is passed through untouched and
 * is empty when the one-argument constructor is used.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.BasicTypeEntity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 类别选择列表
 */
public class BasicTypeAdapter extends RecyclerArrayAdapter<BasicTypeEntity> {
    private String type = "";

    /**
     * Starts as a new entity, so a click still has an object to fill if setBasicTypeEntity is
     * never called. Once that setter is called, the given object is written in place instead.
     */
    BasicTypeEntity basicTypeEntity = new BasicTypeEntity();

    public void setBasicTypeEntity(BasicTypeEntity basicTypeEntity) {
        this.basicTypeEntity = basicTypeEntity;
    }

    public BasicTypeAdapter(Context context) {
        super(context);
    }

    public BasicTypeAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(parent, R.layout.item_basic_type);
    }

    class TypeViewHolder extends BaseViewHolder<BasicTypeEntity> {
        TextView tv_basic_type;

        public TypeViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_basic_type = $(R.id.tv_basic_type);
        }

        @Override
        public void setData(final BasicTypeEntity data) {
            super.setData(data);
            tv_basic_type.setText(data.getTypeName());
            tv_basic_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only id and name are copied. Any other fields of the held entity keep the
                    // values they had before.
                    basicTypeEntity.setTypeId(data.getTypeId());
                    basicTypeEntity.setTypeName(data.getTypeName());
                    IntentUtils.notifyChooseType(type,basicTypeEntity);
                    ((Activity)getContext()).finish();
                }
            });
        }
    }
}
