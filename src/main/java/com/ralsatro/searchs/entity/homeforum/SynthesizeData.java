/*
 * Gathers what one forum page shows into a single serializable object: category entries, a poster
 * image, brands, a description text, recommended and ordinary products, and advert images. Each
 * list is stored by reference through its setter and returned as is, so it is null until set and
 * shared with whoever passed it in. No serialVersionUID is declared, so adding or removing fields
 * changes the identifier Java derives.
 */
package com.ralsatro.searchs.entity.homeforum;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeBrandData;
import com.ralsatro.searchs.entity.home.RecommendProductsData;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛合成实体类
 */

public class SynthesizeData implements Serializable{
    private List<ForumItemData> categoryList; // 标签集合
    private String forumPic; // 论坛海报图
    private List<HomeBrandData> brandList; // 品牌集合
    private String recommendStr; // 论坛说明
    private List<RecommendProductsData> recommendProducts;   // 推荐产品
    private List<GoodItem> productList;  // 普通产品list
    /**
     * An int switch stored and returned without checks; the class does not say which value turns
     * the advert point on.
     */
    private int isShowBrandMainPic; // 是否 打开 广告点
    /**
     * Advert image entries as delivered by the backend, per the field comment; nothing here
     * filters or orders them.
     */
    private List<AdvertisingItem> productImageUrls;  //广告图 后台数据


    public List<AdvertisingItem> getProductImageUrls() {
        return productImageUrls;
    }

    public void setProductImageUrls(List<AdvertisingItem> productImageUrls) {
        this.productImageUrls = productImageUrls;
    }

    public List<ForumItemData> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ForumItemData> categoryList) {
        this.categoryList = categoryList;
    }

    public String getForumPic() {
        return forumPic;
    }

    public void setForumPic(String forumPic) {
        this.forumPic = forumPic;
    }


    public List<HomeBrandData> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<HomeBrandData> brandList) {
        this.brandList = brandList;
    }

    public String getRecommendStr() {
        return recommendStr;
    }

    public void setRecommendStr(String recommendStr) {
        this.recommendStr = recommendStr;
    }

    public List<RecommendProductsData> getRecommendProducts() {
        return recommendProducts;
    }

    public void setRecommendProducts(List<RecommendProductsData> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }

    public List<GoodItem> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodItem> productList) {
        this.productList = productList;
    }

    public int getIsShowBrandMainPic() {
        return isShowBrandMainPic;
    }

    public void setIsShowBrandMainPic(int isShowBrandMainPic) {
        this.isShowBrandMainPic = isShowBrandMainPic;
    }
}
