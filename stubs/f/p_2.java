// Stand-in for AndroidX's DialogFragment, under the names the app calls: a platform DialogFragment.
package f;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

public abstract class p_2 extends DialogFragment {
    /** Builds the fragment's dialog. */
    public abstract Dialog i0(Bundle savedInstanceState);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return i0(savedInstanceState);
    }

    /** The activity the fragment is attached to. */
    public final Activity k() {
        return getActivity();
    }

    /** The fragment's context. */
    public final Context n() {
        return getContext();
    }

    /** Dismisses the dialog; fromOnDismiss is not needed by this stand-in. */
    public final void h0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
