/*
 * Runs the start-up gate: a non-cancelable bottom sheet waits for Continue, after which the
 * network country is read and SubscriptionTask loads the server config off the main thread. On
 * success the config fills AppConfig's payment key and ads flag and the screen is replaced by the
 * country's home; any failure brings the sheet back for another attempt.
 */
package com.jalvovia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import app.config.AppConfig;
import app.handlers.AppBaseActivity;
import app.handlers.BottomSheetClickListener;
import app.handlers.RetryToastRunnable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lipzeemoovi.pro.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: a bottom sheet whose button checks where the user is, loads the app config from the
 * server and opens the home for India or the video grid elsewhere.
 */
public class SplashActivity extends AppBaseActivity {
    public static final int ZERO = 0;

    public BottomSheetDialog sheet;

    /**
     * Loads the config in the background. A failed request or an unreadable reply posts the
     * "please try again" toast and shows the sheet again.
     */
    public final class SubscriptionTask extends AsyncTask<String, Void, Boolean> {
        public final Activity activity;
        public final SplashActivity splashActivity;
        public final String country;

        public SubscriptionTask(String country) {
            this.activity = SplashActivity.this;
            this.splashActivity = SplashActivity.this;
            this.country = country;
        }

        @Override
        public final Boolean doInBackground(String... params) {
            // try-with-resources closes the stream on every path, including both catches.
            try (InputStream in = new URL(splashActivity.getString(R.string.server_url) + "config").openStream()) {
                JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // The payment key is stored before ads_enabled is read, so a reply missing only
                // ads_enabled leaves the new key in place while the task still reports failure.
                AppConfig.getInstance().paymentKey = config.getString("payment_key");
                AppConfig.enabled = config.getBoolean("ads_enabled");
                return true;
            } catch (IOException e) {
                // Toasts must run on the UI thread, hence runOnUiThread from this background
                // method; 0 and 1 tell a network failure apart from a reply that isn't the
                // expected JSON.
                activity.runOnUiThread(new RetryToastRunnable(this, 0));
            } catch (JSONException e) {
                activity.runOnUiThread(new RetryToastRunnable(this, 1));
            }
            return false;
        }

        @Override
        public final void onPostExecute(Boolean loaded) {
            // The sheet isn't cancelable, so showing it again is the only way forward after a
            // failure.
            if (!loaded) {
                sheet.show();
                return;
            }
            // equalsIgnoreCase is called on the literal, so a null country doesn't throw and goes
            // to DefaultActivity; "IN" and "in" both open MainActivity. finish() keeps back from
            // returning here.
            startActivity(new Intent(activity, "in".equalsIgnoreCase(country) ? MainActivity.class : DefaultActivity.class));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.bottom_sheet_start);
        // Non-cancelable so back or an outside tap can't dismiss it and leave the splash with
        // nothing to do.
        sheet.setCancelable(false);
        sheet.findViewById(R.id.btnContinue).setOnClickListener(new BottomSheetClickListener(this, sheet, ZERO));
        sheet.show();
    }

    /**
     * The country that the device's network reports.
     */
    public final void checkUserLocation() {
        String country = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        new SubscriptionTask(country).execute();
    }
}
