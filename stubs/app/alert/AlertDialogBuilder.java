// Stand-in for the dialog library's message holder.
package app.alert;

public class AlertDialogBuilder {
    public static class AlertMessage {
        public final String text;
        public final AlertGravity gravity;

        public AlertMessage(String text, AlertGravity gravity) {
            this.text = text;
            this.gravity = gravity;
        }
    }
}
