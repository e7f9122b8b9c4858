/*
 * Finds the launcher activity for the app's package through the package manager and checks that
 * MainActivity is the only one. It then builds that class by name from the same intent, checks its
 * window is shown and prints the blink-rate bar's progress and maximum.
 */
package com.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.SeekBar;

import com.torteren.call.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The README's start command: the launcher activity, found as Android finds it, comes up. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherIntentStartsMainActivity() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.torteren.call.fast");
        // With flags 0, this lists every activity declared with MAIN and LAUNCHER for the package.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), name);

        // Giving the intent an explicit component makes it match what a launcher sends.
        launcher.setClassName(found.get(0).activityInfo.packageName, name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        // Runs whatever startup posted before the window is checked.
        shadowOf(activity.getMainLooper()).idle();

        SeekBar rate = (SeekBar) activity.findViewById(R.id.seekbar_blink_rate);
        assertTrue(activity.getWindow().getDecorView().isShown());
        System.out.println(name + " is up: blink rate " + rate.getProgress() + " of "
                + rate.getMax());
    }
}
