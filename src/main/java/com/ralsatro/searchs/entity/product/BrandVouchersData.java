/*
 * Serializable holder linking a brand voucher's text content to its own id and to the id of its
 * brand. Its accessors do no validation, so unset ids read as 0 and unset content reads as null.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

public class BrandVouchersData implements Serializable {
	private String brandVoucherContent;
	private long brandVoucherId;
	private long brandId;

	public String getBrandVoucherContent() {
		return brandVoucherContent;
	}

	public void setBrandVoucherContent(String brandVoucherContent) {
		this.brandVoucherContent = brandVoucherContent;
	}

	public long getBrandId() {
		return brandId;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	public long getBrandVoucherId() {
		return brandVoucherId;
	}

	public void setBrandVoucherId(long brandVoucherId) {
		this.brandVoucherId = brandVoucherId;
	}
}
