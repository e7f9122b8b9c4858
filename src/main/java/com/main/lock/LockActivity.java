/*
 * Runs a lock screen that shows time and date, a battery gauge, a camera shortcut and a native ad.
 * One main-thread Handler drives three jobs by message code: 0 shakes two images every 3 seconds,
 * 1 refreshes the clock, and 2 steps a charging animation every 40 ms. Battery broadcasts switch
 * between the charging animation and a static level. A background thread posts clock ticks every
 * 30 seconds while the activity is resumed, and onDestroy unregisters the receiver and clears
 * pending messages. Back and key-down events are consumed here.
 */
package com.main.lock;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.main.service.Contant;
import com.main.service.StartMv;
import com.main.view.Shimmer;
import com.main.view.ShimmerTextView;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.torteren.call.fast.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LockActivity extends SwipeActivity {

    /** Home 键按下**/
    private static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000;

    private ImageView ball, cam;
    private BatteryView batteryView;

    private TextView tv_time, tv_date;
    private ShimmerTextView skip;
    private ImageView adImageView;
    private ImageView adlogo;
    private ImageView ads;

    private Button clickSkip;

    /**
     * Set false in onResume and true in onPause and onDestroy. The clock thread checks it before
     * each sleep.
     */
    private boolean stopThread = false;
    /** The clock thread that onResume started last; an older one ends on its next turn. */
    private volatile Thread timeThread;
    /**
     * Current frame of the charging animation, stepped by 2 and wrapped in showCharging.
     */
    int chargingLevel = 0;
    private Shimmer shimmer;

    MvNativeHandler nativeHandle;



    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                tv_time.setText(TimeUtil.getTime());
                tv_date.setText(TimeUtil.getWeek());
            }
            if (msg.what == 0) {
                Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.button_shake);
                ball.startAnimation(animation);
                ads.startAnimation(animation);

                // Reposting itself keeps the shake running every 3 seconds until onDestroy clears
                // the queue.
                handler.sendEmptyMessageDelayed(0, 3000);
            }
            if (msg.what == 2) {
                showCharging();
            }
        }

    };

    /**
     * Draws the current level, then advances it. Once a value of 100 or more has been drawn it
     * restarts at 0 before adding 2, so the gauge runs 0, 2, ... 100, then 2, 4, ... 100. Posting
     * message 2 again after 40 ms keeps the loop going until that message is removed.
     */
    private synchronized void showCharging() {
        batteryView.setPower(chargingLevel);
        if (chargingLevel >= 100) {
            chargingLevel = 0;
        }
        chargingLevel += 2;
        handler.sendEmptyMessageDelayed(2, 40);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(FLAG_HOMEKEY_DISPATCHED, FLAG_HOMEKEY_DISPATCHED);
        // These two flags let the screen appear over the system keyguard and dismiss it when the
        // keyguard is not secure.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_lock);
        initView();
        shimmer = new Shimmer();
        // The shimmer needs the view found by initView, so it starts after that call.
        shimmer.start(skip);

        loadNative(this);

        // Starts the shake loop.
        handler.sendEmptyMessage(0);

        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        electricityReceiver = new BatReceiver();
        // The receiver stays registered until onDestroy, where it is unregistered.
        registerReceiver(electricityReceiver, batteryFilter);
        electricityReceiver.setElectricityListener(new BatReceiver.ElectricityReceiverListener() {
            @Override
            public void onLevelChanged(int level) {
                // Levels of 20 or below are passed red and 21 to 50 yellow. Each case then also
                // makes the one-argument setPower call.
                if (level <= 20) {
                    batteryView.setPower(level, Color.RED);
                } else if (level > 20 && level <= 50) {
                    batteryView.setPower(level, Color.YELLOW);
                }
                batteryView.setPower(level);
            }

            @Override
            public void onCharging(int plug) {
                // Removing any pending step first keeps a single charging loop, even when charging
                // is reported again and again.
                handler.removeMessages(2);
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onNotCharging(int power) {
                // Stops the charging animation and shows the reported level using the same color
                // ranges.
                handler.removeMessages(2);
                if (power <= 20) {
                    batteryView.setPower(power, Color.RED);
                } else if (power > 20 && power <= 50) {
                    batteryView.setPower(power, Color.YELLOW);
                }
                batteryView.setPower(power);
            }
        });
    }

    private void initView() {
        batteryView = (BatteryView) findViewById(R.id.batteryView);
        cam = (ImageView) findViewById(R.id.cam);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_date = (TextView) findViewById(R.id.tv_date);
        skip = (ShimmerTextView) findViewById(R.id.skip);
        adImageView = (ImageView) findViewById(R.id.adimg);
        adlogo = (ImageView) findViewById(R.id.adlogo);
        clickSkip = (Button) findViewById(R.id.lockbtn);
        ball = (ImageView) findViewById(R.id.ball);
        ads = (ImageView) findViewById(R.id.ads);

        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartMv.openWall(LockActivity.this);
            }
        });

        cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a camera app through the image-capture intent. No result is read back.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume so the new clock thread runs after onPause stopped the previous
        // one.
        stopThread = false;
        // Shows the time at once instead of waiting for the first 30-second tick.
        tv_time.setText(TimeUtil.getTime());
        tv_date.setText(TimeUtil.getWeek());
        timeThread = new Thread(new Runnable() {
            public void run() {
                // Each turn sleeps 30 seconds and then posts message 1. The loop conditions are
                // checked only before sleeping, so a thread stopped during its sleep still posts
                // one last tick, and an interrupted sleep simply posts early.
                while (!stopThread && timeThread == Thread.currentThread()) {
                    try {
                        Thread.sleep(30 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(1);

                }
            }
        });
        timeThread.start();


    }

    @Override
    protected void onPause() {
        super.onPause();
        stopThread = true;
    }

    /**
     * An empty override, so Back does not close the lock screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Vibrates for 200 ms as the screen closes.
        vibrate();
        stopThread = true;
        unregisterReceiver(electricityReceiver);
        // Ends the shake and charging loops, which repost themselves.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every key-down as handled, so none reaches the default handling.
        return true;
    }

    /**
     * 电池广播接收者
     */
    BatReceiver electricityReceiver;

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    public void loadNative(Context context) {

        Map<String, Object> properties = MvNativeHandler.getNativeProperties(Contant.APPNATIVE_ID);
        // Asks for 10 ads through the ad_num property, though only the first campaign loaded is
        // shown.
        properties.put("ad_num", 10);
        nativeHandle = new MvNativeHandler(properties, context);
        nativeHandle.addTemplate(new MvNativeHandler.Template(2, 1));
        nativeHandle.setAdListener(new MvNativeHandler.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int i) {
                // Picasso loads the first campaign's image into adImageView. The ad logo and click
                // button become visible only after that image loads.
                if (campaigns != null && campaigns.size() > 0) {

                    Picasso.with(getApplication())
                            .load(campaigns.get(0).getImageUrl())
                            .into(adImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    adlogo.setVisibility(View.VISIBLE);
                                    clickSkip.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError() {

                                }
                            });
                    List<View> list = new ArrayList<View>();
                    list.add(adImageView);
                    list.add(clickSkip);
                    // Registers the image and the button as the campaign's clickable views, then
                    // calls StartMv.preloadNative.
                    nativeHandle.registerView(null, list, campaigns.get(0));
                    StartMv.preloadNative();
                }
            }

            @Override
            public void onAdLoadError(String s) {
                // A load failure is only logged, so the ad views stay as the layout left them.
                Log.e("", "onAdLoadError" + s);
            }

            @Override
            public void onAdClick(Campaign campaign) {

            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }
        });
        nativeHandle.load();


    }



}
