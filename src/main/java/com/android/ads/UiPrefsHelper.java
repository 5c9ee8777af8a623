package com.android.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.config.AdState;

import java.util.Date;

/**
 * Guarded one-call wrappers and key markers. guardValue() and mode() are fixed positive, so every
 * guarded call acts.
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
        if (mode() > 0) {
            return obj.hashCode();
        }
        return 0;
    }

    public static String decodeWithKey(short[] data, int offset, int length, int key) {
        return CastHelper.decodeString(data, offset, length, key);
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return CastHelper.decodeString(data, offset, length, key);
    }

    public static String getSliderIdKey() {
        if (mode() > 0) {
            return "\u06df\u06e7\u06df";
        }
        return null;
    }

    public static String getLottieIdKey() {
        if (mode() > 0) {
            return "\u06e0\u06e0\u06df";
        }
        return null;
    }

    public static String getPolicyTitleKey() {
        if (mode() > 0) {
            return "\u06df\u06e8\u06e1";
        }
        return null;
    }

    public static String getExitTitleKey() {
        if (mode() > 0) {
            return "\u06e2\u06e1\u06e4";
        }
        return null;
    }

    public static String getPositiveBodyKey() {
        if (mode() > 0) {
            return "\u06e0\u06e3\u06e4";
        }
        return null;
    }

    public static String getNegativeKey() {
        if (mode() > 0) {
            return "\u06e2\u06df\u06df";
        }
        return null;
    }

    public static String getNegativeBodyKey() {
        if (mode() > 0) {
            return "\u06e8\u06e7\u06e4";
        }
        return null;
    }

    public static SharedPreferences getSharedPrefs(Object obj, Object obj2, int i) {
        if (mode() > 0) {
            return ((Context) obj).getSharedPreferences((String) obj2, i);
        }
        return null;
    }

    public static boolean getBoolean(Object obj, Object obj2, boolean z) {
        if (mode() > 0) {
            return ((SharedPreferences) obj).getBoolean((String) obj2, z);
        }
        return false;
    }

    public static void initActivity(Object obj) {
        if (mode() > 0) {
            AdState.getInstance().init((Context) obj);
        }
    }

    public static void setCancelable(Object obj, boolean z) {
        if (mode() > 0) {
            ((AlertDialog) obj).setCancelable(z);
        }
    }

    public static void printStackTrace(Object obj) {
        if (mode() > 0) {
            ((Throwable) obj).printStackTrace();
        }
    }

    public static boolean isBefore(Object obj, Object obj2) {
        if (mode() > 0) {
            return ((Date) obj).before((Date) obj2);
        }
        return false;
    }

    public static SharedPreferences.Editor putBoolean(Object obj, Object obj2, boolean z) {
        if (mode() > 0) {
            return ((SharedPreferences.Editor) obj).putBoolean((String) obj2, z);
        }
        return null;
    }

    public static void showToast(Object obj) {
        if (mode() > 0) {
            ((Toast) obj).show();
        }
    }

    public static StringBuffer appendInt(Object obj, int i) {
        if (mode() > 0) {
            return ((StringBuffer) obj).append(i);
        }
        return null;
    }

    public static int lengthOf(Object obj) {
        if (mode() > 0) {
            return ((String) obj).length();
        }
        return 0;
    }
}
