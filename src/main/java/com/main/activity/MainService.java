/*
 * Accessibility service that, when a notification is posted by a package selected in AssistantPre,
 * starts a blink through BlinkUtils with the SMS flag set and the stored blink rate.
 */
package com.main.activity;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Notification;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import com.main.utils.AssistantPre;
import com.main.utils.DeviceUtils;

public class MainService extends AccessibilityService {

	@Override
	protected void onServiceConnected() {
		super.onServiceConnected();

		// The event filter is set in code only when DeviceUtils reports the ICS target is not met:
		// notification changes only, generic feedback, at most one event per 100 ms.
		if (!DeviceUtils.hasTargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
			AccessibilityServiceInfo info = new AccessibilityServiceInfo();
			info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
			info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
			info.notificationTimeout = 100;
			this.setServiceInfo(info);
		}
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
			String packageName = event.getPackageName().toString();
			// Events whose parcelable data is not a Notification are ignored.
			if (event.getParcelableData() instanceof Notification) {
				if (AssistantPre.getInstance(this).isSelected(packageName)) {
					BlinkUtils.startTimer(this, true, FlashCallPre
							.getInstance(this).getBlinkRate());
				}
			}
		}
	}

	@Override
	public void onInterrupt() {

	}
}
