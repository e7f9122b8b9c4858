package com.obrivio;

/**
 * obrivio-lib全局设置
 */
public class ObrivioConfig {

	/** SDK名称 */
	public static final String SDK_NAME = "bat-4";

	/** debug模式 */
	public static boolean DEBUG = false;

	/** 是否打印日志 */
	public static final boolean IS_LOG = false;
}
