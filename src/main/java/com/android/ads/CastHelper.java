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
 * Guarded one-call wrappers, key markers and the table reader. guardValue() and level() are fixed
 * negative, so every guarded call acts.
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
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) data[offset + i];
        }
        return new String(chars);
    }

    public static String decodeChars(short[] data, int offset, int length, int mask) {
        return decodeString(data, offset, length, mask);
    }

    public static String getCommonMask() {
        if (level() < 0) {
            return "\u06e8\u06e5\u06e5";
        }
        return null;
    }

    public static String getPolicyLinkMask() {
        if (level() < 0) {
            return "\u06e8\u06e1\u06df";
        }
        return null;
    }

    public static String getPolicyTitleMask() {
        if (level() < 0) {
            return "\u06e0\u06e0\u06e0";
        }
        return null;
    }

    public static String getAgreeKey() {
        if (level() < 0) {
            return "\u06df\u06e8\u06df";
        }
        return null;
    }

    public static String getAgreeMask() {
        if (level() < 0) {
            return "\u06e1\u06e4\u06e8";
        }
        return null;
    }

    public static String getCancelKey() {
        if (level() < 0) {
            return "\u06e8\u06e8";
        }
        return null;
    }

    public static String getExpiryKey() {
        if (level() < 0) {
            return "\u06df\u06df\u06df";
        }
        return null;
    }

    public static String getString(Object obj, int i) {
        if (level() < 0) {
            return ((Context) obj).getString(i);
        }
        return null;
    }

    public static StringBuilder append(Object obj, Object obj2) {
        if (level() < 0) {
            return ((StringBuilder) obj).append((String) obj2);
        }
        return null;
    }

    /**
     * The free list.
     */
    public static RecyclerView getSliderView(Object obj) {
        if (level() < 0) {
            return ((MainActivity) obj).freeMoviesList;
        }
        return null;
    }

    /**
     * The tab that carries the badge.
     */
    public static View getTabView(Object obj) {
        if (level() < 0) {
            return ((MainActivity) obj).findViewById(R.id.tabSubscription);
        }
        return null;
    }

    public static SharedPreferences.Editor getEditor(Object obj) {
        if (level() < 0) {
            return ((SharedPreferences) obj).edit();
        }
        return null;
    }

    public static void showAlert(Object obj) {
        if (level() < 0) {
            ((AlertDialog) obj).show();
        }
    }

    public static Date parseDate(Object obj, Object obj2) throws ParseException {
        if (level() < 0) {
            return ((SimpleDateFormat) obj).parse((String) obj2);
        }
        return null;
    }

    public static StringBuffer appendTo(Object obj, Object obj2) {
        if (level() < 0) {
            return ((StringBuffer) obj).append((String) obj2);
        }
        return null;
    }

    public static String numberText(int i) {
        if (level() < 0) {
            return String.valueOf(i);
        }
        return null;
    }

    public static void writeByte(Object obj, int i) {
        if (level() < 0) {
            ((ByteArrayOutputStream) obj).write(i);
        }
    }

    public static int indexOfChar(Object obj, char c) {
        if (level() < 0) {
            return ((String) obj).indexOf(c);
        }
        return 0;
    }
}
