/*
 * Groups the pieces of one order-detail response: the order itself, a chat id string with its
 * data, an invoice application form, a delivery mode, express tracking data, a string-keyed map of
 * notice lists, the member, and a list of product picture entries. Each field is read and written
 * only through plain accessors that do no copying or validation. Fields left unset stay null, or
 * zero in the case of deliveryMode.
 */
package com.ralsatro.searchs.entity.order;

import com.ralsatro.searchs.entity.invoice.InvoiceForm;
import com.ralsatro.searchs.entity.personal.Member;

import java.util.List;
import java.util.Map;

public class OrderDetailData {
	private String chatOrderIdStr;
	private ChatData data;
	private OrderDetail order;
	private InvoiceForm invoiceApplicationForm;
	/**
	 * Held separately from the deliveryMode inside order; nothing here keeps the two values in
	 * step.
	 */
	private int deliveryMode;
	private DepponExpressData depponTracejson;
	/**
	 * Each key maps to a list, so one key can carry several entries; the map is kept by reference
	 * as given.
	 */
	private Map<String, List<RuBanInfo>> rountnoticeOfLuBan;
	private Member member;
	private List<ProductBigPicInfo> productBigPicss;
	public String getChatOrderIdStr() {
		return chatOrderIdStr;
	}

	public void setChatOrderIdStr(String chatOrderIdStr) {
		this.chatOrderIdStr = chatOrderIdStr;
	}

	public ChatData getData() {
		return data;
	}

	public void setData(ChatData data) {
		this.data = data;
	}

	public OrderDetail getOrder() {
		return order;
	}

	public void setOrder(OrderDetail order) {
		this.order = order;
	}

	public InvoiceForm getInvoiceApplicationForm() {
		return invoiceApplicationForm;
	}

	public void setInvoiceApplicationForm(InvoiceForm invoiceApplicationForm) {
		this.invoiceApplicationForm = invoiceApplicationForm;
	}

	public int getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(int deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public DepponExpressData getDepponTracejson() {
		return depponTracejson;
	}

	public void setDepponTracejson(DepponExpressData depponTracejson) {
		this.depponTracejson = depponTracejson;
	}

	public Map<String, List<RuBanInfo>> getRountnoticeOfLuBan() {
		return rountnoticeOfLuBan;
	}

	public void setRountnoticeOfLuBan(Map<String, List<RuBanInfo>> rountnoticeOfLuBan) {
		this.rountnoticeOfLuBan = rountnoticeOfLuBan;
	}

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public List<ProductBigPicInfo> getProductBigPicss() {
		return productBigPicss;
	}

	public void setProductBigPicss(List<ProductBigPicInfo> productBigPicss) {
		this.productBigPicss = productBigPicss;
	}

}
