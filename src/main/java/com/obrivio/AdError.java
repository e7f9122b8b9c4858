package com.obrivio;

/**
 * What went wrong with an ad request.
 */
public class AdError {

	private String mMessage;

	public AdError(String pMessage) {
		this.mMessage = pMessage;
	}

	public String getMessage() {
		return mMessage;
	}
}
