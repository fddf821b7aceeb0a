/*
 * Gathers the data for submitting an order into one serializable object: the order, product and
 * product detail, receiving address, invoice form, member, coupon lists, cash voucher, wallet
 * balance, supply cycles, display flags and identity document details. Each field is set and read
 * independently through accessors with no checks or derived values, except getMemberShipPrice,
 * which divides the stored fee by 100. The boxed fields fullPayment and customerArrivalTimestamp,
 * and all object references, stay null until set. Primitive fields default to 0 or false.
 */
package com.ralsatro.searchs.entity.cart;

import com.ralsatro.searchs.entity.cash.CashVourchData;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.entity.invoice.InvoiceForm;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.product.MinutiaBean;
import com.ralsatro.searchs.entity.product.ProductBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SubmitData implements Serializable {


	/**
	 * The fixed serialVersionUID keeps serialized instances readable after this class is rebuilt,
	 * as long as the field layout stays compatible; changing the value makes earlier serialized
	 * forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2646440954767831373L;
	
	private boolean isShow;

	/**
	 * Held as a single String; this class stores it whole and never splits or parses it.
	 */
	private String oipIds;


	private String minutiaId;
	
	private Order order;

	private MinutiaBean productMinutia;
	
	private ProductBean product;
	
	private AddressEntity receiveAddressEntity;


	private InvoiceForm invoiceApplicationForm;
	
	/**
	 * 最大货期
	 */
	private int maxCommonSupplyCycle;

	/**
	 * 一般货期
	 */
	private int commonSupplyCycle;

	/**
	 * 会员体验购费用
	 */
	private long memberShipPrice;

	/**
	 * 是否可以切换地址
	 */
	private int switchAddr;


	public String getNonMemberFreeMoneyStr() {
		return nonMemberFreeMoneyStr;
	}

	public void setNonMemberFreeMoneyStr(String nonMemberFreeMoneyStr) {
		this.nonMemberFreeMoneyStr = nonMemberFreeMoneyStr;
	}

	private String nonMemberFreeMoneyStr;//非会员买产品免运费的提示

	private int showBuyvouchers;

	private CashVourchData cashVoucher;

	/**
	 * The boxed Long is null until set, so a caller that reads it into a long must check for null
	 * first.
	 */
	private Long customerArrivalTimestamp;//选中时的时间


	/**
	 * The outer list holds groups, and each inner list is one group of CouponData.
	 */
	private ArrayList<ArrayList<CouponData>> voucherList;//优惠券

	/**
	 * Because this is a boxed Integer, null is a third state besides 1 and 0, and getFullPayment
	 * returns null until setFullPayment is called.
	 */
	private Integer fullPayment;//1：表示全款支付，0：表示支付预定金
	private Member member;

	public long getVoucherId() {
		return voucherId;
	}

	public void setVoucherId(long voucherId) {
		this.voucherId = voucherId;
	}

	/**
	 * This single voucherId is kept apart from voucherList and is 0 until set; setVoucherId does
	 * not check it against the listed coupons.
	 */
	private long voucherId;



	/**
	 * Returned exactly as stored, unlike memberShipPrice, whose getter divides by 100, so the two
	 * amounts read back on different scales.
	 */
	private long walletBalance;
	private int hasWallet;


	public long getWalletBalance() {
		return walletBalance;
	}

	public void setWalletBalance(long walletBalance) {
		this.walletBalance = walletBalance;
	}

	public int getHasWallet() {
		return hasWallet;
	}

	public void setHasWallet(int hasWallet) {
		this.hasWallet = hasWallet;
	}

	public Integer getFullPayment() {
		return fullPayment;
	}

	public void setFullPayment(Integer fullPayment) {
		this.fullPayment = fullPayment;
	}

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	/**
	 * 是否是行标品，0行标品,1非行标品
	 */
	private int isDailylife;

	public int getIsDailylife() {
		return isDailylife;
	}

	public void setIsDailylife(int isDailylife) {
		this.isDailylife = isDailylife;
	}

	/**
	 * isShow() and setShow(boolean) form the JavaBeans boolean property named "show", not
	 * "isShow".
	 */
	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public String getMinutiaId() {
		return minutiaId;
	}

	public void setMinutiaId(String minutiaId) {
		this.minutiaId = minutiaId;
	}
	
	public MinutiaBean getProductMinutia() {
		return productMinutia;
	}

	public void setProductMinutia(MinutiaBean productMinutia) {
		this.productMinutia = productMinutia;
	}

	public ProductBean getProduct() {
		return product;
	}

	public void setProduct(ProductBean product) {
		this.product = product;
	}

	public AddressEntity getReceiveAddressEntity() {
		return receiveAddressEntity;
	}

	public void setReceiveAddressEntity(AddressEntity receiveAddressEntity) {
		this.receiveAddressEntity = receiveAddressEntity;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public String getOipIds() {
		return oipIds;
	}

	public void setOipIds(String oipIds) {
		this.oipIds = oipIds;
	}

	public InvoiceForm getInvoiceApplicationForm() {
		return invoiceApplicationForm;
	}

	public void setInvoiceApplicationForm(InvoiceForm invoiceApplicationForm) {
		this.invoiceApplicationForm = invoiceApplicationForm;
	}

	public int getMaxCommonSupplyCycle() {
		return maxCommonSupplyCycle;
	}

	public void setMaxCommonSupplyCycle(int maxCommonSupplyCycle) {
		this.maxCommonSupplyCycle = maxCommonSupplyCycle;
	}

	public int getCommonSupplyCycle() {
		return commonSupplyCycle;
	}

	public void setCommonSupplyCycle(int commonSupplyCycle) {
		this.commonSupplyCycle = commonSupplyCycle;
	}

	/**
	 * Long division truncates, so a stored 29900 returns 299 and a stored 199 returns 1. The
	 * setter stores the raw value, so a get-then-set round trip shrinks the fee 100-fold.
	 */
	public long getMemberShipPrice() {
		return memberShipPrice/100;
	}

	public void setMemberShipPrice(long memberShipPrice) {
		this.memberShipPrice = memberShipPrice;
	}

	public int getSwitchAddr() {
		return switchAddr;
	}

	public void setSwitchAddr(int switchAddr) {
		this.switchAddr = switchAddr;
	}

	public int getShowBuyvouchers() {
		return showBuyvouchers;
	}

	public void setShowBuyvouchers(int showBuyvouchers) {
		this.showBuyvouchers = showBuyvouchers;
	}

	public CashVourchData getCashVoucher() {
		return cashVoucher;
	}

	public void setCashVoucher(CashVourchData cashVoucher) {
		this.cashVoucher = cashVoucher;
	}

	public Long getCustomerArrivalTimestamp() {
		return customerArrivalTimestamp;
	}

	public void setCustomerArrivalTimestamp(Long customerArrivalTimestamp) {
		this.customerArrivalTimestamp = customerArrivalTimestamp;
	}

	/**
	 * Returns the stored list object itself, so changes a caller makes to it, or to any inner
	 * list, are seen through this SubmitData as well.
	 */
	public ArrayList<ArrayList<CouponData>> getVoucherList() {
		return voucherList;
	}

	public void setVoucherList(ArrayList<ArrayList<CouponData>> voucherList) {
		this.voucherList = voucherList;
	}

	/**
	 * 非现货才展示此处
	 */
	private int showUploadIdentity;

	/**
	 * 是否需要参与商家赠送的实名运费
	 * 1参与
	 * 0非参与
	 */
	private int isIdentityAll;

	/**
	 * Plain int flags that this class does not link to spot goods or to the identity fields below,
	 * so each must be set separately.
	 */
	public int getShowUploadIdentity() {
		return showUploadIdentity;
	}

	public void setShowUploadIdentity(int showUploadIdentity) {
		this.showUploadIdentity = showUploadIdentity;
	}

	public int getIsIdentityAll() {
		return isIdentityAll;
	}

	public void setIsIdentityAll(int isIdentityAll) {
		this.isIdentityAll = isIdentityAll;
	}

	/**
	 * 身份证反面照片
	 */
	private String iReversePicOfIdentity;

	/**
	 * 身份证正面照片
	 */
	private String iPositivePicOfIdentity;

	/**
	 * 身份证号/护照号/军官证号
	 */
	private String iCertificatetypeNo;

	/**
	 * 姓名
	 */
	private String iMemberName;

	/**
	 * The lowercase i after "get" yields the JavaBeans property name iReversePicOfIdentity. A
	 * getter named getIReversePicOfIdentity would instead yield IReversePicOfIdentity, because
	 * Introspector leaves names that start with two capitals unchanged.
	 */
	public String getiReversePicOfIdentity() {
		return iReversePicOfIdentity;
	}

	public void setiReversePicOfIdentity(String iReversePicOfIdentity) {
		this.iReversePicOfIdentity = iReversePicOfIdentity;
	}

	public String getiPositivePicOfIdentity() {
		return iPositivePicOfIdentity;
	}

	public void setiPositivePicOfIdentity(String iPositivePicOfIdentity) {
		this.iPositivePicOfIdentity = iPositivePicOfIdentity;
	}

	public String getiCertificatetypeNo() {
		return iCertificatetypeNo;
	}

	public void setiCertificatetypeNo(String iCertificatetypeNo) {
		this.iCertificatetypeNo = iCertificatetypeNo;
	}

	public String getiMemberName() {
		return iMemberName;
	}

	public void setiMemberName(String iMemberName) {
		this.iMemberName = iMemberName;
	}
}
