/*
 * Exercises the help-and-support form end to end with Robolectric: the issue spinner's effect on
 * the prompt and UPI field, the permission-then-picker upload path, the ordered validation toasts,
 * and the post to the test server's "support" route with its success and error replies.
 * submitted() is the shared happy path: a valid failed-payment form with a real PNG, clicked and
 * awaited until the progress dialog closes.
 */
package com.jalvovia.ui;

import static com.jalvovia.ui.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.lipzeemoovi.pro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpSupportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static HelpandSupportActivity open() {
        return Robolectric.buildActivity(HelpandSupportActivity.class).setup().get();
    }

    private void select(HelpandSupportActivity activity, int position) {
        // Calls the spinner's listener directly, with a null view, instead of changing the
        // spinner's selection.
        activity.spIssue.getOnItemSelectedListener().onItemSelected(activity.spIssue, null, position, position);
    }

    private File screenshot() throws Exception {
        File file = folder.newFile("paid.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40x30 PNG, so the file exists and can be read like a picked screenshot.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Fills the form for a failed payment with a screenshot and submits it.
     */
    private HelpandSupportActivity submitted() throws Exception {
        HelpandSupportActivity activity = open();
        // Position 1, a failed transaction, shows the UPI field, so it is filled below.
        select(activity, 1);
        activity.nameField.setText("Asha");
        activity.mobileField.setText("+919876543210");
        activity.emailField.setText("asha@example.com");
        activity.upiField.setText("asha@upi");
        activity.selectedFile = screenshot();
        activity.findViewById(R.id.btnSubmit).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Submitting is asynchronous; the progress dialog closing marks the reply as handled.
        waitFor(() -> !progress.isShowing());
        return activity;
    }

    @Test
    public void issueChoiceShowsUpiAndSetsThePrompt() {
        HelpandSupportActivity activity = open();
        String[] prompts = {"Attach File", "Transaction failed screenshot", "Transaction success screenshot", "Attach File"};
        // Positions 1 and 2, the transaction issues, show the UPI field; 0 and 3 hide it.
        int[] upi = {View.GONE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 4; i++) {
            select(activity, i);
            assertEquals(prompts[i], activity.tvMessage.getText().toString());
            assertEquals(upi[i], activity.upiLayout.getVisibility());
        }
    }

    @Test
    public void uploadAsksPermissionThenKeepsThePickedImage() throws Exception {
        HelpandSupportActivity activity = open();
        activity.findViewById(R.id.btnUpload).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is the one onRequestPermissionsResult answers to.
        assertEquals(1, request.requestCode);
        assertEquals("android.permission.READ_MEDIA_IMAGES", request.requestedPermissions[0]);
        // -1 is PERMISSION_DENIED, so the upload is refused with a toast.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {-1});
        assertEquals("Please allow permission", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).getNextStartedActivity(); // the permission request itself

        // Granted, the picker opens: no new request and no toast (Robolectric doesn't record
        // startActivityIfNeeded, so its result is handed in directly).
        shadowOf(activity).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.btnUpload).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Still one toast, from the denial, so the granted click added none.
        assertEquals(1, ShadowToast.shownToastCount());

        File file = screenshot();
        // Hands in the picker's answer directly, with request code 2 and a file URI.
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Dialog scanning = ShadowDialog.getLatestDialog();
        // The file is handled behind a dialog; wait for it to close before checking the selection.
        waitFor(() -> !scanning.isShowing());
        assertEquals(file, activity.selectedFile);
        assertEquals("paid.png", activity.tvImageName.getText().toString());
    }

    @Test
    public void submitChecksInOrderThenPostsAndShowsSuccess() throws Exception {
        HelpandSupportActivity activity = open();
        // Each click toasts only the first failing check, so the toasts follow the validation
        // order.
        String[] toasts = {"Please select issue", "Please enter your name", "Please enter your mobile number",
                "Please enter valid mobile number", "Please enter your email address", "Please enter valid email address",
                "Please enter upi id", "please select screenshot"};
        // fixes[i] clears the cause of toasts[i]: a five-digit mobile is present but invalid while
        // ten digits pass, and an email without a domain is invalid. The screenshot check is last,
        // so its fix is empty and the loop ends on it.
        Runnable[] fixes = {() -> select(activity, 2), () -> activity.nameField.setText("Asha"),
                () -> activity.mobileField.setText("98765"), () -> activity.mobileField.setText("9876543210"),
                () -> activity.emailField.setText("asha"), () -> activity.emailField.setText("asha@example.com"),
                () -> activity.upiField.setText("asha@upi"), () -> { }};
        for (int i = 0; i < toasts.length; i++) {
            activity.findViewById(R.id.btnSubmit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fixes[i].run();
        }

        TestSupport.server();
        TestSupport.setDeviceId("device-1");
        // A fresh activity via submitted(), not the one validated above.
        HelpandSupportActivity sent = submitted();
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Request Successfully", shadowOf(success).getTitle());
        Map<String, String> record = TestSupport.server.received("support").get(0);
        // submitted() typed "+919876543210" and the record holds "9876543210", so the +91 prefix
        // is dropped before posting.
        assertEquals("9876543210", record.get("mobile_no"));
        assertEquals(sent.getResources().getStringArray(R.array.issue_help_array)[1], record.get("issue_type"));
        // The file part arrives under the picked file's name.
        assertEquals("paid.png", record.get("image"));
        assertEquals("com.lipzeemoovi.pro", record.get("package_name"));

        // The OK button both dismisses the dialog and finishes the form.
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(success.isShowing());
        assertTrue(sent.isFinishing());
    }

    @Test
    public void aFieldTheServerFindsMissingIsToasted() throws Exception {
        TestSupport.server();
        // With no device id the server answers with an error whose message the activity shows as a
        // toast.
        TestSupport.setDeviceId(null);
        submitted();
        assertEquals("device_id is missing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesBack() {
        HelpandSupportActivity activity = open();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
