/*
 * Groups one coin record, a wrapper of coin orders, a head image string and a list of recommended
 * products. It has only plain accessors and no logic.
 */
package com.ralsatro.searchs.entity.member;

import com.ralsatro.searchs.entity.product.ProductBean;

import java.util.List;

public class CoinOrderBean {
    public  YakoolCoin yakoolCoin;
    public CoinOrder2Bean listYakoolCoinOrders;
    /**
     * Starts as an empty string rather than null, so a reader that never set a head image still
     * gets a non-null value, unless the setter is later passed null.
     */
    public String headImg = "";
    public List<ProductBean> recommendProducts;

    public CoinOrderBean() {

    }

    public YakoolCoin getYakoolCoin() {
        return yakoolCoin;
    }

    public void setYakoolCoin(YakoolCoin yakoolCoin) {
        this.yakoolCoin = yakoolCoin;
    }

    public CoinOrder2Bean getListYakoolCoinOrders() {
        return listYakoolCoinOrders;
    }

    public void setListYakoolCoinOrders(CoinOrder2Bean listYakoolCoinOrders) {
        this.listYakoolCoinOrders = listYakoolCoinOrders;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public List<ProductBean> getRecommendProducts() {
        return recommendProducts;
    }

    public void setRecommendProducts(List<ProductBean> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }
}
