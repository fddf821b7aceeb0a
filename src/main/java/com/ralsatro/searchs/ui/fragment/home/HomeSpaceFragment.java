/*
 * Shows one space card on the home screen, built from the first product of a ForumItemData passed
 * in through getInstance. Each time the view is created, the layout is inflated and bound.
 * initData then picks the first layout-tag product, and initUI fills the labels, image and 3D
 * button from it; with no product the views keep their layout defaults. Clicking the card opens
 * the space list for the product's target id, and clicking the 3D button opens its VR address in a
 * web view. Bindings are released in onDestroyView, while the chosen product stays in its field.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.ProductInForum;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.socks.library.KLog;

public class HomeSpaceFragment extends Fragment {

    @BindView(R.id.item_home_space)
    CardView itemHomeSpace;
    @BindView(R.id.image_vr_model)
    ImageView imageVrModel;
    @BindView(R.id.text_apartment_name)
    TextView textApartmentName;
    @BindView(R.id.text_apartment_layout)
    TextView textApartmentLayout;
    @BindView(R.id.btn_3d_model)
    Button btn3dModel;
    @BindView(R.id.text_total_price)
    TextView textTotalPrice;
    @BindView(R.id.text_total_num)
    TextView textTotalNum;

    /**
     * Holds the binding made in onCreateView; unbind in onDestroyView clears the bound view fields
     * and their click listeners.
     */
    Unbinder unbinder;

    private ForumItemData forumItemData;
    /**
     * First product of forumItemData's layout-tag list, or null when the data or the list is
     * missing or empty; every UI fill and click path checks it before use.
     */
    private ProductInForum productInForum;

    /**
     * Stores the data directly on the new instance; it is read in onViewCreated, so it must be set
     * before the view is created.
     */
    public static HomeSpaceFragment getInstance(ForumItemData forumItemData) {
        HomeSpaceFragment homeSpaceFragment = new HomeSpaceFragment();
        homeSpaceFragment.forumItemData = forumItemData;
        return homeSpaceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_space, container, false);
        // Binding must happen here, before onViewCreated, since initUI writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first because initUI reads the product it selects.
        initData();
        initUI();
    }

    private void initData() {
        if (forumItemData != null && null != forumItemData.getLayoutTagProducts()
                && !forumItemData.getLayoutTagProducts().isEmpty()) {
            productInForum = forumItemData.getLayoutTagProducts().get(0);
        }
    }

    private void initUI() {
        if (null != productInForum) {
            // forumItemData is non-null here, because productInForum is only ever set when it is.
            textApartmentLayout.setText(forumItemData.getTagName());
            textApartmentName.setText(productInForum.getTargetName());
            // Appends the count unit to the raw number, so a total count of 12 shows as "12件".
            textTotalNum.setText(productInForum.getTotalCount() + "件");
            textTotalPrice.setText(StringUtils.budgetToString(productInForum.getPrice()) + "万");
            if (!TextUtils.isEmpty(productInForum.getPicAddress())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(productInForum.getPicAddress()), imageVrModel, getContext());
            }
            // The 3D button is visible only when a VR address exists, so its click handler
            // normally runs with a non-empty address.
            if (!TextUtils.isEmpty(productInForum.getVrPicAddress())) {
                btn3dModel.setVisibility(View.VISIBLE);
            } else {
                btn3dModel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_home_space, R.id.btn_3d_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_home_space:
                if (null != productInForum) {
                    IntentUtils.redirectToSpaceList(getActivity(), productInForum.getTargetId());
                }
                break;
            case R.id.btn_3d_model:
                if (null != productInForum) {
                    String url = productInForum.getVrPicAddress();
                    KLog.e("VRUrl:------------" + url);
                    IntentUtils.redirectWebView(getActivity(), url, "VR全景", false, 3,false);
                }
                break;
        }
    }
}
