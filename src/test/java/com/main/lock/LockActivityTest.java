/*
 * Opens LockActivity the way charging does. A power-connected broadcast goes through the manifest;
 * the activity start it makes is resolved and checked, and Robolectric builds the activity from
 * that same intent. Sticky battery broadcasts then supply level and plug state, read back from
 * BatteryView's private mPower and mColor by reflection. Swipe and tap send down/up pairs through
 * the activity. Each helper idles the main looper after sending, so handlers have run before any
 * assertion.
 */
package com.main.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.main.Fake;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.torteren.call.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/** The lock screen that charging brings up. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private LockActivity lock() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(app.getMainLooper()).idle();
        // The start was made through the application, so it is read from the application's shadow.
        // If nothing resolves, resolveActivity returns null and the next line fails.
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityInfo info = app.getPackageManager().resolveActivity(started, 0).activityInfo;
        assertEquals(LockActivity.class.getName(), info.name);
        // From SDK 34 on, an implicit intent reaches only exported activities.
        assertTrue(info.exported);
        ActivityController<LockActivity> controller = Robolectric.buildActivity(
                LockActivity.class, started).setup();
        return controller.get();
    }

    private void battery(LockActivity lock, int level, int plugged) {
        // A sticky broadcast also reaches receivers registered later. With a scale of 100, the
        // level reads as a percent, and a plugged value of 0 means running on battery.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        shadowOf(lock.getMainLooper()).idle();
    }

    private int power(LockActivity lock) throws Exception {
        return (Integer) Fake.get(lock.findViewById(R.id.batteryView), BatteryView.class,
                "mPower");
    }

    private int colour(LockActivity lock) throws Exception {
        return (Integer) Fake.get(lock.findViewById(R.id.batteryView), BatteryView.class,
                "mColor");
    }

    @Test
    public void powerConnectedOpensTheLockScreenWithTimeDateAndBattery() throws Exception {
        LockActivity lock = lock();
        assertTrue(((TextView) lock.findViewById(R.id.tv_time)).getText().toString()
                .matches("\\d{1,2}:\\d{2}"));
        assertFalse(((TextView) lock.findViewById(R.id.tv_date)).getText().toString().isEmpty());

        // A level of 15 is drawn red and 40 yellow.
        battery(lock, 15, 0);
        assertEquals(15, power(lock));
        assertEquals(Color.RED, colour(lock));
        battery(lock, 40, 0);
        assertEquals(40, power(lock));
        assertEquals(Color.YELLOW, colour(lock));
    }

    @Test
    public void chargingAnimatesUntilUnplugged() throws Exception {
        LockActivity lock = lock();
        battery(lock, 60, BatteryManager.BATTERY_PLUGGED_AC);
        int before = power(lock);
        // While plugged in, 200 ms of looper time moves the drawn level away from the starting 60,
        // so charging is shown as an animation.
        shadowOf(lock.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(power(lock) != before);

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(lock.getMainLooper()).idle();
        // After unplugging, the drawn level returns to the real 60 and stays there as more time
        // passes.
        assertEquals(60, power(lock));
        shadowOf(lock.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(60, power(lock));
    }

    @Test
    public void aClosedLockScreenEndsItsLoops() throws Exception {
        // This is built without the charging intent, since only the loops matter. The plugged
        // battery starts them; after destroy, the handler must hold no message with what 0 or 2.
        ActivityController<LockActivity> controller = Robolectric.buildActivity(
                LockActivity.class).setup();
        battery(controller.get(), 60, BatteryManager.BATTERY_PLUGGED_AC);
        Handler handler = (Handler) Fake.get(controller.get(), LockActivity.class, "handler");
        controller.pause().stop().destroy();
        assertFalse(handler.hasMessages(0) || handler.hasMessages(2));
    }

    private void swipe(LockActivity lock, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one downTime, with the up 100 ms later and metaState 0; going through
        // dispatchTouchEvent reaches the window as a finger would.
        lock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(lock.getMainLooper()).idle();
    }

    /** Taps the middle of the view, through the word laid over it. */
    private void tap(LockActivity lock, int id) {
        // Uses the view's laid-out position on screen; a tap is a swipe with no horizontal travel.
        Rect at = new Rect();
        lock.findViewById(id).getGlobalVisibleRect(at);
        swipe(lock, at.centerX(), at.centerX(), at.centerY());
    }

    @Test
    public void cameraAndBallButtons() {
        LockActivity lock = lock();
        tap(lock, R.id.cam);
        // The camera button must start an image-capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(lock).getNextStartedActivity().getAction());
        tap(lock, R.id.ball);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No offers"));
    }

    @Test
    public void onlyARightSwipeCloses() {
        LockActivity lock = lock();
        // Width in pixels of the laid-out decor view; the swipes are set as fractions of it.
        int width = lock.getWindow().getDecorView().getWidth();
        // Back, a left swipe and a short right swipe from 10% to 30% of the width all leave the
        // screen open; only the full right swipe from 10% to 90% finishes it.
        lock.onBackPressed();
        swipe(lock, width * 0.9f, width * 0.1f, 100);
        swipe(lock, width * 0.1f, width * 0.3f, 100);
        assertFalse(lock.isFinishing());
        swipe(lock, width * 0.1f, width * 0.9f, 100);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void adSlotFillsWhenACampaignArrives() throws Exception {
        // A real 4x4 PNG on disk gives the image loader something to decode through a file URI.
        final File image = File.createTempFile("campaign", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LockActivity lock = lock();
        MvNativeHandler handler = (MvNativeHandler) Fake.get(lock, LockActivity.class,
                "nativeHandle");
        MvNativeHandler.NativeAdListener listener = (MvNativeHandler.NativeAdListener) Fake.get(
                handler, MvNativeHandler.class, "listener");
        // The campaign is changed only in its image URL, which points to the temporary file.
        listener.onAdLoaded(Collections.<Campaign>singletonList(new Campaign() {
            @Override
            public String getImageUrl() {
                return image.toURI().toString();
            }
        }), 0);
        // Stops after at most 200 rounds, about 2 s of real time, or as soon as the logo is
        // visible.
        for (int i = 0; i < 200 && lock.findViewById(R.id.adlogo).getVisibility() != View.VISIBLE;
                i++) {
            // Picasso loads on its own threads and batches its answers for 200 ms.
            Thread.sleep(10);
            shadowOf(lock.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(View.VISIBLE, lock.findViewById(R.id.adlogo).getVisibility());
        // Both the logo and the lock button appear once the image has arrived.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.lockbtn).getVisibility());
    }
}
