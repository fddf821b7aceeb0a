package com.ralsatro.searchs.ui.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsatro.searchs.ui.base.BaseFragment;

/**
 * 空白页
 * Only holds a tab's place in the pager; the host screen shows the list itself and reloads it
 * when the tab changes.
 */
public class DefaultFragment extends BaseFragment {

    public static DefaultFragment getInstance(String title) {
        DefaultFragment fragment = new DefaultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
