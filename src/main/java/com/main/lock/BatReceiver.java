/*
 * Turns battery broadcasts into listener calls. A battery-changed intent reports the level and,
 * when the device is plugged in, the plug type; a power-disconnected intent reports the last level
 * seen. A listener must be set before the first broadcast arrives.
 */
package com.main.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Reports the battery level in percent, whether it is charging, and when the charger goes.
 */
public class BatReceiver extends BroadcastReceiver {

    public interface ElectricityReceiverListener {
        void onLevelChanged(int level);

        void onCharging(int plug);

        void onNotCharging(int power);
    }

    private ElectricityReceiverListener mListener;
    private int mLevel;

    public void setElectricityListener(ElectricityReceiverListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The level is scaled to percent with integer division, which rounds down: level 45 on
            // scale 50 gives 90.
            mLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
            mListener.onLevelChanged(mLevel);
            int plug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            // Plug 0 means the device runs on battery, so no charging call is made; onNotCharging
            // comes only from the disconnect broadcast.
            if (plug != 0) {
                mListener.onCharging(plug);
            }
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            // Reports the level from the last battery-changed broadcast this instance received, or
            // 0 if none has come yet.
            mListener.onNotCharging(mLevel);
        }
    }
}
