// Stand-in for the dialog library's two-button dialog: a platform AlertDialog whose buttons call
// their listeners with the dialog and leave closing to them.
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import app.alert.AlertTitle;

import app.alert.AlertButton;
import app.alert.AlertDialogBuilder;

import dialog.BaseDialog;

public class ConsentDialog implements BaseDialog {
    public interface ConsentListener {
        void onAction(BaseDialog dialog);
    }

    public final AlertDialog dialog;
    private final AlertDialogBuilder.AlertMessage message;
    private final AlertButton positive;
    private final AlertButton negative;

    public ConsentDialog(Activity activity, AlertTitle title, AlertDialogBuilder.AlertMessage message, boolean cancelable,
                         AlertButton positive, AlertButton negative) {
        this.message = message;
        this.positive = positive;
        this.negative = negative;
        this.dialog = new AlertDialog.Builder(activity)
                .setTitle(title.text)
                .setMessage(message.text)
                .setCancelable(cancelable)
                .setPositiveButton(positive.text, null)
                .setNegativeButton(negative.text, null)
                .create();
    }

    public void show() {
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(message.gravity.gravity);
        // Set after show() so that a click does not close the dialog by itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> positive.listener.onAction(this));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> negative.listener.onAction(this));
    }

    public void close() {
        dialog.dismiss();
    }
}
