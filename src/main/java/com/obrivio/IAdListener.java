package com.obrivio;

/**
 * Receives what became of an ad request.
 */
public interface IAdListener {

	/**
	 * The loaded ad; for a native request a BatNativeAd.
	 */
	void onAdLoadFinish(Object object);

	void onAdShowed();

	void onAdError(AdError error);

	void onAdClicked();

	void onAdClosed();
}
