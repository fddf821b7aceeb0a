/*
 * Shows a detail screen as three fixed RecyclerView rows: an image banner, a summary row, and a
 * package row that lists products in nested lists. One of the two setProductData overloads picks
 * the mode and triggers a full rebind. Space mode uses separate soft and main lists; group mode
 * uses one package list. The package row builds new ProductGroupDetailAdapter instances on each
 * bind. Their check listeners update selectProduct and isSoftAllChecked and then call
 * notifyDataSetChanged, so every row rebinds and the prices are recomputed. getSelectPackages
 * later reads the nested adapters that are live at that moment, filtered by selectProduct.
 */
package com.ralsatro.searchs.ui.adapter.space;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.space.Packages;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.adapter.product.ProductGroupDetailAdapter;
import com.ralsatro.searchs.ui.widget.banner.DesignImageBanner;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpaceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row view types. getItemViewType maps positions 0, 1 and 2 to these values in order, so each
     * type is also its row's position.
     */
    private final static int TYPE_BANNER = 0;
    private final static int TYPE_DETAIL = 1;
    private final static int TYPE_PACKAGE = 2;

    private Context context;
    /**
     * The lists start empty so the size checks in the bind methods work before any setProductData
     * call. The setters then replace them with the caller's own list references.
     */
    private List<String> productImageUrls = new ArrayList<>();
    private List<PackageProductItem> softPackageItems = new ArrayList<>();
    private List<PackageProductItem> mainPackageItems = new ArrayList<>();
    private List<PackageProductItem> productPackageItems = new ArrayList<>();
    /**
     * A single set reused by getSelectPackages. It is cleared and refilled on every call, so a set
     * returned earlier changes when the method is called again.
     */
    private Set<PackageProductItem> selectPackages = new HashSet<>();

    /**
     * Both adapters are replaced each time the package row binds. softCheckListener and
     * getSelectPackages use whichever instance was created last. Each stays null until its section
     * has been bound with items.
     */
    private ProductGroupDetailAdapter softAdapter;
    private ProductGroupDetailAdapter mainAdapter;
    private Packages packages;

    /**
     * These hold the last computed sums. mainSumPrice is written by the summary row and by the
     * package row, so its value depends on which row bound last.
     */
    private long softSumPrice;
    private long mainSumPrice;
    private SpaceModelItem modelHomeApartmentSpace;
    private int fromType;//1:套餐  0:空间
    /**
     * Starts at 0 (ALL). Clicking a soft item, the soft header checkbox or a filter button changes
     * it, and the next rebind and getSelectPackages both follow it.
     */
    private int selectProduct;//0代表全选，1代表只选软装，2代表只选择硬装
    /**
     * SPACE/GROUP and ALL/SOFT share the values 0 and 1. They never clash because SPACE/GROUP are
     * compared only with fromType, and ALL/SOFT/MAIN only with selectProduct.
     */
    private final static int SPACE = 0;
    private final static int SOFT = 1;
    private final static int MAIN = 2;
    private final static int GROUP = 1;
    private final static int ALL = 0;
    /**
     * These survive rebinds because each package-row bind restores the header checkboxes from
     * them. Soft starts checked, so all soft items are selected on first display; main starts
     * unchecked.
     */
    private boolean isSoftAllChecked = true;
    private boolean isMainAllChecked = false;

    public SpaceDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Space mode. The soft list feeds the summary count, the summary total and the first nested
     * list; the main list feeds the second nested list. When the soft or main list is non-empty,
     * modelHomeApartmentSpace must be non-null, because the package row reads its name directly.
     */
    public void setProductData(List<String> productImageUrls, List<PackageProductItem> softPackageItems, List<PackageProductItem> mainPackageItems, SpaceModelItem modelHomeApartmentSpace) {
        this.productImageUrls = productImageUrls;
        this.softPackageItems = softPackageItems;
        this.mainPackageItems = mainPackageItems;
        this.modelHomeApartmentSpace = modelHomeApartmentSpace;
        this.fromType = SPACE;
        notifyDataSetChanged();
    }

    /**
     * Group mode. One list drives both the summary row and the single nested list. packages must
     * be non-null for the summary row to fill, and also whenever the list is non-empty, because
     * the package row reads its name.
     */
    public void setProductData(List<String> productImageUrls, List<PackageProductItem> productPackageItems, Packages packages) {
        this.productImageUrls = productImageUrls;
        this.productPackageItems = productPackageItems;
        this.packages = packages;
        this.fromType = GROUP;
        notifyDataSetChanged();
    }

    private View inflate(ViewGroup parent, int id) {
        return LayoutInflater.from(context).inflate(id, parent, false);
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the data. Empty lists are handled inside each bind method
        // rather than by dropping rows.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_BANNER : position == 1 ? TYPE_DETAIL : TYPE_PACKAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_BANNER:
                holder = new BannerViewHolder(inflate(parent, R.layout.space_banner_layout));
                break;
            case TYPE_DETAIL:
                holder = new DetailViewHolder(inflate(parent, R.layout.space_detail_layout));
                break;
            case TYPE_PACKAGE:
                holder = new SimilarViewHolder(inflate(parent, R.layout.space_package_layout));
                break;
            default:
                // Reached only for a view type outside the three that getItemViewType returns.
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived from the position again. It matches the holder's type because
        // getItemViewType depends on the position alone.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_BANNER:
                onBindBannerViewHolder((BannerViewHolder) holder);
                break;
            case TYPE_DETAIL:
                onBindDetailViewHolder((DetailViewHolder) holder);
                break;
            case TYPE_PACKAGE:
                onBindSimilarViewHolder((SimilarViewHolder) holder);
                break;
        }
    }

    private void onBindBannerViewHolder(BannerViewHolder bannerViewHolder) {
        // With no URLs the banner is left as it was, including any source or click listener from
        // an earlier bind.
        if (productImageUrls.size() > 0) {
            bannerViewHolder.bannerProductImage
                    .setSource(productImageUrls)
                    .startScroll();
            bannerViewHolder.bannerProductImage.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    // Opens the preview at the clicked index over the whole URL list, with the
                    // URLs wrapped as LocalMedia by parseProblemImages.
                    IntentUtils.redirectPicturePreview(context, position, parseProblemImages(productImageUrls));
                }
            });
        }
    }

    private void onBindDetailViewHolder(DetailViewHolder detailViewHolder) {
        // If the current mode's data object is null, nothing in this row is changed and it keeps
        // the visibility it already had.
        if (fromType == SPACE) {
            if (modelHomeApartmentSpace != null) {
                detailViewHolder.layoutVR.setVisibility(View.VISIBLE);
                detailViewHolder.layoutGroup.setVisibility(View.GONE);
                detailViewHolder.layoutResult.setVisibility(View.VISIBLE);
                // The count adds up quantities, not entries. For example, two items with
                // quantities 2 and 3 show 5.
                detailViewHolder.textNum.setText(sumProductNum(softPackageItems) + "件");
                detailViewHolder.textRoomName.setText(modelHomeApartmentSpace.getModelHomeApartmentSpaceName());
                // The button is shown only when there is a VR address. INVISIBLE still keeps its
                // space in the layout.
                if (!TextUtils.isEmpty(modelHomeApartmentSpace.getModelHomeDesignVrPicAddress())) {
                    detailViewHolder.btn3dModel.setVisibility(View.VISIBLE);
                    detailViewHolder.btn3dModel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.redirectWebView(context, modelHomeApartmentSpace.getModelHomeDesignVrPicAddress(), "VR全景", false, 3, false);
                        }
                    });
                } else {
                    detailViewHolder.btn3dModel.setVisibility(View.INVISIBLE);
                }
                detailViewHolder.textArea.setText(modelHomeApartmentSpace.getConstructionArea() + "㎡");
                // This total ignores the select flags. For example, 100 × 2 plus an unselected 50
                // × 1 shows 250.
                mainSumPrice = sumTotalPrice(softPackageItems);
                detailViewHolder.textPrice.setText("¥ " + mainSumPrice);
            }
        } else {
            if (packages != null) {
                detailViewHolder.layoutVR.setVisibility(View.GONE);
                detailViewHolder.layoutGroup.setVisibility(View.VISIBLE);
                detailViewHolder.layoutResult.setVisibility(View.GONE);
                // Group mode uses the same unfiltered total, taken over the single package list.
                mainSumPrice = sumTotalPrice(productPackageItems);
                detailViewHolder.textGroupPrice.setText("¥ " + mainSumPrice);
                detailViewHolder.textGroupNum.setText(sumProductNum(productPackageItems) + "件");
            }
        }
    }

    private void onBindSimilarViewHolder(final SimilarViewHolder similarViewHolder) {
        if (fromType == SPACE) {
            // The three filter buttons act as a radio group. Each click sets selectProduct, shows
            // its own sections and unchecks the other two in code. They change only visibility and
            // do not rebind, so the adapters and prices stay as they were built.
            similarViewHolder.textProductAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectProduct = ALL;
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
            similarViewHolder.textProductSoft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A section is shown only if it has items, while the other section is always
                    // hidden.
                    selectProduct = SOFT;
                    if (softPackageItems.size() > 0) {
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
            similarViewHolder.textProductHard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectProduct = MAIN;
                    if (mainPackageItems.size() > 0) {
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
            // Only the sections that match selectProduct are rebuilt on a bind. A section that is
            // skipped keeps whatever visibility and adapter it had before.
            if (selectProduct == ALL || selectProduct == SOFT) {
                if (softPackageItems.size() > 0) {
                    // The header is restored from the saved flag before the new adapter is filled,
                    // so the selectAll check below sees the remembered state. A selection held
                    // only inside the previous adapter instance does not carry over.
                    similarViewHolder.checkboxSoft.setChecked(isSoftAllChecked);
                    similarViewHolder.textTypeSoft.setText(modelHomeApartmentSpace.getModelHomeApartmentSpaceName() + "(" + sumProductNum(softPackageItems) + "件)");
                    similarViewHolder.layoutSoft.setVisibility(View.VISIBLE);
                    similarViewHolder.recyclerSoft.setVisibility(View.VISIBLE);
                    similarViewHolder.recyclerSoft.setLayoutManager(new LinearLayoutManager(context));
                    softAdapter = new ProductGroupDetailAdapter(context, softCheckListener);
                    softAdapter.addAll(softPackageItems);
                    similarViewHolder.recyclerSoft.setAdapter(softAdapter);
                    if (similarViewHolder.checkboxSoft.isChecked()) {
                        softAdapter.selectAll();
                    }
                    // Only items whose select flag is set are counted. For example, a selected 100
                    // × 2 and an unselected 50 × 1 give 200.
                    softSumPrice = sumPrice(softPackageItems);
                    similarViewHolder.textSoftPrice.setText("¥ " + softSumPrice);
                    // Each click inverts the header and records the new state in isSoftAllChecked
                    // so the next bind can restore it. It then applies that state to the whole
                    // soft list and rebinds to refresh the price.
                    similarViewHolder.checkboxSoft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This also narrows selectProduct to SOFT. After the rebind, the main
                            // section is not rebuilt and getSelectPackages leaves it out.
                            selectProduct = SOFT;
                            if (similarViewHolder.checkboxSoft.isChecked()) {
                                similarViewHolder.checkboxSoft.setChecked(false);
                                isSoftAllChecked = false;
                                softAdapter.unSelectAll();
                            } else {
                                similarViewHolder.checkboxSoft.setChecked(true);
                                isSoftAllChecked = true;
                                softAdapter.selectAll();
                            }
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    similarViewHolder.layoutSoft.setVisibility(View.GONE);
                    similarViewHolder.recyclerSoft.setVisibility(View.GONE);
                }
            }
            if (selectProduct == MAIN || selectProduct == ALL) {
                if (mainPackageItems.size() > 0) {
                    // The main header shows isMainAllChecked and is made non-clickable below. Main
                    // selection therefore changes only through the nested list's own items.
                    similarViewHolder.checkboxMain.setChecked(isMainAllChecked);
                    // Unlike the soft header, this count is the number of entries, not the sum of
                    // quantities.
                    similarViewHolder.textTypeMain.setText("主材列表" + "(" + mainPackageItems.size() + "件)");
                    similarViewHolder.layoutMain.setVisibility(View.VISIBLE);
                    similarViewHolder.recyclerMain.setVisibility(View.VISIBLE);
                    similarViewHolder.recyclerMain.setLayoutManager(new LinearLayoutManager(context));
                    mainAdapter = new ProductGroupDetailAdapter(context, mainCheckListener);
                    mainAdapter.addAll(mainPackageItems);
                    similarViewHolder.recyclerMain.setAdapter(mainAdapter);
                    if (similarViewHolder.checkboxMain.isChecked()) {
                        mainAdapter.selectAll();
                    }
                    // Counts only selected main items, like the soft price.
                    mainSumPrice = sumPrice(mainPackageItems);
                    similarViewHolder.textMainPrice.setText("¥ " + mainSumPrice);
                    similarViewHolder.checkboxMain.setClickable(false);
                } else {
                    similarViewHolder.layoutMain.setVisibility(View.GONE);
                    similarViewHolder.recyclerMain.setVisibility(View.GONE);
                }
            }

        } else {
            // Group mode shows its single list in the soft section. The filter bar and the main
            // section are hidden.
            similarViewHolder.layoutSoft.setVisibility(View.VISIBLE);
            similarViewHolder.layoutSoft.setVisibility(View.VISIBLE);
            similarViewHolder.layoutPackageTitle.setVisibility(View.GONE);
            similarViewHolder.layoutMain.setVisibility(View.GONE);
            similarViewHolder.recyclerMain.setVisibility(View.GONE);
            // With an empty package list nothing is rebuilt, and the soft section stays visible.
            if (selectProduct == ALL || selectProduct == SOFT) {
                if (productPackageItems.size() > 0) {
                    similarViewHolder.checkboxSoft.setChecked(isSoftAllChecked);
                    similarViewHolder.textTypeSoft.setText(packages.getPackageName() + "(" + sumProductNum(productPackageItems) + "件)");
                    similarViewHolder.recyclerSoft.setLayoutManager(new LinearLayoutManager(context));
                    softAdapter = new ProductGroupDetailAdapter(context, softCheckListener);
                    softAdapter.addAll(productPackageItems);
                    similarViewHolder.recyclerSoft.setAdapter(softAdapter);
                    if (similarViewHolder.checkboxSoft.isChecked()) {
                        softAdapter.selectAll();
                    }
                    mainSumPrice = sumPrice(productPackageItems);
                    similarViewHolder.textSoftPrice.setText("¥ " + mainSumPrice);
                    // Works the same as the space-mode header toggle, except that selectProduct is
                    // left unchanged.
                    similarViewHolder.checkboxSoft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (similarViewHolder.checkboxSoft.isChecked()) {
                                similarViewHolder.checkboxSoft.setChecked(false);
                                isSoftAllChecked = false;
                                softAdapter.unSelectAll();
                            } else {
                                similarViewHolder.checkboxSoft.setChecked(true);
                                isSoftAllChecked = true;
                                softAdapter.selectAll();
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    /**
     * Called by the soft nested adapter when an item's check changes, and it narrows selection to
     * SOFT. The header counts as checked only when the check just made completes the set (for
     * example 3 of 3 selected); any uncheck clears it. The rebind then rebuilds the adapter and
     * recomputes the price.
     */
    private OnCheckListener softCheckListener = new OnCheckListener() {
        @Override
        public void onCheckedChange(boolean isChecked) {
            selectProduct = SOFT;
            if (isChecked) {
                if (softAdapter.getSelectCollectionList().size() == softAdapter.getAllData().size()) {
                    isSoftAllChecked = true;
                } else {
                    isSoftAllChecked = false;
                }
            } else {
                isSoftAllChecked = false;
            }
            notifyDataSetChanged();
        }
    };

    /**
     * Leaves selectProduct as it is and rebinds, so textMainPrice follows the current selection.
     */
    private OnCheckListener mainCheckListener = new OnCheckListener() {
        @Override
        public void onCheckedChange(boolean isChecked) {
            notifyDataSetChanged();
        }
    };

    /**
     * Adds price × quantity for selected items only, so an empty list or a list with nothing
     * selected gives 0. If a product is fractional, the long cast truncates it item by item.
     */
    private long sumPrice(List<PackageProductItem> packageProductItemList) {
        long sum = 0;
        for (PackageProductItem packageProductItem : packageProductItemList) {
            if (packageProductItem.isSelect()) {
                sum += (long) (packageProductItem.getProductPrice() * packageProductItem.getProductNum());
            }
        }
        return sum;
    }

    /**
     * Same as sumPrice, but every item counts whatever its select flag.
     */
    private long sumTotalPrice(List<PackageProductItem> packageProductItemList) {
        long sum = 0;
        for (PackageProductItem packageProductItem : packageProductItemList) {
            sum += (long) (packageProductItem.getProductPrice() * packageProductItem.getProductNum());
        }
        return sum;
    }

    /**
     * Sums quantities, so an empty list gives 0.
     */
    private long sumProductNum(List<PackageProductItem> packageProductItemList) {
        int sum = 0;
        for (PackageProductItem packageProductItem : packageProductItemList) {
            sum += packageProductItem.getProductNum();
        }
        return sum;
    }

    /**
     * Collects the selections from the live nested adapters according to selectProduct. An adapter
     * that has not been created adds nothing, so the set is empty before the package row binds.
     * Items found in both lists are merged by PackageProductItem's equals and hashCode.
     */
    public Set<PackageProductItem> getSelectPackages() {
        selectPackages.clear();
        switch (selectProduct) {
            case ALL:
                if (softAdapter != null) {
                    selectPackages.addAll(softAdapter.getSelectCollectionList());
                }
                if (mainAdapter != null) {
                    selectPackages.addAll(mainAdapter.getSelectCollectionList());
                }
                break;
            case SOFT:
                if (softAdapter != null) {
                    selectPackages.addAll(softAdapter.getSelectCollectionList());
                }
                break;
            case MAIN:
                if (mainAdapter != null) {
                    selectPackages.addAll(mainAdapter.getSelectCollectionList());
                }
                break;
        }
        return selectPackages;
    }

    /**
     * Wraps each URL in LocalMedia, keeping the order and logging each URL. A null or empty input
     * gives an empty list.
     */
    private List<LocalMedia> parseProblemImages(List<String> url) {
        List<LocalMedia> list = new ArrayList<>();
        if (url != null && url.size() > 0) {
            for (int i = 0; i < url.size(); i++) {
                String urls = url.get(i);
                KLog.i("url--", urls);
                list.add(new LocalMedia(urls));
            }
        }
        return list;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        DesignImageBanner bannerProductImage;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerProductImage = (DesignImageBanner) itemView.findViewById(R.id.banner_product_image);
        }
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView textRoomName, textArea, textNum, textPrice;
        RoundTextView btn3dModel;
        LinearLayout layoutVR, layoutResult, layoutGroup;
        TextView textGroupNum, textGroupPrice;

        public DetailViewHolder(View itemView) {
            super(itemView);
            textRoomName = (TextView) itemView.findViewById(R.id.text_room_name);
            btn3dModel = (RoundTextView) itemView.findViewById(R.id.btn_3d_model);
            textArea = (TextView) itemView.findViewById(R.id.text_area);
            textNum = (TextView) itemView.findViewById(R.id.text_num);
            textPrice = (TextView) itemView.findViewById(R.id.text_price);
            layoutVR = (LinearLayout) itemView.findViewById(R.id.layout_vr);
            layoutResult = (LinearLayout) itemView.findViewById(R.id.layout_result);
            layoutGroup = (LinearLayout) itemView.findViewById(R.id.layout_group);
            textGroupNum = (TextView) itemView.findViewById(R.id.text_group_num);
            textGroupPrice = (TextView) itemView.findViewById(R.id.text_group_price);
        }
    }

    /**
     * Holds the package row's views: the filter bar, plus a header checkbox, count text, price
     * text and nested list for each of the soft and main sections.
     */
    static class SimilarViewHolder extends RecyclerView.ViewHolder {
        private TextView textTypeSoft;
        private TextView textTypeMain;
        private RecyclerView recyclerSoft;
        private RecyclerView recyclerMain;
        private TextView textSoftPrice;
        private TextView textMainPrice;
        private SmoothCheckBox checkboxMain;
        private SmoothCheckBox checkboxSoft;
        private LinearLayout layoutMain;
        private LinearLayout layoutSoft;
        private LinearLayout layoutPackageTitle;
        private CheckBox textProductAll, textProductSoft, textProductHard;

        public SimilarViewHolder(View view) {
            super(view);
            layoutPackageTitle = (LinearLayout) view.findViewById(R.id.layout_package_title);
            textProductAll = (CheckBox) view.findViewById(R.id.text_product_all);
            textProductSoft = (CheckBox) view.findViewById(R.id.text_product_soft);
            textProductHard = (CheckBox) view.findViewById(R.id.text_product_hard);
            layoutSoft = (LinearLayout) view.findViewById(R.id.layout_soft);
            checkboxSoft = (SmoothCheckBox) view.findViewById(R.id.checkbox_soft);
            textTypeSoft = (TextView) view.findViewById(R.id.text_type_soft);
            textSoftPrice = (TextView) view.findViewById(R.id.text_soft_price);
            recyclerSoft = (RecyclerView) view.findViewById(R.id.recycler_soft);
            layoutMain = (LinearLayout) view.findViewById(R.id.layout_main);
            checkboxMain = (SmoothCheckBox) view.findViewById(R.id.checkbox_main);
            textTypeMain = (TextView) view.findViewById(R.id.text_type_main);
            textMainPrice = (TextView) view.findViewById(R.id.text_main_price);
            recyclerMain = (RecyclerView) view.findViewById(R.id.recycler_main);
        }
    }

}
