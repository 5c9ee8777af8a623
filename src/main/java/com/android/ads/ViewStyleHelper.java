/*
 * Gathers one-call wrappers that cast Object arguments to the platform type they need, fixed guard
 * values and marker strings, and direct accessors into MainActivity's lists and views. Its two
 * decode methods forward unchanged to CastHelper.decodeString. The MainActivity accessors throw
 * ClassCastException when given any other object.
 */
package com.android.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.ui.MainActivity;
import com.lipzeemoovi.pro.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One-call wrappers and key markers. guardValue() and flag() are fixed positive, so every
 * call that the app guards with them acts.
 */
public class ViewStyleHelper {
    public static int guardValue() {
        return 1;
    }

    public static int flag() {
        return 1;
    }

    public static String decodeAscii(short[] data, int offset, int length, int seed) {
        return CastHelper.decodeString(data, offset, length, seed);
    }

    public static String decodeShortString(short[] data, int offset, int length, int seed) {
        return CastHelper.decodeString(data, offset, length, seed);
    }

    public static String getSliderIdMask() {
        return "\u06e1\u06e3\u06e7";
    }

    public static String getLogoIdMask() {
        return "\u06e4\u06df\u06df";
    }

    public static String getCategoryIdKey() {
        return "\u06e3\u06df\u06e8";
    }

    public static String getPolicyTextKey() {
        return "\u06e1\u06e8\u06e1";
    }

    public static String getExitMessageKey() {
        return "\u06e2\u06e8\u06e6";
    }

    public static String getExitBodyKey() {
        return "\u06e5\u06e3\u06e8";
    }

    public static String getPositiveKey() {
        return "\u06df\u06df\u06e8";
    }

    public static void setOnClickListener(Object obj, Object obj2) {
        ((View) obj).setOnClickListener((View.OnClickListener) obj2);
    }

    /**
     * The new list.
     */
    public static RecyclerView findRecycler(Object obj) {
        // Reads the field at call time, so it returns whatever list MainActivity holds at that
        // moment.
        return ((MainActivity) obj).newMoviesList;
    }

    public static MainActivity asMainActivity(Object obj) {
        return (MainActivity) obj;
    }

    public static View getOfferView(Object obj) {
        // findViewById searches the activity's current content view, and it returns null before
        // the layout is set or when no view has that id.
        return ((MainActivity) obj).findViewById(R.id.ivOffer);
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static TimeZone toTimeZone(Object obj) {
        // TimeZone.getTimeZone falls back to GMT for an unknown ID instead of throwing.
        return TimeZone.getTimeZone((String) obj);
    }

    public static String getCurrentDate() {
        // Uses the default locale and time zone, so the same moment can give different text on
        // different devices.
        return DateFormat.getDateInstance().format(new Date());
    }

    public static boolean isSameValue(Object obj, Object obj2) {
        // Throws NullPointerException when the first argument is null; a null second argument
        // simply gives false.
        return ((String) obj).equals(obj2);
    }

    public static void saveValue(Object obj) {
        ((SharedPreferences.Editor) obj).apply();
    }

    public static void setButton(Object obj, int i, Object obj2, Object obj3) {
        ((AlertDialog) obj).setButton(i, (CharSequence) obj2, (DialogInterface.OnClickListener) obj3);
    }

    public static String emptyString() {
        return "";
    }

    public static String toText(Object obj) {
        return ((StringBuffer) obj).toString();
    }

    public static Uri parseUri(Object obj) {
        // Uri.parse does not check the text, so even a malformed string yields a Uri.
        return Uri.parse((String) obj);
    }

    public static Toast makeToast(Object obj, Object obj2, int i) {
        // The toast is only built here; nothing appears until show is called on it.
        return Toast.makeText((Context) obj, (CharSequence) obj2, i);
    }
}
