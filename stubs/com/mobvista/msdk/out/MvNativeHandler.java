/*
 * Stand-in for the Mobvista ad SDK, which can't be had here: see README. It has no ad to give:
 * every load ends in onAdLoadError.
 */
package com.mobvista.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {

    private final Map<String, Object> properties;
    private NativeAdListener listener;

    public MvNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    /** The request of a unit, to which callers add settings such as "ad_num". */
    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void addTemplate(Template template) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onAdLoadError("no ad for unit " + properties.get("unit_id"));
    }

    /** Clicks on the views would open the campaign; with no network there is none to open. */
    public void registerView(View view, List<View> views, Campaign campaign) {
    }

    public static class Template {

        public Template(int type, int adNum) {
        }
    }

    public interface NativeAdListener {

        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdFramesLoaded(List<Frame> frames);

        void onAdClick(Campaign campaign);
    }
}
