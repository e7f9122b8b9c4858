package com.obrivio;

/**
 * 动态加载
 */
public interface IDynamic {

	/**
	 * 获取实现类全局类名
	 */
	String className();
}
