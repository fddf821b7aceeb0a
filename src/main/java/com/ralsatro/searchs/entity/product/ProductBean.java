/*
 * Holds one product's catalogue, category, supplier, price, logistics and display data as a
 * serializable bean, with a getter and setter for each field and no logic linking fields. Most
 * money fields go into their setter unchanged and come out of their getter divided by 100 with
 * integer division, so a stored 1999 reads back as 19. The other numeric fields, including
 * freight, weight, volume and the free-shipping amount, read back exactly as set. Callers fill the
 * bean through setters and read it through getters, and no accessor depends on another having been
 * called first.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class ProductBean implements Serializable {
	/**
	 * Static, so one formatter is shared by every instance and is not part of any instance's
	 * serialized state. The pattern gives a two-digit month and day, each followed by its Chinese
	 * unit character.
	 */
	private static final DateFormat dateFormat =    new SimpleDateFormat("MM月dd日");
	/**
	 * Code, id and status come in three parallel sets, prefixed category1, category2 and category.
	 * Each field is set and read on its own, and nothing checks that the sets agree.
	 */
	private String category1Code;
	private int category1Id;
	private int category1Status;
	private String category2Code;
	private int category2Id;
	private int category2Status;
	private String categoryCode;
	private int categoryId;
	private String categoryName;
	private int categoryStatus;
	private int clickNum;
	private int commonSupplyCycle;
	private int displayNum;
	private int displaySoldNum;
	private int isImport;
	private int isPromotion;
	private String producingArea;
	private String productCode;
	/**
	 * Held as a long, while the category ids are ints. It defaults to 0 until setProductId is
	 * called.
	 */
	private long productId;
	private String productName;
	private String productPic;
	/**
	 * Raw stored value. getProductPrice scales it down by 100, so callers never see this number
	 * directly.
	 */
	private int productPrice;
	private int promoteSales;
	private int promotionPrice;
	private int soldNum;
	private int status;

	private long supplierId;
	private String supplierName;
	private int supplierStatus;
	private String brandName;
	private String countryName;
	private int beginOrderNum;    //起批数量
	private String selectCode;//用于商品详情中规格显示选中
	private boolean hasShelve;//用于下架或别处下架后，加入进货单有提示
	/**
	 * Kept as an int and not checked, so values other than 0 and 1 are stored as given.
	 */
	private int isNeedMOQMultiple;  	//是否需要最小订货量的整数倍限制（0：不需要，1：需要）
	private int virtualNum;
	/**
	 * Held as a raw long. getInstallationFee returns it divided by 100.
	 */
	private long installationFee;   //安装费
	private int spotMode;
	private int isLogistics;
	private String sku;
	/**
	 * Unlike the price fields, it is read back exactly as set, with no division by 100.
	 */
	private double frieght;
	private int transitNum;
	private double gram;  /*克重*/
	private double  packingVolume;/*包装体积*/
	private int isShowNonLowestPrice;	//是否是(非)全网最低价标记  0：不是 1：是非全网最低价
	/**
	 * Because the field itself starts with "is", its accessors are isShowFrieght and
	 * setShowFrieght, and JavaBeans introspection sees the property as showFrieght.
	 */
	private boolean isShowFrieght;  		//是否显示运费
	private long spotPrice;
	private long memberShipPrice;	//会员特惠
	private int isSelfDelivery;		//是否自有物流  0：否 1：是
	private	int isCollectFreight;		//是否到付   0：否 1：是
	private int isPet;	//是否支持宠物  0:否 1:是
	private int isDailylife;	//是否生活类  0:否 1:是
	/**
	 * A String, so it is not scaled like the numeric prices and is returned exactly as set.
	 */
	private String pricePk;  			//采购单价
	private boolean reload;
	private long brandId;
	private int companyMember;
	private long settlementPrice;
	private String brandLogo;
	private int shopType;         //店铺类型(0:普通,10:mas(总部模式))
	private int useVoucherPrice;			//使用代金券最低标准的门槛
	private int voucherDiscountPrice;	//使用代金券满足门槛时的优惠金额
	private String videoPath;  //商品视频地址
	/**
	 * Raw amount. getRebateAmount divides it by 100.
	 */
	private long rebateAmount;		//商品返利金额
	private int isDisplaySampleNum;	//是否显示销量  0：是  隐藏销量
	private int wwwType;	// 是否预售:1-不是，10-是
	private int listingPrice;//上架价
	private int freeShipping;		//商品满多少商品可以免邮 运费
	private String activityDescription;//活动描述
	private String buildUseInstructionsTel; //电话
	private String buildUseInstructionsUrl;//链接或视频
	private String buildUseInstructions;//文字工程使用说明
	private int useVoucherType;//使用代金券类型
	private String consignInfo; //内购价商品所在城市
	private String brandEnglishName;
	/**
	 * Long division by 100 drops the remainder: 12345 gives 123, 99 gives 0, and -150 gives -1
	 * because Java rounds toward zero.
	 */
	public long getRebateAmount() {
		return rebateAmount/100;
	}

	/**
	 * Stores the value unscaled. Feeding back the result of getRebateAmount therefore stores a
	 * number 100 times smaller than the one first set.
	 */
	public void setRebateAmount(long rebateAmount) {
		this.rebateAmount = rebateAmount;
	}
	public String getPricePk() {
		return pricePk;
	}

	public void setPricePk(String pricePk) {
		this.pricePk = pricePk;
	}

	/**
	 * Reads the memberId field declared further down. It returns 0 until setMemberId is called.
	 */
	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public int getIsSelfDelivery() {
		return isSelfDelivery;
	}

	public void setIsSelfDelivery(int isSelfDelivery) {
		this.isSelfDelivery = isSelfDelivery;
	}

	public int getIsCollectFreight() {
		return isCollectFreight;
	}

	public void setIsCollectFreight(int isCollectFreight) {
		this.isCollectFreight = isCollectFreight;
	}

	public int getIsPet() {
		return isPet;
	}

	public void setIsPet(int isPet) {
		this.isPet = isPet;
	}

	public int getIsDailylife() {
		return isDailylife;
	}

	public void setIsDailylife(int isDailylife) {
		this.isDailylife = isDailylife;
	}

	/**
	 * Declared after its accessors. Field order has no effect in Java.
	 */
	private long memberId;

	/**
	 * Long division by 100 of the raw value: 8800 gives 88, 8850 also gives 88.
	 */
	public long getMemberShipPrice() {
		return memberShipPrice/100;
	}

	public void setMemberShipPrice(long memberShipPrice) {
		this.memberShipPrice = memberShipPrice;
	}

	public boolean isReload() {
		return reload;
	}

	public void setReload(boolean reload) {
		this.reload = reload;
	}


	/**
	 * Returns the isShowFrieght field. The false default means freight display is off until
	 * setShowFrieght(true) is called.
	 */
	public boolean isShowFrieght() {
		return isShowFrieght;
	}

	public void setShowFrieght(boolean showFrieght) {
		this.isShowFrieght = showFrieght;
	}

	/**
	 * Divides the raw spot price by 100, so 4999 returns 49.
	 */
	public long getSpotPrice() {
		return spotPrice/100;
	}

	public void setSpotPrice(long spotPrice) {
		this.spotPrice = spotPrice;
	}


	/**
	 * Returned unscaled, as a double.
	 */
	public double getGram() {
		return gram;
	}

	public void setGram(double gram) {
		this.gram = gram;
	}

	public double getPackingVolume() {
		return packingVolume;
	}

	public void setPackingVolume(double packingVolume) {
		this.packingVolume = packingVolume;
	}

	public int getTransitNum() {
		return transitNum;
	}

	public void setTransitNum(int transitNum) {
		this.transitNum = transitNum;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	/**
	 * Returned as the stored double with no scaling, unlike the integer price getters.
	 */
	public double getFrieght() {
		return frieght;
	}

	public void setFrieght(double frieght) {
		this.frieght = frieght;
	}

	public int getIsLogistics() {
		return isLogistics;
	}

	public void setIsLogistics(int isLogistics) {
		this.isLogistics = isLogistics;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}



	public int getBeginOrderNum() {
		return beginOrderNum;
	}

	public void setBeginOrderNum(int beginOrderNum) {
		this.beginOrderNum = beginOrderNum;
	}

	public String getCategory1Code() {
		return category1Code;
	}

	public void setCategory1Code(String category1Code) {
		this.category1Code = category1Code;
	}

	public int getCategory1Id() {
		return category1Id;
	}

	public void setCategory1Id(int category1Id) {
		this.category1Id = category1Id;
	}

	public int getCategory1Status() {
		return category1Status;
	}

	public void setCategory1Status(int category1Status) {
		this.category1Status = category1Status;
	}

	public String getCategory2Code() {
		return category2Code;
	}

	public void setCategory2Code(String category2Code) {
		this.category2Code = category2Code;
	}

	public int getCategory2Id() {
		return category2Id;
	}

	public void setCategory2Id(int category2Id) {
		this.category2Id = category2Id;
	}

	public int getCategory2Status() {
		return category2Status;
	}

	public void setCategory2Status(int category2Status) {
		this.category2Status = category2Status;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getCategoryStatus() {
		return categoryStatus;
	}

	public void setCategoryStatus(int categoryStatus) {
		this.categoryStatus = categoryStatus;
	}

	public int getClickNum() {
		return clickNum;
	}

	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}

	public int getCommonSupplyCycle() {
		return commonSupplyCycle;
	}

	public void setCommonSupplyCycle(int commonSupplyCycle) {
		this.commonSupplyCycle = commonSupplyCycle;
	}

	public int getDisplayNum() {
		return displayNum;
	}

	public void setDisplayNum(int displayNum) {
		this.displayNum = displayNum;
	}

	public int getDisplaySoldNum() {
		return displaySoldNum;
	}

	public void setDisplaySoldNum(int displaySoldNum) {
		this.displaySoldNum = displaySoldNum;
	}

	public int getIsImport() {
		return isImport;
	}

	public void setIsImport(int isImport) {
		this.isImport = isImport;
	}

	public int getIsPromotion() {
		return isPromotion;
	}

	public void setIsPromotion(int isPromotion) {
		this.isPromotion = isPromotion;
	}

	public String getProducingArea() {
		return producingArea;
	}

	public void setProducingArea(String producingArea) {
		this.producingArea = producingArea;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductPic() {
		return productPic;
	}

	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}

	/**
	 * Int division by 100 truncates: 1999 returns 19, and the 99 is dropped rather than rounded
	 * up.
	 */
	public int getProductPrice() {
		return productPrice/100;
	}

	/**
	 * Stores the raw value that getProductPrice later divides by 100.
	 */
	public void setProductPrice(int productPrice) {
		this.productPrice = productPrice;
	}

	public int getPromoteSales() {
		return promoteSales;
	}

	public void setPromoteSales(int promoteSales) {
		this.promoteSales = promoteSales;
	}

	/**
	 * Same scaling as getProductPrice: 1550 returns 15.
	 */
	public int getPromotionPrice() {
		return  promotionPrice/100;
	}

	public void setPromotionPrice(int promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public int getSoldNum() {
		return soldNum;
	}

	public void setSoldNum(int soldNum) {
		this.soldNum = soldNum;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public int getSupplierStatus() {
		return supplierStatus;
	}

	public void setSupplierStatus(int supplierStatus) {
		this.supplierStatus = supplierStatus;
	}

	public String getSelectCode() {
		return selectCode;
	}

	public void setSelectCode(String selectCode) {
		this.selectCode = selectCode;
	}

	public boolean isHasShelve() {
		return hasShelve;
	}

	public void setHasShelve(boolean hasShelve) {
		this.hasShelve = hasShelve;
	}

	public int getIsNeedMOQMultiple() {
		return isNeedMOQMultiple;
	}

	public void setIsNeedMOQMultiple(int isNeedMOQMultiple) {
		this.isNeedMOQMultiple = isNeedMOQMultiple;
	}

	public int getVirtualNum() {
		return virtualNum;
	}

	public void setVirtualNum(int virtualNum) {
		this.virtualNum = virtualNum;
	}

	/**
	 * Long division by 100: 2500 returns 25.
	 */
	public long getInstallationFee() {
		return installationFee/100;
	}

	public void setInstallationFee(long installationFee) {
		this.installationFee = installationFee;
	}

	public int getSpotMode() {
		return spotMode;
	}

	public void setSpotMode(int spotMode) {
		this.spotMode = spotMode;
	}

	/**
	 * Static, so it needs no instance. It returns the single shared formatter, so a setting a
	 * caller changes on it, such as the time zone, applies to every other caller too.
	 */
	public static DateFormat getDateFormat() {
		return dateFormat;
	}

	public long getBrandId() {
		return brandId;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	public int getCompanyMember() {
		return companyMember;
	}

	public void setCompanyMember(int companyMember) {
		this.companyMember = companyMember;
	}

	/**
	 * Long division by 100 of the raw settlement price: 7305 returns 73.
	 */
	public long getSettlementPrice() {
		return settlementPrice/100;
	}

	public void setSettlementPrice(long settlementPrice) {
		this.settlementPrice = settlementPrice;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public int getShopType() {
		return shopType;
	}

	public void setShopType(int shopType) {
		this.shopType = shopType;
	}

	/**
	 * Scaled by 100 like useVoucherPrice, so the two getters give comparable whole units. A
	 * discount of 1000 reads as 10.
	 */
	public int getVoucherDiscountPrice() {
		return voucherDiscountPrice/100;
	}

	public void setVoucherDiscountPrice(int voucherDiscountPrice) {
		this.voucherDiscountPrice = voucherDiscountPrice;
	}

	/**
	 * Threshold divided by 100 with truncation: 10050 returns 100, so a threshold just above a
	 * whole unit reads as that unit.
	 */
	public int getUseVoucherPrice() {
		return useVoucherPrice/100;
	}

	public void setUseVoucherPrice(int useVoucherPrice) {
		this.useVoucherPrice = useVoucherPrice;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}


	public int getIsDisplaySampleNum() {
		return isDisplaySampleNum;
	}

	public void setIsDisplaySampleNum(int isDisplaySampleNum) {
		this.isDisplaySampleNum = isDisplaySampleNum;
	}

	public int getWwwType() {
		return wwwType;
	}

	public void setWwwType(int wwwType) {
		this.wwwType = wwwType;
	}

	/**
	 * Int division by 100, the same as the other price getters: 12000 returns 120.
	 */
	public int getListingPrice() {
		return listingPrice/100;
	}

	public void setListingPrice(int listingPrice) {
		this.listingPrice = listingPrice;
	}

	/**
	 * Returned exactly as set, without the division by 100 applied to the price getters.
	 */
	public int getFreeShipping() {
		return freeShipping;
	}

	public void setFreeShipping(int freeShipping) {
		this.freeShipping = freeShipping;
	}

	public String getActivityDescription() {
		return activityDescription;
	}

	public void setActivityDescription(String activityDescription) {
		this.activityDescription = activityDescription;
	}

	public String getBuildUseInstructionsTel() {
		return buildUseInstructionsTel;
	}

	public void setBuildUseInstructionsTel(String buildUseInstructionsTel) {
		this.buildUseInstructionsTel = buildUseInstructionsTel;
	}

	public String getBuildUseInstructionsUrl() {
		return buildUseInstructionsUrl;
	}

	public void setBuildUseInstructionsUrl(String buildUseInstructionsUrl) {
		this.buildUseInstructionsUrl = buildUseInstructionsUrl;
	}

	public String getBuildUseInstructions() {
		return buildUseInstructions;
	}

	public void setBuildUseInstructions(String buildUseInstructions) {
		this.buildUseInstructions = buildUseInstructions;
	}

	public int getUseVoucherType() {
		return useVoucherType;
	}

	public void setUseVoucherType(int useVoucherType) {
		this.useVoucherType = useVoucherType;
	}

	/**
	 * Returns the int flag unchanged. Values other than 0 and 1 are not rejected.
	 */
	public int getIsShowNonLowestPrice() {
		return isShowNonLowestPrice;
	}

	public void setIsShowNonLowestPrice(int isShowNonLowestPrice) {
		this.isShowNonLowestPrice = isShowNonLowestPrice;
	}

	public String getConsignInfo() {
		return consignInfo;
	}

	public void setConsignInfo(String consignInfo) {
		this.consignInfo = consignInfo;
	}

	public String getBrandEnglishName() {
		return brandEnglishName;
	}

	public void setBrandEnglishName(String brandEnglishName) {
		this.brandEnglishName = brandEnglishName;
	}
}
