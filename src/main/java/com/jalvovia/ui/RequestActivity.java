/*
 * Shows the how-to-request text; back finishes the screen, and every resume repeats the app's
 * access check, which toasts when there is no active network.
 */
package com.jalvovia.ui;

import android.os.Bundle;

import app.config.AppConfig;
import app.handlers.AppBaseActivity;
import app.listeners.ViewClickListener;

import com.lipzeemoovi.pro.R;

/**
 * How to request a video: a text and a back button.
 */
public class RequestActivity extends AppBaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_request);
        findViewById(R.id.ivBack).setOnClickListener(new ViewClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppConfig.getInstance().checkAccess(this);
    }
}
