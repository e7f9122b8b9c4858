/*
 * Drives MainActivity under Robolectric the way a user would: it clicks toggles, time pickers,
 * rows and the seek bar, then checks the stored FlashCallPre values, the icons drawn and the
 * dialogs or activities that open. Before each test, the Obrivio library's static listener is
 * replaced by a Fake that logs each call into network. Ad requests can then be read back and
 * answered by hand through answer. Delays posted to the main looper move only when idle advances
 * its clock, while the torch is watched in real time through Fake.awaitTorch and Thread.sleep.
 */
package com.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.main.Fake;
import com.main.service.ExitDialog;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.obrivio.Ad;
import com.obrivio.BatAdBuild;
import com.obrivio.BatNativeAd;
import com.obrivio.IAdSdkListener;
import com.obrivio.INativeAdListener;
import com.obrivio.ObrivioLib;
import com.torteren.call.fast.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The main settings screen, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** What the app asks of the Obrivio network, which answers nothing by itself. */
    private final List<Object[]> network = new ArrayList<Object[]>();
    /**
     * Built fresh in setUp for every test, already through create, start and resume.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // This runs before the activity is built, so the load MainActivity makes while starting up
        // is logged in network. The empty map gives the Fake no prepared answers.
        Fake.set(null, ObrivioLib.class, "sAdSdkListener", Fake.of(IAdSdkListener.class, network,
                Collections.emptyMap()));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // The field is static and outlives this test instance, so it is cleared to keep this Fake
        // from being seen by the next test's activity.
        Fake.set(null, ObrivioLib.class, "sAdSdkListener", null);
        // Stops any flashing a test started, such as the blink-rate preview, so it cannot light
        // the torch during the next test.
        BlinkUtils.stopTimer(activity);
    }

    /**
     * Looks the id up in the activity under test; an id not in its layout gives null.
     */
    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns the resource id that the ImageView's drawable was inflated from, as the drawable
     * shadow recorded it, so it can be compared with R.drawable values.
     */
    private int image(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Runs every task due on the main looper within the next millis of looper time; no real time
     * passes.
     */
    private void idle(long millis) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void callAndSmsTogglesAreStoredAndShown() {
        // Incoming calls start enabled; one click must both store false and redraw the icon as
        // off.
        assertEquals(R.drawable.toggle_on, image(R.id.toggle_incoming_phone));
        view(R.id.toggle_incoming_phone).performClick();
        assertFalse(FlashCallPre.getInstance(activity).isIncomingPhone());
        assertEquals(R.drawable.toggle_off, image(R.id.toggle_incoming_phone));

        // SMS is set off first, so the click is known to switch it on whatever the default is.
        FlashCallPre.getInstance(activity).setIncomingSMS(false);
        view(R.id.toggle_incoming_sms).performClick();
        assertTrue(FlashCallPre.getInstance(activity).isIncomingSMS());
        assertEquals(R.drawable.toggle_on, image(R.id.toggle_incoming_sms));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("flashlight"));
    }

    @Test
    public void timingToggleAndTimePickers() {
        TextView label = (TextView) view(R.id.tv_incoming_timing);
        assertEquals(View.GONE, view(R.id.layout_timing).getVisibility());
        assertEquals("Time (24 hours)", label.getText().toString());

        view(R.id.toggle_incoming_timing).performClick();
        assertTrue(FlashCallPre.getInstance(activity).isIncomingTiming());
        assertEquals(View.VISIBLE, view(R.id.layout_timing).getVisibility());
        // Once timing is on, the row appears and the label shows the stored window, which starts
        // as 22:00 to 06:00.
        assertEquals("Timing (22:00--06:00)", label.getText().toString());

        view(R.id.layout_start_time).performClick();
        // getLatestDialog gives the dialog most recently shown, here the picker that the click
        // opened.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 7 and minute 5 are stored as "7:05": the hour has no leading zero, while the minute
        // keeps two digits.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("7:05", FlashCallPre.getInstance(activity).getIncomingTimingStart());
        assertEquals("7:05", ((TextView) view(R.id.tv_start_time)).getText().toString());

        view(R.id.layout_end_time).performClick();
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(23, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("23:30", FlashCallPre.getInstance(activity).getIncomingTimingEnd());
        // The label is rebuilt from both stored picks, start first, joined by a double dash.
        assertEquals("Timing (7:05--23:30)", label.getText().toString());

        view(R.id.toggle_incoming_timing).performClick();
        assertFalse(FlashCallPre.getInstance(activity).isIncomingTiming());
        assertEquals(View.GONE, view(R.id.layout_timing).getVisibility());
    }

    @Test
    public void blinkRateIsStoredAndPreviewedForThreeSeconds() throws Exception {
        SeekBar bar = (SeekBar) view(R.id.seekbar_blink_rate);
        // The listener is taken from the shadow and called by hand because setProgress alone fires
        // no start or stop tracking callbacks; start, progress and stop together act like a drag.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(5);
        listener.onStopTrackingTouch(bar);
        // Releasing the bar stores 5 and begins a preview, seen as on, off, on.
        assertEquals(5, FlashCallPre.getInstance(activity).getBlinkRate());
        Fake.awaitTorch(activity, true);
        Fake.awaitTorch(activity, false);
        Fake.awaitTorch(activity, true);
        // Still flashing after two seconds, off after three.
        idle(2000);
        Fake.awaitTorch(activity, false);
        Fake.awaitTorch(activity, true);
        // Together with the earlier 2000 ms, this 1500 ms moves the looper past the three-second
        // mark, so the preview's end runs.
        idle(1500);
        Fake.awaitTorch(activity, false);
        // The real 300 ms gives the flashing time to come back on if it had not stopped, so a
        // torch still off afterwards points to the end rather than a dark phase.
        Thread.sleep(300);
        assertFalse(Fake.torch(activity));
    }

    @Test
    public void notificationRowOpensTheAppPicker() {
        view(R.id.rl_notification).performClick();
        // getNextStartedActivity hands back the intent of a recorded activity start; its component
        // must name CallActivity.
        assertEquals(CallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitDialogWhoseCancelClosesIt() {
        // Calling onKeyDown directly exercises only MainActivity's own back handling, which opens
        // the exit dialog instead of finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void giftOpensTheOfferWall() {
        // The offer wall has nothing to show here and says so in a toast starting "No offers".
        view(R.id.heart_gift).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No offers"));
    }

    @Test
    public void interstitialIsAskedForAfterThreeSeconds() {
        // The request is seen only through the failure it logs; at 2000 ms of looper time there is
        // none yet, and at 3500 ms there is one.
        idle(2000);
        assertFalse(interstitialAsked());
        idle(1500);
        assertTrue(interstitialAsked());
    }

    @Test
    public void aClosedScreenStopsShakingAndAsksForNoInterstitial() throws Exception {
        // The activity goes through its whole lifecycle up to destroy. Its private handler is then
        // read by reflection and must hold no pending message with what 0 or 4.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().pause().stop()
                .destroy().get();
        Handler handler = (Handler) Fake.get(closed, MainActivity.class, "handler");
        assertFalse(handler.hasMessages(0) || handler.hasMessages(4));
    }

    private boolean interstitialAsked() {
        // Any error-level entry among the captured logs whose message starts with
        // onInterstitialLoadFail counts; its position does not matter.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.ERROR && item.msg.startsWith("onInterstitialLoadFail")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void adSlotsFillWhenTheNetworksAnswer() throws Exception {
        // The Obrivio network was asked once, for the slots iv3 and iv4.
        List<Object[]> loads = Fake.calls(network, "load");
        // Exactly one load, made during startup; its first argument is the BatAdBuild whose
        // listener answer calls.
        assertEquals(1, loads.size());
        List<Object[]> adCalls = new ArrayList<Object[]>();
        // With one ad, iv4's slot stays empty, so ivv4 stays invisible.
        answer((BatAdBuild) loads.get(0)[0], adCalls, 1);
        assertEquals(View.INVISIBLE, view(R.id.ivv4).getVisibility());
        // Cleared so that the registrations read next come only from the five-ad answer.
        adCalls.clear();
        answer((BatAdBuild) loads.get(0)[0], adCalls, 5);
        assertEquals(View.VISIBLE, view(R.id.ivv3).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ivv4).getVisibility());
        // reGisterView calls are read in the order they were made: iv3 first, then iv4.
        List<Object[]> registered = Fake.calls(adCalls, "reGisterView");
        assertEquals(view(R.id.iv3), registered.get(0)[0]);
        assertEquals(view(R.id.iv4), registered.get(1)[0]);

        // One Mobvista campaign fills iv1 and asks Obrivio for iv2.
        MvNativeHandler handler = (MvNativeHandler) Fake.get(activity, MainActivity.class,
                "nativeHandle");
        MvNativeHandler.NativeAdListener listener = (MvNativeHandler.NativeAdListener) Fake.get(
                handler, MvNativeHandler.class, "listener");
        assertEquals(View.INVISIBLE, view(R.id.ivv1).getVisibility());
        // A single default Campaign shows ivv1 and leads to a second Obrivio load, for iv2.
        listener.onAdLoaded(Collections.singletonList(new Campaign()), 0);
        assertEquals(View.VISIBLE, view(R.id.ivv1).getVisibility());
        loads = Fake.calls(network, "load");
        assertEquals(2, loads.size());
        // Its fifth ad fills iv2; a shorter answer leaves it empty.
        answer((BatAdBuild) loads.get(1)[0], adCalls, 4);
        assertEquals(View.INVISIBLE, view(R.id.ivv2).getVisibility());
        // Cleared again so the first reGisterView found belongs to the five-ad answer.
        adCalls.clear();
        answer((BatAdBuild) loads.get(1)[0], adCalls, 5);
        assertEquals(View.VISIBLE, view(R.id.ivv2).getVisibility());
        assertEquals(view(R.id.iv2), Fake.calls(adCalls, "reGisterView").get(0)[0]);
    }

    /** Answers a request with count native ads, as the Obrivio network would. */
    private void answer(BatAdBuild build, List<Object[]> adCalls, int count) throws Exception {
        // Each call builds a new BatNativeAd and fits it with a Fake listener. That listener logs
        // its calls into adCalls and answers getNativeAds with count references to one shared
        // empty Ad. The ad is then handed to the listener the request was built with, the way a
        // finished load would be.
        BatNativeAd nativeAd = new BatNativeAd(activity);
        List<Ad> ads = Collections.nCopies(count, new Ad());
        Fake.set(nativeAd, BatNativeAd.class, "mNativeAdListener", Fake.of(
                INativeAdListener.class, adCalls, Collections.singletonMap("getNativeAds", ads)));
        build.getAdListener().onAdLoadFinish(nativeAd);
    }
}
