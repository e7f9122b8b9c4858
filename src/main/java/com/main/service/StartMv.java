package com.main.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvInterstitialHandler;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.MvWallHandler;

import java.util.Map;

/**
 * The Mobvista ad formats that the screens open: the offer wall, the interstitial and the
 * preloading of the next native ads.
 */
public class StartMv {

	public static void openWall(Context context) {
		Map<String, Object> properties = MvWallHandler.getWallProperties(Contant.WALL_ID);
		new MvWallHandler(properties, context).startWall();
	}

	/** Loads an interstitial and shows it as soon as it is there. */
	public static void InterShow(Activity activity) {
		final MvInterstitialHandler handler = new MvInterstitialHandler(activity,
				Contant.INTERSTITIAL_ID);
		handler.setInterstitialListener(new MvInterstitialHandler.InterstitialListener() {
			@Override
			public void onInterstitialLoadSuccess() {
				handler.show();
			}

			@Override
			public void onInterstitialLoadFail(String message) {
				Log.e("", "onInterstitialLoadFail" + message);
			}
		});
		handler.preload();
	}

	/** Asks the SDK to fetch the next native ads ahead of the screen that shows them. */
	public static void preloadNative() {
		Map<String, Object> properties = MvNativeHandler.getNativeProperties(Contant.APPNATIVE_ID);
		properties.put("ad_num", 10);
		MobVistaSDKFactory.getMobVistaSDK().preload(properties);
	}
}
