/*
 * onAction casts the dialog to ConsentDialog, so any other BaseDialog type throws
 * ClassCastException; after closing it, it finishes the MainActivity the listener was built with.
 */
package retry;

import com.jalvovia.ui.MainActivity;

import consent.ConsentDialog;
import dialog.BaseDialog;

/**
 * The consent dialog's Cancel: closes the dialog and finishes the home screen.
 */
public final class RetryListener implements ConsentDialog.ConsentListener {
    public final int mode;
    public final MainActivity activity;

    public RetryListener(MainActivity mainActivity, int m) {
        this.mode = m;
        this.activity = mainActivity;
    }

    @Override
    public final void onAction(BaseDialog dialog) {
        ((ConsentDialog) dialog).close();
        this.activity.finish();
    }
}
