/*
 * Collects single-call wrappers that take plain Object arguments and cast them to the expected
 * platform type, along with fixed marker strings, fixed guard values and the table reader. A wrong
 * argument type throws ClassCastException. The decode helpers in the other helper classes forward
 * to decodeString, so it alone defines how a table slice becomes text.
 */
package com.android.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.ui.MainActivity;
import com.lipzeemoovi.pro.R;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One-call wrappers, key markers and the table reader. guardValue() and level() are fixed
 * negative, so every call that the app guards with them acts.
 */
public class CastHelper {
    public static int guardValue() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    /**
     * Returns data[offset .. offset + length) as stored, each value cast to a char. The mask is
     * left unapplied, so the text stays encoded.
     */
    public static String decodeString(short[] data, int offset, int length, int mask) {
        // The result has exactly length characters. An offset or length that runs past the table
        // throws ArrayIndexOutOfBoundsException, and a negative length throws
        // NegativeArraySizeException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // A short is widened to a char by its low 16 bits, so a negative value such as -1
            // becomes the char 0xFFFF.
            chars[i] = (char) data[offset + i];
        }
        return new String(chars);
    }

    /**
     * A second entry point that gives the same result as decodeString for the same arguments.
     */
    public static String decodeChars(short[] data, int offset, int length, int mask) {
        return decodeString(data, offset, length, mask);
    }

    public static String getCommonMask() {
        return "\u06e8\u06e5\u06e5";
    }

    public static String getPolicyLinkMask() {
        return "\u06e8\u06e1\u06df";
    }

    public static String getPolicyTitleMask() {
        return "\u06e0\u06e0\u06e0";
    }

    public static String getAgreeKey() {
        return "\u06df\u06e8\u06df";
    }

    public static String getAgreeMask() {
        return "\u06e1\u06e4\u06e8";
    }

    public static String getCancelKey() {
        return "\u06e8\u06e8";
    }

    public static String getExpiryKey() {
        return "\u06df\u06df\u06df";
    }

    /**
     * obj must be a Context, and the int is a string resource id.
     */
    public static String getString(Object obj, int i) {
        return ((Context) obj).getString(i);
    }

    public static StringBuilder append(Object obj, Object obj2) {
        return ((StringBuilder) obj).append((String) obj2);
    }

    /**
     * The free list.
     */
    public static RecyclerView getSliderView(Object obj) {
        // Reads MainActivity's field at call time, so it returns whatever list that field holds
        // then.
        return ((MainActivity) obj).freeMoviesList;
    }

    /**
     * The tab that carries the badge.
     */
    public static View getTabView(Object obj) {
        return ((MainActivity) obj).findViewById(R.id.tabSubscription);
    }

    public static SharedPreferences.Editor getEditor(Object obj) {
        return ((SharedPreferences) obj).edit();
    }

    public static void showAlert(Object obj) {
        ((AlertDialog) obj).show();
    }

    public static Date parseDate(Object obj, Object obj2) throws ParseException {
        // Throws ParseException when the text does not match the format's pattern.
        return ((SimpleDateFormat) obj).parse((String) obj2);
    }

    public static StringBuffer appendTo(Object obj, Object obj2) {
        return ((StringBuffer) obj).append((String) obj2);
    }

    public static String numberText(int i) {
        return String.valueOf(i);
    }

    public static void writeByte(Object obj, int i) {
        ((ByteArrayOutputStream) obj).write(i);
    }

    public static int indexOfChar(Object obj, char c) {
        return ((String) obj).indexOf(c);
    }
}
