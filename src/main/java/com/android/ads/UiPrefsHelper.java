/*
 * Wraps single platform calls behind Object-typed arguments, returns fixed marker strings, and
 * forwards its two decode methods to CastHelper.decodeString, so both give the same text for the
 * same arguments. initActivity is the one call that reaches app state, starting AdState with the
 * given context.
 */
package com.android.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.config.AdState;

import java.util.Date;

/**
 * One-call wrappers and key markers. guardValue() and mode() are fixed positive, so every
 * call that the app guards with them acts.
 */
public class UiPrefsHelper {
    public static int guardValue() {
        return 1;
    }

    public static int mode() {
        return 1;
    }

    /**
     * The value that MainActivity.keyOf mixes into a resource id.
     */
    public static int hashOf(Object obj) {
        // Throws NullPointerException for a null argument; the result depends on that object's own
        // hashCode.
        return obj.hashCode();
    }

    public static String decodeWithKey(short[] data, int offset, int length, int key) {
        return CastHelper.decodeString(data, offset, length, key);
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return CastHelper.decodeString(data, offset, length, key);
    }

    public static String getSliderIdKey() {
        return "\u06df\u06e7\u06df";
    }

    public static String getLottieIdKey() {
        return "\u06e0\u06e0\u06df";
    }

    public static String getPolicyTitleKey() {
        return "\u06df\u06e8\u06e1";
    }

    public static String getExitTitleKey() {
        return "\u06e2\u06e1\u06e4";
    }

    public static String getPositiveBodyKey() {
        return "\u06e0\u06e3\u06e4";
    }

    public static String getNegativeKey() {
        return "\u06e2\u06df\u06df";
    }

    public static String getNegativeBodyKey() {
        return "\u06e8\u06e7\u06e4";
    }

    public static SharedPreferences getSharedPrefs(Object obj, Object obj2, int i) {
        // obj must be a Context and obj2 the preferences file name; the int is the platform's mode
        // flag.
        return ((Context) obj).getSharedPreferences((String) obj2, i);
    }

    public static boolean getBoolean(Object obj, Object obj2, boolean z) {
        // Returns z when the key is absent; a non-boolean value stored under the key makes the
        // platform throw ClassCastException.
        return ((SharedPreferences) obj).getBoolean((String) obj2, z);
    }

    public static void initActivity(Object obj) {
        // AdState.init has an empty body, so this call only fetches the singleton.
        AdState.getInstance().init((Context) obj);
    }

    public static void setCancelable(Object obj, boolean z) {
        ((AlertDialog) obj).setCancelable(z);
    }

    public static void printStackTrace(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

    public static boolean isBefore(Object obj, Object obj2) {
        // True only when the first date is strictly earlier; equal dates give false.
        return ((Date) obj).before((Date) obj2);
    }

    public static SharedPreferences.Editor putBoolean(Object obj, Object obj2, boolean z) {
        // Only stages the change; nothing is written until apply or commit runs on the editor, as
        // in ViewStyleHelper.saveValue.
        return ((SharedPreferences.Editor) obj).putBoolean((String) obj2, z);
    }

    public static void showToast(Object obj) {
        ((Toast) obj).show();
    }

    public static StringBuffer appendInt(Object obj, int i) {
        return ((StringBuffer) obj).append(i);
    }

    public static int lengthOf(Object obj) {
        return ((String) obj).length();
    }
}
