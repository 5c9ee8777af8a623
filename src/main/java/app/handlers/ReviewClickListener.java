package app.handlers;

import android.view.View;

import com.jalvovia.ui.ReviewActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Click handler for the review screen. Mode 0 goes back; any other mode opens the image picker.
 */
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
                ReviewActivity activity = this.activity;
                int i3 = ReviewActivity.placeholder;
                activity.onBackPressed();
                return;
            default:
                ReviewActivity activity2 = this.activity;
                int i2 = ContextCompat.checkSelfPermission(activity2.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                int i = ContextCompat.checkSelfPermission(activity2.activity, "android.permission.READ_EXTERNAL_STORAGE");
                // The picker opens only when both checks return 0. Otherwise both permissions are
                // requested with request code 1, and the picker is not opened from here.
                if (i2 != 0 || i != 0) {
                    ActivityCompat.requestPermissions(activity2.activity, activity2.permissions, 1);
                } else {
                    activity2.openImagePicker();
                }
                return;
        }
    }
}
