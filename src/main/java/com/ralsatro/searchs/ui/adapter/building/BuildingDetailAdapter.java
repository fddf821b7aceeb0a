/*
 * Drives a three-row building detail screen: row 0 is an image banner, row 1 the model-home
 * summary, and row 2 a package section with soft-furnishing and main-material product lists.
 * setProductData swaps in all data, resets both select-all flags to true and drops the inner
 * ProductGroupDetailAdapters, so the next bind builds new ones. The package row keeps a tab choice
 * (all, soft, main) in selectProduct and shows or hides each list from it. Item checks in the
 * inner adapters call back through the two OnCheckListeners, which update the tab and flags and
 * rebind everything with notifyDataSetChanged.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.building.BuildingModel;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.adapter.product.ProductGroupDetailAdapter;
import com.ralsatro.searchs.ui.widget.banner.ProductImageBanner;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class BuildingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants whose values equal the row positions they occupy, which getItemViewType
     * relies on.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_PACKAGE = 2;

    /**
     * Tab values held in selectProduct; that field starts at 0, so the package row opens on ALL.
     */
    private static final int ALL = 0;
    private static final int SOFT = 1;
    private static final int MAIN = 2;

    private List<String> productImageUrls = new ArrayList<>();
    private List<PackageProductItem> softPackageItems = new ArrayList<>();
    private List<PackageProductItem> mainPackageItems = new ArrayList<>();

    /**
     * Null until setProductData runs; the detail row is not filled while it is null.
     */
    private BuildingModel buildingMode;

    private int selectProduct ;
    /**
     * Totals worked out in the last package bind and shown straight away; nothing else in this
     * adapter reads them.
     */
    private long softSumPrice, mainSumPrice;

    /**
     * Mirrors the two select-all checkboxes. The state is kept here because the package row's
     * inner adapters are rebuilt when new data is set.
     */
    private boolean isSoftAllChecked = true, isMainAllChecked = true;

    /**
     * Inner list adapters, created lazily in the package bind and kept across rebinds so item
     * selections survive notifyDataSetChanged; set back to null by setProductData.
     */
    private ProductGroupDetailAdapter softAdapter, mainAdapter;
    public BuildingDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * The tab choice in selectProduct is not reset, so a new data set opens on whatever tab was
     * chosen before.
     */
    public void setProductData(List<String> productImageUrls, List<PackageProductItem> softPackageItems, List<PackageProductItem> mainPackageItems, BuildingModel buildingMode) {
        this.productImageUrls = productImageUrls;
        this.softPackageItems = softPackageItems;
        this.mainPackageItems = mainPackageItems;
        this.buildingMode = buildingMode;
        isSoftAllChecked = true;
        isMainAllChecked = true;
        softAdapter = null;
        mainAdapter = null;
        notifyDataSetChanged();
    }

    /**
     * Used for inflating, reading resources and starting the web views; set only in the
     * constructor.
     */
    private Context context;

    private View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is mapped through getItemViewType, which leaves 0 and 1 as they are and turns
        // any other value into TYPE_PACKAGE, so the default branch cannot be reached.
        switch (getItemViewType(viewType)) {
            case TYPE_BANNER:
                View bannerView = inflate(parent, R.layout.product_banner_layout);
                return new BannerViewHolder(bannerView);
            case TYPE_DETAIL:
                View detailView = inflate(parent, R.layout.space_detail_layout);
                return new DetailViewHolder(detailView);
            case TYPE_PACKAGE:
                View similarView = inflate(parent, R.layout.space_package_layout);
                return new SimilarViewHolder(similarView);
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Binding dispatches on position, and the casts hold because onCreateViewHolder builds the
        // matching holder type for each row.
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                onBindBannerViewHolder((BannerViewHolder) holder);
                break;
            case TYPE_DETAIL:
                onBindDetailViewHolder((DetailViewHolder) holder);
                break;
            case TYPE_PACKAGE:
                onBindSimilarViewHolder((SimilarViewHolder) holder);
                break;
            default:
                break;
        }
    }

    private void onBindBannerViewHolder(BannerViewHolder holder) {
        // With no image URLs the banner is left untouched. Otherwise its source is set and
        // scrolling started on every bind, including the rebinds caused by item checks.
        if (productImageUrls.size() > 0)
            holder.bannerProductImage.setSource(productImageUrls).startScroll();
    }

    private void onBindDetailViewHolder(DetailViewHolder holder) {
        // Without a model nothing in this row is set.
        if (buildingMode != null) {
            holder.textRoomName.setText(buildingMode.getModelHomeApartmentDesignName());
            holder.btn3dModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read when the button is clicked, so after setProductData the
                    // button opens the new model's VR address.
                    IntentUtils.redirectWebView(context,buildingMode.getModelHomeDesignVrPicAddress(),"VR全景",false,3,false);
                }
            });
            // Area is shown with the ㎡ sign appended; the price is the budget divided by 100,
            // placed after the currency string.
            holder.textArea.setText(buildingMode.getConstructionArea() + "㎡");
            holder.textPrice.setText(context.getResources().getString(R.string.rmb_text_string) + buildingMode.getBudget() / 100);
        }
    }

    private void onBindSimilarViewHolder(final SimilarViewHolder similarViewHolder) {
        // The three tab clicks only set the checked boxes and show or hide views. They store the
        // tab but do not rebind, so headings, totals and inner adapters stay as the last bind left
        // them until the next notifyDataSetChanged.
        similarViewHolder.textProductAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectProduct = ALL;

                // Each list is shown only when it has items, so an empty list stays hidden even on
                // the all tab.
                if (softPackageItems.size() > 0) {
                    similarViewHolder.layoutSoft.setVisibility(View.VISIBLE);
                    similarViewHolder.recyclerSoft.setVisibility(View.VISIBLE);
                }
                if (mainPackageItems.size() > 0) {
                    similarViewHolder.layoutMain.setVisibility(View.VISIBLE);
                    similarViewHolder.recyclerMain.setVisibility(View.VISIBLE);
                }

                similarViewHolder.textProductAll.setChecked(true);
                similarViewHolder.textProductHard.setChecked(false);
                similarViewHolder.textProductSoft.setChecked(false);
            }
        });

        // Soft tab: shows the soft list if it has items and always hides the main list.
        similarViewHolder.textProductSoft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectProduct = SOFT;

                if (softPackageItems.size() > 0){
                    similarViewHolder.layoutSoft.setVisibility(View.VISIBLE);
                    similarViewHolder.recyclerSoft.setVisibility(View.VISIBLE);
                }

                similarViewHolder.layoutMain.setVisibility(View.GONE);
                similarViewHolder.recyclerMain.setVisibility(View.GONE);

                similarViewHolder.textProductSoft.setChecked(true);
                similarViewHolder.textProductHard.setChecked(false);
                similarViewHolder.textProductAll.setChecked(false);
            }
        });

        // Main tab mirrors the soft one: it shows the main list if it has items and always hides
        // the soft list.
        similarViewHolder.textProductHard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectProduct = MAIN;
               if (mainPackageItems.size()>0) {
                   similarViewHolder.layoutMain.setVisibility(View.VISIBLE);
                   similarViewHolder.recyclerMain.setVisibility(View.VISIBLE);
               }
                similarViewHolder.layoutSoft.setVisibility(View.GONE);
                similarViewHolder.recyclerSoft.setVisibility(View.GONE);

                similarViewHolder.textProductHard.setChecked(true);
                similarViewHolder.textProductSoft.setChecked(false);
                similarViewHolder.textProductAll.setChecked(false);
            }
        });

        // Binding starts by syncing the three tab boxes to the stored tab, so a rebind after a
        // check listener switched the tab shows the new choice.
        similarViewHolder.textProductAll.setChecked(selectProduct == ALL);
        similarViewHolder.textProductSoft.setChecked(selectProduct == SOFT);
        similarViewHolder.textProductHard.setChecked(selectProduct == MAIN);

        // On the MAIN tab this block is skipped and the soft views are hidden.
        if ( selectProduct == SOFT || selectProduct == ALL) {
            if (softPackageItems.size() > 0) {
                // The box is set from the stored flag before the list is attached; the isChecked
                // test below then decides whether every item gets selected.
                similarViewHolder.checkboxSoft.setChecked(isSoftAllChecked);
                similarViewHolder.textTypeSoft.setText("软装列表(" + sumNum(softPackageItems) + "件)");
                softSumPrice = sumPrice(softPackageItems);
                similarViewHolder.textSoftPrice.setText(context.getResources().getString(R.string.rmb_text_string) + softSumPrice);

                similarViewHolder.layoutSoft.setVisibility(View.VISIBLE);
                similarViewHolder.recyclerSoft.setVisibility(View.VISIBLE);

                // The inner adapter is built once per data set, and selectAll is applied to it only
                // when the select-all flag is true.
                similarViewHolder.recyclerSoft.setLayoutManager(new LinearLayoutManager(context));
                if (softAdapter == null) {
                    softAdapter = new ProductGroupDetailAdapter(context,softCheckListener);
                    softAdapter.addAll(softPackageItems);
                }
                similarViewHolder.recyclerSoft.setAdapter(softAdapter);
                if (similarViewHolder.checkboxSoft.isChecked()) {
                    softAdapter.selectAll();
                }
                // The click reads the box's present state and sets the opposite. It stores the new
                // value in isSoftAllChecked so later binds keep it, and it selects or clears every
                // item in the inner adapter.
                similarViewHolder.checkboxSoft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (similarViewHolder.checkboxSoft.isChecked()) {
                            similarViewHolder.checkboxSoft.setChecked(false);
                            isSoftAllChecked = false;
                            softAdapter.unSelectAll();
                        } else {
                            similarViewHolder.checkboxSoft.setChecked(true);
                            isSoftAllChecked = true;
                            softAdapter.selectAll();
                        }
                    }
                });
            } else {
                similarViewHolder.layoutSoft.setVisibility(View.GONE);
                similarViewHolder.recyclerSoft.setVisibility(View.GONE);
            }
        } else {
            similarViewHolder.layoutSoft.setVisibility(View.GONE);
            similarViewHolder.recyclerSoft.setVisibility(View.GONE);
        }

        // Same steps as the soft block, for main materials. This block is skipped and its views
        // are hidden on the SOFT tab.
        if (selectProduct == MAIN || selectProduct == ALL) {
            if (mainPackageItems.size() > 0) {
                similarViewHolder.checkboxMain.setChecked(isMainAllChecked);
                similarViewHolder.textTypeMain.setText("主材列表(" + sumNum(mainPackageItems) + "件)");
                mainSumPrice = sumPrice(mainPackageItems);
                similarViewHolder.textMainPrice.setText(context.getResources().getString(R.string.rmb_text_string) + mainSumPrice);

                similarViewHolder.layoutMain.setVisibility(View.VISIBLE);
                similarViewHolder.recyclerMain.setVisibility(View.VISIBLE);

                similarViewHolder.recyclerMain.setLayoutManager(new LinearLayoutManager(context));

                // Built from mainPackageItems only on the first bind after setProductData; later
                // binds reuse it, so selections made in it persist.
                if (mainAdapter == null) {
                    mainAdapter = new ProductGroupDetailAdapter(context,mainCheckListener);
                    mainAdapter.addAll(mainPackageItems);
                }
                similarViewHolder.recyclerMain.setAdapter(mainAdapter);

                if (similarViewHolder.checkboxMain.isChecked()) {
                    mainAdapter.selectAll();
                }
                // Same toggle as the soft box, with the state stored in isMainAllChecked.
                similarViewHolder.checkboxMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (similarViewHolder.checkboxMain.isChecked()) {
                            similarViewHolder.checkboxMain.setChecked(false);
                            isMainAllChecked = false;
                            mainAdapter.unSelectAll();
                        } else {
                            similarViewHolder.checkboxMain.setChecked(true);
                            isMainAllChecked = true;
                            mainAdapter.selectAll();
                        }
                    }
                });
            } else {
                similarViewHolder.layoutMain.setVisibility(View.GONE);
                similarViewHolder.recyclerMain.setVisibility(View.GONE);
            }
        } else {
            similarViewHolder.layoutMain.setVisibility(View.GONE);
            similarViewHolder.recyclerMain.setVisibility(View.GONE);
        }
    }

    /**
     * Adds price times count for each item. For example, prices 50 and 30 with counts 2 and 1 give
     * 50*2 + 30*1 = 130. An empty list gives 0.
     */
    private long sumPrice(List<PackageProductItem> packageProductItems) {
        long price = 0l;

        for (PackageProductItem item : packageProductItems) {
            price = price + item.getProductPrice() * item.getProductNum();
        }
        return price;
    }

    /**
     * Counts units, not rows: two items with counts 2 and 1 give 3 in the heading, and an empty
     * list gives 0.
     */
    private int sumNum(List<PackageProductItem> packageProductItems) {
        int num = 0;

        for (PackageProductItem item : packageProductItems) {
            num = num + item.getProductNum();
        }
        return num;
    }

    /**
     * Called when a soft item changes. Checking an item switches to the SOFT tab. Select-all stays
     * on only when every item is selected, and unchecking any item clears it. The rebind then
     * refreshes the soft list and skips the main block.
     */
    private OnCheckListener softCheckListener = new OnCheckListener() {
        @Override
        public void onCheckedChange(boolean isChecked) {
            if (isChecked) {
                selectProduct = SOFT;
                // Example: with 4 items and 3 selected the flag stays false; checking the fourth
                // makes both counts 4 and turns it true.
                if (softAdapter.getSelectCollectionList().size() == softAdapter.getAllData().size() ) {
                    isSoftAllChecked = true;
                } else
                    isSoftAllChecked = false;
            } else {
                isSoftAllChecked = false;
            }

            notifyDataSetChanged();
        }
    };

    /**
     * Counterpart of softCheckListener for the main list. A check moves the tab to MAIN and keeps
     * select-all on only when the selected count equals the full count, and an uncheck clears it.
     * The rebind then refreshes the main list and hides the soft one.
     */
    private OnCheckListener mainCheckListener = new OnCheckListener() {
        @Override
        public void onCheckedChange(boolean isChecked) {
            if (isChecked) {
                selectProduct = MAIN;
                if (mainAdapter.getSelectCollectionList().size() == mainAdapter.getAllData().size() ) {
                    isMainAllChecked = true;
                } else
                    isMainAllChecked = false;
            } else {
                isMainAllChecked = false;
            }

            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        // Fixed at three rows whatever the data; empty lists and a null model are handled inside
        // the bind methods.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are compared with the type constants because each constant equals its row
        // index; every position from 2 up is the package row.
        if (position == TYPE_BANNER) {
            return TYPE_BANNER;
        } else if (position == TYPE_DETAIL) {
            return TYPE_DETAIL;
        } else {
            return TYPE_PACKAGE;
        }
    }


    /**
     * Holder for row 0; only the banner widget is looked up.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ProductImageBanner bannerProductImage;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerProductImage = itemView.findViewById(R.id.banner_product_image);
        }
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView textRoomName;
        RoundTextView btn3dModel;
        TextView textArea;
        TextView textNum;
        TextView textPrice;

        public DetailViewHolder(View itemView) {
            super(itemView);
            textRoomName = itemView.findViewById(R.id.text_room_name);
            btn3dModel = itemView.findViewById(R.id.btn_3d_model);
            textArea = itemView.findViewById(R.id.text_area);
            textNum = itemView.findViewById(R.id.text_num);
            textPrice = itemView.findViewById(R.id.text_price);
        }
    }

    /**
     * Holder for row 2: three tab boxes, then for soft and for main a header layout with a
     * select-all box, heading and total, plus a nested RecyclerView for the items.
     */
    static class SimilarViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutPackageTitle;

        private CheckBox textProductAll, textProductSoft, textProductHard;

        private LinearLayout layoutSoft, layoutMain;
        private TextView textTypeSoft, textTypeMain;
        private RecyclerView recyclerSoft, recyclerMain;
        private TextView textSoftPrice, textMainPrice;
        private SmoothCheckBox checkboxSoft, checkboxMain;


        public SimilarViewHolder(View itemView) {
            super(itemView);
            layoutPackageTitle = itemView.findViewById(R.id.layout_package_title);
            textProductAll = itemView.findViewById(R.id.text_product_all);
            textProductSoft = itemView.findViewById(R.id.text_product_soft);
            textProductHard = itemView.findViewById(R.id.text_product_hard);

            layoutSoft = itemView.findViewById(R.id.layout_soft);
            checkboxSoft = itemView.findViewById(R.id.checkbox_soft);
            textTypeSoft = itemView.findViewById(R.id.text_type_soft);
            textSoftPrice = itemView.findViewById(R.id.text_soft_price);
            recyclerSoft = itemView.findViewById(R.id.recycler_soft);

            layoutMain = itemView.findViewById(R.id.layout_main);
            checkboxMain = itemView.findViewById(R.id.checkbox_main);
            textTypeMain = itemView.findViewById(R.id.text_type_main);
            textMainPrice = itemView.findViewById(R.id.text_main_price);
            recyclerMain = itemView.findViewById(R.id.recycler_main);
        }
    }
}
