/*
 * Callbacks for a product page: getDataSuccess passes the ProductDetail with its attributes, an
 * image string and a status string, getDataFailed passes an error text, and each other method
 * passes one separate result such as a cart check, comments, collection state, similar products, a
 * promotion, packages, freight or SKU data.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.base.CommResult;
import com.ralsatro.searchs.entity.collection.CollectResult;
import com.ralsatro.searchs.entity.combine.PackageItem;
import com.ralsatro.searchs.entity.product.CommentItem;
import com.ralsatro.searchs.entity.product.Frieght;
import com.ralsatro.searchs.entity.product.MinutiaResult;
import com.ralsatro.searchs.entity.product.ProductAttribute;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.product.ProductDetail;
import com.ralsatro.searchs.entity.product.Promotion;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: 产品详情接口类
 */

public interface ProductDetailView extends BaseLoadView {
    void getDataSuccess(ProductDetail detail, List<ProductAttribute> propList, String imgStr, String goodStatus);
    void getDataFailed(String errorDesc);
    void validateCartResult(CommResult detail);
    /**
     * isDirectBuy is a boxed Integer and orderItemProductId a boxed Long, so either may be null;
     * implementers need to check before unboxing.
     */
    void addCartSuccess(Integer isDirectBuy, Long orderItemProductId);
    void getCommentSuccess(CommentItem item);
    /**
     * Product collection and shop collection each have add, cancel and judge callbacks, and all
     * six pass a CollectResult.
     */
    void addCollectSuccess(CollectResult result);
    void cancelCollectSuccess(CollectResult result);
    void addShopCollectSuccess(CollectResult result);
    void cancelShopCollectSuccess(CollectResult result);
    void judgeCollectSuccess(CollectResult result);
    void judgeShopCollectSuccess(CollectResult result);
    void getSimDataSuccess(List<ProductBean> data);
    void getPromotionDataSuccess(Promotion data);
    void getPackageDataSuccess(List<PackageItem> data);
    void getFrieghtSuccess(Frieght frieght);
    void getSkuDataSuccess(MinutiaResult detail);
}
