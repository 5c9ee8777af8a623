/*
 * Reacts to a consent dialog action for MainActivity, with the mode fixed at construction. Mode 0
 * finishes the activity and closes the dialog. Any other mode saves true under "show" in the
 * "DataAgree" preferences, starts a LoadDataTask and then closes the dialog.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvovia.ui.MainActivity;

import consent.ConsentDialog;
import dialog.BaseDialog;

public final class DataAgreeCallback implements ConsentDialog.ConsentListener {
    public final int mode;
    public final MainActivity activity;

    public DataAgreeCallback(MainActivity mainActivity, int m) {
        this.mode = m;
        this.activity = mainActivity;
    }

    @Override
    public final void onAction(BaseDialog dialog) {
        // Both branches cast the dialog to ConsentDialog, so this listener may only be attached to
        // a ConsentDialog.
        switch (this.mode) {
            case 0:
                activity.finish();
                ((ConsentDialog) dialog).close();
                return;
            default:
                // commit() writes synchronously, so the "show" flag is stored before LoadDataTask
                // starts.
                SharedPreferences.Editor edit = activity.getSharedPreferences("DataAgree", Context.MODE_PRIVATE).edit();
                edit.putBoolean("show", true);
                edit.commit();
                activity.new LoadDataTask().execute();
                ((ConsentDialog) dialog).close();
                return;
        }
    }
}
