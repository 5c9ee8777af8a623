/*
 * Routes clicks from several screens by the mode given at construction. It casts the activity to
 * the screen that the mode belongs to, so a mode must only be used with that screen; the wrong
 * screen throws ClassCastException. The permission check comes before the picker so that the
 * picker only opens once every permission in the set is held.
 */
package app.listeners;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.jalvovia.ui.HelpandSupportActivity;
import com.jalvovia.ui.MainActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Click handler for views of several screens. Modes 3 and 4 go back, 5 is the support screen's
 * upload button and 6 a home tab.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ViewClickListener(Activity activity, int m) {
        this.mode = m;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 5:
                HelpandSupportActivity helpActivity = (HelpandSupportActivity) this.activity;
                // Android 13 reads images with READ_MEDIA_IMAGES; older releases need the storage
                // permissions.
                String[] permissions = Build.VERSION.SDK_INT >= 33 ? HelpandSupportActivity.mediaPermissions : HelpandSupportActivity.storagePermissions;
                // One missing permission is enough to request the whole set again with request
                // code 1. This click then ends, and the picker is not opened here.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(helpActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(helpActivity, permissions, 1);
                        return;
                    }
                }
                helpActivity.openFilePicker();
                return;
            case 6:
                ((MainActivity) this.activity).onTabClick(view);
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
