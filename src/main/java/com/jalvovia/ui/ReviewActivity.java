/*
 * Lets the user pick a payment screenshot and post it for review. Picking goes through the
 * permission result (request code 1) to the system chooser (request code 2), whose answer becomes
 * selectedFile and the name shown in tvImageName. Submit reads selectedFile, adds the package name
 * and device id, and posts them while a progress dialog, handed to the response handler, stays up.
 */
package com.jalvovia.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.files.FileUtils;
import app.handlers.AppBaseActivity;
import app.handlers.DismissDialogListener;
import app.handlers.ReviewClickListener;
import app.handlers.ReviewResponseHandler;

import com.lipzeemoovi.pro.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Sends a payment screenshot to the server for review.
 */
public class ReviewActivity extends AppBaseActivity {
    /**
     * Shown until a screenshot is picked.
     */
    public static final int placeholder = R.drawable.placeholder;

    public ReviewActivity activity;
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public File selectedFile;
    public TextView tvImageName;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_review);
        this.activity = this;
        ((ImageView) findViewById(R.id.ivScreenshot)).setImageResource(placeholder);
        this.tvImageName = findViewById(R.id.tvImageName);
        findViewById(R.id.ivBack).setOnClickListener(new ReviewClickListener(this, 0));
        findViewById(R.id.btnPick).setOnClickListener(new ReviewClickListener(this, 1));
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                submit();
            }
        });
    }

    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 2 here must match the check in onActivityResult, or the picked image is
        // ignored.
        startActivityForResult(Intent.createChooser(intent, "Select a screenshot"), 2);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and other request codes fall through silently, leaving any earlier
        // selection in place.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            try {
                // Anything thrown here, such as a null intent or a null path, on which new File
                // throws, ends in the retry toast with the earlier selection kept.
                this.selectedFile = new File(FileUtils.getPath(this, intent.getData()));
                this.tvImageName.setText(this.selectedFile.getName());
            } catch (Exception e) {
                Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        // Only the first result is checked, and 0 is PackageManager.PERMISSION_GRANTED; an empty
        // array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            openImagePicker();
        } else {
            Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the picked screenshot with the package name and the device id.
     */
    public final void submit() {
        RequestParams params = new RequestParams();
        try {
            // With no usable file, put throws FileNotFoundException; the user is asked to pick a
            // screenshot and nothing is sent.
            params.put("image", this.selectedFile);
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "please select screenshot", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("package_name", getPackageName());
        // The ANDROID_ID secure setting, read on each submit rather than cached.
        params.put("device_id", Settings.Secure.getString(getContentResolver(), "android_id"));
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();
        // The server_url string is joined directly to "review", so it must end with its own path
        // separator. submit itself never dismisses the progress dialog; only the response handler
        // holds it after this returns.
        new AsyncHttpClient().post(getString(R.string.server_url) + "review", params, new ReviewResponseHandler(this, progressDialog));
    }

    public final void showSubmitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Thank you")
                .setMessage("Your screenshot was sent for review.")
                .setPositiveButton("Ok", new DismissDialogListener())
                .show();
    }
}
