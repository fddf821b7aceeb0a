/*
 * Shows one design entry from a ProductInForum as a card with its name, construction area, layout,
 * price and image. A VR button appears only when the entry has a VR address. The entry travels in
 * the argument bundle and is read back in onViewCreated before initUI fills the views. Tapping the
 * card opens the building list for the entry's target id, and tapping the VR button opens a web
 * view on the VR address.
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

import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.ProductInForum;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.socks.library.KLog;

/**
 * vr封装界面
 */
public class HomeDesignFragment extends Fragment implements View.OnClickListener {
    private ProductInForum productInForum;
    private CardView itemHomeDesign;
    private ImageView imageVrModel;
    private TextView textApartmentName;
    private TextView textApartmentLayout;
    private TextView textConstructionArea;
    private TextView textApartmentPrice;
    private Button btn3dModel;

    public HomeDesignFragment() {
        // Required empty public constructor
    }

    /**
     * productInForum goes in the argument bundle, so a fragment the system recreates gets it back.
     * initUI reads it without a null check.
     */
    public static HomeDesignFragment getInstance(ProductInForum productInForum) {
        HomeDesignFragment fragment = new HomeDesignFragment();
        Bundle args = new Bundle();
        args.putSerializable("productInForum", productInForum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_design, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read on every view creation, so productInForum is set before initUI and onClick use it.
        productInForum = (ProductInForum) getArguments().getSerializable("productInForum");
        initUI(view);
    }

    private void initUI(View view) {
        itemHomeDesign = view.findViewById(R.id.item_home_design);
        imageVrModel = view.findViewById(R.id.image_vr_model);
        textApartmentName = view.findViewById(R.id.text_apartment_name);
        textApartmentLayout = view.findViewById(R.id.text_apartment_layout);
        textConstructionArea = view.findViewById(R.id.text_construction_area);
        textApartmentPrice = view.findViewById(R.id.text_apartment_price);
        btn3dModel = view.findViewById(R.id.btn_3d_model);

        textApartmentName.setText(productInForum.getTargetName());
        // String concatenation turns the area into text before it reaches setText.
        textConstructionArea.setText(productInForum.getConstructionArea() + "");
        // The layout value is converted to an Integer, turned into text by StringUtils and given a
        // suffix. The price goes through budgetToString and gets its own suffix.
        textApartmentLayout.setText(StringUtils.getApartmentType(Integer.valueOf(productInForum.getApartmentLayout())) + "房");
        textApartmentPrice.setText(StringUtils.budgetToString(productInForum.getPrice()) + "万");
        // TextUtils.isEmpty counts null as empty, so an entry without a picture skips loading and
        // imageVrModel keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(productInForum.getPicAddress())) {
            ImageLoader.loadImageWithDefault(ImageUtil.spliceBuildingImageUrl(productInForum.getPicAddress()), imageVrModel, getContext());
        }
        // The button is GONE rather than INVISIBLE when there is no VR address, so it takes no
        // space in the card.
        if (!TextUtils.isEmpty(productInForum.getVrPicAddress())) {
            btn3dModel.setVisibility(View.VISIBLE);
        } else {
            btn3dModel.setVisibility(View.GONE);
        }
        // Both click targets share this fragment as listener, and onClick tells them apart by view
        // id.
        itemHomeDesign.setOnClickListener(this);
        btn3dModel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_home_design:
                IntentUtils.redirectToBuildList(getActivity(), productInForum.getTargetId());
                break;
            case R.id.btn_3d_model:
                String vrPicAddress = productInForum.getVrPicAddress();
                // Logs the VR address at error level before opening it.
                KLog.e("VRUrl:------------" + vrPicAddress);
                IntentUtils.redirectWebView(getActivity(), vrPicAddress, "VR全景", false, 3, false);
                break;
        }
    }
}
