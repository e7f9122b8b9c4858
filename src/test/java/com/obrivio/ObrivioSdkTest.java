/*
 * Tests the bundled ad SDK under Robolectric: ObrivioLib's init, load and clean; the native ad and
 * banner wrappers; the host activity and service that pass platform callbacks on to a hooked
 * object; DownloadType's number lookup; and StarLevelView's star drawables. Most tests put a Fake
 * proxy into a private listener field. The proxy records calls into the shared calls list and
 * answers from a map keyed by method name, and the test then checks what was passed through. The
 * static state that tests share is reset after each test, so the result does not depend on the
 * order JUnit runs them in.
 */
package com.obrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.main.Fake;
import com.mobvista.msdk.videocommon.view.StarLevelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The bundled ad SDK and the view that other screens use. */
@RunWith(RobolectricTestRunner.class)
public class ObrivioSdkTest {

    /**
     * The Robolectric application, used as the Context for every SDK object built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Log of calls made on Fake proxies. Fake.calls filters it by method name, and element 0 of
     * each hit is read as the first argument passed.
     */
    private final List<Object[]> calls = new ArrayList<Object[]>();

    /**
     * ObrivioLib keeps its SDK listener in a static field, and HostedActivity logs into a static
     * list. Both would leak into the next test unless cleared here. libInitLoadCleanAndItsName
     * relies on this: it expects version 0 and an empty name before init.
     */
    @After
    public void tearDown() throws Exception {
        Fake.set(null, ObrivioLib.class, "sAdSdkListener", null);
        HostedActivity.CALLS.clear();
    }

    /**
     * Shared request: placement "placement", native type, two ads and 320x200 creatives. Passing
     * null gives a request with no listener, for tests that only check forwarding.
     */
    private BatAdBuild build(IAdListener listener) {
        return new BatAdBuild.Builder(app, "placement", BatAdType.NATIVE.getType(), listener)
                .setAdsNum(2).setCreatives("320x200").build();
    }

    @Test
    public void libInitLoadCleanAndItsName() {
        // Before init no SDK listener is set, so the version reads 0 and the name reads empty.
        assertEquals(0, ObrivioLib.getSdkVersion());
        assertEquals("", ObrivioLib.getSdkName());
        ObrivioLib.init(app, "key");
        assertEquals(ObrivioConfig.SDK_NAME, ObrivioLib.getSdkName());
        assertTrue(ObrivioLib.getSdkVersion() > 0);

        IAdListener listener = Fake.of(IAdListener.class, calls, Collections.emptyMap());
        ObrivioLib.load(build(listener));
        // The load in this build ends in exactly one onAdError on the request's listener, and no
        // success callback.
        assertEquals(1, Fake.calls(calls, "onAdError").size());
        ObrivioLib.clean(app);
    }

    @Test
    public void nativeAdAndBannerPassTheirCallsOn() throws Exception {
        BatNativeAd nativeAd = new BatNativeAd(app, "placement");
        List<Ad> ads = Collections.singletonList(new Ad());
        // The wrapper's listener is replaced so the test can check what it forwards. getNativeAds
        // is canned to return ads.
        Fake.set(nativeAd, BatNativeAd.class, "mNativeAdListener", Fake.of(
                INativeAdListener.class, calls, Collections.singletonMap("getNativeAds", ads)));
        View view = new View(app);
        BatAdBuild build = build(null);
        nativeAd.load(build);
        nativeAd.registerView(view, ads.get(0));
        // getAds hands back the very list the listener gives, not a copy.
        assertSame(ads, nativeAd.getAds());
        assertSame(build, Fake.calls(calls, "load").get(0)[0]);
        // registerView reaches the listener's reGisterView, spelled as the interface has it, with
        // the same view.
        assertSame(view, Fake.calls(calls, "reGisterView").get(0)[0]);

        // Cleared so the banner's load is not confused with the native ad's earlier load.
        calls.clear();
        BatRectangleBanner banner = new BatRectangleBanner(app, build);
        Fake.set(banner, BatRectangleBanner.class, "mBannerListener",
                Fake.of(IBannerListener.class, calls, Collections.emptyMap()));
        banner.load();
        assertSame(build, Fake.calls(calls, "load").get(0)[0]);
    }

    @Test
    public void activityHostsAClassByName() {
        // The intent names HostedActivity, and the host builds that class itself. setup() then
        // drives create, start and resume.
        Intent intent = ObriVioActivity.getIntent(app, HostedActivity.class);
        ActivityController<ObriVioActivity> controller = Robolectric.buildActivity(
                ObriVioActivity.class, intent).setup();
        ObriVioActivity activity = controller.get();
        // The hosted object is handed its host through setActivity before onCreate, as the order
        // of CALLS shows.
        assertSame(activity, HostedActivity.host);
        assertEquals(list("setActivity", "onCreate", "onStart", "onResume"),
                HostedActivity.CALLS);

        // A Boolean hook's answer stands; null falls back to the platform's.
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
        KeyEvent other = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, other));
        // The hosted class answers "hosted", so the host returns that instead of the platform's
        // value.
        assertEquals("hosted", activity.onCreateDescription());

        Bundle state = new Bundle();
        // The saved state holds the hosted class's name under the host's key, next to the entry
        // the hosted class writes itself.
        controller.saveInstanceState(state);
        assertEquals(HostedActivity.class.getName(),
                state.getString(ObriVioActivity.EXTRA_IACTIVITY_CLASS_NAME));
        assertEquals("saved", state.getString("hosted"));
        controller.pause().stop().destroy();
        // Tearing down the controller ends with onDestroy reaching the hosted object.
        assertEquals("onDestroy", HostedActivity.CALLS.get(HostedActivity.CALLS.size() - 1));
    }

    private static List<String> list(String... names) {
        return java.util.Arrays.asList(names);
    }

    @Test
    public void activityHostsAParkedInstanceOnce() {
        IActivity parked = Fake.of(IActivity.class, calls, Collections.emptyMap());
        // With an instance passed in, the host uses that object and does not build HostedActivity.
        Intent intent = ObriVioActivity.getIntent(app, HostedActivity.class, parked);
        ObriVioActivity activity = Robolectric.buildActivity(ObriVioActivity.class, intent)
                .setup().get();
        assertSame(activity, Fake.calls(calls, "setActivity").get(0)[0]);
        assertEquals(1, Fake.calls(calls, "onCreate").size());
        // HostedActivity was never instantiated, so its static log stays empty.
        assertTrue(HostedActivity.CALLS.isEmpty());
        // The description hook answers null: the platform's answer stands.
        assertNull(activity.onCreateDescription());

        // The instance was handed over once; the same intent again hosts the class by name.
        Robolectric.buildActivity(ObriVioActivity.class, intent).setup();
        // The second activity from the same intent does not reach the parked fake again. Its
        // onCreate count is still 1, and HostedActivity is built by name instead.
        assertEquals(1, Fake.calls(calls, "onCreate").size());
        assertTrue(HostedActivity.CALLS.contains("onCreate"));
    }

    @Test
    public void serviceAndReceiverPassTheirCallsOn() throws Exception {
        ServiceController<ObriVioService> controller = Robolectric.buildService(
                ObriVioService.class, ObriVioService.getIntent(app)).create();
        ObriVioService service = controller.get();
        // START_STICKY is what Service.onStartCommand returns by default, and it is what comes
        // back before mService is replaced.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        Fake.set(service, ObriVioService.class, "mService", Fake.of(IService.class, calls,
                Collections.singletonMap("onStartCommand", Service.START_NOT_STICKY)));
        // Once the fake answers START_NOT_STICKY, that answer wins over the platform's default.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 2));
        assertNull(service.onBind(new Intent()));
        controller.destroy();
        // Destroying the service passes onDestroy to the replaced IService exactly once.
        assertEquals(1, Fake.calls(calls, "onDestroy").size());

        // The receiver is only required not to throw on an arbitrary action.
        new ObriVioBroadcastReceiver().onReceive(app, new Intent("any"));
    }

    @Test
    public void downloadTypeFromItsNumber() {
        // The lookup is by number, not by name: 1 gives DDL, 2 gives GP, and any other number
        // gives null rather than an exception.
        assertEquals(DownloadType.DDL, DownloadType.valueOf(1));
        assertEquals(DownloadType.GP, DownloadType.valueOf(2));
        assertNull(DownloadType.valueOf(3));
    }

    /**
     * Scores a fresh StarLevelView and maps each child ImageView's drawable back to its resource
     * entry name, without the shared prefix. Robolectric's shadow reports which resource id the
     * drawable was loaded from.
     */
    private List<String> stars(double score) {
        StarLevelView view = new StarLevelView(app);
        view.initScore(score);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < view.getChildCount(); i++) {
            int id = Shadows.shadowOf(((ImageView) view.getChildAt(i)).getDrawable())
                    .getCreatedFromResId();
            names.add(app.getResources().getResourceEntryName(id)
                    .replace("mobvista_video_common_", ""));
        }
        return names;
    }

    @Test
    public void starsForAScore() {
        // 3.7 gives three full stars, a half star and one "full_while_star". 3.2 drops the half
        // star, so its last two slots are "full_while_star". The view always has five children.
        assertEquals(list("full_star", "full_star", "full_star", "half_star",
                "full_while_star"), stars(3.7));
        assertEquals(list("full_star", "full_star", "full_star", "full_while_star",
                "full_while_star"), stars(3.2));
        assertEquals(list("full_star", "full_star", "full_star", "full_star", "full_while_star"),
                stars(4.3));
        // 4.9 fills four stars and turns the fifth into a half star, while 4.3 leaves the fifth as
        // "full_while_star".
        assertEquals(list("full_star", "full_star", "full_star", "full_star", "half_star"),
                stars(4.9));
        assertEquals(5, stars(5).size());
    }
}
