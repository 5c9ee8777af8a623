/*
 * Handles a dialog button on MainActivity. It builds every text it needs by slicing the ENCODED
 * table, then either starts an intent for the resulting link or shows a toast. After that it shows
 * a second toast and finishes the activity. Each helper first checks a constant from
 * HexXorDecoder, ViewStyleHelper or UiPrefsHelper, and those constants always let it go ahead. The
 * activity is reached through getActivity(this) on every use, so all calls act on the one
 * MainActivity given at construction.
 */
package com.jalvovia.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.ads.HexXorDecoder;
import com.android.ads.CastHelper;
import com.android.ads.UiPrefsHelper;
import com.android.ads.ViewStyleHelper;

/**
 * Dialog click handler that either opens the decoded link or shows a toast. It then always shows a
 * second toast and finishes the activity.
 */
class OpenLinkClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once at construction; both toast contexts, the intent launch and the finish call come
     * from it.
     */
    private final MainActivity activity;
    /**
     * Every string this class uses is cut from this one table. Each decode call passes an offset,
     * a length and a mask into it, so entries must not be moved or reordered.
     */
    private static final short[] ENCODED = {537, 517, 517, 513, 514, 587, 606, 606, 517, 532, 541, 532, 534, 515, 528, 540, 607, 540, 532, 606, 574, 549, 549, 572, 574, 565, 546, 581, 548, 2130, 2126, 2126, 2122, 2121, 2048, 2069, 2069, 2126, 2143, 2134, 2143, 2141, 2120, 2139, 2135, 2068, 2135, 2143, 2069, 2165, 2158, 2158, 2167, 2165, 2174, 2153, 2062, 2159, 1407, 1379, 1379, 1383, 1380, 1325, 1336, 1336, 1994, 1989, 1999, 2009, 1988, 1986, 1999, 1925, 1986, 1989, 2015, 1998, 1989, 2015, 1925, 1994, 1992, 2015, 1986, 1988, 1989, 1925, 2045, 2018, 2030, 2044, 1020, 960, 969, 973, 991, 969, 908, 1019, 973, 965, 984, 898, 898, 898, 2960, 2999, 2991, 3000, 2997, 2992, 3005, 3065, 2956, 2987, 2997};

    /**
     * Returns null once phase() is positive, and every decode in onClick then receives null
     * instead of the table.
     */
    public static short[] getEncodedShorts() {
        // phase() always returns -1, so the table is always returned here.
        if (HexXorDecoder.phase() <= 0) {
            return ENCODED;
        }
        return null;
    }

    /**
     * Does nothing when flag() is negative, so the activity stays open.
     */
    public static void finishActivity(Object obj) {
    	// flag() always returns 1, so the activity always finishes.
    	if (ViewStyleHelper.flag() >= 0) {
            ((MainActivity) obj).finish();
        }
    }

    public static void startActivity(Object obj, Object obj2) {
    	// phase() always returns -1, so the intent is always started.
    	if (HexXorDecoder.phase() <= 0) {
            ((MainActivity) obj).startActivity((Intent) obj2);
        }
    }

    /**
     * Returns null when mode() is negative. The helpers below then cast null and throw
     * NullPointerException when they call into it.
     */
    public static MainActivity getActivity(Object obj) {
    	// mode() always returns 1, so the stored activity is always returned.
    	if (UiPrefsHelper.mode() >= 0) {
            return ((OpenLinkClickListener) obj).activity;
        }
        return null;
    }

    public static Context getBaseContext(Object obj) {
    	if (ViewStyleHelper.flag() >= 0) {
            return ((MainActivity) obj).getBaseContext();
        }
        return null;
    }

    /**
     * Package-private, so only classes in this package can create one.
     */
    OpenLinkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Each decode argument is stored boxed here and only gets its value after XOR with the
        // constant at its use. A value and its constant must change together.
        Object[] values = new Object[18];
        values[10] = new Integer(3889257);
        values[15] = new Integer(989903);
        values[17] = new Integer(1511675);
        values[8] = new Integer(3296760);
        values[1] = new Integer(6007610);
        values[9] = new Integer(8406908);
        values[16] = new Integer(4727594);
        values[11] = new Integer(3559047);
        values[4] = new Integer(1480851);
        values[5] = new Integer(297550);
        values[6] = new Integer(8177489);
        values[7] = new Integer(6362544);
        values[12] = new Integer(6604777);
        values[0] = new Integer(3777172);
        values[3] = new Integer(2460404);
        values[14] = new Integer(7209363);
        values[13] = new Integer(8959048);
        values[2] = new Integer(100923);
        // This first slice is the text that is tested and possibly opened; its length and mask
        // come from slots 15 and 10.
        String message = CastHelper.decodeString(getEncodedShorts(), 0, ((Integer) values[15]).intValue() ^ 0xf1ad2, ((Integer) values[10]).intValue() ^ 0x3b5a18);
        // Open the decoded link when it has one of the expected prefixes, otherwise show a toast
        if (UiHelper.startsWith(message, UiHelper.decodeChars(getEncodedShorts(), 0x324de5 ^ ((Integer) values[8]).intValue(), ((Integer) values[1]).intValue() ^ 0x5bab27, ((Integer) values[17]).intValue() ^ 0x1718c1)) || UiHelper.startsWith(message, CastHelper.decodeString(getEncodedShorts(), 0x482310 ^ ((Integer) values[16]).intValue(), ((Integer) values[11]).intValue() ^ 0x364e8f, ((Integer) values[9]).intValue() ^ 0x80426b))) {
            // Reached only when the text begins with one of the two decoded prefixes, and the text
            // is parsed as it is.
            Uri uri = ViewStyleHelper.parseUri(message);
            // The intent action is decoded from the same table, using its own offset, length and
            // mask.
            Intent intent = new Intent(ViewStyleHelper.decodeShortString(getEncodedShorts(), 0x48a0c ^ ((Integer) values[5]).intValue(), ((Integer) values[6]).intValue() ^ 0x7cc74b, ((Integer) values[4]).intValue() ^ 0x169f38), uri);
            // If no activity handles the intent, startActivity throws ActivityNotFoundException,
            // and the toasts and finish below do not run.
            startActivity(getActivity(this), intent);
        } else {
            // Branch for text with neither prefix: nothing is launched, and only a toast is shown.
            Context context = getBaseContext(getActivity(this));
            // The final 0 is Toast.LENGTH_SHORT.
            UiPrefsHelper.showToast(ViewStyleHelper.makeToast(context, CastHelper.decodeString(getEncodedShorts(), 0x88b422 ^ ((Integer) values[13]).intValue(), ((Integer) values[2]).intValue() ^ 0x18a30, ((Integer) values[14]).intValue() ^ 0x6e0a4a), 0));
        }
        // Runs after both branches, so this toast shows even when the link was opened.
        Context context = getBaseContext(getActivity(this));
        // Here the toast's duration also comes from the slot table, from slot 3, rather than from
        // a literal.
        UiPrefsHelper.showToast(ViewStyleHelper.makeToast(context, UiPrefsHelper.decodeText(getEncodedShorts(), 0x64c7b5 ^ ((Integer) values[12]).intValue(), ((Integer) values[0]).intValue() ^ 0x39a29a, ((Integer) values[7]).intValue() ^ 0x61161c), ((Integer) values[3]).intValue() ^ 0x258af5));
        // Finishing comes after both toasts, which take their context from this activity.
        finishActivity(getActivity(this));
    }
}
