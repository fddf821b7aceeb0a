// Stand-in for com.vlonjatg.android:progress-activity:1.x (ProgressActivity), which the registry does
// not serve. A RelativeLayout (a layout, despite the name) whose children are the content; it
// switches between that content and a loading, empty or error screen it builds itself (icon,
// title, text and, for the error screen, a button).
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ProgressActivity extends RelativeLayout {

    private static final String TAG_LOADING = "ProgressActivity.TAG_LOADING";
    private static final String TAG_EMPTY = "ProgressActivity.TAG_EMPTY";
    private static final String TAG_ERROR = "ProgressActivity.TAG_ERROR";

    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private static final int EMPTY = 2;
    private static final int ERROR = 3;

    private final List<View> contentViews = new ArrayList<>();
    private ProgressBar loadingView;
    private StateView emptyView;
    private StateView errorView;
    private int state = CONTENT;

    public ProgressActivity(Context context) {
        super(context);
    }

    /**
     * The attributes go only to RelativeLayout in this stub; the library itself also reads its own
     * styling attributes (sizes and colours of the loading, empty and error screens) from them.
     */
    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressActivity(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        Object tag = child.getTag();
        if (!(TAG_LOADING.equals(tag) || TAG_EMPTY.equals(tag) || TAG_ERROR.equals(tag))) {
            contentViews.add(child);
            if (state != CONTENT) {
                child.setVisibility(GONE);
            }
        }
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        contentViews.remove(view);
    }

    public void showContent() {
        switchState(CONTENT);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            loadingView.setTag(TAG_LOADING);
            addView(loadingView, centered());
        }
        switchState(LOADING);
    }

    public void showEmpty(Drawable emptyImageDrawable, String emptyTextTitle, String emptyTextContent) {
        if (emptyView == null) {
            emptyView = new StateView(getContext(), TAG_EMPTY);
            addView(emptyView.root, centered());
        }
        emptyView.bind(emptyImageDrawable, emptyTextTitle, emptyTextContent, null, null);
        switchState(EMPTY);
    }

    public void showError(Drawable errorImageDrawable, String errorTextTitle, String errorTextContent,
                          String errorButtonText, View.OnClickListener onClickListener) {
        if (errorView == null) {
            errorView = new StateView(getContext(), TAG_ERROR);
            addView(errorView.root, centered());
        }
        errorView.bind(errorImageDrawable, errorTextTitle, errorTextContent, errorButtonText, onClickListener);
        switchState(ERROR);
    }

    public boolean isContent() {
        return state == CONTENT;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    private void switchState(int newState) {
        state = newState;
        for (View view : contentViews) {
            view.setVisibility(newState == CONTENT ? VISIBLE : GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(newState == LOADING ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.root.setVisibility(newState == EMPTY ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.root.setVisibility(newState == ERROR ? VISIBLE : GONE);
        }
    }

    private static LayoutParams centered() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }

    /** Icon, title, text and an optional button, stacked and centred. */
    private static final class StateView {
        final LinearLayout root;
        final ImageView image;
        final TextView title;
        final TextView content;
        final Button button;

        StateView(Context context, String tag) {
            float density = context.getResources().getDisplayMetrics().density;
            root = new LinearLayout(context);
            root.setTag(tag);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = (int) (16 * density);
            root.setPadding(padding, padding, padding, padding);

            int iconSize = (int) (96 * density);
            image = new ImageView(context);
            root.addView(image, new LinearLayout.LayoutParams(iconSize, iconSize));

            title = new TextView(context);
            title.setTextSize(18);
            title.setTextColor(Color.DKGRAY);
            title.setGravity(Gravity.CENTER);
            root.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            content = new TextView(context);
            content.setTextSize(14);
            content.setTextColor(Color.GRAY);
            content.setGravity(Gravity.CENTER);
            root.addView(content, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            button = new Button(context);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            buttonParams.topMargin = padding;
            root.addView(button, buttonParams);
        }

        void bind(Drawable drawable, String titleText, String contentText, String buttonText,
                  View.OnClickListener listener) {
            image.setImageDrawable(drawable);
            image.setVisibility(drawable == null ? GONE : VISIBLE);
            title.setText(titleText);
            title.setVisibility(TextUtils.isEmpty(titleText) ? GONE : VISIBLE);
            content.setText(contentText);
            content.setVisibility(TextUtils.isEmpty(contentText) ? GONE : VISIBLE);
            button.setText(buttonText);
            button.setOnClickListener(listener);
            button.setVisibility(buttonText == null && listener == null ? GONE : VISIBLE);
        }
    }
}
