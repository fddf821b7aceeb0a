/*
 * Serializable holder for the counts, int switch values, receiver details and two lists that one
 * personal-center response carries. Every member is a private or package-private field with a
 * plain getter and setter that neither checks nor transforms the value, so whatever is set is
 * exactly what is read back. No field is derived from another and no setter touches more than one
 * field, so keeping related values consistent is up to whoever fills the object. Call order does
 * not matter: unset int fields read as 0, and unset Long, String and List fields read as null.
 */
package com.ralsatro.searchs.entity.personal;

import com.ralsatro.searchs.entity.ally.VoucherRechargeData;
import com.ralsatro.searchs.entity.product.ProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and bytes written by the old shape then fail to
 * deserialize into the new one.
 */
public class PersonalCenterInfo implements Serializable{
	
	/**
	 * Plain int with no range check; the object stores any value and attaches no meaning to it.
	 */
	private int accountType;
	
	/**
	 * This counter is spelled "waiting", while watingPayCount and watingGoodsCount below are
	 * spelled "wating". Bean-style accessors keep each field's own spelling, so renaming any of
	 * them changes the property name that name-based mapping sees.
	 */
	private int waitingConsignCount;
	
	private int watingPayCount;
	private int watingGoodsCount;
	private int voucherCount;
	private int internalOrderCount;
	private int externalOrderCount;
	private int productCount;
	private int historyCount;
	private int shopCount;
	
	/**
	 * Package-private, unlike most fields here, so classes in this package can read or replace the
	 * list without going through the accessors.
	 */
	List<ProductBean> similarProducts;
	
	private int receiptCount;//待开收据
	private int orderCount;  //待开发票
	/**
	 * Separate from voucherCount: no accessor copies, adds or compares one to the other.
	 */
	private int voucherCount1;
	private int issueVoucher;
	private int activateVoucher;
	private int activeSuperMan;
	private int viewVoucher;
	private int viewCashCoupon;
	private int viewFullminusCoupon;
	private int viewReport;
	private int viewWallet;
	private int inviteDistributors;
	private int intendedCustomer;
	private int sunflowerMember;
	private int voucherActiveSuperMan;//兑换券的季节超人
	
	private int offLineactiveSuperMan;//线下季节超人
	
	private int walletActiveSuperMan;
	private int tumallShow;
	
	private int canBackCashVoucher;
	
	/**
	 * First of four receiver fields (current name, id, name, current id), each set on its own, so
	 * an object can end up holding an id from one receiver and a name from another. The Long ids
	 * are boxed and read null when never set, so unboxing one into a long throws
	 * NullPointerException.
	 */
	private String receiverCurrentName;
	
	private Long receiverId;
	
	private String receiverName;
	
	private Long receiverCurrentId;
	
	/**
	 * Declared before sendRedPacketShow1 but not tied to it; the numeric suffixes neither order
	 * nor link the two fields.
	 */
	private int sendRedPacketShow2;
	
	private int friendFunctionShow;
	
	private int sendCashShow;
	
	private int sendRedPacketShow1;
	
	private int friendWalletShow;
	
	private int experienceShopShow;
	
	/**
	 * Second receiver set, mirroring the four fields above with a 2 suffix. The two sets share no
	 * state, and setting one never clears or overwrites the other.
	 */
	private String receiverCurrentName2;
	
	private Long receiverId2;
	
	private String receiverName2;
	
	private Long receiverCurrentId2;
	
	private int sendCashVoucherShow;
	
	private int writeOffBrandVoucherShow;
	
	private int brandVoucherShow;
	
	private int sendCashPackageShow;
	
	private int nowHomeShow;
	
    public int getNowHomeShow() {
        return nowHomeShow;
    }

    public void setNowHomeShow(int nowHomeShow) {
        this.nowHomeShow = nowHomeShow;
    }

    /**
     * Package-private like similarProducts, and declared after the nowHomeShow accessors; that
     * placement does not change behaviour.
     */
    List<VoucherRechargeData> voucherRecharges;

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public int getWatingPayCount() {
		return watingPayCount;
	}

	public void setWatingPayCount(int watingPayCount) {
		this.watingPayCount = watingPayCount;
	}

	public int getWatingGoodsCount() {
		return watingGoodsCount;
	}

	public void setWatingGoodsCount(int watingGoodsCount) {
		this.watingGoodsCount = watingGoodsCount;
	}

	public int getVoucherCount() {
		return voucherCount;
	}

	public void setVoucherCount(int voucherCount) {
		this.voucherCount = voucherCount;
	}

	public int getInternalOrderCount() {
		return internalOrderCount;
	}

	public void setInternalOrderCount(int internalOrderCount) {
		this.internalOrderCount = internalOrderCount;
	}

	public int getExternalOrderCount() {
		return externalOrderCount;
	}

	public void setExternalOrderCount(int externalOrderCount) {
		this.externalOrderCount = externalOrderCount;
	}

	public int getProductCount() {
		return productCount;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public int getHistoryCount() {
		return historyCount;
	}

	public void setHistoryCount(int historyCount) {
		this.historyCount = historyCount;
	}

	public int getShopCount() {
		return shopCount;
	}

	public void setShopCount(int shopCount) {
		this.shopCount = shopCount;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing elements through the
	 * result changes what every later reader of this object sees.
	 */
	public List<ProductBean> getSimilarProducts() {
		return similarProducts;
	}

	/**
	 * Stores the given reference without copying it, so later changes made through the caller's
	 * list show up here; passing null makes the getter return null.
	 */
	public void setSimilarProducts(List<ProductBean> similarProducts) {
		this.similarProducts = similarProducts;
	}

	public int getReceiptCount() {
		return receiptCount;
	}

	public void setReceiptCount(int receiptCount) {
		this.receiptCount = receiptCount;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public int getVoucherCount1() {
		return voucherCount1;
	}

	public void setVoucherCount1(int voucherCount1) {
		this.voucherCount1 = voucherCount1;
	}

	public int getIssueVoucher() {
		return issueVoucher;
	}

	public void setIssueVoucher(int issueVoucher) {
		this.issueVoucher = issueVoucher;
	}

	public int getActivateVoucher() {
		return activateVoucher;
	}

	public void setActivateVoucher(int activateVoucher) {
		this.activateVoucher = activateVoucher;
	}

	public int getViewVoucher() {
		return viewVoucher;
	}

	public void setViewVoucher(int viewVoucher) {
		this.viewVoucher = viewVoucher;
	}

	public int getViewCashCoupon() {
		return viewCashCoupon;
	}

	public void setViewCashCoupon(int viewCashCoupon) {
		this.viewCashCoupon = viewCashCoupon;
	}

	public int getViewFullminusCoupon() {
		return viewFullminusCoupon;
	}

	public void setViewFullminusCoupon(int viewFullminusCoupon) {
		this.viewFullminusCoupon = viewFullminusCoupon;
	}

	public int getViewReport() {
		return viewReport;
	}

	public void setViewReport(int viewReport) {
		this.viewReport = viewReport;
	}

	public int getViewWallet() {
		return viewWallet;
	}

	public void setViewWallet(int viewWallet) {
		this.viewWallet = viewWallet;
	}

	public int getInviteDistributors() {
		return inviteDistributors;
	}

	public void setInviteDistributors(int inviteDistributors) {
		this.inviteDistributors = inviteDistributors;
	}

	public int getIntendedCustomer() {
		return intendedCustomer;
	}

	public void setIntendedCustomer(int intendedCustomer) {
		this.intendedCustomer = intendedCustomer;
	}

	public int getSunflowerMember() {
		return sunflowerMember;
	}

	public void setSunflowerMember(int sunflowerMember) {
		this.sunflowerMember = sunflowerMember;
	}

	public int getActiveSuperMan() {
		return activeSuperMan;
	}

	public void setActiveSuperMan(int activeSuperMan) {
		this.activeSuperMan = activeSuperMan;
	}

	public int getVoucherActiveSuperMan() {
		return voucherActiveSuperMan;
	}

	public void setVoucherActiveSuperMan(int voucherActiveSuperMan) {
		this.voucherActiveSuperMan = voucherActiveSuperMan;
	}

	public int getOffLineactiveSuperMan() {
		return offLineactiveSuperMan;
	}

	public void setOffLineactiveSuperMan(int offLineactiveSuperMan) {
		this.offLineactiveSuperMan = offLineactiveSuperMan;
	}

	public int getWalletActiveSuperMan() {
		return walletActiveSuperMan;
	}

	public void setWalletActiveSuperMan(int walletActiveSuperMan) {
		this.walletActiveSuperMan = walletActiveSuperMan;
	}

	public int getTumallShow() {
		return tumallShow;
	}

	public void setTumallShow(int tumallShow) {
		this.tumallShow = tumallShow;
	}

	public int getCanBackCashVoucher() {
		return canBackCashVoucher;
	}

	public void setCanBackCashVoucher(int canBackCashVoucher) {
		this.canBackCashVoucher = canBackCashVoucher;
	}

	public String getReceiverCurrentName() {
		return receiverCurrentName;
	}

	public void setReceiverCurrentName(String receiverCurrentName) {
		this.receiverCurrentName = receiverCurrentName;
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

	public Long getReceiverCurrentId() {
		return receiverCurrentId;
	}

	public void setReceiverCurrentId(Long receiverCurrentId) {
		this.receiverCurrentId = receiverCurrentId;
	}

	public int getWaitingConsignCount() {
		return waitingConsignCount;
	}

	public void setWaitingConsignCount(int waitingConsignCount) {
		this.waitingConsignCount = waitingConsignCount;
	}

	public int getSendRedPacketShow2() {
		return sendRedPacketShow2;
	}

	public void setSendRedPacketShow2(int sendRedPacketShow2) {
		this.sendRedPacketShow2 = sendRedPacketShow2;
	}

	public int getFriendFunctionShow() {
		return friendFunctionShow;
	}

	public void setFriendFunctionShow(int friendFunctionShow) {
		this.friendFunctionShow = friendFunctionShow;
	}

	public int getSendCashShow() {
		return sendCashShow;
	}

	public void setSendCashShow(int sendCashShow) {
		this.sendCashShow = sendCashShow;
	}

	public int getSendRedPacketShow1() {
		return sendRedPacketShow1;
	}

	public void setSendRedPacketShow1(int sendRedPacketShow1) {
		this.sendRedPacketShow1 = sendRedPacketShow1;
	}

	public int getFriendWalletShow() {
		return friendWalletShow;
	}

	public void setFriendWalletShow(int friendWalletShow) {
		this.friendWalletShow = friendWalletShow;
	}

    public List<VoucherRechargeData> getVoucherRecharges() {
        return voucherRecharges;
    }

    /**
     * Same reference handling as setSimilarProducts: the list is kept exactly as given, null
     * included.
     */
    public void setVoucherRecharges(List<VoucherRechargeData> voucherRecharges) {
        this.voucherRecharges = voucherRecharges;
    }

    public int getExperienceShopShow() {
        return experienceShopShow;
    }

    public void setExperienceShopShow(int experienceShopShow) {
        this.experienceShopShow = experienceShopShow;
    }

	public String getReceiverCurrentName2() {
		return receiverCurrentName2;
	}

	public void setReceiverCurrentName2(String receiverCurrentName2) {
		this.receiverCurrentName2 = receiverCurrentName2;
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

	public Long getReceiverCurrentId2() {
		return receiverCurrentId2;
	}

	public void setReceiverCurrentId2(Long receiverCurrentId2) {
		this.receiverCurrentId2 = receiverCurrentId2;
	}

	public int getSendCashVoucherShow() {
		return sendCashVoucherShow;
	}

	public void setSendCashVoucherShow(int sendCashVoucherShow) {
		this.sendCashVoucherShow = sendCashVoucherShow;
	}

	public int getWriteOffBrandVoucherShow() {
		return writeOffBrandVoucherShow;
	}

	public void setWriteOffBrandVoucherShow(int writeOffBrandVoucherShow) {
		this.writeOffBrandVoucherShow = writeOffBrandVoucherShow;
	}

	public int getBrandVoucherShow() {
		return brandVoucherShow;
	}

	public void setBrandVoucherShow(int brandVoucherShow) {
		this.brandVoucherShow = brandVoucherShow;
	}

	public int getSendCashPackageShow() {
		return sendCashPackageShow;
	}

	public void setSendCashPackageShow(int sendCashPackageShow) {
		this.sendCashPackageShow = sendCashPackageShow;
	}
	
	

}
