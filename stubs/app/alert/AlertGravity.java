// Stand-in for the dialog library's text alignment.
package app.alert;

import android.view.Gravity;

public enum AlertGravity {
    CENTER(Gravity.CENTER);

    public final int gravity;

    AlertGravity(int gravity) {
        this.gravity = gravity;
    }
}
