/*
 * Handles a dialog button by showing a toast whose text is decoded from a short array and then
 * possibly closing the MainActivity it holds. onClick goes only through static wrappers:
 * getActivity reads the stored activity, getContext takes that activity's base context,
 * getEncodedShorts supplies the encoded text and finishActivity ends the activity. Each wrapper
 * first checks a value from HexXorDecoder or ViewStyleHelper, and when the check fails it returns
 * null or does nothing.
 */
package com.jalvovia.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.android.ads.HexXorDecoder;
import com.android.ads.UiPrefsHelper;
import com.android.ads.ViewStyleHelper;

class ExitToastClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    /**
     * Encoded toast text, read through getEncodedShorts and decoded by
     * ViewStyleHelper.decodeShortString with the offset and counts worked out in onClick.
     */
    private static final short[] ENCODED = {2306, 2346, 2346, 2337, 2343, 2364, 2336, 2405, 2431, 2413};

    public static short[] getEncodedShorts() {
        // Returns null when phase() is positive; onClick passes the result on with no null check.
        if (HexXorDecoder.phase() <= 0) {
            return ENCODED;
        }
        return null;
    }

    /**
     * Takes an Object so onClick can pass getActivity's result directly; the cast to MainActivity
     * must hold.
     */
    public static Context getContext(Object obj) {
    	if (HexXorDecoder.phase() <= 0) {
            return ((MainActivity) obj).getBaseContext();
        }
        return null;
    }

    /**
     * The check here is flag() > 0, stricter than the >= 0 in OpenLinkClickListener. At flag() == 0
     * the toast still shows, but the activity stays open.
     */
    public static void finishActivity(Object obj) {
    	if (ViewStyleHelper.flag() > 0) {
            ((MainActivity) obj).finish();
        }
    }

    public static MainActivity getActivity(Object obj) {
    	if (HexXorDecoder.phase() <= 0) {
            return ((ExitToastClickListener) obj).activity;
        }
        return null;
    }

    ExitToastClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // The three boxed values are each XORed with a fixed constant at use, so the decode
        // arguments and toast duration exist only as the results of those XORs.
        Object[] values = new Object[3];
        values[1] = new Integer(8892226);
        values[2] = new Integer(3329430);
        values[0] = new Integer(3118132);
        Context context = getContext(getActivity(this));
        // The decoded string and the result from values[0] go to makeToast, and
        // UiPrefsHelper.showToast displays the toast it builds.
        UiPrefsHelper.showToast(ViewStyleHelper.makeToast(context, ViewStyleHelper.decodeShortString(getEncodedShorts(), 0, ((Integer) values[2]).intValue() ^ 0x32cd9c, ((Integer) values[1]).intValue() ^ 0x87a607), ((Integer) values[0]).intValue() ^ 0x2f9435));
        // Runs after the toast is queued, so the message can still show while the activity closes.
        finishActivity(getActivity(this));
    }
}
