/*
 * Resolves the launcher intent through the package manager instead of naming an activity, so it
 * checks which screen the manifest really exposes as the entry point. It then prints and checks
 * the texts of that screen and of the sheet it raises.
 */
package com.jalvovia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the launcher does and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherShowsTheSplashAndItsSheet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The resolved class name is loaded and narrowed to Activity so Robolectric can build it;
        // asSubclass throws if the launch target is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs through resume, so a dialog shown during start-up is already up when
        // getLatestDialog reads it.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();

        // The printout comes before the assertions, so it is produced even when the launch target
        // or the sheet text is wrong.
        System.out.println("Screen: " + screen.getSimpleName() + "\n" + TestSupport.texts(activity.getWindow().getDecorView())
                + "Bottom sheet:\n" + TestSupport.texts(sheet.getWindow().getDecorView()));
        assertEquals(SplashActivity.class, screen);
        assertTrue(sheet.isShowing());
        assertEquals("Watch videos from our collection.\nContinue\n", TestSupport.texts(sheet.getWindow().getDecorView()));
    }
}
