/*
 * Hosts an IService delegate obtained from d.a in onCreate and forwards service callbacks to it.
 * The delegate field is set only in onCreate, so all other callbacks rely on the platform calling
 * onCreate first. onStartCommand and onUnbind fall back to the Service defaults when the delegate
 * returns null.
 */
package com.obrivio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

/**
 * 动态加载
 */
public class ObriVioService extends Service {

	/** 动态加载IService实例 */
	private IService mService;

	/**
	 * 获取启动Intent
	 */
	public static Intent getIntent(Context pContext) {
		// A plain explicit Intent; the delegate is chosen in onCreate, not from Intent extras.
		return new Intent(pContext, ObriVioService.class);
	}

	@Override
	public void onConfigurationChanged(Configuration pNewConfig) {
		super.onConfigurationChanged(pNewConfig);
		mService.onConfigurationChanged(pNewConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		mService = d.a(this);
		mService.onCreate();
	}
	
	@Override
	public void onDestroy() {
		// The delegate is shut down before the superclass's onDestroy.
		mService.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mService.onLowMemory();
	}
	
	@Override
	public void onRebind(Intent pIntent) {
		super.onRebind(pIntent);
		mService.onRebind(pIntent);
	}
	
	@Override
	public void onStart(Intent pIntent, int pStartId) {
		super.onStart(pIntent, pStartId);
		mService.onStart(pIntent, pStartId);
	}

	@Override
	public int onStartCommand(Intent pIntent, int pFlags, int pStartId) {
		Integer ret = mService.onStartCommand(pIntent, pFlags, pStartId);
		return ret != null ? ret : super.onStartCommand(pIntent, pFlags, pStartId);
	}

	@Override
	public boolean onUnbind(Intent pIntent) {
		Boolean ret = mService.onUnbind(pIntent);
		return ret != null ? ret : super.onUnbind(pIntent);
	}

	@Override
	public IBinder onBind(Intent pIntent) {
		return mService.onBind(pIntent);
	}
}
