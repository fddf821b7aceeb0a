/*
 * Serializable option value within one attribute group. It holds an id and a display name, both
 * given at construction, plus three boolean flags that start false until a setter changes them.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * 一级属性组合
 * 
 */
public class Minutia implements  Serializable {
	private String minutiaId;
	private String minutiaName;
	private boolean isEnabled;
	private boolean isChecked;
	/**
	 * Public, unlike the other fields, so callers can change it directly as well as through
	 * setHaskuCun.
	 */
	public boolean haskuCun;


	/**
	 * The only constructor, so every instance must be created with an id and a name; neither is
	 * checked for null.
	 */
	public Minutia(String minutiaId, String minutiaName) {
		this.minutiaId = minutiaId;
		this.minutiaName = minutiaName;

	}

	public String getMinutiaId() {
		return minutiaId;
	}

	public void setMinutiaId(String minutiaId) {
		this.minutiaId = minutiaId;
	}

	public String getMinutiaName() {
		return minutiaName;
	}

	public void setMinutiaName(String minutiaName) {
		this.minutiaName = minutiaName;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public boolean isHaskuCun() {
		return haskuCun;
	}

	public void setHaskuCun(boolean haskuCun) {
		this.haskuCun = haskuCun;
	}
}
