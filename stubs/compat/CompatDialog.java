// Stand-in for AndroidX's AppCompatDialog: a plain platform Dialog.
package compat;

import android.app.Dialog;
import android.content.Context;

public class CompatDialog extends Dialog {
    public CompatDialog(Context context) {
        super(context);
    }
}
