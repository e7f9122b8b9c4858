/*
 * Stand-in for the Mobvista ad SDK, which can't be had here: see README. Its offer wall has no
 * offers and says so.
 */
package com.mobvista.msdk.out;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class MvWallHandler {

    private final Map<String, Object> properties;
    private final Context context;

    public MvWallHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void startWall() {
        Toast.makeText(context, "No offers for unit " + properties.get("unit_id"),
                Toast.LENGTH_SHORT).show();
    }
}
