/*
 * Shows a two-column grid of the products carried by a ForumItemData. getInstance stores the data
 * straight in a field, and setRecyclerHomeProducts fills a new adapter from it once the view
 * exists. Views are bound with ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.ui.adapter.home.HomeProductAdapter;

/**
 * 首页商品模块
 */
public class HomeProductsFragment extends Fragment {
    @BindView(R.id.recycler_home_products)
    RecyclerView recyclerHomeProducts;
    Unbinder unbinder;
    private HomeProductAdapter homeProductAdapter;
    private ForumItemData forumItemData;

    public HomeProductsFragment() {
        // Required empty public constructor
    }

    public static HomeProductsFragment getInstance(ForumItemData forumItemData) {
        HomeProductsFragment fragment = new HomeProductsFragment();
        // Held in a plain field rather than an argument bundle. The null checks in
        // setRecyclerHomeProducts leave the grid empty when the data or its product list is
        // absent.
        fragment.forumItemData = forumItemData;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_products, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecyclerHomeProducts();
    }

    private void setRecyclerHomeProducts() {
        recyclerHomeProducts.setFocusableInTouchMode(false);
        recyclerHomeProducts.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeProductAdapter = new HomeProductAdapter(getActivity());
        recyclerHomeProducts.setAdapter(homeProductAdapter);
        if (forumItemData != null && forumItemData.getLayoutTagProducts() != null) {
            homeProductAdapter.addAll(forumItemData.getLayoutTagProducts());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases recyclerHomeProducts, which stays null until the next onCreateView.
        unbinder.unbind();
    }
}
