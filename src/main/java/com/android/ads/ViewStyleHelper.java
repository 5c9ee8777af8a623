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
 * Guarded one-call wrappers and key markers. guardValue() and flag() are fixed positive, so every
 * guarded call acts.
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
        if (flag() > 0) {
            return "\u06e1\u06e3\u06e7";
        }
        return null;
    }

    public static String getLogoIdMask() {
        if (flag() > 0) {
            return "\u06e4\u06df\u06df";
        }
        return null;
    }

    public static String getCategoryIdKey() {
        if (flag() > 0) {
            return "\u06e3\u06df\u06e8";
        }
        return null;
    }

    public static String getPolicyTextKey() {
        if (flag() > 0) {
            return "\u06e1\u06e8\u06e1";
        }
        return null;
    }

    public static String getExitMessageKey() {
        if (flag() > 0) {
            return "\u06e2\u06e8\u06e6";
        }
        return null;
    }

    public static String getExitBodyKey() {
        if (flag() > 0) {
            return "\u06e5\u06e3\u06e8";
        }
        return null;
    }

    public static String getPositiveKey() {
        if (flag() > 0) {
            return "\u06df\u06df\u06e8";
        }
        return null;
    }

    public static void setOnClickListener(Object obj, Object obj2) {
        if (flag() > 0) {
            ((View) obj).setOnClickListener((View.OnClickListener) obj2);
        }
    }

    /**
     * The new list.
     */
    public static RecyclerView findRecycler(Object obj) {
        if (flag() > 0) {
            return ((MainActivity) obj).newMoviesList;
        }
        return null;
    }

    public static MainActivity asMainActivity(Object obj) {
        if (flag() > 0) {
            return (MainActivity) obj;
        }
        return null;
    }

    public static View getOfferView(Object obj) {
        if (flag() > 0) {
            return ((MainActivity) obj).findViewById(R.id.ivOffer);
        }
        return null;
    }

    public static Locale getLocale() {
        if (flag() > 0) {
            return Locale.getDefault();
        }
        return null;
    }

    public static TimeZone toTimeZone(Object obj) {
        if (flag() > 0) {
            return TimeZone.getTimeZone((String) obj);
        }
        return null;
    }

    public static String getCurrentDate() {
        if (flag() > 0) {
            return DateFormat.getDateInstance().format(new Date());
        }
        return null;
    }

    public static boolean isSameValue(Object obj, Object obj2) {
        if (flag() > 0) {
            return ((String) obj).equals(obj2);
        }
        return false;
    }

    public static void saveValue(Object obj) {
        if (flag() > 0) {
            ((SharedPreferences.Editor) obj).apply();
        }
    }

    public static void setButton(Object obj, int i, Object obj2, Object obj3) {
        if (flag() > 0) {
            ((AlertDialog) obj).setButton(i, (CharSequence) obj2, (DialogInterface.OnClickListener) obj3);
        }
    }

    public static String emptyString() {
        if (flag() > 0) {
            return "";
        }
        return null;
    }

    public static String toText(Object obj) {
        if (flag() > 0) {
            return ((StringBuffer) obj).toString();
        }
        return null;
    }

    public static Uri parseUri(Object obj) {
        if (flag() > 0) {
            return Uri.parse((String) obj);
        }
        return null;
    }

    public static Toast makeToast(Object obj, Object obj2, int i) {
        if (flag() > 0) {
            return Toast.makeText((Context) obj, (CharSequence) obj2, i);
        }
        return null;
    }
}
