/*
 * Routes a bottom-sheet button click to one of two host screens, picked by the mode given at
 * construction: mode 0 closes the sheet and then runs the splash screen's location check; any
 * other mode clears the subscription screen's sheetShowing flag and then closes the sheet.
 */
package app.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalvovia.ui.SplashActivity;
import com.jalvovia.ui.SubsciptionActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity hostActivity;
    public final BottomSheetDialog bottomSheet;

    public BottomSheetClickListener(AppCompatActivity host, BottomSheetDialog sheet, int mode) {
        this.mode = mode;
        this.hostActivity = host;
        this.bottomSheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The mode must match the host's class. Mode 0 needs a SplashActivity and any other value
        // needs a SubsciptionActivity, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.hostActivity;
                bottomSheet.dismiss();
                splashActivity.checkUserLocation();
                return;
            default:
                SubsciptionActivity subsciptionActivity = (SubsciptionActivity) this.hostActivity;
                subsciptionActivity.sheetShowing = false;
                bottomSheet.dismiss();
                return;
        }
    }
}
