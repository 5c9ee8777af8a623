/*
 * Handles the two buttons of HelpandSupportActivity: mode 0 goes back, and any other mode
 * validates the support form and uploads it. The checks run in a fixed order (issue, name, mobile,
 * email, UPI id, screenshot), and the first failure stops with a toast. On success every field
 * loses focus and the keyboard hides. A progress dialog then shows, and a multipart POST goes to
 * the address returned by SupportA(). SupportSubmitResponseHandler later closes that dialog and
 * reports the server's answer.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.jalvovia.ui.HelpandSupportActivity;

import java.io.FileNotFoundException;

import app.config.AppConfig;

public final class HelpSupportClickListener implements View.OnClickListener {
    public final int mode;
    public final HelpandSupportActivity activity;

    public HelpSupportClickListener(HelpandSupportActivity helpandSupportActivity, int m) {
        this.mode = m;
        this.activity = helpandSupportActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HelpandSupportActivity activity = this.activity;
                activity.onBackPressed();
                return;
            default:
                HelpandSupportActivity activity2 = this.activity;
                // An empty selection and the "Select issue" placeholder both count as no issue
                // chosen, compared without regard to case.
                if (!activity2.selectedIssue.equalsIgnoreCase("") && !activity2.selectedIssue.equalsIgnoreCase("Select issue")) {
                    if (activity2.nameField.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(activity2.activity, "Please enter your name", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (activity2.mobileField.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(activity2.activity, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (activity2.mobileField.getText().toString().length() < 10) {
                        Toast.makeText(activity2.activity, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (activity2.emailField.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(activity2.activity, "Please enter your email address", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!AppConfig.isValidEmail(activity2.emailField.getText().toString().trim())) {
                        Toast.makeText(activity2.activity, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (activity2.upiLayout.getVisibility() == View.VISIBLE && activity2.upiField.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(activity2.activity, "Please enter upi id", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (activity2.selectedFile == null) {
                        Toast.makeText(activity2.activity, "please select screenshot", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        activity2.nameField.clearFocus();
                        activity2.emailField.clearFocus();
                        activity2.mobileField.clearFocus();
                        activity2.upiField.clearFocus();
                        activity2.messageField.clearFocus();
                        AppConfig.getInstance().hideKeyboard(activity2.activity);
                        String mobNo = activity2.mobileField.getText().toString();
                        // Numbers under 12 characters are kept as typed, and longer ones lose a
                        // leading "+91" or "91". For example "+919876543210" (13 chars) and
                        // "919876543210" (12 chars) both become "9876543210". A 12-character
                        // number with any other prefix is left unchanged.
                        if (mobNo.length() < 12) {
                            mobNo = activity2.mobileField.getText().toString();
                        } else if (mobNo.startsWith("+91")) {
                            mobNo = mobNo.substring(3);
                        } else if (mobNo.startsWith("91")) {
                            mobNo = mobNo.substring(2);
                        }
                        if (mobNo.equals("")) {
                            Toast.makeText(activity2.activity, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // This dialog is handed to the response handler, which dismisses it when
                        // the request succeeds or fails.
                        ProgressDialog progressDialog = new ProgressDialog(activity2.activity);
                        progressDialog.setMessage("Please wait..");
                        progressDialog.show();
                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        // The image part is added first, and params.put with a File throws
                        // FileNotFoundException if the file cannot be opened. Here that exception
                        // is only printed, and the POST below still runs.
                        try {
                            params.put("image", activity2.selectedFile);
                            params.put("package_name", activity2.getPackageName());
                            params.put("upi_id", activity2.upiField.getText().toString().trim());
                            params.put("name", activity2.nameField.getText().toString().trim());
                            params.put("email", activity2.emailField.getText().toString().trim());
                            params.put("mobile_no", mobNo);
                            params.put("issue_type", activity2.selectedIssue);
                            params.put("message", activity2.messageField.getText().toString().trim());
                            // device_id carries the device's Settings.Secure ANDROID_ID value.
                            params.put("device_id", Settings.Secure.getString(activity2.getContentResolver(), "android_id"));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The post is asynchronous: onClick returns at once, and the handler runs
                        // later when the reply arrives.
                        client.post(activity2.SupportA(), params, new SupportSubmitResponseHandler(activity2, progressDialog));
                        return;
                    }
                } else {
                    Toast.makeText(activity2.activity, "Please select issue", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
