/*
 * Runs the search screen: it fills the search box from the launching intent, shows search history
 * and hot words as tappable tags, suggests keywords while the user types, and sends any chosen
 * term to the product list screen. A SearchPresenter makes the requests, and results come back
 * through the SearchHistoryView methods at the end. onResume asks for history and hot words, each
 * text change asks for suggestions, and clearing history asks for them again after deleting. Each
 * suggestion result shows either the suggestion RecyclerView or the scroll view holding the tag
 * layouts, and hides the other.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.widget.other.ElasticScrollView;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.good.LinkKeyWordsBean1;
import com.ralsatro.searchs.entity.good.SearchHistory;
import com.ralsatro.searchs.entity.good.WapListKWBean;
import com.ralsatro.searchs.presenter.other.SearchPresenter;
import com.ralsatro.searchs.ui.adapter.search.LinkKeyWordsAdapter;
import com.ralsatro.searchs.ui.adapter.search.SearchHistoryTagAdapter;
import com.ralsatro.searchs.ui.adapter.search.SearchHotTagAdapter;
import com.ralsatro.searchs.ui.adapter.search.WapKeyWordAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.flow.FlowTagLayout;
import com.ralsatro.searchs.ui.widget.flow.OnTagSelectListener;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.SearchHistoryView;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 搜索
 */

public class SearchActivity extends BaseLoadMvpActivity<SearchPresenter> implements SearchHistoryView {

    XEditText editSearchContent;
    Toolbar toolbarSearch;
    TextView btnCancel;
    FlowTagLayout flowTagItem;
    ImageView imageDeleteHistory;
    FlowTagLayout flowHottagItem;
    LinearLayout layoutHistory;

    /**
     * Prefilled query from the intent extras; it is null when there is no bundle or no such key.
     */
    private String searchContent;
    /**
     * Backs the history tags, so a position selected in flowTagItem indexes into this list; it is
     * replaced only when a non-empty history arrives.
     */
    private List<SearchHistory> searchHistories = new ArrayList<>();
    private SearchHistoryTagAdapter adapter;
    /**
     * Backs the hot-word tags the same way and is indexed by the selected tag position.
     */
    private List<String> searchHots = new ArrayList<>();
    private SearchHotTagAdapter hotAdapter;
    private WapKeyWordAdapter keyWordAdapter;//关键词联想适配器
    private LinkKeyWordsAdapter linkAdapter;//链接联想适配器
    private List<LinkKeyWordsBean1> linkList = new ArrayList<>();
    private RecyclerView linkRecycler;
    private ElasticScrollView scrollView;

    /**
     * Stays null only when the intent has no extras; Bundle.getInt returns 0 for a missing key, so
     * any bundle yields a value.
     */
    Integer substationType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must happen before initUI, which uses the toolbar, the search box and the tag
        // layouts.
        ButterKnife.bind(this);
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests history and hot words each time the screen comes to the front; the answer is
        // handled in getDataSuccess.
        mvpPresenter.getSearchHistoryReq();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchContent = bundle.getString("searchContent");
            substationType = bundle.getInt("substationType");
        }
    }

    @Override
    protected void initUI() {
        scrollView = (ElasticScrollView) findViewById(R.id.scrollView);
        linkRecycler = (RecyclerView) findViewById(R.id.recycler_link);

        toolbarSearch.setTitle("");
        setTitle("");
        setSupportActionBar(toolbarSearch);

        toolbarSearch.setNavigationIcon(R.drawable.back_icon);
        toolbarSearch.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The prefill and cursor move happen before the text watcher is added at the end of
        // initUI, so the starting text does not fire a suggestion request.
        if (!TextUtils.isEmpty(searchContent)) {
            editSearchContent.setText(searchContent);
            editSearchContent.setSelection(searchContent.length());
        }
        if (HomeApp.homekeyword != null && !HomeApp.homekeyword.isEmpty()) {
            editSearchContent.setHint("" + HomeApp.homekeyword);
        }
        setEditSearchContent();
        setFlowTag();
        initRecyclerLink();

        //监听输入框事件
        EditTextChanged();
    }

    private void initRecyclerLink() {
        linkRecycler.setLayoutManager(new LinearLayoutManager(this));
        keyWordAdapter = new WapKeyWordAdapter(this);
        linkRecycler.setAdapter(keyWordAdapter);
    }

    private void setFlowTag() {
        adapter = new SearchHistoryTagAdapter(this);
        // In single check mode a tap reports one selected position, which the listener reads as
        // selectedList.get(0).
        flowTagItem.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_SINGLE);
        flowTagItem.setAdapter(adapter);
        flowTagItem.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    // Searches with the tapped history keyword; every search path in this class
                    // passes the same "", 3 and null.
                    IntentUtils.redirectProductList(SearchActivity.this, searchHistories.get(selectedList.get(0)).getKeyword(), "", 3, null);
                }
            }
        });
        hotAdapter = new SearchHotTagAdapter(this);
        flowHottagItem.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_SINGLE);
        flowHottagItem.setAdapter(hotAdapter);
        flowHottagItem.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    IntentUtils.redirectProductList(SearchActivity.this, searchHots.get(selectedList.get(0)), "", 3, null);
                }
            }
        });
    }

    private void setEditSearchContent() {
        editSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning false leaves the
                // event unconsumed in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is read and trimmed before the box is cleared, so "  shoes " is
                    // sent as "shoes"; clearing the box also fires the text watcher.
                    String cString = editSearchContent.getText().toString().trim();
                    editSearchContent.setText("");
                    IntentUtils.redirectProductList(SearchActivity.this, cString, "", 3, null);
                }
                return false;
            }
        });
        // Shows the keyboard 500 ms later on the app handler, giving the screen time to come up
        // with the box in place.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示软键盘
                InputMethodManager imm = (InputMethodManager) editSearchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editSearchContent, 0);
            }
        }, 500);
    }

    /**
     * 输入框文本变化监听
     */
    public void EditTextChanged() {

        editSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //关键词联想
                mvpPresenter.getWapListKWReq(s.toString(),10,HomeApp.city);
                Log.d("city", "city===>" + HomeApp.city);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * The cancel button searches with the current text exactly like the keyboard search action;
     * the delete icon asks for confirmation before clearing history.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                String cString = editSearchContent.getText().toString().trim();
                editSearchContent.setText("");
                IntentUtils.redirectProductList(SearchActivity.this, cString, "", 3, null);
                break;
            case R.id.image_delete_history:
                DialogUtils.showActionDialog(SearchActivity.this, "提示", "您确定要清空历史记录吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mvpPresenter.deleteSearchHistoryReq(null);
                    }
                });
                break;
        }
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog, such as the one that deleteDataSuccess opens.
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void getDataSuccess(List<SearchHistory> histories, List<String> hotWords) {
        // An empty history hides its section but leaves searchHistories and the tag adapter as
        // they were; the hot words are replaced every time.
        if (histories.size() > 0) {
            layoutHistory.setVisibility(View.VISIBLE);
            this.searchHistories = histories;
            adapter.clearAndAddAll(histories);
        } else {
            layoutHistory.setVisibility(View.GONE);
        }
        this.searchHots = hotWords;
        hotAdapter.clearAndAddAll(hotWords);
    }

    @Override
    public void deleteDataSuccess() {
        // Shows progress while the history is fetched again, so that getDataSuccess can redraw
        // both tag lists after the delete.
        showProgressDialog("清空中...");
        mvpPresenter.getSearchHistoryReq();
    }

    @Override
    public void getLinkKeyWordsSuccess(List<LinkKeyWordsBean1> linkKeyWordsBeanList, String keyword) {
        // Suggestions show only when both the list and the keyword are non-empty; otherwise the
        // tag scroll view comes back.
        linkList = linkKeyWordsBeanList;
        if (linkList.size() > 0 && !keyword.isEmpty()) {
            linkRecycler.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            linkAdapter.clear();
            linkAdapter.addAll(linkList);
        } else {
            linkRecycler.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getWapListKWSuccess(List<WapListKWBean> wapListKWBeans, String keyword) {
        // Same visibility swap as for link suggestions. An empty keyword hides the suggestions
        // even when results came back, and the else branch also clears the adapter so that old
        // suggestions do not reappear.
        if (wapListKWBeans.size() > 0 && !keyword.isEmpty()) {
            linkRecycler.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            keyWordAdapter.clear();
            keyWordAdapter.addAll(wapListKWBeans);
        } else {
            linkRecycler.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            keyWordAdapter.clear();
        }
    }
}
