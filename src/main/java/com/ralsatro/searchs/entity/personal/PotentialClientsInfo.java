/*
 * Serializable record of one potential client: display strings for stage, level, type and house
 * type, free-text contact and preference fields, and three long timestamps. The accessors store
 * and return values unchanged, with no parsing, formatting or validation.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class PotentialClientsInfo implements Serializable{
	
	private String stageShow;//    潜在客户信息:阶段描述
	private String nickName ;//     潜在客户昵称
	private String telephone ;//     潜在客户手机号
	private String communityName ;//      小区名称
	private String houseTypeShow ;//       房型描述
	/**
	 * Held as a String, so sums or comparisons need a parse first. "3500" parses to 3500, while
	 * Integer.parseInt throws NumberFormatException for null or non-numeric text.
	 */
	private String budget ;//       预算, 单位是元, 如3500表示3500元
	private String likeProducts ;//     感兴趣产品
	private String likeBrands ;//        感兴趣品牌
	private String decorationCompany ;//装修公司
	private String wechat ;//      微信
	/**
	 * Only the display text is kept; nothing in this class maps it back to a level code.
	 */
	private String customerLevelShow ;    //套餐：VIP / 高清套餐 / 精装套餐
	private String likeMore ;//        更多需求
	private String customerTypeShow ;//     客户类型描述 "盈利强客户"
	/**
	 * Primitive long, so a missing value reads as 0 rather than null, and a 0 here cannot be told
	 * apart from an explicit zero; the same applies to the two timestamps below.
	 */
	private long goodsArriveTimestamp ; //期望发货日期 -- 毫秒数
	private long createTimestamp ;    //抢单时间 -- 毫秒数
	/**
	 * Stored and returned as the same raw long as the other two timestamps; the accessors do no
	 * conversion.
	 */
	private long deliveryTimestamp;    //交房时间
	
	
	public String getDecorationCompany() {
		return decorationCompany;
	}
	public void setDecorationCompany(String decorationCompany) {
		this.decorationCompany = decorationCompany;
	}
	public String getWechat() {
		return wechat;
	}
	public void setWechat(String wechat) {
		this.wechat = wechat;
	}
	public String getCustomerTypeShow() {
		return customerTypeShow;
	}
	public void setCustomerTypeShow(String customerTypeShow) {
		this.customerTypeShow = customerTypeShow;
	}
	public long getGoodsArriveTimestamp() {
		return goodsArriveTimestamp;
	}
	public void setGoodsArriveTimestamp(long goodsArriveTimestamp) {
		this.goodsArriveTimestamp = goodsArriveTimestamp;
	}
	public long getCreateTimestamp() {
		return createTimestamp;
	}
	public void setCreateTimestamp(long createTimestamp) {
		this.createTimestamp = createTimestamp;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getLikeProducts() {
		return likeProducts;
	}
	public void setLikeProducts(String likeProducts) {
		this.likeProducts = likeProducts;
	}
	public String getLikeMore() {
		return likeMore;
	}
	public void setLikeMore(String likeMore) {
		this.likeMore = likeMore;
	}
	public String getStageShow() {
		return stageShow;
	}
	public void setStageShow(String stageShow) {
		this.stageShow = stageShow;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getCommunityName() {
		return communityName;
	}
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}
	public String getBudget() {
		return budget;
	}
	public void setBudget(String budget) {
		this.budget = budget;
	}
	public String getHouseTypeShow() {
		return houseTypeShow;
	}
	public void setHouseTypeShow(String houseTypeShow) {
		this.houseTypeShow = houseTypeShow;
	}
	public long getDeliveryTimestamp() {
		return deliveryTimestamp;
	}
	public void setDeliveryTimestamp(long deliveryTimestamp) {
		this.deliveryTimestamp = deliveryTimestamp;
	}
	public String getLikeBrands() {
		return likeBrands;
	}
	public void setLikeBrands(String likeBrands) {
		this.likeBrands = likeBrands;
	}
	public String getCustomerLevelShow() {
		return customerLevelShow;
	}
	public void setCustomerLevelShow(String customerLevelShow) {
		this.customerLevelShow = customerLevelShow;
	}

}
