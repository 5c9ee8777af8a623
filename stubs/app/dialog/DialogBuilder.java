// Stand-in for the dialog library's builder of a titled two-button dialog.
package app.dialog;

import android.app.Activity;

import app.alert.AlertTitle;

import app.alert.AlertButton;
import app.alert.AlertDialogBuilder;

import consent.ConsentDialog;

public class DialogBuilder extends ConsentDialog {
    public DialogBuilder(Activity activity, AlertTitle title, AlertDialogBuilder.AlertMessage message, boolean cancelable,
                         AlertButton positive, AlertButton negative) {
        super(activity, title, message, cancelable, positive, negative);
    }
}
