/*
 * Starts the lock screen activity through its action string when power is connected or
 * disconnected, when the screen turns on, or when boot completes. Any other action is ignored.
 */
package com.main.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent lockIntent = new Intent(Constant.LOCK_SCREEN_ACTION);
        // NEW_TASK is needed to start an activity from a receiver's context, and
        // EXCLUDE_FROM_RECENTS keeps the lock screen out of the recent-apps list.
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED) || intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) { // 充电
            context.startActivity(lockIntent);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) { // 屏幕亮屏
            context.startActivity(lockIntent);
        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) { // 开机
            context.startActivity(lockIntent);
        }
    }
}
