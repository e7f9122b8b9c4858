/*
 * Robolectric tests of the app picker, of the guide to the accessibility settings and of
 * MainService's flash. Before each test five launcher apps are installed next to the app's own.
 * Tests that need the picker without the guide first write MainService into the enabled
 * accessibility services. After each test the shared flash timer is stopped, so a torch left on
 * cannot carry into the next test.
 */
package com.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.main.Fake;
import com.main.adapter.AppListAdapter;
import com.main.cont.AppInfo;
import com.main.utils.AssistantPre;
import com.main.view.LetterIndexView;
import com.torteren.call.fast.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app picker, the guide to the accessibility settings, and MainService's flash. */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        // Labels cover each grouping case: WhatsApp, which the tests expect in the recommended
        // group; lowercase "mail" and "Maps" both under M; "Zoo" under Z; and "9Gag" under "#".
        install(new String[][]{{"com.whatsapp", "WhatsApp"}, {"com.example.mail", "mail"},
                {"com.example.maps", "Maps"}, {"com.example.zoo", "Zoo"}, {"com.example.n", "9Gag"}});
    }

    private void install(String[][] apps) {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String[] app : apps) {
            ComponentName main = new ComponentName(app[0], app[0] + ".Main");
            // The returned activity info's nonLocalizedLabel is the label CallActivity reads
            // through loadLabel.
            shadowOf(this.app.getPackageManager()).addActivityIfNotPresent(main)
                    .nonLocalizedLabel = app[1];
            // Without the launcher filter, CallActivity's MAIN and LAUNCHER query would not find
            // the activity.
            shadowOf(this.app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        }
    }

    @After
    public void stopFlash() {
        BlinkUtils.stopTimer(app);
    }

    private void enableService() {
        Settings.Secure.putString(app.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, MainService.class).flattenToString());
    }

    /** The grid of the group at this list position. */
    private GridView grid(ListView list, int position) {
        // Builds a fresh row view of the group rather than reading an on-screen child, so it
        // reflects the adapter's current data.
        return (GridView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.grid_index_app);
    }

    private AppInfo app(GridView grid, int position) {
        return (AppInfo) grid.getAdapter().getItem(position);
    }

    @Test
    public void appsAreGroupedPickedAndUnpicked() {
        enableService();
        CallActivity activity = Robolectric.setupActivity(CallActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.list_app);
        AppListAdapter adapter = (AppListAdapter) list.getAdapter();
        // Groups come in INDEXS order, and only keys that have apps appear: 荐, C, M, Z, #.
        assertEquals("荐", adapter.getItem(0));
        // This app's own launcher activity, "Call Flash", stands under C.
        assertEquals("C", adapter.getItem(1));
        assertEquals("M", adapter.getItem(2));
        assertEquals("Z", adapter.getItem(3));
        assertEquals("#", adapter.getItem(4));
        GridView m = grid(list, 2);
        // The M group holds "mail" and "Maps".
        assertEquals(2, m.getAdapter().getCount());
        assertEquals("com.whatsapp", app(grid(list, 0), 0).getPackageName());

        // Picking the first M app is then checked three ways: in storage, in a freshly built row,
        // and as the picked background.
        m.performItemClick(null, 0, 0);
        String picked = app(m, 0).getPackageName();
        assertTrue(AssistantPre.getInstance(app).isSelected(picked));
        assertTrue(app(grid(list, 2), 0).isSelected());
        assertEquals(R.color.item_grid_click_press,
                shadowOf(m.getAdapter().getView(0, null, m).getBackground()).getCreatedFromResId());

        // A second click on the same app, in a freshly built grid, unpicks it.
        grid(list, 2).performItemClick(null, 0, 0);
        assertFalse(AssistantPre.getInstance(app).isSelected(picked));
    }

    @Test
    public void aGroupLongerThanOneRowShowsAllItsApps() {
        enableService();
        // Three more M apps make five in the M group, more than one grid row, to check that the
        // grid shows all of them.
        install(new String[][]{{"com.example.mint", "Mint"}, {"com.example.moon", "Moon"},
                {"com.example.mars", "Mars"}});
        ListView list = (ListView) Robolectric.setupActivity(CallActivity.class)
                .findViewById(R.id.list_app);
        // getChildCount counts the grid's laid-out children, so 5 means no app was cut off.
        assertEquals(5, ((GridView) list.getChildAt(2).findViewById(R.id.grid_index_app))
                .getChildCount());
    }

    @Test
    public void selectAllThenUnselectAll() {
        enableService();
        CallActivity activity = Robolectric.setupActivity(CallActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.list_app);
        // The toggle is read from the row at position 0.
        TextView toggle = (TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.toggle);
        assertEquals(R.drawable.toggle_unselect_all,
                shadowOf(toggle.getBackground()).getCreatedFromResId());

        toggle.performClick();
        // Apps from three different groups are checked after the select-all.
        for (String pkg : new String[]{"com.whatsapp", "com.example.mail", "com.example.n"}) {
            assertTrue(AssistantPre.getInstance(app).isSelected(pkg));
        }
        // The row is rebuilt, since the old view keeps its old background.
        toggle = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.toggle);
        assertEquals(R.drawable.toggle_select_all,
                shadowOf(toggle.getBackground()).getCreatedFromResId());

        toggle.performClick();
        assertFalse(AssistantPre.getInstance(app).isSelected("com.whatsapp"));
        // isSelectAll turns false because the stored values are now false.
        assertFalse(AssistantPre.getInstance(app).isSelectAll());
        // The second app of the M group is unpicked in the in-memory list as well as in storage.
        assertFalse(app(grid(list, 2), 1).isSelected());
    }

    @Test
    public void touchingALetterJumpsToItsGroup() {
        enableService();
        CallActivity activity = Robolectric.setupActivity(CallActivity.class);
        LetterIndexView index = (LetterIndexView) activity.findViewById(R.id.index_view);
        ListView list = (ListView) activity.findViewById(R.id.list_app);
        // "C", the fourth of the 28 keys, is the list's second group.
        float y = index.getHeight() * 3.5f / LetterIndexView.INDEXS.length;
        long now = SystemClock.uptimeMillis();
        // The down event alone is enough, because LetterIndexView reports a key on ACTION_DOWN.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling the main looper lets the layout that setSelection asks for run before the first
        // visible position is read.
        shadowOf(activity.getMainLooper()).idle();
        // Position 1 is the C group.
        assertEquals(1, list.getFirstVisiblePosition());
    }

    @Test
    public void guideShowsWhileTheServiceIsOffAndATapClosesIt() {
        CallActivity activity = Robolectric.setupActivity(CallActivity.class);
        // The guide was started after the settings intent, and the test reads it first.
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(WecomeActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        // The guide is built from the captured intent so that it gets the same extra.
        WecomeActivity welcome = Robolectric.buildActivity(WecomeActivity.class, guide).setup()
                .get();
        assertEquals(guide.getStringExtra("extraMessage"),
                ((TextView) welcome.findViewById(R.id.tv_message)).getText().toString());
        // A tap on the root layout closes the guide.
        welcome.findViewById(R.id.layout_root).performClick();
        assertTrue(welcome.isFinishing());

        // Once the service is enabled, a new picker starts no activity.
        enableService();
        activity = Robolectric.setupActivity(CallActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * An accessibility notification event from the package; with withNotification false its
     * parcelable data stays empty, the case of an event that carries no Notification.
     */
    private AccessibilityEvent notification(String pkg, boolean withNotification) {
        AccessibilityEvent event = AccessibilityEvent.obtain(
                AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setPackageName(pkg);
        if (withNotification) {
            event.setParcelableData(new Notification());
        }
        return event;
    }

    @Test
    public void serviceFlashesOnlyForNotificationsOfPickedApps() throws Exception {
        MainService service = Robolectric.setupService(MainService.class);
        // Only WhatsApp is picked.
        AssistantPre.getInstance(app).setSelected("com.whatsapp", true);

        // Neither an unpicked app's notification nor a picked app's event without a Notification
        // may light the torch.
        service.onAccessibilityEvent(notification("com.example.mail", true));
        service.onAccessibilityEvent(notification("com.whatsapp", false));
        // Watches for half a second, since the torch is switched by a timer and would not light at
        // once.
        for (int i = 0; i < 50; i++) {
            assertFalse(Fake.torch(app));
            Thread.sleep(10);
        }

        service.onAccessibilityEvent(notification("com.whatsapp", true));
        // awaitTorch waits up to two seconds for the timer's first flash.
        Fake.awaitTorch(app, true);
    }
}
