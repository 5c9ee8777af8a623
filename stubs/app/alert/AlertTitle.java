// Stand-in for the dialog library's title: its text and alignment.
package app.alert;

public class AlertTitle {
    public final String text;
    public final AlertGravity gravity;

    public AlertTitle(String text, AlertGravity gravity) {
        this.text = text;
        this.gravity = gravity;
    }
}
