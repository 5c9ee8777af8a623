// Stand-in for the dialog library's button: its text and what it does.
package app.alert;

import consent.ConsentDialog;

public class AlertButton {
    public final String text;
    public final ConsentDialog.ConsentListener listener;

    public AlertButton(String text, ConsentDialog.ConsentListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
