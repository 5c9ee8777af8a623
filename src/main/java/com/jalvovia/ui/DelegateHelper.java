/*
 * Provides MainActivity with single-call helpers, marker strings and a decoder, and sends most
 * calls through UiHelper so that both classes share one behaviour. The remaining methods work
 * directly. They convert text to a long, format the current time in a chosen zone, read the
 * default zone's ID, and write a count into a tab's badge.
 */
package com.jalvovia.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.android.ads.CastHelper;
import com.lipzeemoovi.pro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * One-call wrappers and key markers for MainActivity; where UiHelper already has the call,
 * this hands on to it.
 */
public class DelegateHelper {
    public static String decodeString(short[] data, int offset, int length, int seed) {
        return CastHelper.decodeString(data, offset, length, seed);
    }

    public static String getLayoutKey() {
        return "\u06e1\u06e4\u06e7";
    }

    public static String getFreeListKey() {
        return "\u06e0\u06df\u06df";
    }

    public static String getFreeListMask() {
        return "\u06e7\u06e7\u06e0";
    }

    public static String getNewListKey() {
        return "\u06e7\u06e7\u06e4";
    }

    public static String getPolicyLinkKey() {
        return "\u06e0\u06e0";
    }

    public static String getExpiryMask() {
        return "\u06df\u06e0\u06e2";
    }

    public static String builderToString(Object obj) {
        return UiHelper.builderToString(obj);
    }

    /**
     * Executes the task with the given arguments.
     */
    public static AsyncTask requestPermissions(Object obj, Object obj2) {
        // Nothing here asks for permissions: both arguments go to UiHelper.executeTask, and its
        // result is returned.
        return UiHelper.executeTask(obj, obj2);
    }

    public static void setViewVisibility(Object obj, int i) {
        UiHelper.setViewVisibility(obj, i);
    }

    public static long toLong(Object obj) {
        // Throws NumberFormatException for null or for text that is not a decimal long.
        return Long.parseLong((String) obj);
    }

    /**
     * Formats the current time in the given time zone.
     */
    public static String applyTimeZone(Object obj, Object obj2) {
        ((SimpleDateFormat) obj).setTimeZone((TimeZone) obj2);
        // The setTimeZone call above changes the caller's own formatter, so later uses of that
        // formatter keep this zone.
        return ((SimpleDateFormat) obj).format(new Date());
    }

    public static String getDefaultTimeZone() {
        // Returns a zone ID such as "Europe/Paris", which TimeZone.getTimeZone accepts back.
        return TimeZone.getDefault().getID();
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
        ((TextView) ((View) obj).findViewById(R.id.tvBadge)).setText(String.valueOf(i));
    }
}
