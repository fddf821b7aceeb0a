/*
 * Serializable group of Minutia options under one title string. The no-argument constructor leaves
 * both fields null, so code using it must set the title and options before reading them.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;
import java.util.List;

public class MinutiaTitle implements Serializable {
	private String title;
	private List<Minutia> minutias;

	public MinutiaTitle(){

	}

	public MinutiaTitle(String title, List<Minutia> minutias) {
		this.title = title;
		this.minutias = minutias;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<Minutia> getMinutias() {
		return minutias;
	}

	public void setMinutias(List<Minutia> minutias) {
		this.minutias = minutias;
	}

}
