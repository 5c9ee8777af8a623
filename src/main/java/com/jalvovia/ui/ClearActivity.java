/*
 * Shows the clear-data screen, wires its back button to a shared click listener, and re-runs the
 * access check each time the screen resumes.
 */
package com.jalvovia.ui;

import android.os.Bundle;

import app.handlers.AppBaseActivity;
import app.config.AppConfig;

import app.listeners.ViewClickListener;
import com.lipzeemoovi.pro.R;

public class ClearActivity extends AppBaseActivity {

    public ClearActivity activity;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cleardata);
        this.activity = this;
        findViewById(R.id.ivBack).setOnClickListener(new ViewClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so the check repeats whenever the user returns
        // to this screen.
        AppConfig.getInstance().checkAccess(this.activity);
    }
}
