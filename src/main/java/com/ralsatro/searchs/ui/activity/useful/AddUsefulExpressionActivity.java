/*
 * Lets the user add a new useful expression or edit one passed in by the caller, then submit it
 * through the presenter. initData reads the extras, and a non-null "str" switches the screen into
 * edit mode. initUI and setEditSearchContent then wire two submit paths, the "完成" toolbar text and
 * the keyboard Done action. Both strip spaces, reject empty input and call insert or update
 * depending on that mode. The presenter's add or update success callback closes the activity.
 */
package com.ralsatro.searchs.ui.activity.useful;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.useful.UsefulExpressionsPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.UserfuExpressionsView;

public class AddUsefulExpressionActivity extends BaseLoadMvpActivity<UsefulExpressionsPresenter> implements UserfuExpressionsView {

	/** 如果存在，证明是点item编辑的内容 **/
	private String contentStr = null;
	private Context context;
	private EditText et_useful_expressions;
	private TextView tv_delete;
	/**
	 * Defaults to 0 when the caller supplies no "creatorId". It is passed unchanged to every
	 * presenter call.
	 */
	private long creatorId;
	private TextView tv_useful_strNum;

	@Override
	protected UsefulExpressionsPresenter createPresenter() {
		return new UsefulExpressionsPresenter(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usefulexpressions_add);
		context = this;
		// initData must run before initUI, because initUI pre-fills the field from contentStr. In
		// the reverse order, edit mode would open with an empty field.
		initData();
		initUI();
		setEditSearchContent();
	}

	@Override
	protected void initData() {
		super.initData();
		Bundle bundle = getIntent().getExtras();
		// Expects the launching intent to carry an extras bundle, since the bundle is dereferenced
		// without a check.
		if (bundle.getString("str") == null) {
			contentStr = null;
			initToolBar("添加常用语", true);
		} else {
			contentStr = bundle.getString("str");
			initToolBar("编辑常用语", true);
		}
		creatorId = bundle.getLong("creatorId", 0);
		Log.d("常用语", "---添加常用语-creatorId--->" + creatorId);
	}

	@Override
	protected void initUI() {
		super.initUI();
		et_useful_expressions = (EditText) findViewById(R.id.et_useful_expressions);
		tv_useful_strNum = (TextView) findViewById(R.id.tv_useful_strNum);
		tv_delete = (TextView) findViewById(R.id.tv_delete);
		// The shared toolbar text view is relabelled and shown here so it serves as this screen's
		// submit button.
		tv_delete.setText("完成");
		tv_delete.setVisibility(View.VISIBLE);
		if (contentStr != null) {
			et_useful_expressions.setText(contentStr);
			// Sets the counter by hand because the TextWatcher is attached only after this
			// setText, so it won't fire for the pre-filled text. For example, "你好" shows 2.
			tv_useful_strNum.setText(String.valueOf(contentStr.length()));
		}
		tv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// replace strips every ASCII space anywhere in the text, not just at the ends. So
				// "a b" is submitted as "ab", and "   " becomes empty and triggers the prompt.
				String content = et_useful_expressions.getText().toString().replace(" ", "");
				if (content.isEmpty()) {
					MyToast.showShortToast(context, "请输入常用语");
				} else {
					if (contentStr == null) {
						showProgressDialog("正在添加...");
						mvpPresenter.insertUsefulExpression(content, creatorId);
					} else {
						showProgressDialog("正在编辑...");
						mvpPresenter.UpdateUsefulExpression(content, creatorId);
					}

				}
			}
		});
		et_useful_expressions.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the raw length including spaces, so it can exceed the length
				// actually submitted after spaces are stripped.
				tv_useful_strNum.setText(String.valueOf(s.length()));
				// Only shows a toast, on each change while the length is 200 or more. This check
				// itself does not stop further typing.
				if (s.length() >= 200) {
					MyToast.showShortToast("已达上限了！");
				}
			}
		});
	}

	@Override
	public void deleteUsefulExpressionSuccessed() {
	}

	@Override
	public void addUsefulExpressionSuccessed() {
		// The screen closes only on a success callback, so a failed add leaves the user's text in
		// place.
		finish();
	}

	@Override
	public void updateUsefulExpressionSuccessed() {
		finish();
	}

	/**
	 * 输入框获取焦点，并处理键盘上的完成键
	 */
	private void setEditSearchContent() {
		et_useful_expressions.setFocusable(true);
		et_useful_expressions.setFocusableInTouchMode(true);
		et_useful_expressions.requestFocus();
		et_useful_expressions.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action is handled, and it repeats the click handler's validation
				// and mode choice. Returning false leaves the event unconsumed, so default editor
				// handling still runs.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					String content = et_useful_expressions.getText().toString().replace(" ", "");
					if (content.isEmpty()) {
						MyToast.showShortToast(context, "请输入常用语");
					} else if (contentStr == null) {
						showProgressDialog("正在添加...");
						mvpPresenter.insertUsefulExpression(content, creatorId);
					} else {
						showProgressDialog("正在编辑...");
						mvpPresenter.UpdateUsefulExpression(content, creatorId);
					}
				}
				return false;
			}
		});
	}

	@Override
	public void showLayoutLoad() {

	}

	@Override
	public void showLayoutError(int errorCode) {

	}

	@Override
	public void showLayoutEmpty() {

	}

	@Override
	public void showLayoutContent() {

	}

	@Override
	public void loadMoreFail() {

	}

	@Override
	public void loadNoMore() {

	}

	@Override
	public void showLoad() {

	}

	@Override
	public void hideLoad() {

	}

	@Override
	public void stopRefresh() {

	}
}
