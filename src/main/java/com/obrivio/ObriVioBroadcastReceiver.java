/*
 * Passes each broadcast's context and Intent to the object d.a returns, calling d.a afresh for
 * every broadcast.
 */
package com.obrivio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ObriVioBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		d.a(context, this).onReceive(context, intent);
	}

}
