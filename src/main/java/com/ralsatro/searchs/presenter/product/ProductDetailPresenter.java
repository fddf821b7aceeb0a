/*
 * Drives the product detail screen: each public method sends one request through BuildApi's shared
 * service, registers it with addSubscription, and on reply hands view-ready data to the attached
 * ProductDetailView while switching its loading, content and error states. Loading the detail
 * chains into the similar-products request. Buying runs an inventory check before the single-item
 * submit and then opens the submit screen. Cart checkout reshapes the returned order before
 * navigating. Static helpers turn raw detail, SKU and attribute data into lists, and the requests
 * shown all carry HomeApp.memberId.
 */
package com.ralsatro.searchs.presenter.product;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.base.CommResult;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.collection.CollectResult;
import com.ralsatro.searchs.entity.collection.CollectionSimilarData;
import com.ralsatro.searchs.entity.combine.PackageItem;
import com.ralsatro.searchs.entity.combine.PackageProductData;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.OrderResult;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.entity.product.CommentData;
import com.ralsatro.searchs.entity.product.Frieght;
import com.ralsatro.searchs.entity.product.Minutia;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaData;
import com.ralsatro.searchs.entity.product.MinutiaResult;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.entity.product.ProductAttribute;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.product.ProductDetail;
import com.ralsatro.searchs.entity.product.ProductOtherPic;
import com.ralsatro.searchs.entity.product.PromotionData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ProductDetailView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Uses context, mvpView, addSubscription and showTopToast from BasePresenter; every callback below
 * dereferences mvpView directly when a reply arrives.
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {
    /**
     * The context is stored before the view is attached, so it is already set for navigation and
     * toasts by the time any request can run.
     */
    public ProductDetailPresenter(Context context, ProductDetailView productDetailView) {
        this.context = context;
        attachView(productDetailView);
    }

    /**
     * Fetches the detail for a product and a SKU id. On success it builds the picture list and the
     * attribute rows and passes them to the view, then requests similar products. On failure it
     * shows the error layout, and the similar-products request is not made.
     */
    public void getProductDetail(final Long productId, long productMinutiaId) {
        // 取得商品详细信息 productId
        addSubscription(BuildApi.getAPIService().getProductDetail(HomeApp.memberId, productId, productMinutiaId),
                new ApiCallback<HttpResult<ProductDetail>>() {
                    @Override
                    public void onSuccess(HttpResult<ProductDetail> model) {

                        // An error reply carrying code 101 sends the user to the third-party login
                        // screen and clears the push alias, the stored account and the chat
                        // account. Execution then falls through to the rendering below rather than
                        // returning.
                        if (model != null && model.isError() && model.getErrorCode() == 101) {
                            IntentUtils.redirectToThirdLogin((Activity) context);
                            deleteUmAlias(context);
                            AppUtil.removeAccount();
                            AppUtil.removeChatAccount();
                            ChatUtil.getInstance().close();
                        }
                        // The loading indicator is hidden and the content layout is shown before
                        // the null check, so this also happens when model is null.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        List<String> imageUrlList = new ArrayList<>();
                        List<ProductAttribute> productAttributes = new ArrayList<>();
                        if (model != null) {
                            // This assumes a non-null model always carries data; only the product
                            // bean inside it is null-checked.
                            ProductBean bean = model.getData().getProduct();
                            if (bean != null) {
                                // The shelve flag is computed here from the category and status
                                // values (see checkHasShelve) before the view reads the bean.
                                bean.setHasShelve(checkHasShelve(bean));
                            }
                            // The server's picture list is replaced with full-size URLs, with the
                            // main picture first, so the view reads the list as rebuilt here.
                            imageUrlList.addAll(parseImageUrl(model.getData()));
                            model.getData().setProductPicList(imageUrlList);
                            // When the server sends no attribute list, the view receives the empty
                            // list created above, not the fixed rows from parseProductAttribute.
                            if (model.getData().getProductAttributes() != null) {
                                productAttributes = parseProductAttribute(bean, model.getData().getProductAttributes());
                            }
                            // The reply's error message is forwarded even on success, so the view
                            // can show any server text that comes with the data.
                            mvpView.getDataSuccess(model.getData(), productAttributes, model.getData().getImgStr(),
                                    model.getErrorMessage());
                        }
                        // This runs after every successful reply, including one where model is
                        // null, so the similar section is requested whenever the detail call
                        // itself succeeds.
                        getSimilarData(productId); // 获取相似
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Loads the promotion info for the product and passes only its productInPromotion part to the
     * view. A null model still hides loading and shows content, but the view gets no promotion
     * callback. A failure switches the whole page to the error layout.
     */
    public void getPromotionData(Long productId) {
        addSubscription(BuildApi.getAPIService().getPromotionData(productId, HomeApp.memberId),
                new ApiCallback<PromotionData>() {
                    @Override
                    public void onSuccess(PromotionData model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (model != null) {
                            mvpView.getPromotionDataSuccess(model.getProductInPromotion());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Loads similar products for the section under the detail. Failures are ignored, so the page
     * stays as it was. On success the content layout is shown but loading is not hidden here.
     */
    public void getSimilarData(Long productId) {
        addSubscription(BuildApi.getAPIService().getSimilarData(productId, HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionSimilarData>>() {
                    @Override
                    public void onSuccess(HttpResult<CollectionSimilarData> model) {
                        mvpView.showLayoutContent();
                        if (model != null) {
                            // This assumes the data of a non-null model is present; a missing
                            // similar list is passed to the view as it is.
                            mvpView.getSimDataSuccess(model.getData().getSimilarProducts());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Loads bundle packages for the product. The reply maps a key to a list of products, and each
     * map entry becomes one PackageItem holding that list and its total price. The view gets null
     * when the map is null or empty. When the model or its data is null, the view gets no callback
     * at all.
     */
    public void getPackageProduct(long productId) {
        addSubscription(BuildApi.getAPIService().getPackageListData(productId, HomeApp.memberId),
                new ApiCallback<HttpResult<PackageProductData>>() {
                    @Override
                    public void onSuccess(HttpResult<PackageProductData> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (model != null && model.getData() != null) {
                            Map<String, List<PackageProductItem>> productItemMap = model.getData().getMapLists();
                            List<PackageItem> packageItems = new ArrayList<>();
                            if (productItemMap != null && productItemMap.size() > 0) {
                                for (Map.Entry<String, List<PackageProductItem>> entry : productItemMap.entrySet()) {
                                    List<PackageProductItem> productItems = entry.getValue();
                                    // The total is the sum of price times quantity. For example, a
                                    // product at 30 with quantity 2 plus one at 15 with quantity 1
                                    // gives 75. The int accumulator with += converts each
                                    // product's contribution to int.
                                    int priceSum = 0;
                                    for (PackageProductItem packageProductItem : productItems) {
                                        priceSum += packageProductItem.getProductPrice() * packageProductItem.getProductNum();
                                    }
                                    PackageItem packageItem = new PackageItem();
                                    packageItem.setPackageProductItems(productItems);
                                    packageItem.setPriceSum(priceSum);
                                    packageItems.add(packageItem);
                                }
                                // Packages reach the view in the map's iteration order, so any
                                // ordering depends on the map type the reply parser builds.
                                mvpView.getPackageDataSuccess(packageItems);
                            } else {
                                mvpView.getPackageDataSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    // 库存校验
    public void validateInventory(final Long productId, final long productMinutiaId, final int productNum, final int goodType) {
        // The check sends the member id and the product id turned into a string, and it passes the
        // raw CommResult to the view.
        addSubscription(BuildApi.getAPIService().validateInventory(HomeApp.memberId, productId + ""),
                new ApiCallback<CommResult>() {
                    @Override
                    public void onSuccess(CommResult model) {
                        mvpView.showLayoutContent();
                        if (model != null) {
                            // The view receives the result whether or not it is flagged as an
                            // error, and loading is not hidden on this path, so hiding it falls to
                            // the view's handling.
                            mvpView.validateCartResult(model);
                        } else {
                            mvpView.hideLoad();
                            MyToast.showShortToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure hides the loading indicator and shows the failure
                        // message as a short toast.
                        mvpView.hideLoad();
                        MyToast.showShortToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Adds one SKU to the cart, or starts a direct purchase, depending on isDirectBuy. A null
     * isDirectBuy means a plain add: the server's message is toasted and the view gets a null id.
     * Any other value passes the returned orderItemProductId to the view. Error replies show the
     * server message as a top toast, or a fixed failure text when that message is empty.
     */
    public void productAddCartReq(Long productId, long productMinutiaId, int productNum, final Integer isDirectBuy) {
        addSubscription(BuildApi.getAPIService().singleAddCart(productId, HomeApp.memberId,
                productNum, productMinutiaId, isDirectBuy),
                new ApiCallback<HttpResult<OrderResult>>() {
                    @Override
                    public void onSuccess(HttpResult<OrderResult> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        // model is read without a null check, so this callback relies on the API
                        // layer delivering a non-null HttpResult.
                        if (!model.isError()) {
                            if (isDirectBuy == null) {
                                MyToast.showShortToast(model.getErrorMessage());
                                mvpView.addCartSuccess(isDirectBuy, null);
                            } else {
                                mvpView.addCartSuccess(isDirectBuy, model.getData().getOrderItemProductId());
                            }
                        } else {
                            if (!TextUtils.isEmpty(model.getErrorMessage())) {
                                showTopToast(model.getErrorMessage());
                            } else {
                                showTopToast("加入购物车失败！");
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }

    /**
     * Starts "buy now". The inventory check runs first, and singleSubmitReq is called only when
     * its result is not flagged as an error; otherwise a generic failure top toast is shown.
     * Loading is hidden on every path except the one that chains into the submit, so the indicator
     * stays visible until singleSubmitReq finishes.
     */
    public void productSubmitReq(final Long productId, final long productMinutiaId, final int productNum, final Integer GoodType,
                                 final ProductDetail productDetail, final MinutiaCombinate selectMinutiaCombinate) {
        // 验证
        addSubscription(BuildApi.getAPIService().validateInventory(HomeApp.memberId, productId + ""),
                new ApiCallback<CommResult>() {
                    @Override
                    public void onSuccess(CommResult model) {
                        if (model != null) {
                            if (!model.getError()) {
                                // 验证
                                singleSubmitReq(productId, productMinutiaId, productNum, GoodType, productDetail, selectMinutiaCombinate);
                            } else {
                                mvpView.hideLoad();
                                showTopToast("购买失败，请稍后再试");
                            }
                        } else {
                            mvpView.hideLoad();
                            showTopToast("购买失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends the single-item submit with a fixed 0 argument and the goods type, then opens the
     * single-submit screen with the reply, the SKU id, the same 0, the type, the detail and the
     * selected SKU combination. GoodType is an int, so a null Integer from productSubmitReq would
     * fail when unboxed.
     */
    private void singleSubmitReq(final Long productId, final long productMinutiaId, final int productNum, final int GoodType,
                                 final ProductDetail productDetail, final MinutiaCombinate selectMinutiaCombinate) {
        addSubscription(BuildApi.getAPIService().sendSingleSubmit(HomeApp.memberId, productId, productMinutiaId, productNum, 0, GoodType),
                new ApiCallback<SubmitData>() {
                    @Override
                    public void onSuccess(SubmitData model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (model != null) {
                            if (model.getMember() != null) {
                                // A member object returned with the submit replaces the locally
                                // saved account before navigating.
                                AppUtil.saveAccount(model.getMember());
                            }
                            if (model.getProductMinutia() != null) {
                                // The supply cycle comes from the SKU when the reply has one;
                                // otherwise it comes from the product. When neither exists, the
                                // reply's own value is left unchanged.
                                model.setCommonSupplyCycle(model.getProductMinutia().getCommonSupplyCycle());
                            } else if (model.getProduct() != null) {
                                model.setCommonSupplyCycle(model.getProduct().getCommonSupplyCycle());
                            }
                            IntentUtils.redirectSingleSubmit(context, model, productMinutiaId, 0, GoodType,
                                    productDetail, selectMinutiaCombinate);
                        } else {
                            // A null reply hides loading through the calls above but shows only a
                            // generic failure toast and does not navigate.
                            showTopToast("购买失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 从商品数据中取得图片
     *
     * @param detail 商品数据
     * @return 商品图片
     */
    private static List<String> parseImageUrl(ProductDetail detail) {
        // Returns full-size URLs with the main picture first, when it is non-null and non-empty,
        // followed by the other pictures in their list order. For example, a main picture plus two
        // others gives three URLs. detail.getProduct() must be non-null.
        List<String> list = new ArrayList<>();
        list.clear();
        List<ProductOtherPic> otherPics = detail.getProductOtherPics();
        if (detail.getProduct().getProductPic() != null && !detail.getProduct().getProductPic().isEmpty()) {
            list.add(ImageUtil.spliceBigImageUrl(detail.getProduct().getProductPic()));
        }
        if (otherPics != null && otherPics.size() > 0) {
            for (int i = 0; i < otherPics.size(); i++) {
                list.add(ImageUtil.spliceBigImageUrl(otherPics.get(i).getPicPath()));
            }
        }
        return list;
    }

    /**
     * 获取选属性的数据
     */
    public void getMinutiaData(long productId) {
        // Loads SKU options. The reply is turned into attribute groups (titles with selectable
        // values) and SKU combinations, which reach the view together as one MinutiaResult. Error
        // replies, null replies and transport failures leave the view untouched.
        addSubscription(BuildApi.getAPIService().getMinutiaData(productId, HomeApp.memberId),
                new ApiCallback<HttpResult<MinutiaData>>() {
                    @Override
                    public void onSuccess(HttpResult<MinutiaData> model) {
                        mvpView.showLayoutContent();
                        if (model != null && !model.isError()) {
                            MinutiaData data = model.getData();
                            // 获取属性分组
                            List<MinutiaTitle> minutiaTitles = parseMinutiaData(data);
                            // 解析属性组合
                            List<MinutiaCombinate> minutiaCombinates = parseMinutias(data);

                            MinutiaResult minutiaResult = new MinutiaResult(minutiaTitles, minutiaCombinates);

                            mvpView.getSkuDataSuccess(minutiaResult);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Returns true when any of the category status checks is not 1 or the product status is not 2.
     * Only all category statuses at 1 together with status 2 give false. For example, status 1
     * with every category at 1 yields true.
     */
    private static boolean checkHasShelve(ProductBean data) {
        return (data.getCategory1Status() != 1
                || data.getCategory2Status() != 1
                || data.getCategoryStatus() != 1
                || data.getCategoryStatus() != 1
                || data.getStatus() != 2);
    }

    /**
     * Each map key becomes a group title, and each entry of each map in its value list becomes a
     * Minutia built from the entry's key as id and its value as name. For example, {"Color":
     * [{"11": "Red"}, {"12": "Blue"}]} yields one title "Color" with two values. Groups and values
     * follow the maps' iteration order.
     */
    private static List<MinutiaTitle> parseMinutiaData(MinutiaData data) {

        List<MinutiaTitle> minutiaTitles = new ArrayList<>();
        Map<String, List<Map<String, String>>> minutiaDatas = data.get_productMinutia();
        if (minutiaDatas != null && minutiaDatas.size() > 0) {
            for (Map.Entry<String, List<Map<String, String>>> entry : minutiaDatas.entrySet()) {
                MinutiaTitle minutiaTitle = new MinutiaTitle();
                String key = entry.getKey().toString();
                minutiaTitle.setTitle(key);

                List<Map<String, String>> value = entry.getValue();
                List<Minutia> minutiaList = new ArrayList<>();
                // Each element of the value list is itself a map, and every entry in it is
                // flattened into the same group, so one element may contribute several values.
                for (int i = 0; i < value.size(); i++) {
                    Map<String, String> tempMap = value.get(i);
                    for (Map.Entry<String, String> tempEntry : tempMap.entrySet()) {
                        String minutiaId = tempEntry.getKey().toString();
                        String minutiaName = tempEntry.getValue().toString();
                        Minutia minutia = new Minutia(minutiaId, minutiaName);
                        minutiaList.add(minutia);
                    }
                }
                minutiaTitle.setMinutias(minutiaList);
                minutiaTitles.add(minutiaTitle);
            }
        }
        return minutiaTitles;
    }

    /**
     * Only the map values are used; the keys are dropped. Each combination is returned as the same
     * object with its SKU id list filled in, and a null or empty map gives an empty list.
     */
    private static List<MinutiaCombinate> parseMinutias(MinutiaData data) {

        List<MinutiaCombinate> minutiaCombinates = new ArrayList<>();
        Map<String, MinutiaCombinate> minutiaCombinateMap = data.getMinutias();
        if (minutiaCombinateMap != null && minutiaCombinateMap.size() > 0) {
            for (Map.Entry<String, MinutiaCombinate> entry : minutiaCombinateMap.entrySet()) {
                MinutiaCombinate minutiaCombinate = parseMinutiaCombinate(entry.getValue());
                minutiaCombinates.add(minutiaCombinate);
            }
        }
        return minutiaCombinates;
    }

    /**
     * Mutates and returns the same instance. A sku string of "3;7" becomes the list ["3", "7"].
     * The sku must be non-null, and the list from Arrays.asList is fixed-size and backed by the
     * split array.
     */
    private static MinutiaCombinate parseMinutiaCombinate(MinutiaCombinate minutiaCombinate) {

        String ids = minutiaCombinate.getSku();
        String[] skuIds = ids.split(";");
        List<String> skuIdList = new ArrayList<>();
        skuIdList = Arrays.asList(skuIds);
        minutiaCombinate.setSkuIdList(skuIdList);
        return minutiaCombinate;
    }

    /**
     * Builds the rows of the spec table. Four fixed rows always come first: category name, brand,
     * product code and origin. Weight, volume and supply cycle follow only when their values are
     * above zero, each with its unit text. The server attributes marked for display come last, in
     * their given order. productData must be non-null.
     */
    private List<ProductAttribute> parseProductAttribute(ProductBean productData, List<ProductAttribute> vos) {
        List<ProductAttribute> productAttributes = new ArrayList<>();

        ProductAttribute attribute = new ProductAttribute();
        attribute.setAttributeValueName("商品清单");
        attribute.setAttributeValueAlias(productData.getCategoryName());
        productAttributes.add(attribute);

        ProductAttribute attribute1 = new ProductAttribute();
        attribute1.setAttributeValueName("品牌");
        attribute1.setAttributeValueAlias(productData.getBrandName());
        productAttributes.add(attribute1);

        ProductAttribute attribute2 = new ProductAttribute();
        attribute2.setAttributeValueName("商品编码");
        // When a select code exists, it is prefixed to the product code. For example, "A" and
        // "1001" give "A1001"; without a select code only "1001" is shown.
        if (productData.getSelectCode() == null) {
            attribute2.setAttributeValueAlias(productData.getProductCode());
        } else {
            attribute2.setAttributeValueAlias(productData.getSelectCode() + productData.getProductCode());
        }
        productAttributes.add(attribute2);

        ProductAttribute attribute3 = new ProductAttribute();
        attribute3.setAttributeValueName("产地");
        attribute3.setAttributeValueAlias(productData.getProducingArea());
        productAttributes.add(attribute3);

        if (productData.getGram() > 0) {
            ProductAttribute valueVO4 = new ProductAttribute();
            valueVO4.setAttributeValueName("包装后重量");
            valueVO4.setAttributeValueAlias(productData.getGram() + " kg");
            productAttributes.add(valueVO4);
        }

        if (productData.getPackingVolume() > 0) {
            ProductAttribute valueVO5 = new ProductAttribute();
            valueVO5.setAttributeValueName("包装后体积");
            valueVO5.setAttributeValueAlias(productData.getPackingVolume() + " m³");
            productAttributes.add(valueVO5);
        }

        if (productData.getCommonSupplyCycle() > 0) {
            ProductAttribute valueVO6 = new ProductAttribute();
            valueVO6.setAttributeValueName("供货周期");
            valueVO6.setAttributeValueAlias(productData.getCommonSupplyCycle() + " 天");
            productAttributes.add(valueVO6);
        }

        // Only attributes whose isDisplay is exactly 1 are copied. The row name comes from
        // productAttributeName, not from the incoming attributeValueName.
        for (ProductAttribute vo : vos) {
            if (vo.getIsDisplay() == 1) {
                ProductAttribute attributeVO = new ProductAttribute();
                attributeVO.setAttributeValueName(vo.getProductAttributeName());
                attributeVO.setAttributeValueAlias(vo.getAttributeValueAlias());
                productAttributes.add(attributeVO);
            }
        }

        return productAttributes;
    }

    /**
     * One endpoint serves both checking and removing a shop favourite. isDel equal to 1 routes the
     * result to the cancel callback, and any other value routes it to the status callback. Error
     * results only hide loading, and transport failures show the message as a top toast.
     */
    public void judgeShopCollectStatusReq(Long shopId, Long productId, final int isDel) {
        addSubscription(BuildApi.getAPIService().judgeShopCollection(Long.valueOf(HomeApp.memberId),
                shopId, productId, isDel), new ApiCallback<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    if (isDel == 1) {
                        mvpView.cancelShopCollectSuccess(result);
                    } else {
                        mvpView.judgeShopCollectSuccess(result);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Adds the shop to favourites using its id, name and owner id. An error reply shows a fixed
     * failure toast, and a transport failure shows the server message.
     */
    public void addShopCollectReq(final long shopId, String shopName, long shopOwnerId) {
        addSubscription(BuildApi.getAPIService().addShopCollection(Long.valueOf(HomeApp.memberId),
                shopId, shopName, shopOwnerId), new ApiCallback<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    mvpView.addShopCollectSuccess(result);
                } else {
                    showTopToast("收藏失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Checks whether the product is already a favourite, using the fixed type argument 1. No
     * loading state is touched, and failures are ignored, so the view keeps its current favourite
     * state.
     */
    public void judgeCollectStatusReq(Long productId) {
        addSubscription(BuildApi.getAPIService().judgeCollection(productId, HomeApp.memberId, Integer.valueOf(1)), new ApiCallback<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                if (result != null) {
                    mvpView.judgeCollectSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Adds the product with the chosen SKU id to favourites. Only a null result counts as failure
     * here, so a result flagged as an error still reaches addCollectSuccess.
     */
    public void addCollectReq(Long productId, final long skuId) {
        addSubscription(BuildApi.getAPIService().addCollection(productId, HomeApp.memberId, 1, skuId), new ApiCallback<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                mvpView.hideLoad();
                if (result != null) {
                    mvpView.addCollectSuccess(result);
                } else {
                    showTopToast("收藏失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Removes the product from favourites with the same type argument 1. As with adding, only a
     * null result triggers the failure toast.
     */
    public void cancelCollectReq(Long productId) {
        addSubscription(BuildApi.getAPIService().cancelCollect(productId, HomeApp.memberId, Integer.valueOf(1)), new ApiCallback<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                mvpView.hideLoad();
                if (result != null) {
                    mvpView.cancelCollectSuccess(result);
                } else {
                    showTopToast("取消收藏失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Requests the shipping fee from origin to destination for the given weight, volume and
     * logistics options. Null destination province, city and district names are replaced with
     * fixed defaults, but the destination ids are sent as given. A transport failure only hides
     * loading, and the view receives the reply's data, which may itself be null.
     */
    public void getFriehtData(String originalProvince, Long originalProvinceId, String originalCity,
                              Long originalCityId, String originalDistrict, String destProvince,
                              Long destProvinceId, String destCity, Long destCityId, String destDistrict,
                              Integer isLogistics, Double gram, Double packingVolume, Integer rejectNum) {
        addSubscription(BuildApi.getAPIService().getFriehtData(originalProvince, originalProvinceId, originalCity,
                originalCityId, originalDistrict, destProvince == null ? "上海" : destProvince, destProvinceId,
                destCity == null ? "上海" : destCity, destCityId,
                destDistrict == null ? "虹口区" : destDistrict, isLogistics, gram, packingVolume,
                rejectNum, HomeApp.memberId), new ApiCallback<HttpResult<Frieght>>() {
            @Override
            public void onSuccess(HttpResult<Frieght> result) {
                mvpView.hideLoad();
                if (result != null) {
                    mvpView.getFrieghtSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads reviews, but only the first comment reaches the view, or null when the list is empty.
     * The reply's data and comment list must be non-null. A failure switches the page to the error
     * layout.
     */
    public void getCommentData(final Long productId) {
        addSubscription(BuildApi.getAPIService().getCommentData(productId, HomeApp.memberId),
                new ApiCallback<HttpResult<CommentData>>() {
                    @Override
                    public void onSuccess(HttpResult<CommentData> model) {
                        mvpView.showLayoutContent();
                        if (model != null) {
                            if (model.getData().getCommentsList().size() > 0) {
                                mvpView.getCommentSuccess(model.getData().getCommentsList().get(0));
                            } else {
                                mvpView.getCommentSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Submits the given purchase order ids from the cart and opens the cart-submit screen. The
     * order is reshaped first, and the ids string, voucher, address-switch, wallet and
     * cash-voucher values from the reply are passed along. An error reply toasts the server
     * message.
     */
    public void cartSubmitReq(final String purchaseOrderIds) {
        addSubscription(BuildApi.getAPIService().sendCartSubmit(purchaseOrderIds, HomeApp.memberId, null),
                new ApiCallback<HttpResult<SubmitData>>() {
                    @Override
                    public void onSuccess(HttpResult<SubmitData> model) {
                        mvpView.hideLoad();
                        if (model != null && !model.isError()) {
                            // 解析order数据
                            SubmitData submitData = parseSubmitData(model.getData());
                            // The original id string is stored on the parsed data so the next
                            // screen can resend it.
                            submitData.setOipIds(purchaseOrderIds);
                            // parseSubmitData modifies model.getData() in place and returns the
                            // same object, so the product ids gathered here already reflect the
                            // merged item list.
                            IntentUtils.redirectCartSubmit(context, submitData, parseStringProductIds(model.getData()), model.getData().getVoucherList(),
                                    model.getData().getSwitchAddr(), model.getData().getWalletBalance(), model.getData().getHasWallet(),
                                    model.getData().getShowBuyvouchers(), purchaseOrderIds, model.getData().getCashVoucher(), null);
                        } else {
                            MyToast.showShortToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Merges every order item of type 0 that has a product list into one combined item at the
     * front of the list. Its quantity is the sum of the merged quantities. For example, [type 0
     * with num 2, type 1, type 0 with num 1] becomes [merged with num 3, type 1]. Items of other
     * types keep their relative order.
     */
    private SubmitData parseSubmitData(SubmitData submitData) {

        Order order = submitData.getOrder();
        List<PurchaseOrderItem> orderItems = order.getPurchaseOrderItems();
        // Logs the item count before and after merging, which shows how many type-0 items were
        // folded together.
        KLog.i("解析前：" + orderItems.size());
        List<PurchaseOrderItem> tempItems = new ArrayList<>();
        List<OrderItemProduct> productList = new ArrayList<>();
        int num = 0;
        long priceSum = 0;
        for (PurchaseOrderItem orderItem : orderItems) {
            if (orderItem.getOrderItemType() == 0 && orderItem.getOrderItemProducts() != null) {
                productList.addAll(orderItem.getOrderItemProducts());
                tempItems.add(orderItem);
                num += orderItem.getNum();
                priceSum += orderItem.getRealUnitPrice();
            }
        }
        // The order's own list is modified here, so it must support removal and insertion at index
        // 0. removeAll matches items through their equals method.
        orderItems.removeAll(tempItems);
        // If every type-0 item has an empty product list, those items are removed and no combined
        // item replaces them.
        if (productList.size() > 0) {
            PurchaseOrderItem updateItem = new PurchaseOrderItem(0, "", "单品", 0, productList);
            updateItem.setNum(num);
            updateItem.setRealUnitPrice(priceSum * 100);
            orderItems.add(0, updateItem);
        }
        KLog.i("解析后：" + orderItems.size());
        order.setPurchaseOrderItems(orderItems);
        submitData.setOrder(order);
        return submitData;
    }

    /**
     * Walks every product of every order item, in list order, and appends each orderItemProductId
     * to one string passed on as the product id list. Each item's product list must be non-null.
     */
    private String parseStringProductIds(SubmitData data) {

        StringBuilder sb = new StringBuilder();
        List<PurchaseOrderItem> purchaseOrderItems = data.getOrder().getPurchaseOrderItems();
        for (int i = 0; i < purchaseOrderItems.size(); i++) {
            for (int j = 0; j < purchaseOrderItems.get(i).getOrderItemProducts().size(); j++) {
                if (i == purchaseOrderItems.get(i).getOrderItemProducts().size() - 1) {
                    sb.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId());
                } else {
                    sb.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId() + ",");
                }
            }
        }
        return sb.toString();
    }
}
