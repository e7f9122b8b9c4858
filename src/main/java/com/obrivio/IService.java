/*
 * Service callbacks forwarded by ObriVioService. A null from onStartCommand or onUnbind makes the
 * host use the Service superclass result, whereas onBind's result is returned directly.
 */
package com.obrivio;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

/**
 * 动态加载
 */
public interface IService {
	
	IBinder onBind(Intent pIntent);
	
	void onConfigurationChanged(Configuration pNewConfig);
	
	void onCreate();
	
	void onDestroy();
	
	void onLowMemory();
	
	void onRebind(Intent pIntent);
	
	void onStart(Intent pIntent, int pStartId);
	
	Integer onStartCommand(Intent pIntent, int pFlags, int pStartId);
	
	Boolean onUnbind(Intent pIntent);
}
