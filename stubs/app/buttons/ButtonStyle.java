// Stand-in for the dialog library's default button action: it closes the dialog.
package app.buttons;

import consent.ConsentDialog;
import dialog.BaseDialog;

public enum ButtonStyle implements ConsentDialog.ConsentListener {
    DEFAULT;

    @Override
    public void onAction(BaseDialog dialog) {
        ((ConsentDialog) dialog).close();
    }
}
