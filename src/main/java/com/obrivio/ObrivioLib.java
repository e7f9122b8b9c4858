/*
 * Static facade that lazily creates one shared IAdSdkListener via d.a with this class's name and
 * forwards init, load and clean to it. Whichever of these runs first creates the listener, from
 * its own context or from the build's context. getSdkVersion and getSdkName never create it and
 * return 0 or an empty string until it exists.
 */
package com.obrivio;

import android.content.Context;

public class ObrivioLib {

	private static IAdSdkListener sAdSdkListener;

	public static void init(Context context, String appKey) {
		if (null == sAdSdkListener) {
			sAdSdkListener = d.a(context, ObrivioLib.class.getName());
		}
		sAdSdkListener.init(context, appKey);
	}
	
	public static void init(Context context, String appKey, BatAdConfig adConfig) {
		if (null == sAdSdkListener) {
			sAdSdkListener = d.a(context, ObrivioLib.class.getName());
		}
		sAdSdkListener.init(context, appKey, adConfig);
	}

	public static void load(BatAdBuild build) {
		if (null == sAdSdkListener) {
			sAdSdkListener = d.a(build.getContext(), ObrivioLib.class.getName());
		}
		sAdSdkListener.load(build);
	}

	public static void clean(Context context) {
		if (null == sAdSdkListener) {
			sAdSdkListener = d.a(context, ObrivioLib.class.getName());
		}

		// Guards against d.a having returned null, in which case clean does nothing.
		if (null != sAdSdkListener) {
			sAdSdkListener.onClean(context);
		}
	}

	public static int getSdkVersion() {
		int version = 0;
		if (null != sAdSdkListener) {
			version = sAdSdkListener.getSDKVersion();
		}
		return version;
	}

	public static String getSdkName() {
		String name = "";
		if (null != sAdSdkListener) {
			name = sAdSdkListener.getSDKName();
		}
		return name;
	}
}
