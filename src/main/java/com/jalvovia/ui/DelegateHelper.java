package com.jalvovia.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.android.ads.CastHelper;
import com.android.ads.HexXorDecoder;
import com.lipzeemoovi.pro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Guarded one-call wrappers and key markers for MainActivity; where UiHelper already has the call,
 * this hands on to it.
 */
public class DelegateHelper {
    public static String decodeString(short[] data, int offset, int length, int seed) {
        return CastHelper.decodeString(data, offset, length, seed);
    }

    public static String getLayoutKey() {
        if (HexXorDecoder.phase() < 0) {
            return "\u06e1\u06e4\u06e7";
        }
        return null;
    }

    public static String getFreeListKey() {
        if (HexXorDecoder.phase() < 0) {
            return "\u06e0\u06df\u06df";
        }
        return null;
    }

    public static String getFreeListMask() {
        if (HexXorDecoder.phase() < 0) {
            return "\u06e7\u06e7\u06e0";
        }
        return null;
    }

    public static String getNewListKey() {
        if (HexXorDecoder.phase() < 0) {
            return "\u06e7\u06e7\u06e4";
        }
        return null;
    }

    public static String getPolicyLinkKey() {
        if (HexXorDecoder.phase() < 0) {
            return "\u06e0\u06e0";
        }
        return null;
    }

    public static String getExpiryMask() {
        if (HexXorDecoder.phase() < 0) {
            return "\u06df\u06e0\u06e2";
        }
        return null;
    }

    public static String builderToString(Object obj) {
        return UiHelper.builderToString(obj);
    }

    /**
     * Executes the task with the given arguments.
     */
    public static AsyncTask requestPermissions(Object obj, Object obj2) {
        return UiHelper.executeTask(obj, obj2);
    }

    public static void setViewVisibility(Object obj, int i) {
        UiHelper.setViewVisibility(obj, i);
    }

    public static long toLong(Object obj) {
        if (HexXorDecoder.phase() < 0) {
            return Long.parseLong((String) obj);
        }
        return 0;
    }

    /**
     * Formats the current time in the given time zone.
     */
    public static String applyTimeZone(Object obj, Object obj2) {
        if (HexXorDecoder.phase() < 0) {
            ((SimpleDateFormat) obj).setTimeZone((TimeZone) obj2);
            return ((SimpleDateFormat) obj).format(new Date());
        }
        return null;
    }

    public static String getDefaultTimeZone() {
        if (HexXorDecoder.phase() < 0) {
            return TimeZone.getDefault().getID();
        }
        return null;
    }

    public static android.app.AlertDialog createDialog(Object obj) {
        return UiHelper.createDialog(obj);
    }

    public static void setDialogTitle(Object obj, Object obj2) {
        UiHelper.setDialogTitle(obj, obj2);
    }

    public static void setDialogMessage(Object obj, Object obj2) {
        UiHelper.setDialogMessage(obj, obj2);
    }

    public static String getPrefString(Object obj, Object obj2, Object obj3) {
        return UiHelper.getPref(obj, obj2, obj3);
    }

    public static android.content.SharedPreferences.Editor putString(Object obj, Object obj2, Object obj3) {
        return UiHelper.putStringPref(obj, obj2, obj3);
    }

    /**
     * Sets the count on the tab's badge.
     */
    public static void setCount(Object obj, int i) {
        if (HexXorDecoder.phase() < 0) {
            ((TextView) ((View) obj).findViewById(R.id.tvBadge)).setText(String.valueOf(i));
        }
    }
}
