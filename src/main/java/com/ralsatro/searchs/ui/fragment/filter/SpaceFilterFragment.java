/*
 * Filter panel shown in the activity's drawer, listing FilterSection data through
 * SpaceFilterAdapter. Confirm sends the adapter's map of selections, from Integer keys to String
 * values, to the host's SpaceFilterCallBack.filterByItem and closes the drawer. Reset clears the
 * kept map and resets the adapter without calling back to the activity. Views and the adapter are
 * created in onCreateView, so setFilterSections works only after the view exists.
 */
package com.ralsatro.searchs.ui.fragment.filter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.SpaceFilterCallBack;
import com.ralsatro.searchs.entity.filter.FilterSection;
import com.ralsatro.searchs.ui.adapter.filter.SpaceFilterAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpaceFilterFragment extends Fragment implements View.OnClickListener {

    private RecyclerView filterRecyclerView;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout drawerContent;
    private RoundTextView resetFilterButton;
    private RoundTextView confirmFilterButton;
    private SpaceFilterAdapter spaceFilterAdapter;
    /**
     * Set by a cast in onAttach; a host without SpaceFilterCallBack throws ClassCastException
     * there.
     */
    private SpaceFilterCallBack artistFilterCallBack;

    /**
     * Starts as an empty map and is replaced by the adapter's map on each confirm.
     */
    private Map<Integer, String> selectFilterMap = new HashMap<>();
    List<FilterSection> filterSections;

    protected FragmentActivity activity;

    @Override
    public void onAttach(Activity activity) {
        artistFilterCallBack = (SpaceFilterCallBack) activity;
        super.onAttach(activity);
    }

    /**
     * spaceFilterAdapter is null until onCreateView has run, so calling this earlier throws
     * NullPointerException.
     */
    public void setFilterSections(List<FilterSection> filterSections) {
        this.filterSections = filterSections;
        spaceFilterAdapter.setFilterSections(filterSections);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_space_filter, container, false);
        initUI(view);
        return view;
    }

    private void initUI(View view) {
        // These lookups run during onCreateView, so the activity's own layout must already contain
        // the drawer views.
        mDrawerLayout = getActivity().findViewById(R.id.drawer_layout);
        drawerContent = getActivity().findViewById(R.id.drawer_content);
        confirmFilterButton = view.findViewById(R.id.btn_confirm_filter);
        resetFilterButton = view.findViewById(R.id.btn_reset_filter);
        filterRecyclerView = view.findViewById(R.id.recycler_space_filter);
        // The adapter is created here, inside initUI, before the click listeners are attached.
        setFilterRecyclerView();
        confirmFilterButton.setOnClickListener(this);
        resetFilterButton.setOnClickListener(this);
    }

    private void setFilterRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        filterRecyclerView.setLayoutManager(layoutManager);
        spaceFilterAdapter = new SpaceFilterAdapter(getActivity());
        filterRecyclerView.setAdapter(spaceFilterAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_filter:
                selectFilterMap = spaceFilterAdapter.getSelectFilterMap();
                artistFilterCallBack.filterByItem(selectFilterMap);
                mDrawerLayout.closeDrawer(drawerContent);
                break;
            case R.id.btn_reset_filter:
                // Reset does not notify the activity, so the filter last sent by confirm stays in
                // effect until the next confirm.
                selectFilterMap.clear();
                spaceFilterAdapter.resetData();
                break;
        }
    }
}
