/*
 * Broadcast callback taking the same context and Intent that a platform receiver gets.
 */
package com.obrivio;

import android.content.Context;
import android.content.Intent;

public interface IBroadcastReceiver {
	
	void onReceive(Context context, Intent intent);
}
