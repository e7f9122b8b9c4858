/*
 * Settings screen for flash alerts on calls, SMS and a daily timing window, with a blink-rate
 * slider. Each toggle and time picker writes straight to FlashCallPre, where the receiver and
 * service read those values. initViews finds the widgets, initData paints them from the stored
 * values, and initListeners routes clicks to onClick and slider moves to a blink preview.
 * Alongside, onCreate starts ad work: two native ad networks fill four icon slots, a gift icon
 * shakes every 3 s and opens an offer wall, and an interstitial is queued for 3 s after start.
 */
package com.main.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.obrivio.Ad;
import com.obrivio.AdError;
import com.obrivio.BatAdBuild;
import com.obrivio.BatAdType;
import com.obrivio.BatNativeAd;
import com.obrivio.ObrivioLib;
import com.obrivio.IAdListener;
import com.catchgift.ads.core.CTService;
import com.main.service.Contant;
import com.main.service.ExitDialog;
import com.main.service.StartMv;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.MvNativeHandler.NativeAdListener;
import com.torteren.call.fast.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements OnClickListener {

	private ImageView mTogglePhone;
	private ImageView mToggleSMS;
	private ImageView mToggleTiming;

	private LinearLayout mLayoutTiming;
	private LinearLayout mLayoutStartTime;
	private LinearLayout mLayoutEndTime;

	private TextView mTvTiming;
	private TextView mTvStartTime;
	private TextView mTvEndTime;

	private SeekBar mSeekBarBlinkRate;
	private RelativeLayout mRlNotification;

	private Dialog mDialog;
	private Calendar mCalendar;

	/**
	 * Time in ms when the exit dialog was last shown; it starts at zero, so the first Back press
	 * always shows the dialog.
	 */
	private long mExitTime;
	/**
	 * Latest slider position, updated on every move but saved to FlashCallPre only when a drag
	 * ends.
	 */
	private int mBlinkRate;
	/**
	 * iv1 to iv4 are the clickable ad icon slots; ivv1 to ivv4 stay hidden until the slot with the
	 * same number receives an ad.
	 */
	private ImageView iv1,iv2,iv3,iv4,ivv1,ivv2,ivv3,ivv4;
	private ImageView[] imageView=new ImageView[4];
	private ImageView[] images=new ImageView[4];
	private ImageView gift,gift_tip;
	/**
	 * Kept as a field because the load callback registers each filled slot with this same handler.
	 */
	private MvNativeHandler nativeHandle;
	/**
	 * Holds the latest Obrivio response; both Obrivio loaders store into it and register their
	 * views on the response they just stored.
	 */
	private BatNativeAd mNativeAd;
	/**
	 * Message 0 shakes the gift icons and reposts itself every 3000 ms until the screen is
	 * destroyed. Message 4 shows the interstitial once.
	 */
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0 ){
				Animation shake=AnimationUtils.loadAnimation(getApplication(), R.anim.button_shake);
				 gift.startAnimation(shake);
				 gift_tip.startAnimation(shake);
			handler.sendEmptyMessageDelayed(0, 3000);	
			}
					if(msg.what==4){
					StartMv.InterShow(MainActivity.this);
			}
		}
		
	};
	
	/**
	 * Builds a production-environment config from the given context and hands it to
	 * Adjust.onCreate; onCreate calls it with the application context.
	 */
	private static void initAdjust(Context context){
		String appToken = "YOUR_ADJUST_APP_TOKEN";
		String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
		AdjustConfig config = new AdjustConfig(context,appToken, environment);
		Adjust.onCreate(config);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Queued before any view lookup; it fires 3000 ms later on the main thread unless
		// onDestroy removes it first.
		handler.sendEmptyMessageDelayed(4, 3000);
	CTService.loadMulAds("YOUR_CT_APP_ID", this);	
	initAdjust(getApplication());
	iv1=(ImageView) findViewById(R.id.iv1);
	iv2=(ImageView) findViewById(R.id.iv2);
	iv3=(ImageView) findViewById(R.id.iv3);
	iv4=(ImageView) findViewById(R.id.iv4);
	ivv1=(ImageView) findViewById(R.id.ivv1);
	ivv2=(ImageView) findViewById(R.id.ivv2);
	ivv3=(ImageView) findViewById(R.id.ivv3);
	ivv4=(ImageView) findViewById(R.id.ivv4);
	// The order here fixes which ad slot each view is. loadNative fills indexes 0..3, and the
	// Obrivio loaders write straight to iv2, iv3 and iv4.
	imageView[0]=iv1;
	imageView[1]=iv2;
	imageView[2]=iv3;
	imageView[3]=iv4;
	images[0]=ivv1;
	images[1]=ivv2;
	images[2]=ivv3;
	images[3]=ivv4;
	// Both ad networks load at once and may overwrite the same slots: Mobvista fills up to four
	// slots, and Obrivio writes iv3 and iv4.
	loadNative(MainActivity.this);
	loadNativeAd();
	gift=(ImageView) findViewById(R.id.heart_gift);
	gift_tip=(ImageView) findViewById(R.id.heart_gift_tip);
	gift.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			StartMv.openWall(MainActivity.this);
		}
	});
	// Posted only after gift and gift_tip are looked up, since message 0 animates both of them.
	handler.sendEmptyMessage(0);
	}

	@Override
	protected void onDestroy() {
		// Ends the shake loop and a pending interstitial with the screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Looks up every settings widget; initData and initListeners dereference these fields, so this
	 * must have run before either of them.
	 */
	@Override
	protected void initViews() {
		mTogglePhone = (ImageView) findViewById(R.id.toggle_incoming_phone);
		mToggleSMS = (ImageView) findViewById(R.id.toggle_incoming_sms);
		mToggleTiming = (ImageView) findViewById(R.id.toggle_incoming_timing);

		mLayoutTiming = (LinearLayout) findViewById(R.id.layout_timing);
		mLayoutStartTime = (LinearLayout) findViewById(R.id.layout_start_time);
		mLayoutEndTime = (LinearLayout) findViewById(R.id.layout_end_time);

		mTvTiming = (TextView) findViewById(R.id.tv_incoming_timing);
		mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
		mTvEndTime = (TextView) findViewById(R.id.tv_end_time);

		mSeekBarBlinkRate = (SeekBar) findViewById(R.id.seekbar_blink_rate);
		mRlNotification = (RelativeLayout) findViewById(R.id.rl_notification);
	}

	@Override
	protected void initData() {
		// Each toggle image mirrors its stored flag; nothing is written back here.
		if (FlashCallPre.getInstance(this).isIncomingPhone()) {
			mTogglePhone.setImageResource(R.drawable.toggle_on);
		} else {
			mTogglePhone.setImageResource(R.drawable.toggle_off);
		}
		if (FlashCallPre.getInstance(this).isIncomingSMS()) {
			mToggleSMS.setImageResource(R.drawable.toggle_on);
		} else {
			mToggleSMS.setImageResource(R.drawable.toggle_off);
		}

		// With timing on, the window row is shown and the label reads, for example, "Timing
		// (22:00--06:00)" from the stored start and end; with timing off the row is hidden.
		if (FlashCallPre.getInstance(this).isIncomingTiming()) {
			mToggleTiming.setImageResource(R.drawable.toggle_on);
			mLayoutTiming.setVisibility(View.VISIBLE);
			String startTime = FlashCallPre.getInstance(this)
					.getIncomingTimingStart();
			String endTime = FlashCallPre.getInstance(this)
					.getIncomingTimingEnd();
			mTvStartTime.setText(startTime);
			mTvEndTime.setText(endTime);
			mTvTiming.setText("Timing ("+startTime+"--"+endTime+")");
		} else {
			mToggleTiming.setImageResource(R.drawable.toggle_off);
			mLayoutTiming.setVisibility(View.GONE);
			mTvTiming.setText("Time (24 hours)");
		}
		// The slider resumes at the stored blink rate.
		mSeekBarBlinkRate.setProgress(FlashCallPre.getInstance(this)
				.getBlinkRate());

	}

	@Override
	protected void initListeners() {
		mTogglePhone.setOnClickListener(this);
		mToggleSMS.setOnClickListener(this);
		mToggleTiming.setOnClickListener(this);

		mLayoutStartTime.setOnClickListener(this);
		mLayoutEndTime.setOnClickListener(this);

		mRlNotification.setOnClickListener(this);

		// Dragging previews the chosen rate: a running blink stops when a drag starts, restarts at
		// the new rate when it ends, and is stopped again 3 s later.
		mSeekBarBlinkRate
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					// Both are created on the first drag end and reused, so a later drag can
					// cancel the very runnable that is still pending.
					private Handler mHandler;
					private Runnable mRunnable;

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						FlashCallPre.getInstance(MainActivity.this)
								.setBlinkRate(mBlinkRate);
						BlinkUtils.startTimer(MainActivity.this, false,
								mBlinkRate);
						if (mHandler == null) {
							mHandler = new Handler();
						}
						if (mRunnable == null) {
							mRunnable = new Runnable() {
								@Override
								public void run() {
									BlinkUtils.stopTimer(MainActivity.this);
								}
							};
						}
						// Each release queues a new stop; a release at t=0 stops the preview at
						// t=3 s, unless another drag begins before then.
						mHandler.postDelayed(mRunnable, 3 * 1000);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						// mRunnable is only assigned after mHandler, so a non-null runnable means
						// the handler exists too.
						if (mRunnable != null) {
							mHandler.removeCallbacks(mRunnable);
						}
						BlinkUtils.stopTimer(MainActivity.this);
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Only remembered here; FlashCallPre is updated on release, not on every
						// step of the drag.
						mBlinkRate = progress;
					}
				});

	}

	/**
	 * Opens a 24-hour picker seeded from the view's current "HH:mm" text; if that text fails to
	 * parse, TimeUtils.parse leaves the calendar at the current time.
	 */
	public void showTimePickerDialog(final TextView textView) {
		mCalendar = TimeUtils.parse("HH:mm", textView.getText().toString());
		mDialog = new TimePickerDialog(this,
				new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {
						// Only the minute is zero-padded: 9 h 5 min gives "9:05", and 21 h 30 min
						// gives "21:30".
						String minStr = "";
						if (minute < 10) {
							minStr = "0" + minute;
						} else {
							minStr += minute;
						}
						textView.setText(hourOfDay + ":" + minStr);
						// The view's id picks which stored bound is updated, reading back the text
						// just set on it.
						switch (textView.getId()) {
						case R.id.tv_start_time:
							FlashCallPre.getInstance(MainActivity.this)
									.setIncomingTimingStart(
											mTvStartTime.getText().toString());
							break;
						case R.id.tv_end_time:
							FlashCallPre.getInstance(MainActivity.this)
									.setIncomingTimingEnd(
											mTvEndTime.getText().toString());
							break;
						}
						// The summary label is rebuilt from the stored pair, so the bound that was
						// not edited shows its saved value.
						String startTime = FlashCallPre.getInstance(MainActivity.this).getIncomingTimingStart();
						mTvTiming.setText("Timing ("+startTime+"--"+FlashCallPre.getInstance(MainActivity.this).getIncomingTimingEnd()+")");
					}
				}, mCalendar.get(Calendar.HOUR_OF_DAY),
				mCalendar.get(Calendar.MINUTE), true);
		mDialog.show();
	}

	public String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		if (imei == null) {
			imei = "";
		}
		return imei;
	}

	@Override
	public void onClick(View v) {
		// Each toggle reads the stored flag, switches the image to the opposite state and stores
		// the opposite value.
		switch (v.getId()) {
		case R.id.toggle_incoming_phone:
			if (FlashCallPre.getInstance(this).isIncomingPhone()) {
				mTogglePhone.setImageResource(R.drawable.toggle_off);
				FlashCallPre.getInstance(this).setIncomingPhone(false);
			} else {
				mTogglePhone.setImageResource(R.drawable.toggle_on);
				FlashCallPre.getInstance(this).setIncomingPhone(true);
			}
			break;
		case R.id.toggle_incoming_sms:
			if (FlashCallPre.getInstance(this).isIncomingSMS()) {
				mToggleSMS.setImageResource(R.drawable.toggle_off);
				FlashCallPre.getInstance(this).setIncomingSMS(false);
			} else {
				mToggleSMS.setImageResource(R.drawable.toggle_on);
				FlashCallPre.getInstance(this).setIncomingSMS(true);
				// Shown only when SMS alerts are being switched on.
				Toast.makeText(
						this,
						"Some mobile phones need to be authorized with the flashlight to receive text messages in order to use the normal",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_notification:
			startActivity(new Intent(this, CallActivity.class));
			break;
		case R.id.toggle_incoming_timing:
			// Turning timing on fills both time views from storage before saving the flag, so the
			// pickers start from the stored window.
			if (FlashCallPre.getInstance(this).isIncomingTiming()) {
				mToggleTiming.setImageResource(R.drawable.toggle_off);
				mLayoutTiming.setVisibility(View.GONE);
				mTvTiming.setText("Time (24 hours)");
				FlashCallPre.getInstance(this).setIncomingTiming(false);
			} else {
				mToggleTiming.setImageResource(R.drawable.toggle_on);
				mLayoutTiming.setVisibility(View.VISIBLE);
				String startTime = FlashCallPre.getInstance(this)
						.getIncomingTimingStart();
				String endTime = FlashCallPre.getInstance(this)
						.getIncomingTimingEnd();
				mTvStartTime.setText(startTime);
				mTvEndTime.setText(endTime);
				mTvTiming.setText("Timing ("+startTime+"--"+endTime+")");
				FlashCallPre.getInstance(this).setIncomingTiming(true);
			}
			break;
		// Both time rows share showTimePickerDialog; the view passed decides which bound is saved.
		case R.id.layout_start_time:
			showTimePickerDialog(mTvStartTime);
			break;
		case R.id.layout_end_time:
			showTimePickerDialog(mTvEndTime);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. The dialog appears only if more than 2000 ms have passed since
		// it was last shown: shown at t, a press at t+1500 ms does nothing, and one at t+2500 ms
		// shows it again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				final ExitDialog exitDialog = new ExitDialog(this);
				exitDialog.setOnExitPositiveListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						exitDialog.dismiss();
						// Confirming ends the whole process, not only this activity.
						System.exit(0);
					}
				});
				exitDialog.setOnExitNegativeListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						exitDialog.dismiss();
					}
				});
				exitDialog.show();
				mExitTime = System.currentTimeMillis();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
 
	/**
	 * Fallback used when Mobvista returns one campaign or fewer. It takes the fifth ad, if the
	 * response holds five.
	 */
	private void loadNativeAd2(){
	
		// Requests up to ten 320x200 native ads, so the response can reach the fifth ad at index
		// 4.
		BatAdBuild.Builder builder = new BatAdBuild.Builder(this, "YOUR_OBRIVIO_PLACEMENT_ID",
				BatAdType.NATIVE.getType(), new IAdListener() {

					@Override
					public void onAdLoadFinish(Object object) {
						// A null result is dropped without touching any slot.
						if(object==null)
							return;
						if (object instanceof BatNativeAd) {
							mNativeAd = (BatNativeAd) object;

							// A shorter answer leaves iv2 empty.
							if (mNativeAd.getAds().size() > 4) {
								Ad ad = mNativeAd.getAds().get(4);

								Picasso.with(MainActivity.this.getApplication()).load(ad.getIcon()).into(iv2);

								mNativeAd.registerView(iv2, ad);
								ivv2.setVisibility(View.VISIBLE);
							}

						}
					}

					@Override
					public void onAdShowed() {
					}

					@Override
					public void onAdError(AdError error) {
						Log.i("wss", "onAdError");
					}

					@Override
					public void onAdClicked() {
					}

					@Override
					public void onAdClosed() {

					}

				});
		builder.setAdsNum(10); // ads amount
		builder.setCreatives("320x200");
		BatAdBuild build = builder.build();
		ObrivioLib.load(build);
	}

	/**
	 * Asks Mobvista for ten native campaigns under Contant.APPNATIVE_ID; the slots are filled only
	 * from the callback, once load runs.
	 */
	public void loadNative(Context context) {
		Map<String, Object> properties = MvNativeHandler
				.getNativeProperties(Contant.APPNATIVE_ID);
		properties.put("ad_num", 10);
		nativeHandle = new MvNativeHandler(properties, context);
		nativeHandle.setAdListener(new NativeAdListener() {

			@Override
			public void onAdLoaded(List<Campaign> campaigns, int template) {
				// Any exception while filling slots is caught and dropped; slots filled before it
				// stay filled, and the fallback check after the loop does not run.
				try {
					if (campaigns != null && campaigns.size() > 0) {
						// The loop stops at the shorter of the campaign list and the four slots:
						// three campaigns fill iv1 to iv3 and show ivv1 to ivv3, while ten still
						// fill only four.
						for (int i = 0; i < campaigns.size() && i < imageView.length; i++) {
							Picasso.with(MainActivity.this.getApplication()).load(campaigns.get(i).getIconUrl())
									.into(imageView[i]);

							List<View> views = new ArrayList<View>();
							views.add(imageView[i]);
							images[i].setVisibility(View.VISIBLE);
							// Registering the slot ties clicks on that icon to its campaign in the
							// Mobvista handler.
							nativeHandle.registerView(null, views, campaigns
									.get(i));
						}
						// Runs once per non-empty response, after all slots are filled.
						StartMv.preloadNative();
					}
					// With one campaign or fewer, slot iv2 is left for the Obrivio fallback to
					// fill.
					if (campaigns == null || campaigns.size() <= 1) {
						loadNativeAd2();
					}
				} catch (Exception e) {

				}
			}

			@Override
			public void onAdLoadError(String message) {
				Log.e("", "onAdLoadError" + message);
			}

			@Override
			public void onAdFramesLoaded(List<Frame> arg0) {

			}

			@Override
			public void onAdClick(Campaign arg0) {
				
			}
		});
		nativeHandle.load();
	}

	/**
	 * Fills iv3 and iv4 from the first two Obrivio ads, as far as the response holds them.
	 */
	private void loadNativeAd() {
		// Same request as loadNativeAd2, ten 320x200 ads, but reads indexes 0 and 1 instead of 4.
		BatAdBuild.Builder builder = new BatAdBuild.Builder(this, "YOUR_OBRIVIO_PLACEMENT_ID",
				BatAdType.NATIVE.getType(), new IAdListener() {

					@Override
					public void onAdLoadFinish(Object object) {
						if(object==null)
							return;
						if (object instanceof BatNativeAd) {
							mNativeAd = (BatNativeAd) object;

							// Each slot is filled only if the answer holds its ad.
							if (mNativeAd.getAds().size() > 0) {
								Ad ad = mNativeAd.getAds().get(0);

								Picasso.with(MainActivity.this.getApplication()).load(ad.getIcon()).into(iv3);
								mNativeAd.registerView(iv3, ad);
								ivv3.setVisibility(View.VISIBLE);
							}
							
							// A one-ad response fills iv3 only and leaves ivv4 hidden.
							if (mNativeAd.getAds().size() > 1) {
								Ad ad2=mNativeAd.getAds().get(1);
								Picasso.with(MainActivity.this.getApplication()).load(ad2.getIcon()).into(iv4);
								mNativeAd.registerView(iv4, ad2);
								ivv4.setVisibility(View.VISIBLE);
							}

						}
					}

					@Override
					public void onAdShowed() {

					}

					@Override
					public void onAdError(AdError error) {
						Log.i("wss", "onAdError");
					}

					@Override
					public void onAdClicked() {
					}

					@Override
					public void onAdClosed() {
					}

				});
		builder.setAdsNum(10); // ads amount
		builder.setCreatives("320x200");

		BatAdBuild build = builder.build();
		ObrivioLib.load(build);
	}

}
