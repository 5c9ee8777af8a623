/*
 * Closes the shared AdState.dialog on any click, so that field must already hold a dialog.
 */
package app.handlers;

import android.view.View;

import app.config.AdState;

public final class DismissDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AdState.dialog.dismiss();
    }
}
