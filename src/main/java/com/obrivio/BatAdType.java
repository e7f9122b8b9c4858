/*
 * Ad formats, each paired with its number; native is 1.
 */
package com.obrivio;

public enum BatAdType {
	NATIVE(1);

	private int mType = 0;

	private BatAdType(int type) {
		this.mType = type;
	}

	public final int getType() {
		return this.mType;
	}
}
