/*
 * Owns the single dialog slot that screens share, plus ad calls that complete at once.
 * show(Activity) puts up a loading dialog that cannot be cancelled and stores it in the static
 * dialog field; dismiss() later closes it if it is still showing. show(Activity, Listener) calls
 * the listener synchronously, so the code after that call runs after the listener.
 */
package app.config;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Ads and the shared dialog. There is no ad network here, so an ad never shows and its listener
 * runs at once.
 */
public class AdState {
    private static final AdState INSTANCE = new AdState();

    /**
     * The dialog on screen: the loading indicator, or a form that a screen keeps here.
     */
    public static Dialog dialog;

    public interface Listener {
        void onAdClosed();
    }

    public static AdState getInstance() {
        return INSTANCE;
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the loading indicator.
     */
    public void show(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Storing the new dialog replaces any earlier one without dismissing it, so dismiss()
        // reaches only the latest dialog.
        dialog = progressDialog;
    }

    public void init(Context context) {
        // No ad network to start.
    }

    public void show(Activity activity, Listener listener) {
        listener.onAdClosed();
    }
}
