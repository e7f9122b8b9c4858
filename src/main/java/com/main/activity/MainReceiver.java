/*
 * Blinks the flashlight through LightCall in answer to phone-state and SMS broadcasts, using the
 * call and SMS flags, timing window and blink rate stored in FlashCallPre. The Timer and its task
 * are static, so a broadcast handled by a later receiver instance can stop a blink started by an
 * earlier one. A ringing call blinks until the state turns idle or off-hook; an SMS blinks five
 * times and then stops itself.
 */
package com.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class MainReceiver extends BroadcastReceiver {

	private static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

	private static Timer mTimer;
	private static FlashTask mFlashTask;

	private TelephonyManager mTelephonyManager;

	private boolean mSMSFlash;
	private boolean mPhoneFlash;

	private boolean mIsFlash;

	/** 收到广播的处理 **/
	@Override
	public void onReceive(Context context, Intent intent) {
		int rate = FlashCallPre.getInstance(context).getBlinkRate();
		// Outside the timing window broadcasts are ignored while nothing flashes. A flash started
		// inside it still gets its IDLE or OFFHOOK.
		if (FlashCallPre.getInstance(context).isIncomingTiming()) {// 判断是否定时闪烁
			if (!TimeUtils.betweenRange(
					FlashCallPre.getInstance(context).getIncomingTimingStart(),
					FlashCallPre.getInstance(context).getIncomingTimingEnd()) && mTimer == null) {
				return;
			}
		}

		// Flags are read again on each broadcast, so a settings change applies from the next
		// event.
		mPhoneFlash = FlashCallPre.getInstance(context).isIncomingPhone();
		mSMSFlash = FlashCallPre.getInstance(context).isIncomingSMS();
		
		String action = intent.getAction();
		Log.e("TAG", action);
		if (mPhoneFlash && action.equals("android.intent.action.PHONE_STATE")) {
			mTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			switch (mTelephonyManager.getCallState()) {
			case TelephonyManager.CALL_STATE_IDLE:
				stopTimer(context);
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				Log.e("TAG", "ringing");
				startTimer(context, false, rate);
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				stopTimer(context);
				break;
			}
		}

		if (mSMSFlash && action.equals(ACTION_SMS_RECEIVED)) {
			startTimer(context, true, rate);
		}

	}

	/** 开始闪烁手电筒 **/
	void startTimer(Context context, boolean isFlashSMS, int blinkRate) {
		// The SMS task stops the timer on the timer's thread, so both take the class's lock.
		synchronized (MainReceiver.class) {
			this.mIsFlash = true;
			LightCall.getInstance(context).init();
			// A running timer is left alone, so a second ring or SMS during a blink neither
			// restarts it nor changes its rate.
			if (mTimer == null) {
				mTimer = new Timer();
				mFlashTask = new FlashTask(context, isFlashSMS);
				// The period is (6 - rate) * 100 ms: rate 1 toggles the light every 500 ms, rate 4
				// every 200 ms.
				mTimer.schedule(mFlashTask, 200, (6 - blinkRate) * 100);
			}
		}
	}

	/** 停止闪烁手电筒 **/
	void stopTimer(Context context) {
		synchronized (MainReceiver.class) {
			this.mIsFlash = false;
			if (mTimer != null) {
				// Both static fields are nulled so the next startTimer builds a fresh Timer;
				// LightCall is closed and released even when no timer was running.
				mTimer.cancel();
				mTimer.purge();
				mTimer = null;
			}
			if (mFlashTask != null) {
				mFlashTask.cancel();
				mFlashTask = null;
			}
			LightCall.getInstance(context).close();
			LightCall.getInstance(context).release();
		}
	}

	/** 手电筒闪烁任务 **/
	private class FlashTask extends TimerTask {

		private static final int SMS_FLASH_COUNT = 5;

		private Context context;
		private boolean sms;

		/**
		 * Counts how many times the light was switched on; only the SMS case checks it.
		 */
		private int count;

		public FlashTask(Context context, boolean sms) {
			this.context = context;
			this.sms = sms;
			this.count = 0;
		}

		@Override
		public void run() {
			// An SMS task switches the light on five times; on the tick after the fifth, count is
			// 5 and stopTimer ends it. With a 200 ms period that tenth tick comes about 2 s after
			// the start.
			if (sms && count == SMS_FLASH_COUNT) {
				stopTimer(context);
			} else if (mIsFlash) {
				if (LightCall.getInstance(context).isOpen()) {
					LightCall.getInstance(context).close();
				} else {
					LightCall.getInstance(context).open();
					this.count++;
				}
			}
		}

	}

}
