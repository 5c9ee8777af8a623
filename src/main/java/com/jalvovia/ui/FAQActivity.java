/*
 * Shows the FAQ screen with two rows that open the clear-data and request screens, a back button
 * handled by the shared click listener, and the access check repeated on each resume.
 */
package com.jalvovia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.handlers.AppBaseActivity;
import app.config.AppConfig;

import app.listeners.ViewClickListener;
import com.lipzeemoovi.pro.R;

public class FAQActivity extends AppBaseActivity {

    public FAQActivity activity;

    /**
     * Dispatches by the clicked view's id; any id other than the two rows is ignored.
     */
    public void ClickSetting(View view) {
        if (view.getId() == R.id.llcleardata) {
            startActivity(new Intent(this.activity, (Class<?>) ClearActivity.class));
        } else if (view.getId() == R.id.llhowtorequest) {
            startActivity(new Intent(this.activity, (Class<?>) RequestActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_faq);
        this.activity = this;
        findViewById(R.id.ivBack).setOnClickListener(new ViewClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppConfig.getInstance().checkAccess(this.activity);
    }
}
