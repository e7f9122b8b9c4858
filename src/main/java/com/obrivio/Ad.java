package com.obrivio;

/**
 * One native ad.
 */
public class Ad {

	private String mIcon;

	/**
	 * 图标URL
	 */
	public String getIcon() {
		return mIcon;
	}
}
