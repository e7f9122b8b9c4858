package com.obrivio;

/**
 * 
 * 基本的广告接口
 */
public interface IBaseAdListener {

	/**
	 * 广告是否加载完毕
	 * 
	 * @return true:加载成功
	 */
	boolean isAdLoaded();
}
