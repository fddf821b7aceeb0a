/*
 * Gathers, around one ProductBean, the supplier, spec combination, picture lists, warehouse and
 * voucher lists, attributes, member and two sets of designated-receiver fields. Every field is
 * plain state with a getter and setter and no logic across fields. The one exception is imageStr,
 * which is reachable under two property names. Setters keep the objects and lists they are given
 * rather than copies.
 */
package com.ralsatro.searchs.entity.product;

import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.entity.personal.Member;

import java.io.Serializable;
import java.util.List;

public class ProductDetail implements Serializable{
	private int collectionNum;
	private int enterNum;
	private MinutiaCombinate productMinutia;
	private Supplier supplier;
	private ProductBean product;
	private List<ProductOtherPic> productOtherPics;
	private List<ProductDetailforPicBean> productDetailforPic;
	private OfflineWarehouseData offlineWarehouse;//联动设置的线下仓
	/**
	 * Package-private, unlike most fields here, so classes in the same package can read or replace
	 * it without the accessors. The same holds for brandVouchers and productInMembers.
	 */
	List<OfflineWarehouseData> offlineWarehouseOthers;//除了默认线下仓以外，其余有多少块供应商设置的具体线下仓
	List<BrandVouchersData> brandVouchers;//品牌优惠券
	List<ProductInMembersData> productInMembers;
	private List<ProductAttribute> productAttributes;
	private Member member;
	private String receiverCurrentName;		//指定收货人名字
	/**
	 * A boxed Long, so it stays null until set. Unboxing a null into a long throws
	 * NullPointerException.
	 */
	private Long receiverCurrentId;  			//指定收货人Id
	private String imageStr;   //图片列表
	/**
	 * Because the field starts with "is", its accessors are isShow and setShow, and JavaBeans
	 * introspection names the property show.
	 */
	private boolean isShow;	//是否关注商品 false:未关注  true:已关注
	private List<String> productPicList;
	private List<CouponData> vouchers;	//代金券
	/**
	 * Also a nullable Long, so the same unboxing rule applies.
	 */
	private Long receiverId;			//收货人
	private String receiverName;
	private boolean reload;			//重新加载
	private String sku;			//sku批量
	private int isBuildUdesk;	//是否生成Udesk
	private	String consignAddress;//商品发货地址
	private String nonMemberFreeMoneyStr;//非会员可领取优惠券的标志位
	//指定二
	private String receiverCurrentName2;		//指定收货人名字
	/**
	 * Second receiver pair, mirroring receiverCurrentId and receiverId. These are nullable too and
	 * are set and read separately from the first pair.
	 */
	private Long receiverCurrentId2;  			//指定收货人Id
	private Long receiverId2;			//收货人
	private String receiverName2;
	public String getConsignAddress() {
		return consignAddress;
	}

	public void setConsignAddress(String consignAddress) {
		this.consignAddress = consignAddress;
	}

	/**
	 * Reads the same field as getImgStr.
	 */
	public String getImageStr() {
		return imageStr;
	}

	public void setImageStr(String imageStr) {
		this.imageStr = imageStr;
	}

	public int getIsBuildUdesk() {
		return isBuildUdesk;
	}

	public void setIsBuildUdesk(int isBuildUdesk) {
		this.isBuildUdesk = isBuildUdesk;
	}

	public boolean isReload() {
		return reload;
	}

	public void setReload(boolean reload) {
		this.reload = reload;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public List<ProductAttribute> getProductAttributes() {
		return productAttributes;
	}

	public void setProductAttributes(List<ProductAttribute> productAttributes) {
		this.productAttributes = productAttributes;
	}

	/**
	 * Alias of getImageStr. Introspection reports both imageStr and imgStr, backed by one value,
	 * so writing either one overwrites the other.
	 */
	public String getImgStr() {
		return imageStr;
	}

	public void setImgStr(String imageStr) {
		this.imageStr = imageStr;
	}

	/**
	 * Price getters on the returned bean already divide by 100, so their results must not be
	 * scaled again.
	 */
	public ProductBean getProduct() {
		return product;
	}

	public void setProduct(ProductBean product) {
		this.product = product;
	}

	public List<ProductOtherPic> getProductOtherPics() {
		return productOtherPics;
	}


	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show through
	 * this getter.
	 */
	public void setProductOtherPics(List<ProductOtherPic> productOtherPics) {
		this.productOtherPics = productOtherPics;
	}

	public List<String> getProductPicList() {
		return productPicList;
	}

	public void setProductPicList(List<String> productPicList) {
		this.productPicList = productPicList;
	}

	public Supplier getSupplier() {
		return supplier;
	}

	public void setSupplier(Supplier supplier) {
		this.supplier = supplier;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean show) {
		isShow = show;
	}

	public List<ProductDetailforPicBean> getProductDetailforPic() {
		return productDetailforPic;
	}

	public void setProductDetailforPic(List<ProductDetailforPicBean> productDetailforPic) {
		this.productDetailforPic = productDetailforPic;
	}

	public int getCollectionNum() {
		return collectionNum;
	}

	public void setCollectionNum(int collectionNum) {
		this.collectionNum = collectionNum;
	}

	public int getEnterNum() {
		return enterNum;
	}

	public void setEnterNum(int enterNum) {
		this.enterNum = enterNum;
	}

	/**
	 * Null until setVouchers is called. Collection fields have no empty-list default.
	 */
	public List<CouponData> getVouchers() {
		return vouchers;
	}

	public void setVouchers(List<CouponData> vouchers) {
		this.vouchers = vouchers;
	}

	public OfflineWarehouseData getOfflineWarehouse() {
		return offlineWarehouse;
	}

	public void setOfflineWarehouse(OfflineWarehouseData offlineWarehouse) {
		this.offlineWarehouse = offlineWarehouse;
	}

	public MinutiaCombinate getProductMinutia() {
		return productMinutia;
	}

	public void setProductMinutia(MinutiaCombinate productMinutia) {
		this.productMinutia = productMinutia;
	}

	public String getReceiverCurrentName() {
		return receiverCurrentName;
	}

	public void setReceiverCurrentName(String receiverCurrentName) {
		this.receiverCurrentName = receiverCurrentName;
	}

	public Long getReceiverCurrentId() {
		return receiverCurrentId;
	}

	public void setReceiverCurrentId(Long receiverCurrentId) {
		this.receiverCurrentId = receiverCurrentId;
	}

	public Long getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(Long receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public List<OfflineWarehouseData> getOfflineWarehouseOthers() {
		return offlineWarehouseOthers;
	}

	public void setOfflineWarehouseOthers(List<OfflineWarehouseData> offlineWarehouseOthers) {
		this.offlineWarehouseOthers = offlineWarehouseOthers;
	}

	public String getReceiverCurrentName2() {
		return receiverCurrentName2;
	}

	public void setReceiverCurrentName2(String receiverCurrentName2) {
		this.receiverCurrentName2 = receiverCurrentName2;
	}

	public Long getReceiverCurrentId2() {
		return receiverCurrentId2;
	}

	public void setReceiverCurrentId2(Long receiverCurrentId2) {
		this.receiverCurrentId2 = receiverCurrentId2;
	}

	public Long getReceiverId2() {
		return receiverId2;
	}

	public void setReceiverId2(Long receiverId2) {
		this.receiverId2 = receiverId2;
	}

	public String getReceiverName2() {
		return receiverName2;
	}

	public void setReceiverName2(String receiverName2) {
		this.receiverName2 = receiverName2;
	}

	public List<BrandVouchersData> getBrandVouchers() {
		return brandVouchers;
	}

	/**
	 * Stores the given list directly, the same as the other list setters.
	 */
	public void setBrandVouchers(List<BrandVouchersData> brandVouchers) {
		this.brandVouchers = brandVouchers;
	}

	public List<ProductInMembersData> getProductInMembers() {
		return productInMembers;
	}

	public void setProductInMembers(List<ProductInMembersData> productInMembers) {
		this.productInMembers = productInMembers;
	}

	public String getNonMemberFreeMoneyStr() {
		return nonMemberFreeMoneyStr;
	}

	public void setNonMemberFreeMoneyStr(String nonMemberFreeMoneyStr) {
		this.nonMemberFreeMoneyStr = nonMemberFreeMoneyStr;
	}
}
