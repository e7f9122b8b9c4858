package com.obrivio;

/**
 * Supplies a placement id and takes the IAdListener that receives results for it.
 */
public interface IAdBuildListener {
	/**
	 * 广告位ID
	 */
	String getPlacementId();

	/**
	 * 设置AdListener
	 * 
	 * @param pAdListener
	 */
	void setAdListener(IAdListener pAdListener);
}
