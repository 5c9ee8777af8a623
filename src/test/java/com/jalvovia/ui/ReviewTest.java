/*
 * Exercises ReviewActivity's back button, screenshot picking through a permission request and a
 * chooser, and submission to the server. open() runs the full lifecycle, so every view is live
 * before a click. submit() clicks submit and then waits until the progress dialog it raised is
 * gone. That is how the tests know the request has finished before they read toasts or what the
 * server received. The server must be started and the device id set in secure settings before each
 * submit.
 */
package com.jalvovia.ui;

import static com.jalvovia.ui.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lipzeemoovi.pro.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Granted after the denial path so that the second pick click skips the prompt and goes
     * straight to the chooser.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static ReviewActivity open() {
        return Robolectric.buildActivity(ReviewActivity.class).setup().get();
    }

    @Test
    public void backGoesBack() {
        ReviewActivity activity = open();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickAsksBothPermissionsThenKeepsThePickedImage() throws Exception {
        ReviewActivity activity = open();
        activity.findViewById(R.id.btnPick).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 with both permissions; the result is fed back under code 1 so it reaches
        // the same handler branch.
        assertEquals(1, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        // -1 is PackageManager.PERMISSION_DENIED for both entries, which must produce the "Please
        // allow permission" toast.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {-1, -1});
        assertEquals("Please allow permission", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).getNextStartedActivity(); // the permission request itself

        shadowOf(activity).grantPermissions(STORAGE);
        activity.findViewById(R.id.btnPick).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        File file = folder.newFile("receipt.png");
        // receiveResult hands the file URI to the activity as if the chooser had returned it; the
        // activity must turn it back into the same File and show its name.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(file, activity.selectedFile);
        assertEquals("receipt.png", activity.tvImageName.getText().toString());
    }

    private static Dialog submit(ReviewActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btnSubmit).performClick();
        // Captured right after the click, because the progress dialog stays the latest dialog only
        // until the result dialog replaces it.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        return progress;
    }

    @Test
    public void submitPostsTheScreenshotAndAnswersFromTheServer() throws Exception {
        TestSupport.server();
        ReviewActivity activity = open();
        activity.selectedFile = folder.newFile("receipt.png");
        // Three bytes, so the server's recorded image.size must read "3" if the file body was
        // uploaded.
        Files.write(activity.selectedFile.toPath(), new byte[] {1, 2, 3});

        // With no ANDROID_ID the request must still end with the "device_id is missing" toast.
        TestSupport.setDeviceId(null);
        submit(activity);
        assertEquals("device_id is missing", ShadowToast.getTextOfLatestToast());

        TestSupport.setDeviceId("device-3");
        submit(activity);
        // After a successful submit the latest dialog is the completion AlertDialog, not the
        // progress dialog.
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // Reads the first recorded "review" request; "3" matches the three bytes written above.
        assertEquals("3", TestSupport.server.received("review").get(0).get("image.size"));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work posted by the button click run before the dismissal check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(done.isShowing());
    }
}
