/*
 * Sends phone-state and SMS broadcasts through the application, so MainReceiver gets them by its
 * manifest entry, then watches the torch in real time through Fake to see when flashing starts and
 * stops under the FlashCallPre settings. Each send is followed by idling the main looper, so the
 * receiver has run before the next step. After each test the blink timer is stopped so flashing
 * cannot leak into the next test. The last test checks TimeUtils.betweenRange directly on windows
 * that cross midnight.
 */
package com.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.main.Fake;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calls and SMS reach MainReceiver through the manifest, as Android sends them. */
@RunWith(RobolectricTestRunner.class)
public class MainReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopFlash() {
        BlinkUtils.stopTimer(app);
    }

    private void phone(int state) {
        // The intent carries no state extra, so what the receiver learns is the state set on the
        // shadow TelephonyManager beforehand.
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(state);
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        shadowOf(app.getMainLooper()).idle();
    }

    private void sms() {
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
        shadowOf(app.getMainLooper()).idle();
    }

    /** Checks for half a second that the torch never comes on. */
    private void assertStaysOff() throws Exception {
        // Fifty checks, 10 ms apart, cover about 500 ms of real time.
        for (int i = 0; i < 50; i++) {
            assertFalse(Fake.torch(app));
            Thread.sleep(10);
        }
    }

    @Test
    public void ringingFlashesUntilIdleOrOffHook() throws Exception {
        // A fixed rate keeps the flash timing the same whatever the stored default.
        FlashCallPre.getInstance(app).setBlinkRate(4);
        phone(TelephonyManager.CALL_STATE_RINGING);
        Fake.awaitTorch(app, true);
        Fake.awaitTorch(app, false);
        Fake.awaitTorch(app, true);
        // Both idle and off-hook must end a ringing flash.
        phone(TelephonyManager.CALL_STATE_IDLE);
        assertStaysOff();

        phone(TelephonyManager.CALL_STATE_RINGING);
        Fake.awaitTorch(app, true);
        phone(TelephonyManager.CALL_STATE_OFFHOOK);
        assertStaysOff();
    }

    @Test
    public void smsFlashesFiveTimesThenStops() throws Exception {
        FlashCallPre.getInstance(app).setBlinkRate(4);
        sms();
        int flashes = 0;
        boolean lit = false;
        // Polls every 5 ms for at most 600 rounds, about 3 s, counting each change from off to on.
        // It keeps going while no flash has been seen, while the torch is lit, or while
        // MainReceiver's static timer is set.
        for (int i = 0; i < 600 && (flashes == 0 || lit || timerRunning()); i++) {
            boolean now = Fake.torch(app);
            if (now && !lit) {
                flashes++;
            }
            lit = now;
            Thread.sleep(5);
        }
        assertEquals(5, flashes);
        assertStaysOff();
    }

    private boolean timerRunning() throws Exception {
        // The null target reads the static field by reflection.
        return Fake.get(null, MainReceiver.class, "mTimer") != null;
    }

    @Test
    public void settingsOffKeepTheTorchOff() throws Exception {
        FlashCallPre.getInstance(app).setIncomingPhone(false);
        FlashCallPre.getInstance(app).setIncomingSMS(false);
        phone(TelephonyManager.CALL_STATE_RINGING);
        sms();
        assertStaysOff();
    }

    @Test
    public void outsideTheTimingWindowTheTorchStaysOff() throws Exception {
        // One hour is 3,600,000 ms.
        long hour = 60 * 60 * 1000L;
        FlashCallPre pre = FlashCallPre.getInstance(app);
        pre.setIncomingTiming(true);
        // At 10:00, for example, the window is 12:00 to 13:00. Near midnight, at 22:30, it becomes
        // 00:30 to 01:30; both leave the current time outside.
        pre.setIncomingTimingStart(TimeUtils.format("HH:mm", System.currentTimeMillis() + 2 * hour));
        pre.setIncomingTimingEnd(TimeUtils.format("HH:mm", System.currentTimeMillis() + 3 * hour));
        phone(TelephonyManager.CALL_STATE_RINGING);
        sms();
        assertStaysOff();

        // Moving the start back an hour, to 09:00 in the same example, puts now inside the window,
        // so ringing lights the torch.
        pre.setIncomingTimingStart(TimeUtils.format("HH:mm", System.currentTimeMillis() - hour));
        phone(TelephonyManager.CALL_STATE_RINGING);
        Fake.awaitTorch(app, true);
        // The window closes while the call rings; its end still stops the light.
        pre.setIncomingTimingEnd(TimeUtils.format("HH:mm", System.currentTimeMillis() - hour / 2));
        phone(TelephonyManager.CALL_STATE_IDLE);
        assertStaysOff();
    }

    @Test
    public void timingWindowAcrossMidnight() {
        long minute = 60 * 1000L;
        long now = System.currentTimeMillis();
        String in = TimeUtils.format("HH:mm", now);
        String next = TimeUtils.format("HH:mm", now + minute);
        // From the next minute round the clock to this one: all day but now.
        assertFalse(TimeUtils.betweenRange(next, in));
        // From this minute round the clock to the one before: all day.
        assertTrue(TimeUtils.betweenRange(in, TimeUtils.format("HH:mm", now - minute)));
        // A window whose start equals its end includes that minute.
        assertTrue(TimeUtils.betweenRange(in, in));
    }
}
