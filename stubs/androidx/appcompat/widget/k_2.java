// Stand-in for the dialog library's title: its text and alignment.
package androidx.appcompat.widget;

import app.alert.AlertGravity;

public class k_2 {
    public final String text;
    public final AlertGravity gravity;

    public k_2(String text, AlertGravity gravity) {
        this.text = text;
        this.gravity = gravity;
    }
}
