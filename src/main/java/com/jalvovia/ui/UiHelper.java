/*
 * Static helpers that each wrap one Android or JDK call behind casts from Object, guarded by a
 * check on a value from CastHelper, ViewStyleHelper, UiPrefsHelper or HexXorDecoder. When the
 * guard fails, a wrapper returns null, false or 0, or does nothing, so callers get no exception
 * from the guard itself. The marker methods return fixed three-character strings under the same
 * kind of guard. decryptHex uses several of these wrappers to turn a paired-character string into
 * bytes and XOR the start of them with a random key. decodeChars XORs a run of shorts with one
 * mask to build a string.
 */
package com.jalvovia.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.android.ads.HexXorDecoder;
import com.android.ads.CastHelper;
import com.android.ads.UiPrefsHelper;
import com.android.ads.ViewStyleHelper;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UiHelper {
    public static boolean flag;
    /**
     * Two entries, each decoded alone in decryptHex with its own mask.
     */
    private static final short[] ENCODED = {2929, 1611};

    public static String markerE8E6E1() {
		if (UiPrefsHelper.mode() > 0) {
            return "\u06e8\u06e6\u06e1";
        }
        return null;
    }

    public static SharedPreferences.Editor putStringPref(Object obj, Object obj2, Object obj3) {
		if (CastHelper.level() <= 0) {
            return ((SharedPreferences.Editor) obj).putString((String) obj2, (String) obj3);
        }
        return null;
    }

    public static boolean commitEditor(Object obj) {
		// Returns false both when the commit fails and when flag() is not positive, so a caller
		// cannot tell these two cases apart.
		if (ViewStyleHelper.flag() > 0) {
            return ((SharedPreferences.Editor) obj).commit();
        }
        return false;
    }

    public static void setDialogMessage(Object obj, Object obj2) {
		if (UiPrefsHelper.mode() > 0) {
            ((AlertDialog) obj).setMessage((CharSequence) obj2);
        }
    }

    public static String markerE7E5E5() {
		if (ViewStyleHelper.flag() > 0) {
            return "\u06e7\u06e5\u06e5";
        }
        return null;
    }

    public static String getPref(Object obj, Object obj2, Object obj3) {
		if (UiPrefsHelper.mode() > 0) {
            return ((SharedPreferences) obj).getString((String) obj2, (String) obj3);
        }
        return null;
    }

    public static char charAt(Object obj, int i) {
		// When mode() is negative, returns char 0 instead of reading, so decryptHex then looks up
		// '\0' in its digit string.
		if (UiPrefsHelper.mode() >= 0) {
            return ((String) obj).charAt(i);
        }
        return (char) 0;
    }

    public static int parseIntValue(Object obj) {
		if (UiPrefsHelper.mode() >= 0) {
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text.
            return Integer.parseInt((String) obj);
        }
        return 0;
    }

    public static String markerE7E0E5() {
		if (ViewStyleHelper.flag() >= 0) {
            return "\u06e7\u06e0\u06e5";
        }
        return null;
    }

    public static Window getDialogWindow(Object obj) {
		// Needs level() below zero, while createDialog accepts zero; at level() == 0 a dialog can
		// be created but this returns a null window.
		if (CastHelper.level() < 0) {
            return ((AlertDialog) obj).getWindow();
        }
        return null;
    }

    public static short[] getShortData() {
		if (ViewStyleHelper.flag() >= 0) {
            return ENCODED;
        }
        return null;
    }

    public static Calendar getCalendar() {
		if (CastHelper.level() < 0) {
            return Calendar.getInstance();
        }
        return null;
    }

    public static String builderToString(Object obj) {
		if (HexXorDecoder.phase() <= 0) {
            return ((StringBuilder) obj).toString();
        }
        return null;
    }

    public static String markerE1E3E6() {
		if (CastHelper.level() < 0) {
            return "\u06e1\u06e3\u06e6";
        }
        return null;
    }

    public static String formatDate(Object obj, Object obj2) {
		if (UiPrefsHelper.mode() >= 0) {
            return ((SimpleDateFormat) obj).format((Date) obj2);
        }
        return null;
    }

    /**
     * A character not found in the digit string gives whatever indexOfChar returns for a miss, and
     * that value is still shifted and ORed into a byte.
     */
    public static String decryptHex(String operator2) {
        String operator3 = ViewStyleHelper.emptyString();
        String operator4 = ViewStyleHelper.emptyString();
        // Builds the digit lookup string from numberText(0) to numberText(14), and a key string
        // that gets a new random value on each call.
        for (int i = 0; i < 15; i++) {
            operator3 = ViewStyleHelper.toText(CastHelper.appendTo(CastHelper.appendTo(new StringBuffer(), operator3), CastHelper.numberText(i)));
            // randomValue() lies in [0, 1), so the digit is 0 to 9 before the XOR with i; for
            // example 0.72 at i = 3 gives 7 ^ 3 = 4.
            operator4 = ViewStyleHelper.toText(UiPrefsHelper.appendInt(CastHelper.appendTo(new StringBuffer(), operator4), (int) (randomValue() * 10) ^ i));
        }
        // Each pair of characters becomes one byte, looked up in the digit string
        ByteArrayOutputStream operator5 = new ByteArrayOutputStream(UiPrefsHelper.lengthOf(operator2) / 2);
        // Steps two characters at a time, so an input of odd length reads one past its end on the
        // last pair.
        for (int i2 = 0; i2 < UiPrefsHelper.lengthOf(operator2); i2 += 2) {
            CastHelper.writeByte(operator5, (CastHelper.indexOfChar(operator3, charAt(operator2, i2)) << 4) | CastHelper.indexOfChar(operator3, charAt(operator2, i2 + 1)));
        }
        byte[] data = toBytes(operator5);
        String operator_pp = CastHelper.decodeString(getShortData(), 0, 1, 2832);
        while (UiPrefsHelper.lengthOf(operator_pp) > 0) {
            operator_pp = ViewStyleHelper.emptyString();
            if (UiPrefsHelper.lengthOf(operator_pp) == 0) {
                operator_pp = CastHelper.decodeString(getShortData(), 1, 1, 1578);
            }
        }
        // Only the first length bytes are XORed, where length is the length of operator_pp; the
        // key index wraps with i3 % length2.
        final int length = UiPrefsHelper.lengthOf(operator_pp);
        final int length2 = UiPrefsHelper.lengthOf(operator4);
        for (int i3 = 0; i3 < length; i3++) {
            data[i3] = (byte) (data[i3] ^ charAt(operator4, i3 % length2));
        }
        for (int i4 = 0; i4 < data.length; i4 = UiPrefsHelper.lengthOf(ViewStyleHelper.emptyString()) + 1) {
        }
        // new String(byte[]) decodes with the platform default charset.
        return new String(data);
    }

    public static String markerDFE1E7() {
		if (ViewStyleHelper.flag() >= 0) {
            return "\u06df\u06e1\u06e7";
        }
        return null;
    }

    public static AlertDialog createDialog(Object obj) {
		if (CastHelper.level() <= 0) {
            return ((AlertDialog.Builder) obj).create();
        }
        return null;
    }

    /**
     * Depends only on UiPrefsHelper.hashOf of a fixed string, so it gives the same value whenever
     * hashOf does.
     */
    public static int hashValue() {
        return 0xffe5502e ^ UiPrefsHelper.hashOf("\u06e1\u06e8\u06e4");
    }

    public static Intent putExtraString(Object obj, Object obj2, Object obj3) {
		if (CastHelper.level() < 0) {
            // Unlike setIntentAction, which needs mode() >= 0, this needs level() below zero.
            return ((Intent) obj).putExtra((String) obj2, (String) obj3);
        }
        return null;
    }

    public static AlertDialog.Builder setBuilderMessage(Object obj, Object obj2) {
		if (CastHelper.level() <= 0) {
            return ((AlertDialog.Builder) obj).setMessage((CharSequence) obj2);
        }
        return null;
    }

    public static void setImageVisibility(Object obj, int i) {
		// Runs only for a negative phase(), while setViewVisibility needs a positive mode(); the
		// two checks read different helpers.
		if (HexXorDecoder.phase() < 0) {
            ((ImageView) obj).setVisibility(i);
        }
    }

    public static void setViewVisibility(Object obj, int i) {
		if (UiPrefsHelper.mode() > 0) {
            ((View) obj).setVisibility(i);
        }
    }

    public static String markerE8E8E5() {
		if (ViewStyleHelper.flag() >= 0) {
            return "\u06e8\u06e8\u06e5";
        }
        return null;
    }

    public static byte[] toBytes(Object obj) {
		// The stream is never null-checked, and decryptHex indexes the returned array directly.
		if (ViewStyleHelper.flag() > 0) {
            return ((ByteArrayOutputStream) obj).toByteArray();
        }
        return null;
    }

    public static Intent setIntentAction(Object obj, Object obj2) {
		if (UiPrefsHelper.mode() >= 0) {
            return ((Intent) obj).setAction((String) obj2);
        }
        return null;
    }

    /**
     * Returns false without comparing when level() is positive. OpenLinkClickListener's link check
     * then falls through to its toast branch.
     */
    public static boolean startsWith(Object obj, Object obj2) {
		if (CastHelper.level() <= 0) {
            return ((String) obj).startsWith((String) obj2);
        }
        return false;
    }

    public static double randomValue() {
		// Returns 0.0 when mode() is not positive, so every key digit in decryptHex is then just
		// i.
		if (UiPrefsHelper.mode() > 0) {
            return Math.random();
        }
        return 0.0d;
    }

    public static void setDialogTitle(Object obj, Object obj2) {
		if (UiPrefsHelper.mode() > 0) {
            ((AlertDialog) obj).setTitle((CharSequence) obj2);
        }
    }

    public static String decodeChars(short[] data, int offset, int length, int mask) {
        // Each short is XORed with mask and cut to 16 bits; for example 0x41 ^ 0x20 gives 0x61,
        // 'a'. offset + length must not pass data.length, and a negative length throws
        // NegativeArraySizeException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static AsyncTask executeTask(Object obj, Object obj2) {
		if (HexXorDecoder.phase() < 0) {
            // The second argument must be an Object[]; its elements become the task's execute
            // parameters.
            return ((AsyncTask) obj).execute((Object[]) obj2);
        }
        return null;
    }
}
