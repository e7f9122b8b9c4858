/*
 * Stand-in for the Obrivio SDK's loader, whose ad network can't be had here: see README. Hosted
 * activities are loaded for real by class name; the ad network behind the other calls has no ad
 * to give: loads end in onAdError, nothing is loaded and ad lists are empty.
 */
package com.obrivio;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class d {

    private static final int SDK_VERSION = 4;

    /** The IActivity of this class name, made with its no-argument constructor. */
    public static IActivity a(Activity activity, String className) {
        try {
            return (IActivity) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot load activity " + className, e);
        }
    }

    public static IAdSdkListener a(Context context, String className) {
        return new IAdSdkListener() {
            @Override
            public boolean isAdLoaded() {
                return false;
            }

            @Override
            public int getSDKVersion() {
                return SDK_VERSION;
            }

            @Override
            public String getSDKName() {
                return ObrivioConfig.SDK_NAME;
            }

            @Override
            public void init(Context context, String appKey) {
            }

            @Override
            public void init(Context context, String appKey, BatAdConfig config) {
            }

            @Override
            public void load(Object object) {
                noAd((BatAdBuild) object);
            }

            @Override
            public void onClean(Context context) {
            }
        };
    }

    public static INativeAdListener c(Context context, String className) {
        return new INativeAdListener() {
            private final List<Ad> ads = new ArrayList<Ad>();

            @Override
            public boolean isAdLoaded() {
                return false;
            }

            @Override
            public List<Ad> getNativeAds() {
                return ads;
            }

            @Override
            public int getSDKVersion() {
                return SDK_VERSION;
            }

            @Override
            public String getSDKName() {
                return ObrivioConfig.SDK_NAME;
            }

            @Override
            public void setNativeAd() {
            }

            @Override
            public void initNativeAd() {
            }

            @Override
            public void load(BatAdBuild pBuild) {
                noAd(pBuild);
            }

            @Override
            public void setBatAdListener(BatAdListener pAdListener) {
            }

            @Override
            public void adClicked(Object pClickView) {
            }

            @Override
            public void reGisterView(View registView, Ad ad) {
            }

            @Override
            public void adImpressed(Object pRegistView) {
            }

            @Override
            public void onClean() {
            }
        };
    }

    public static IBannerListener a(final Context context, String placementId, String className) {
        return new IBannerListener() {
            private IAdListener listener;

            @Override
            public boolean isAdLoaded() {
                return false;
            }

            @Override
            public void load(BatAdBuild pBuild) {
                if (listener != null) {
                    listener.onAdError(new AdError("no ad"));
                }
            }

            /** An empty view where the banner would be. */
            @Override
            public View getView() {
                return new View(context);
            }

            @Override
            public void setPlacementId(String pPlacementId) {
            }

            @Override
            public void setAdListener(IAdListener pAdListener) {
                listener = pAdListener;
            }

            @Override
            public void onClean() {
            }
        };
    }

    public static IService a(Service service) {
        return new IService() {
            @Override
            public IBinder onBind(Intent pIntent) {
                return null;
            }

            @Override
            public void onConfigurationChanged(Configuration pNewConfig) {
            }

            @Override
            public void onCreate() {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void onLowMemory() {
            }

            @Override
            public void onRebind(Intent pIntent) {
            }

            @Override
            public void onStart(Intent pIntent, int pStartId) {
            }

            @Override
            public Integer onStartCommand(Intent pIntent, int pFlags, int pStartId) {
                return null;
            }

            @Override
            public Boolean onUnbind(Intent pIntent) {
                return null;
            }
        };
    }

    public static IBroadcastReceiver a(Context context, BroadcastReceiver receiver) {
        return new IBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }

    private static void noAd(BatAdBuild build) {
        if (build != null && build.getAdListener() != null) {
            build.getAdListener().onAdError(new AdError("no ad"));
        }
    }
}
