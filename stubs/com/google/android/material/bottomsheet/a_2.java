// Stand-in for Material's bottom sheet dialog: a dialog that sits at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.Gravity;

import compat.CompatDialog;

public class a_2 extends CompatDialog {
    public a_2(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
