/*
 * Presents forum categories as single-choice tags and reports the choice to a ForumFilterCallBack.
 * The owner hands in the list with filterLoadComplete, which fills the tag adapter and installs
 * the selection listener. Choosing a tag resets every item's isChecked to 0, sets the chosen one
 * to 2 and remembers it as selectCategory. Confirm sends selectCategory, which may be null, and
 * reset clears all marks and sends null. filterLoadComplete and resetData use views made in
 * onViewCreated, so they must come after it, and the filter callback must be set before either
 * button is tapped.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.ForumFilterCallBack;
import com.ralsatro.searchs.callback.ForumResetCallBack;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.ui.adapter.forum.ForumTagAdapter;
import com.ralsatro.searchs.ui.base.BaseFragment;
import com.ralsatro.searchs.ui.widget.flow.FlowTagLayout;
import com.ralsatro.searchs.ui.widget.flow.OnTagSelectListener;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类的筛选项
 */
public class ForumFilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by the Context constructor and overwritten in onAttach; a fragment re-created by the
     * framework goes through the no-argument constructor, so only onAttach fills it then.
     */
    private Context mContext;
    private FlowTagLayout flowTagItem;
    private ForumTagAdapter tagAdapter;
    private List<ForumCategory> categoryList = new ArrayList<>();
    /**
     * getInstance returns each new instance without keeping it here.
     */
    private static ForumFilterFragment productFilterFragment;

    private LinearLayout layoutFilterBottom;
    private RoundTextView btnResetFilter;
    private RoundTextView btnConfirmFilter;
    private ForumCategory selectCategory;

    private ForumResetCallBack forumResetCallBack;
    private ForumFilterCallBack forumFilterCallBack;

    public ForumFilterFragment() {
    }

    public ForumFilterFragment(Context context) {
        mContext = context;
    }

    public ForumResetCallBack getForumResetCallBack() {
        return forumResetCallBack;
    }

    public void setForumResetCallBack(ForumResetCallBack forumResetCallBack) {
        this.forumResetCallBack = forumResetCallBack;
    }

    public ForumFilterCallBack getForumFilterCallBack() {
        return forumFilterCallBack;
    }

    public void setForumFilterCallBack(ForumFilterCallBack forumFilterCallBack) {
        this.forumFilterCallBack = forumFilterCallBack;
    }

    public static ForumFilterFragment getInstance(Context context) {
        return new ForumFilterFragment(context);
    }

    /*当外部传数据进来的时候*/
    public void filterLoadComplete(List<ForumCategory> selectCategoryList) {
        // Keeps the caller's list itself, so the isChecked changes made later show up in the
        // caller's objects.
        categoryList = selectCategoryList;
        setFilterData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum_filter, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        flowTagItem = (FlowTagLayout) view.findViewById(R.id.flow_tag_item);
        layoutFilterBottom = (LinearLayout) view.findViewById(R.id.layout_filter_bottom);
        btnResetFilter = (RoundTextView) view.findViewById(R.id.btn_reset_filter);
        btnConfirmFilter = (RoundTextView) view.findViewById(R.id.btn_confirm_filter);
        btnResetFilter.setOnClickListener(this);
        btnConfirmFilter.setOnClickListener(this);
        tagAdapter = new ForumTagAdapter(mContext);
        // One tag is checked at a time, and the listener below reads only the first selected
        // index.
        flowTagItem.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_SINGLE);
        flowTagItem.setAdapter(tagAdapter);
    }

    /*设置数据*/
    private void setFilterData() {
        tagAdapter.clearAndAddAll(categoryList);
        flowTagItem.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // For example, a selection of [2] sets every item to 0, then item 2 to 2, and
                // makes it selectCategory; an empty selection falls back to resetData.
                if (selectedList.size() > 0) {
                    for (ForumCategory item : categoryList) {
                        item.setIsChecked(0);//0默认
                    }
                    ForumCategory category = categoryList.get(selectedList.get(0));
                    categoryList.get(selectedList.get(0)).setIsChecked(2);//2选中
                    selectCategory = category;
                } else {
                    resetData();
                }
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_filter://确认筛选
                // Logging happens only when a category is chosen; the callback below is called
                // either way, and gets null when none is chosen.
                if (selectCategory != null) {
                    Log.d("筛选", "--确定---selectCategory.getCategoryTagName--->" + selectCategory.getCategoryTagName());
                    Log.d("筛选", "--确定---selectCategory.getCategoryTagId--->" + selectCategory.getCategoryTagId());
                    Log.d("筛选", "--确定---selectCategory.getCategoryId--->" + selectCategory.getCategoryId());
                    Log.d("筛选", "--确定---selectCategory.getIsChecked()--->" + selectCategory.getIsChecked());
                }
                forumFilterCallBack.filterByItem(selectCategory);
                break;
            case R.id.btn_reset_filter://重置筛选
                resetData();
                // Reset reports null, the same value confirm sends when nothing is chosen.
                forumFilterCallBack.filterByItem(null);
                break;
        }
    }

    public void resetData() {
        // Clears both the tags' checked look and the flags the listener set, so a later confirm
        // reports nothing.
        flowTagItem.clearAllOption();
        selectCategory = null;
        for (int i = 0; i < categoryList.size(); i++) {
            categoryList.get(i).setIsChecked(0);//0默认
        }
    }

    public ForumCategory getSelectCategory() {
        return selectCategory;
    }
}
