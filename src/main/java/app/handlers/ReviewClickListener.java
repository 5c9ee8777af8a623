/*
 * Handles two ReviewActivity buttons by mode. Mode 0 goes back. Any other value opens the image
 * picker, but only once storage read and write permissions are both granted.
 */
package app.handlers;

import android.content.pm.PackageManager;
import android.view.View;

import com.jalvovia.ui.ReviewActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ReviewClickListener implements View.OnClickListener {
    public final int mode;
    public final ReviewActivity activity;

    public ReviewClickListener(ReviewActivity reviewActivity, int m) {
        this.mode = m;
        this.activity = reviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                int writeCheck = ContextCompat.checkSelfPermission(activity.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                int readCheck = ContextCompat.checkSelfPermission(activity.activity, "android.permission.READ_EXTERNAL_STORAGE");
                // The picker opens only when both permissions are granted. Otherwise both are
                // requested with request code 1, and the picker is not opened from here.
                if (writeCheck != PackageManager.PERMISSION_GRANTED || readCheck != PackageManager.PERMISSION_GRANTED) {
                    // The permissions come from activity.permissions. The user's answer arrives
                    // later in the activity's onRequestPermissionsResult, where request code 1
                    // identifies this request.
                    ActivityCompat.requestPermissions(activity.activity, activity.permissions, 1);
                } else {
                    activity.openImagePicker();
                }
                return;
        }
    }
}
