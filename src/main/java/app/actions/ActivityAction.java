/*
 * Implements ConsentDialog's listener so that one class can serve several dialogs, with the
 * behaviour chosen by the mode fixed at construction.
 */
package app.actions;

import android.app.Activity;

import consent.ConsentDialog;
import dialog.BaseDialog;

/**
 * Dialog button action. Mode 8 (DefaultActivity's exit) finishes the activity and closes the
 * dialog; any other mode only closes it.
 */
public final class ActivityAction implements ConsentDialog.ConsentListener {
    public final int mode;
    public final Activity activity;

    public ActivityAction(Activity activity, int m) {
        this.mode = m;
        this.activity = activity;
    }

    @Override
    public final void onAction(BaseDialog dialog) {
        // The dialog passed in must be a ConsentDialog, since both branches cast it before
        // closing.
        switch (this.mode) {
            case 8:
                this.activity.finish();
                ((ConsentDialog) dialog).close();
                return;
            default:
                ((ConsentDialog) dialog).close();
                return;
        }
    }
}
