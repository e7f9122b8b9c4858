package com.obrivio;

import android.content.Context;

public interface IAdSdkListener extends IBaseAdListener {

	/**
	 * 获取SDK版本号
	 */
	int getSDKVersion();

	/**
	 * 获取sdk名称
	 */
	String getSDKName();

	/**
	 * 初始化sdk
	 * @param context
	 * @param appKey
	 */
	void init(Context context, String appKey);
	
	void init(Context context, String appKey, BatAdConfig config);

	/**
	 * Takes a plain Object; ObrivioLib passes a BatAdBuild here.
	 */
	void load(Object object);

	void onClean(Context context);
}
