/*
 * Holds one purchase order's details as a mutable bean. It carries delivery address parts,
 * timestamps, status and mode codes, monetary amounts, nested item lists, invoice and identity
 * fields, and preformatted display strings. Several amount getters divide the stored value by 100
 * on the way out, so a stored 12345 reads back as 123.45. The matching setters store the value
 * unchanged, so a value read through such a getter and passed back to its setter ends up a
 * hundredth of its first size. Lists and nested objects are kept by reference, exactly as given.
 */
package com.ralsatro.searchs.entity.order;

import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.entity.personal.PurchaseOrderInfo;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * No constructor is declared, so a new instance has every numeric instance field at zero and every
 * object field null until its setter is called.
 */
public class OrderDetail {
	private String museumId;
	private String museumName;
	private String deliverySingleNo;
	/**
	 * Returned as stored; unlike the amount fields below, its getter applies no division.
	 */
	private long effectiveTime;
	private String address;
	private String area;
	private String city;
	private long createdTimestamp;
	/**
	 * fare, needPayAmount, totalAmount, payedAmount, taxTotal and returnInsurance hold the value
	 * exactly as set and are divided by 100 only when read, so the setter and the getter work in
	 * different scales.
	 */
	private double fare;
	private String invoiceTitle;
	private int deliveryMode;
	private int invoiceType;
	
	private String mobilePhone;
	private double needPayAmount;
	private String postscript;
	private String productBrief;
	private int productNum;
	private String province;
	private long purchaseOrderId;
	private String receiverName;
	private int status;
	private double totalAmount;
	/**
	 * This field and statusChangedTimestamp are plain longs passed through unchanged; their
	 * accessors do no date conversion.
	 */
	private long customerArrivalTimestamp;
	private long statusChangedTimestamp;
	private double payedAmount;
	/**
	 * An int, so its getter uses integer division and any part below 100 is lost on read.
	 */
	private int totalInstallationFee;
	private double taxTotal;
	/**
	 * Kept as an int flag rather than a boolean and returned exactly as set; the class gives no
	 * meaning to particular values.
	 */
	private int isCanPay;
	/**
	 * Not scaled on read, unlike the amount fields above.
	 */
	private int yakoolCoin;
	
	
	/**
	 * Both item lists are held by reference, and their getters return the same list object, so
	 * changes made through either side are visible to the other.
	 */
	private List<PurchaseOrderItem> purchaseOrderItems;		
	private List<OrderItemProduct> orderItemProducts;
		/**
		 * Held by reference and independent of the flat province, city, area and address strings
		 * above; nothing here copies one into the other.
		 */
		private AddressEntity addressEntityBean;
	//下面的为UI需要使用的金额字段
	private String productPriceShow;
	/**
	 * These display strings are filled from outside; no accessor in this class derives them from
	 * the numeric amounts, so the two can differ if only one side is updated.
	 */
	private String voucherPriceShow;
	private String farePriceShow;
	/**
	 * A second fare display string alongside farePriceShow; the two are stored independently.
	 */
	private String farePriceShowC;
	private String taxPriceShow;
	private String memberShipFeeShow;
	private String halfPaymentPriceShow;
	private String lastPaymentPriceShow;
	private String statusShow;
	private String transferStatusString;
	/**
	 * An int display flag with matching text in payBtnShowString; the two are set separately and
	 * are not kept in step here.
	 */
	private int payBtnShow;
	private String payBtnShowString;
	private String lubanDeliveryShow;
	private String lubanInstallPriceShow;
	private String needPayFullPrice;
	private String needPayCeilPrice;
	private String needPayFloorPrice;
	private String alreadyPayCeilPrice;
	private String alreadyFinshPrice;
	
// 品牌名
	private String brandName;
// 商户ID
	private long supplierId;
	private long brandId;
	private int canRefundBtnShow;
	private String businessInvoiceNo;
	private String addressAndPhoneForInvoice;
	private int isShowReceiveOrder;
//	bankAccount
	private String bankAccount;
//	bankAddress
	private String bankAddress;

	/**
	 * Public and also reachable through its getter and setter, so it can be assigned directly
	 * without going through the setter.
	 */
	public PurchaseOrderInfo purchaseOrderInfo;
// 组合物品促销字段
	private String cashVoucherAmountShow;
	private String fullReductionAmountShow;
	/**
	 * A long, so its getter truncates toward zero when it divides by 100.
	 */
	private long memberRebateTotalAmount;
	private String walletAmountShow;
	private double returnInsurance;

	
	// 个税发票所需的字段
	private String reversePicOfIdentity;
	private String positivePicOfIdentity;
	private String certificatetypeNo;
	private String name;

	public long getMemberRebateTotalAmount()
	{
		// Long division drops the remainder: a stored 1999 reads as 19, and 99 reads as 0.
		return memberRebateTotalAmount/100;
	}

	public void setMemberRebateTotalAmount(long memberRebateTotalAmount)
	{
		// Stored unscaled. If the getter's result is passed back in here, the next read divides it
		// by 100 a second time.
		this.memberRebateTotalAmount = memberRebateTotalAmount;
	}

	public String getWalletAmountShow()
	{
		return walletAmountShow;
	}

	public void setWalletAmountShow(String walletAmountShow)
	{
		this.walletAmountShow = walletAmountShow;
	}

	public double getReturnInsurance()
	{
		// Dividing by 100.0 keeps the fraction, so a stored 250 reads as 2.5.
		return returnInsurance/100.0;
	}

	public void setReturnInsurance(double returnInsurance)
	{
		this.returnInsurance = returnInsurance;
	}
	
	public double getPayedAmount() {
		// A stored 1999 reads as 19.99.
		return payedAmount/100.0;
	}

	public void setPayedAmount(double payedAmount) {
		this.payedAmount = payedAmount;
	}

	public String getMuseumId() {
		return museumId;
	}

	public void setMuseumId(String museumId) {
		this.museumId = museumId;
	}

	public String getMuseumName() {
		return museumName;
	}

	public void setMuseumName(String museumName) {
		this.museumName = museumName;
	}

	/**
	 * @return the deliverySingleNo
	 */
	public String getDeliverySingleNo() {
		return deliverySingleNo;
	}

	/**
	 * @param deliverySingleNo the deliverySingleNo to set
	 */
	public void setDeliverySingleNo(String deliverySingleNo) {
		this.deliverySingleNo = deliverySingleNo;
	}

	/**
	 * @return the deliveryMode
	 */
	public int getDeliveryMode() {
		// OrderDetailData has its own deliveryMode field, and this copy is not kept in sync with
		// it.
		return deliveryMode;
	}

	/**
	 * @param deliveryMode the deliveryMode to set
	 */
	public void setDeliveryMode(int deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	/**
	 * @return the effectiveTime
	 */
	public long getEffectiveTime() {
		return effectiveTime;
	}

	/**
	 * @param effectiveTime the effectiveTime to set
	 */
	public void setEffectiveTime(long effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	/**
	 * @return the totalInstallationFee
	 */
	public int getTotalInstallationFee() {
		// Integer division on an int: a stored 250 reads as 2, and anything under 100 reads as 0.
		return totalInstallationFee/100;
	}

	/**
	 * @param totalInstallationFee the totalInstallationFee to set
	 */
	public void setTotalInstallationFee(int totalInstallationFee) {
		// Stores the raw value; reading it back through the getter gives a hundredth of it,
		// truncated.
		this.totalInstallationFee = totalInstallationFee;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the area
	 */
	public String getArea() {
		return area;
	}

	/**
	 * @param area the area to set
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @param city the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return the createdTimestamp
	 */
	public long getCreatedTimestamp() {
		return createdTimestamp;
	}

	/**
	 * @param createdTimestamp the createdTimestamp to set
	 */
	public void setCreatedTimestamp(long createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}

	/**
	 * @return the fare
	 */
	public double getFare() {
		// A stored 1500 reads as 15.0.
		return fare/100.0;
	}

	/**
	 * @param fare the fare to set
	 */
	public void setFare(double fare) {
		this.fare = fare;
	}

	/**
	 * @return the invoiceTitle
	 */
	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	/**
	 * @param invoiceTitle the invoiceTitle to set
	 */
	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	/**
	 * @return the invoiceType
	 */
	public int getInvoiceType() {
		return invoiceType;
	}

	/**
	 * @param invoiceType the invoiceType to set
	 */
	public void setInvoiceType(int invoiceType) {
		this.invoiceType = invoiceType;
	}

	/**
	 * @return the mobilePhone
	 */
	public String getMobilePhone() {
		return mobilePhone;
	}

	/**
	 * @param mobilePhone the mobilePhone to set
	 */
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * @return the needPayAmount
	 */
	public double getNeedPayAmount() {
		// The literal 100 is an int, but the field is a double, so this is floating-point
		// division: 1999 reads as 19.99, not 19.
		return needPayAmount/100;
	}

	/**
	 * @param needPayAmount the needPayAmount to set
	 */
	public void setNeedPayAmount(double needPayAmount) {
		this.needPayAmount = needPayAmount;
	}

	/**
	 * @return the postscript
	 */
	public String getPostscript() {
		return postscript;
	}

	/**
	 * @param postscript the postscript to set
	 */
	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}

	/**
	 * @return the productBrief
	 */
	public String getProductBrief() {
		return productBrief;
	}

	/**
	 * @param productBrief the productBrief to set
	 */
	public void setProductBrief(String productBrief) {
		this.productBrief = productBrief;
	}

	/**
	 * @return the productNum
	 */
	public int getProductNum() {
		// A count stored as given; it is not computed from the item lists.
		return productNum;
	}

	/**
	 * @param productNum the productNum to set
	 */
	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	/**
	 * @return the province
	 */
	public String getProvince() {
		return province;
	}

	/**
	 * @param province the province to set
	 */
	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * @return the purchaseOrderId
	 */
	public long getPurchaseOrderId() {
		// OrderItemProduct also carries a purchaseOrderId, and nothing in these classes checks
		// that an item's id matches the order holding it.
		return purchaseOrderId;
	}

	/**
	 * @param purchaseOrderId the purchaseOrderId to set
	 */
	public void setPurchaseOrderId(long purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	/**
	 * @return the receiverName
	 */
	public String getReceiverName() {
		return receiverName;
	}

	/**
	 * @param receiverName the receiverName to set
	 */
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		// An int code returned as set; statusShow holds display text separately and is not derived
		// from this code.
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return the totalAmount
	 */
	public double getTotalAmount() {
		// A stored 10000 reads as 100.0.
		return totalAmount/100.0;
	}

	/**
	 * @param totalAmount the totalAmount to set
	 */
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * @return the purchaseOrderItems
	 */
	public List<PurchaseOrderItem> getPurchaseOrderItems() {
		return purchaseOrderItems;
	}

	/**
	 * @param purchaseOrderItems the purchaseOrderItems to set
	 */
	public void setPurchaseOrderItems(List<PurchaseOrderItem> purchaseOrderItems) {
		// The list is stored as given, null included, and the getter returns null until this is
		// called.
		this.purchaseOrderItems = purchaseOrderItems;
	}

	/**
	 * @return the orderItemProducts
	 */
	public List<OrderItemProduct> getOrderItemProducts() {
		return orderItemProducts;
	}

	/**
	 * @param orderItemProducts the orderItemProducts to set
	 */
	public void setOrderItemProducts(List<OrderItemProduct> orderItemProducts) {
		this.orderItemProducts = orderItemProducts;
	}

	public AddressEntity getAddressEntityBean() {
		return addressEntityBean;
	}

	public void setAddressEntityBean(AddressEntity addressEntityBean) {
		this.addressEntityBean = addressEntityBean;
	}

	/**
	 * @return the customerArrivalTimestamp
	 */
	public long getCustomerArrivalTimestamp() {
		return customerArrivalTimestamp;
	}

	/**
	 * @param customerArrivalTimestamp the customerArrivalTimestamp to set
	 */
	public void setCustomerArrivalTimestamp(long customerArrivalTimestamp) {
		this.customerArrivalTimestamp = customerArrivalTimestamp;
	}

	/**
	 * @return the statusChangedTimestamp
	 */
	public long getStatusChangedTimestamp() {
		return statusChangedTimestamp;
	}

	/**
	 * @param statusChangedTimestamp the statusChangedTimestamp to set
	 */
	public void setStatusChangedTimestamp(long statusChangedTimestamp) {
		this.statusChangedTimestamp = statusChangedTimestamp;
	}

	public int getIsCanPay() {
		return isCanPay;
	}

	public void setIsCanPay(int isCanPay) {
		this.isCanPay = isCanPay;
	}

	/**
	 * @return the taxTotal
	 */
	public double getTaxTotal() {
		// Divides by 100.0 like the other double amounts, so a stored 37 reads as 0.37.
		return taxTotal/100.0;
	}

	/**
	 * @param taxTotal the taxTotal to set
	 */
	public void setTaxTotal(double taxTotal) {
		this.taxTotal = taxTotal;
	}

	private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private String parseTime() {
		Timestamp ts = new Timestamp(this.createdTimestamp);
		return dateFormat.format(ts);
	}

	/**
	 * @return the yakoolCoin
	 */
	public int getYakoolCoin() {
		return yakoolCoin;
	}

	/**
	 * @param yakoolCoin the yakoolCoin to set
	 */
	public void setYakoolCoin(int yakoolCoin) {
		this.yakoolCoin = yakoolCoin;
	}

	public String getProductPriceShow() {
		return productPriceShow;
	}

	public void setProductPriceShow(String productPriceShow) {
		this.productPriceShow = productPriceShow;
	}

	public String getVoucherPriceShow() {
		return voucherPriceShow;
	}

	public void setVoucherPriceShow(String voucherPriceShow) {
		this.voucherPriceShow = voucherPriceShow;
	}

	public String getFarePriceShow() {
		return farePriceShow;
	}

	public void setFarePriceShow(String farePriceShow) {
		this.farePriceShow = farePriceShow;
	}

	public String getTaxPriceShow() {
		return taxPriceShow;
	}

	public void setTaxPriceShow(String taxPriceShow) {
		this.taxPriceShow = taxPriceShow;
	}

	public String getMemberShipFeeShow() {
		return memberShipFeeShow;
	}

	public void setMemberShipFeeShow(String memberShipFeeShow) {
		this.memberShipFeeShow = memberShipFeeShow;
	}

	public String getHalfPaymentPriceShow() {
		return halfPaymentPriceShow;
	}

	public void setHalfPaymentPriceShow(String halfPaymentPriceShow) {
		this.halfPaymentPriceShow = halfPaymentPriceShow;
	}

	public String getLastPaymentPriceShow() {
		return lastPaymentPriceShow;
	}

	public void setLastPaymentPriceShow(String lastPaymentPriceShow) {
		this.lastPaymentPriceShow = lastPaymentPriceShow;
	}

	public String getStatusShow() {
		return statusShow;
	}

	public void setStatusShow(String statusShow) {
		this.statusShow = statusShow;
	}

	public String getTransferStatusString() {
		return transferStatusString;
	}

	public void setTransferStatusString(String transferStatusString) {
		this.transferStatusString = transferStatusString;
	}

	public int getPayBtnShow() {
		return payBtnShow;
	}

	public void setPayBtnShow(int payBtnShow) {
		this.payBtnShow = payBtnShow;
	}

	public String getPayBtnShowString() {
		return payBtnShowString;
	}

	public void setPayBtnShowString(String payBtnShowString) {
		this.payBtnShowString = payBtnShowString;
	}

	public String getFarePriceShowC() {
		return farePriceShowC;
	}

	public void setFarePriceShowC(String farePriceShowC) {
		this.farePriceShowC = farePriceShowC;
	}

	public String getLubanDeliveryShow() {
		return lubanDeliveryShow;
	}

	public void setLubanDeliveryShow(String lubanDeliveryShow) {
		this.lubanDeliveryShow = lubanDeliveryShow;
	}

	public String getLubanInstallPriceShow() {
		return lubanInstallPriceShow;
	}

	public void setLubanInstallPriceShow(String lubanInstallPriceShow) {
		this.lubanInstallPriceShow = lubanInstallPriceShow;
	}

	public String getNeedPayFullPrice() {
		return needPayFullPrice;
	}

	public void setNeedPayFullPrice(String needPayFullPrice) {
		this.needPayFullPrice = needPayFullPrice;
	}

	public String getNeedPayCeilPrice() {
		return needPayCeilPrice;
	}

	public void setNeedPayCeilPrice(String needPayCeilPrice) {
		this.needPayCeilPrice = needPayCeilPrice;
	}

	public String getNeedPayFloorPrice() {
		return needPayFloorPrice;
	}

	public void setNeedPayFloorPrice(String needPayFloorPrice) {
		this.needPayFloorPrice = needPayFloorPrice;
	}

	public String getAlreadyPayCeilPrice() {
		return alreadyPayCeilPrice;
	}

	public void setAlreadyPayCeilPrice(String alreadyPayCeilPrice) {
		this.alreadyPayCeilPrice = alreadyPayCeilPrice;
	}

	public String getAlreadyFinshPrice() {
		return alreadyFinshPrice;
	}

	public void setAlreadyFinshPrice(String alreadyFinshPrice) {
		this.alreadyFinshPrice = alreadyFinshPrice;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public long getSupplierId() {
		// This is the order-level supplier id. Each OrderItemProduct carries its own supplierId,
		// and nothing here checks that the two match.
		return supplierId;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	public long getBrandId() {
		return brandId;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	/**
	 * @return the canRefundBtnShow
	 */
	public int getCanRefundBtnShow() {
		// Returned as set; the class does not derive it from status or from any other field.
		return canRefundBtnShow;
	}

	/**
	 * @param canRefundBtnShow the canRefundBtnShow to set
	 */
	public void setCanRefundBtnShow(int canRefundBtnShow) {
		this.canRefundBtnShow = canRefundBtnShow;
	}

	/**
	 * @return the businessInvoiceNo
	 */
	public String getBusinessInvoiceNo() {
		return businessInvoiceNo;
	}

	/**
	 * @param businessInvoiceNo the businessInvoiceNo to set
	 */
	public void setBusinessInvoiceNo(String businessInvoiceNo) {
		this.businessInvoiceNo = businessInvoiceNo;
	}

	public String getAddressAndPhoneForInvoice() {
		return addressAndPhoneForInvoice;
	}

	public void setAddressAndPhoneForInvoice(String addressAndPhoneForInvoice) {
		this.addressAndPhoneForInvoice = addressAndPhoneForInvoice;
	}

	public String getBankAddress() {
		return bankAddress;
	}

	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public int getIsShowReceiveOrder() {
		return isShowReceiveOrder;
	}

	public void setIsShowReceiveOrder(int isShowReceiveOrder) {
		this.isShowReceiveOrder = isShowReceiveOrder;
	}

	public PurchaseOrderInfo getPurchaseOrderInfo() {
		return purchaseOrderInfo;
	}

	public void setPurchaseOrderInfo(PurchaseOrderInfo purchaseOrderInfo) {
		this.purchaseOrderInfo = purchaseOrderInfo;
	}

	public String getCashVoucherAmountShow() {
		return cashVoucherAmountShow;
	}

	public void setCashVoucherAmountShow(String cashVoucherAmountShow) {
		this.cashVoucherAmountShow = cashVoucherAmountShow;
	}

	public String getFullReductionAmountShow() {
		return fullReductionAmountShow;
	}

	public void setFullReductionAmountShow(String fullReductionAmountShow) {
		this.fullReductionAmountShow = fullReductionAmountShow;
	}

	public String getReversePicOfIdentity() {
		return reversePicOfIdentity;
	}

	public void setReversePicOfIdentity(String reversePicOfIdentity) {
		this.reversePicOfIdentity = reversePicOfIdentity;
	}

	public String getPositivePicOfIdentity() {
		return positivePicOfIdentity;
	}

	public void setPositivePicOfIdentity(String positivePicOfIdentity) {
		this.positivePicOfIdentity = positivePicOfIdentity;
	}

	public String getCertificatetypeNo() {
		return certificatetypeNo;
	}

	public void setCertificatetypeNo(String certificatetypeNo) {
		this.certificatetypeNo = certificatetypeNo;
	}

	public String getName() {
		// Part of the identity fields and distinct from receiverName; the two are set separately.
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
