/*
 * Drives the home screen: onCreate binds the slider, two movie-row lists and a category strip,
 * reads two preference files, and either shows the data-consent dialog or hands a LoadDataTask to
 * DelegateHelper. That task reads the saved watchlist and the JSON lists on a background thread
 * and fills the shared ArrayLists and AppConfig collections. It then binds adapters on the main
 * thread and starts slider auto-scroll. onResume runs the date check in startup, clears a stored
 * flag whose saved date has passed, and sets the tab count from it. Most framework calls go
 * through small static helpers that act only when a helper's guard value passes a sign test.
 */
package com.jalvovia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.AppBaseActivity;
import app.handlers.DataAgreeCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.android.ads.HexXorDecoder;
import com.android.ads.CastHelper;
import com.android.ads.UiPrefsHelper;
import com.android.ads.ViewStyleHelper;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.jalvovia.ui.viewmodel.Category;
import com.jalvovia.ui.viewmodel.Movie;
import com.jalvovia.ui.viewmodel.VideoDetails;
import com.jalvovia.utils.CenteringRecyclerView;

import adapters.CategoryAdapter;
import adapters.MovieRowAdapter;
import adapters.SliderAdapter;

import app.config.AdState;
import app.config.AppConfig;

import com.google.gson.Gson;

import consent.ConsentDialog;
import app.dialog.DialogBuilder;

import app.alert.AlertButton;
import app.alert.AlertDialogBuilder;
import app.alert.AlertGravity;
import app.alert.AlertTitle;

import clicks.ItemClickListener;
import tabs.TabClickListener;
import retry.RetryListener;
import app.buttons.ButtonStyle;
import app.listeners.ViewClickListener;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppBaseActivity {
    /**
     * Set to 0 in the static initializer and never reassigned, as the final modifier requires.
     */
    public static final int DEFAULT_VALUE;
    // Encoded string table read by the decode helpers
    private static final short[] ENCODED_STRINGS;
    /**
     * Set to this in onCreate before any LoadDataTask is created, so the task, the adapters it
     * builds and the offer click listener all read a non-null activity through it.
     */
    public MainActivity context;
    public LoopingViewPager sliderPager;
    /**
     * freeMoviesList shows the freeMovies rows and newMoviesList shows the newMovies rows. Each
     * gets its adapter only in LoadDataTask.onPostExecute, so until then both lists are empty.
     */
    public RecyclerView freeMoviesList, newMoviesList;
    public ImageView logoImage;
    public LottieAnimationView lottieView;
    public CenteringRecyclerView categoryRecycler;
    /**
     * Assigned in LoadDataTask.onPostExecute, so it stays null until the first load has finished.
     */
    public CategoryAdapter categoryAdapter;

    /**
     * Slider entries, filled in doInBackground, then shuffled and shown in onPostExecute.
     */
    public ArrayList<VideoDetails> sliderItems = new ArrayList<>();
    /**
     * One Movie row per home entry whose slug is free_data. It is cleared in onPreExecute, so each
     * load starts empty.
     */
    public ArrayList<Movie> freeMovies = new ArrayList<>();
    /**
     * Same as freeMovies, for entries whose slug is new.
     */
    public ArrayList<Movie> newMovies = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
        // getEncodedStrings hands out this same array each time rather than a copy. Each decode
        // helper call selects its text from it with three int arguments.
        ENCODED_STRINGS = new short[]{2496, 2496, 2496, 2496, 2548, 2548, 2525, 2525, 11718, 1757, 1788, 1767, 1786, 1781, 1786,
                1776, 1778, 1767, 1786, 1788, 1789, 1161, 1601, 1719, -23572, 1277, 1180, 6597, 6597, 1277, 1173, 6621,
                -23572, 1277, 1183, 6618, 6618, 1705, 1277, 1176, 1189, 6597, 1719, 1629, 6618, 6616, 1267, 1277, 1172,
                -23571, 1277, 1156, 6610, 6593, 1277, 1162, 6621, 1705, 6598, 1277, 1161, 6610, 1277, 1182, 6610, 1705,
                6598, 1719, 1705, 6593, 6618, 1277, 1161, 1601, 1719, -23572, 1277, 1180, 6597, 6597, 1277, 1161, 1601,
                6618, 1705, 1277, 1165, 1602, 6618, 6621, -23572, 6618, 1277, 1160, 6597, 6616, 6621, 6598, 6618, 1277,
                1172, 6598, 1267, 1239, 1239, 1178, 6610, 1277, 1161, 6610, 1277, 1170, 6593, 1629, 1277, 1161, 6618,
                1602, 6618, 1727, 1629, 6621, 6608, 1277, 1182, 1601, 6621, 1705, 1705, 6618, 1602, 1277, 1180, 1705,
                6616, 1277, 1177, 6610, 6652, 1705, 1602, 6610, 6621, 6616, 1277, 1169, 6621, 6598, 6618, -23572, 6598,
                1277, 1180, 6597, 6597, 1267, 1239, 1239, 1162, 1601, 6621, 6598, 1274, -23572, 1277, 1171, 6618, 6652,
                1255, 1277, 1239, 1264, 1277, 1165, 6618, 1629, -23571, 6610, 1629, 6608, 6621, 1705, 6617, 6618, 1277,
                1172, 6608, 6597, 1629, 6610, 6653, 6618, 6608, 6618, 1705, 6598, 1267, 1277, 1239, 1264, 1277, 1168,
                1719, 1705, 6610, 1629, 1277, 1183, 6593, 1727, 1277, 1179, 1719, 1189, 6618, 6616, 1267, 735, 762, 750,
                747, 766, 751, 682, 708, 741, 765, 663, 694, 761, 653, 689, 696, 695, 690, 682, 1897, 1864, 1866, 1871,
                1864, 1859, 1895, 1858, 1912, 1885, 1864, 1885, 1917, 1883, 1870, 1881, 1881, 2847, 2820, 2819, 2843,
                3008, 3031, 3012, 3035, 3031, 3013, 2219, 2225, 2228, 2219, 2226, 1572, 1541, 1543, 1538, 1541, 1550,
                1578, 1551, 1461, 1410, 1423, 1418, 1415, 1418, 1431, 1434, 2706, 2694, 2705, 2705, 2692, 2709, 2711,
                2719, 1230, 1236, 1233, 1230, 1239, 1610, 1610, 1539, 1635, 1635, 1635, 1539, 1623, 1623, 1623, 1623,
                1550, 1606, 1606, 1556, 1603, 1603, 1556, 1629, 1629, 1550, 1615, 1615};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Boxed integers filled in shuffled index order. All 19 slots are set before the first
        // read. Each later read is XORed with a literal to give an argument for a decode helper or
        // an int for a listener.
        Object[] codes = new Object[19];
        codes[10] = new Integer(5413841);
        codes[9] = new Integer(4086810);
        codes[15] = new Integer(3218656);
        codes[11] = new Integer(1498778);
        codes[5] = new Integer(221929);
        codes[16] = new Integer(4187326);
        codes[18] = new Integer(755419);
        codes[8] = new Integer(7942110);
        codes[14] = new Integer(2089780);
        codes[2] = new Integer(3626544);
        codes[1] = new Integer(5244112);
        codes[0] = new Integer(2455154);
        codes[13] = new Integer(8443061);
        codes[17] = new Integer(1501601);
        codes[12] = new Integer(5949631);
        codes[3] = new Integer(7890220);
        codes[4] = new Integer(1960417);
        codes[6] = new Integer(1570586);
        codes[7] = new Integer(7071457);
        // super.onCreate runs before setContentView and findViewById, which the lines below reach
        // through the guarded helpers.
        super.onCreate(savedInstanceState);
        // The layout id is the literal XORed with keyOf of a helper value. The findViewGuarded
        // calls below search this content view, so they depend on it having been set first.
        setContentViewGuarded(this, 0x7f17af25 ^ keyOf(DelegateHelper.getLayoutKey()));
        context = this;

        // Each view id is rebuilt the same way, from a literal XORed with one or two keyOf values.
        // An id that findViewById does not resolve leaves the field null for every later call that
        // uses it.
        sliderPager = (LoopingViewPager) findViewGuarded(this,
                0x7f0a08f0 ^ keyOf(UiPrefsHelper.getSliderIdKey()) ^ keyOf(ViewStyleHelper.getSliderIdMask()));
        freeMoviesList = (RecyclerView) findViewGuarded(this,
                0x7f0a6cc3 ^ keyOf(DelegateHelper.getFreeListKey()) ^ keyOf(DelegateHelper.getFreeListMask()));
        newMoviesList = (RecyclerView) findViewGuarded(this, 0x7f10c704 ^ keyOf(DelegateHelper.getNewListKey()));
        logoImage = (ImageView) findViewGuarded(this,
                0x7f0a707f ^ keyOf(CastHelper.getCommonMask()) ^ keyOf(ViewStyleHelper.getLogoIdMask()));
        lottieView = (LottieAnimationView) findViewGuarded(this, 0x7f10aa12 ^ keyOf(UiPrefsHelper.getLottieIdKey()));
        categoryRecycler = (CenteringRecyclerView) findViewGuarded(this, 0x7f10b40f ^ keyOf(ViewStyleHelper.getCategoryIdKey()));
        // Categories scroll sideways, and reverseLayout false keeps the first category at the
        // start edge.
        setLayoutManagerGuarded(categoryRecycler, new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        // The two views returned by these helpers get vertical layout managers built with this
        // activity.
        setLayoutManagerGuarded(CastHelper.getSliderView(this), new LinearLayoutManager(this));
        setLayoutManagerGuarded(ViewStyleHelper.findRecycler(this), new LinearLayoutManager(this));
        // The tab view's click listener receives the activity and an int derived from codes[10].
        ViewStyleHelper.setOnClickListener(CastHelper.getTabView(this), new ViewClickListener(this, ((Integer) codes[10]).intValue() ^ 0x529bd7));

        MainActivity activity = ViewStyleHelper.asMainActivity(this);
        short[] prefsData = getEncodedStrings();
        int prefsSeed = (Integer) codes[9];
        // prefs is the file that holds the offer flag read further down. Its file name comes from
        // the shared table.
        SharedPreferences prefs = UiPrefsHelper.getSharedPrefs(activity,
                DelegateHelper.decodeString(prefsData, 0x311c0c ^ ((Integer) codes[15]).intValue(),
                ((Integer) codes[11]).intValue() ^ 0x16de92, prefsSeed ^ 0x3e5b3c), MODE_PRIVATE);
        CastHelper.getEditor(prefs);
        short[] userData = getEncodedStrings();
        int userSeed = (Integer) codes[5];
        // userpref holds the consent flag and the premium flag. Both reads below default to false,
        // so a fresh install counts as neither agreed nor premium.
        SharedPreferences userpref = UiPrefsHelper.getSharedPrefs(this,
                DelegateHelper.decodeString(userData, 0x3fe44a ^ ((Integer) codes[16]).intValue(),
                ((Integer) codes[18]).intValue() ^ 0xb86d2, userSeed ^ 0x365d5), MODE_PRIVATE);

        short[] policyData = getEncodedStrings();
        int policySeed = (Integer) codes[8];
        boolean privacypolicypref = UiPrefsHelper.getBoolean(userpref,
                UiPrefsHelper.decodeWithKey(policyData, 0x1fe3c9 ^ ((Integer) codes[14]).intValue(),
                ((Integer) codes[2]).intValue() ^ 0x375634, policySeed ^ 0x7924b2), false);

        short[] premiumData = getEncodedStrings();
        int premiumSeed = (Integer) codes[1];
        boolean userpremium = UiPrefsHelper.getBoolean(userpref,
                CastHelper.decodeChars(premiumData, 0x257773 ^ ((Integer) codes[0]).intValue(),
                ((Integer) codes[13]).intValue() ^ 0x80d4b3, premiumSeed ^ 0x500f62), false);

        // While the consent flag is false, only the dialog is shown and onCreate starts no data
        // load. The else branch starts loading only when the flag is set and AppConfig.checkAccess
        // passes for this activity.
        if (!privacypolicypref) {
            // The dialog title joins two string resources in order: first the text picked by the
            // policy text key, then the one picked by the policy link key.
            StringBuilder builder = new StringBuilder();
            CastHelper.append(builder, CastHelper.getString(this,
                    0x7f126652 ^ keyOf(ViewStyleHelper.getPolicyTextKey()) ^ keyOf(CastHelper.getCommonMask())));
            CastHelper.append(builder, CastHelper.getString(this,
                    0x7f081507 ^ keyOf(DelegateHelper.getPolicyLinkKey()) ^ keyOf(CastHelper.getPolicyLinkMask())));
            String message = DelegateHelper.builderToString(builder);
            AlertGravity gravity = getCenterGravity();

            // The fourth argument is false here. Agreeing goes to DataAgreeCallback and cancelling
            // goes to RetryListener; each is given this activity and an int from the codes table.
            DialogBuilder dataAgreeDialog = new DialogBuilder(this, new AlertTitle(message, gravity),
                    new AlertDialogBuilder.AlertMessage(CastHelper.getString(this,
                    0x7f1202fa ^ keyOf(UiPrefsHelper.getPolicyTitleKey()) ^ keyOf(CastHelper.getPolicyTitleMask())),
                    gravity), false,
                    new AlertButton(CastHelper.getString(this,
                    0x7f120733 ^ keyOf(CastHelper.getAgreeKey()) ^ keyOf(CastHelper.getAgreeMask())),
                    new DataAgreeCallback(this, ((Integer) codes[17]).intValue() ^ 0x16e9a0)),
                    new AlertButton(CastHelper.getString(this, 0x7f12dd66 ^ keyOf(CastHelper.getCancelKey())),
                    new RetryListener(this, ((Integer) codes[12]).intValue() ^ 0x5ac8b5)));

            showDialog(dataAgreeDialog);
        } else if (isConfigAvailable(getAppConfigGuarded(), ViewStyleHelper.asMainActivity(this))) {
            // The task is built on the main thread and passed with an empty argument array, which
            // does no harm because doInBackground ignores its arguments.
            DelegateHelper.requestPermissions(new LoadDataTask(), new String[0]);
        }

        // The offer view is shown only when ads are enabled, the user is not premium and the offer
        // flag in prefs is true. When ads are enabled but the user is premium, no visibility is
        // set here and the view keeps its layout state.
        boolean adsEnabled = isAdsEnabled();
        // Visibility value derived from codes[3], used for the offer view in both hiding branches.
        int hiddenVisibility = 0x786524 ^ ((Integer) codes[3]).intValue();
        if (adsEnabled) {
            if (!userpremium) {
                short[] offerData = getEncodedStrings();
                int offerSeed = (Integer) codes[4];
                if (UiPrefsHelper.getBoolean(prefs,
                        ViewStyleHelper.decodeAscii(offerData, 0x17f61d ^ ((Integer) codes[6]).intValue(),
                        ((Integer) codes[7]).intValue() ^ 0x6be6e4, offerSeed ^ 0x1de103), false)) {
                    DelegateHelper.setViewVisibility(ViewStyleHelper.getOfferView(this), View.VISIBLE);

                    // Tapping the offer starts SubsciptionActivity from the context field.
                    ViewStyleHelper.setOnClickListener(ViewStyleHelper.getOfferView(this), new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            MainActivity.this.startActivity(new Intent(MainActivity.this.context, SubsciptionActivity.class));
                        }
                    });
                } else {
                    DelegateHelper.setViewVisibility(ViewStyleHelper.getOfferView(this), hiddenVisibility);
                }
            }
        } else {
            DelegateHelper.setViewVisibility(ViewStyleHelper.getOfferView(this), hiddenVisibility);
        }
    }

    // Shows a non-cancelable dialog once today's date, read as a number, is past the one kept in resources
    private void startup() {
        // Same scheme as onCreate: 16 boxed slots, all filled before the first read.
        Object[] codes = new Object[16];
        codes[12] = new Integer(9476126);
        codes[13] = new Integer(9261264);
        codes[7] = new Integer(9690486);
        codes[1] = new Integer(1708424);
        codes[14] = new Integer(7900475);
        codes[10] = new Integer(4114578);
        codes[5] = new Integer(6521179);
        codes[15] = new Integer(3629490);
        codes[0] = new Integer(-958904);
        codes[4] = new Integer(2814202);
        codes[2] = new Integer(9689020);
        codes[3] = new Integer(7115054);
        codes[11] = new Integer(-988802);
        codes[9] = new Integer(1385643);
        codes[6] = new Integer(7710918);
        codes[8] = new Integer(8900168);
        short[] formatData = getEncodedStrings();
        int formatSeed = (Integer) codes[12];
        // The left side is built from a SimpleDateFormat with a pattern from the shared table and
        // the helper locale, given the default time zone. The right side is a string resource.
        // Only a strictly greater left side builds the dialog: with a resource value of 100, a
        // left value of 101 shows it and 100 does not.
        if (DelegateHelper.toLong(DelegateHelper.applyTimeZone(new SimpleDateFormat(DelegateHelper.decodeString(formatData,
                0, ((Integer) codes[13]).intValue() ^ 0x8d50d8, formatSeed ^ 0x9091a7), ViewStyleHelper.getLocale()),
                ViewStyleHelper.toTimeZone(DelegateHelper.getDefaultTimeZone())))
                > DelegateHelper.toLong(CastHelper.getString(this,
                0x7f1201d9 ^ keyOf(CastHelper.getExpiryKey()) ^ keyOf(DelegateHelper.getExpiryMask())))) {
            // The dialog is created from an empty builder and then filled in order: title,
            // message, cancelable flag, then two buttons.
            AlertDialog dialog = DelegateHelper.createDialog(new AlertDialog.Builder(this));
            short[] titleData = getEncodedStrings();
            int titleSeed = (Integer) codes[7];
            DelegateHelper.setDialogTitle(dialog,
                    ViewStyleHelper.decodeAscii(titleData, 0x1a1180 ^ ((Integer) codes[1]).intValue(),
                    ((Integer) codes[14]).intValue() ^ 0x788d36, titleSeed ^ 0x93dbe5));
            short[] messageData = getEncodedStrings();
            int messageSeed = (Integer) codes[10];
            DelegateHelper.setDialogMessage(dialog,
                    UiPrefsHelper.decodeWithKey(messageData, 0x63814e ^ ((Integer) codes[5]).intValue(),
                    ((Integer) codes[15]).intValue() ^ 0x376176, messageSeed ^ 0x3ecc4f));
            // With cancelable false, Back does not dismiss the dialog, so the user has to pick one
            // of its buttons.
            UiPrefsHelper.setCancelable(dialog, false);
            int neutralWhich = (Integer) codes[0];
            short[] neutralData = getEncodedStrings();
            int neutralSeed = (Integer) codes[4];
            // Each button's which value comes from a codes slot XORed with a literal. The first
            // button is wired to OpenLinkClickListener and the second to ExitToastClickListener.
            ViewStyleHelper.setButton(dialog, neutralWhich ^ 0xea1b5,
                    DelegateHelper.decodeString(neutralData, 0x93d765 ^ ((Integer) codes[2]).intValue(),
                    ((Integer) codes[3]).intValue() ^ 0x6c9124, neutralSeed ^ 0x2af270), new OpenLinkClickListener(this));
            int positiveWhich = (Integer) codes[11];
            short[] positiveData = getEncodedStrings();
            int positiveSeed = (Integer) codes[9];
            ViewStyleHelper.setButton(dialog, positiveWhich ^ 0xf1681,
                    CastHelper.decodeChars(positiveData, 0x75a825 ^ ((Integer) codes[6]).intValue(),
                    ((Integer) codes[8]).intValue() ^ 0x87ce41, 0x152672 ^ positiveSeed), new ExitToastClickListener(this));
            CastHelper.showAlert(dialog);
        }
    }

    /**
     * The listener passed to AdState.show wraps this activity and the tapped view.
     */
    public void onTabClick(View view) {
        loadAd(getAdStateGuarded(), ViewStyleHelper.asMainActivity(this), new TabClickListener(this, view));
    }

    @Override
    public final void onResume() {
        // 16 boxed slots again, all set before use.
        Object[] codes = new Object[16];
        codes[12] = new Integer(6824856);
        codes[7] = new Integer(8565292);
        codes[0] = new Integer(3306720);
        codes[11] = new Integer(9179825);
        codes[1] = new Integer(1400565);
        codes[8] = new Integer(5944883);
        codes[15] = new Integer(7597266);
        codes[9] = new Integer(9559999);
        codes[4] = new Integer(2115488);
        codes[10] = new Integer(8128310);
        codes[5] = new Integer(4790477);
        codes[13] = new Integer(4526243);
        codes[2] = new Integer(427617);
        codes[3] = new Integer(323593);
        codes[14] = new Integer(6650367);
        codes[6] = new Integer(1156338);

        // These run before super.onResume, so the startup date check repeats every time the screen
        // resumes, not only on first launch.
        UiPrefsHelper.initActivity(this);
        runStartupGuarded(this);
        super.onResume();

        // The flag handling below runs only when checkAccess passes. Otherwise the tab count is
        // left as it was.
        if (isConfigAvailable(getAppConfigGuarded(), ViewStyleHelper.asMainActivity(this))) {
            short[] prefsData = getEncodedStrings();
            int prefsSeed = (Integer) codes[12];
            // currentprefs is the file holding a date string under key and a boolean under
            // currentkey.
            SharedPreferences currentprefs = UiPrefsHelper.getSharedPrefs(this,
                    CastHelper.decodeChars(prefsData, 0x82b320 ^ ((Integer) codes[7]).intValue(),
                    ((Integer) codes[0]).intValue() ^ 0x3274e8, prefsSeed ^ 0x6825f3), MODE_PRIVATE);
            SharedPreferences.Editor editor = CastHelper.getEditor(currentprefs);
            short[] keyData = getEncodedStrings();
            int keySeed = (Integer) codes[11];
            String key = DelegateHelper.decodeString(keyData, 0x155fe1 ^ ((Integer) codes[1]).intValue(),
                    ((Integer) codes[8]).intValue() ^ 0x5ab63b, keySeed ^ 0x8c1752);
            String today = ViewStyleHelper.getCurrentDate();
            // When nothing is stored under key, today is returned, so a first run reads today as
            // the stored date.
            String storedDate = DelegateHelper.getPrefString(currentprefs, key, today);

            short[] compareData = getEncodedStrings();
            int compareSeed = (Integer) codes[15];
            // isSameDate compares the stored date with a fixed string from the shared table, not
            // with today.
            boolean isSameDate = ViewStyleHelper.isSameValue(storedDate,
                    ViewStyleHelper.decodeAscii(compareData, 0x91dea3 ^ ((Integer) codes[9]).intValue(),
                    ((Integer) codes[4]).intValue() ^ 0x2047a8, compareSeed ^ 0x73e626));
            short[] flagData = getEncodedStrings();
            int flagSeed = (Integer) codes[10];
            String currentkey = CastHelper.decodeChars(flagData, 0x4919e9 ^ ((Integer) codes[5]).intValue(),
                    ((Integer) codes[13]).intValue() ^ 0x4510a6, flagSeed ^ 0x7c03b1);

            // Clears the stored flag once its saved date has passed
            if (!isSameDate && !ViewStyleHelper.isSameValue(storedDate, today)) {
                short[] formatData = getEncodedStrings();
                int formatSeed = (Integer) codes[2];
                // The pattern used to parse storedDate comes from the shared table through its own
                // offsets, separate from the one in startup.
                SimpleDateFormat sdf = new SimpleDateFormat(DelegateHelper.decodeString(formatData,
                        0x4f120 ^ ((Integer) codes[3]).intValue(), ((Integer) codes[14]).intValue() ^ 0x6579e8,
                        formatSeed ^ 0x6804f));

                // EXPIRY stays null when parsing fails. The exception is only printed, and that
                // null goes on to isBefore.
                Date EXPIRY = null;
                try {
                    EXPIRY = CastHelper.parseDate(sdf, storedDate);
                } catch (ParseException e) {
                    UiPrefsHelper.printStackTrace(e);
                }
                Date Today = new Date();

                // When the stored date is earlier than now, one edit sets currentkey to false and
                // key to today. ViewStyleHelper.saveValue receives that editor.
                if (UiPrefsHelper.isBefore(EXPIRY, Today)) {
                    ViewStyleHelper.saveValue(DelegateHelper.putString(UiPrefsHelper.putBoolean(editor, currentkey,
                            false), key, today));
                }
            }

            // This read comes after any reset above, so a flag cleared just now gives a count of
            // 0.
            boolean status = UiPrefsHelper.getBoolean(currentprefs, currentkey, false);

            // A true flag gives the tab a count derived from codes[6]; a false flag gives 0.
            if (status) {
                DelegateHelper.setCount(CastHelper.getTabView(this), ((Integer) codes[6]).intValue() ^ 0x11a4fa);
            } else {
                DelegateHelper.setCount(CastHelper.getTabView(this), 0);
            }
        }
    }

    /**
     * Loads the home lists in three steps: onPreExecute clears them, doInBackground parses the
     * JSON, and onPostExecute binds the adapters.
     */
    public final class LoadDataTask extends AsyncTask<String, Void, String> {
        /**
         * The saved watchlist, read in doInBackground. Its video values are matched against each
         * parsed item.
         */
        public ArrayList<VideoDetails> watchlist;

        @Override
        public final void onPreExecute() {
            // Runs on the main thread before doInBackground. sliderItems is not cleared here, so
            // each run on the same screen adds to what it already holds.
            super.onPreExecute();
            // AdState is given the activity before any list is loaded.
            AdState.getInstance().init(context);
            // These AppConfig lists are static, so they keep their contents between runs. Clearing
            // them here stops a second load from appending duplicate rows.
            AppConfig.categories.clear();
            AppConfig.otherMovies.clear();
            freeMovies.clear();
            newMovies.clear();
        }

        @Override
        public final String doInBackground(String... strings) {
            try {
                // The watchlist is stored as one JSON string under arrayData. A missing key gives
                // null, Gson returns null for null input, and the check below turns that into an
                // empty list.
                SharedPreferences mPrefs = MainActivity.this.getSharedPreferences("watchlist", MODE_PRIVATE);
                String json = mPrefs.getString("arrayData", null);
                Gson gson = new Gson();
                watchlist = (ArrayList) gson.fromJson(json, new VideoDetailsListType().getType());

                if (watchlist == null) {
                    watchlist = new ArrayList<>();
                }

                // home.json is an array of entries, each with slug, file_name and name. The slug,
                // compared ignoring case, picks where the entry's items go, and every other slug
                // lands in AppConfig.otherMovies.
                JSONArray datatypeArray = new JSONArray(AppConfig.getInstance().loadJson("home.json", context));
                for (int i = 0; i < datatypeArray.length(); i++) {
                    JSONObject eachContent = datatypeArray.getJSONObject(i);
                    // Slider items are added one by one to sliderItems and get no row name.
                    if (eachContent.getString("slug").equalsIgnoreCase("slider")) {
                        JSONArray array = new JSONArray(AppConfig.getInstance().loadJson(eachContent.getString("file_name"), context));
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject eachObj = array.getJSONObject(j);
                            Gson gson1 = new Gson();
                            VideoDetails movieList = gson1.fromJson(eachObj.toString(), VideoDetails.class);
                            // An item is marked as watchlisted when any saved entry has the same
                            // video value ignoring case, and the search stops at the first match.
                            // For example, a saved ABC.mp4 matches a parsed abc.mp4.
                            for (int k = 0; k < watchlist.size(); k++) {
                                if (watchlist.get(k).getVideo().equalsIgnoreCase(movieList.getVideo())) {
                                    movieList.setWatchList(true);
                                    break;
                                }
                            }
                            sliderItems.add(movieList);
                        }
                    } else if (eachContent.getString("slug").equalsIgnoreCase("free_data")) {
                        JSONArray array = new JSONArray(AppConfig.getInstance().loadJson(eachContent.getString("file_name"), context));
                        Movie singleRowsales = new Movie();
                        singleRowsales.setName(eachContent.getString("name"));
                        ArrayList<VideoDetails> movielist = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject eachObj = array.getJSONObject(j);
                            Gson gson1 = new Gson();
                            VideoDetails movieList = gson1.fromJson(eachObj.toString(), VideoDetails.class);
                            for (int k = 0; k < watchlist.size(); k++) {
                                if (watchlist.get(k).getVideo().equalsIgnoreCase(movieList.getVideo())) {
                                    movieList.setWatchList(true);
                                    break;
                                }
                            }
                            movielist.add(movieList);
                        }
                        Collections.shuffle(movielist);
                        singleRowsales.setMovie(movielist);
                        freeMovies.add(singleRowsales);
                    } else if (eachContent.getString("slug").equalsIgnoreCase("new")) {
                        JSONArray array = new JSONArray(AppConfig.getInstance().loadJson(eachContent.getString("file_name"), context));
                        Movie singleRowNew = new Movie();
                        singleRowNew.setName(eachContent.getString("name"));
                        ArrayList<VideoDetails> movielist = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject eachObj = array.getJSONObject(j);
                            Gson gson1 = new Gson();
                            VideoDetails movieList = gson1.fromJson(eachObj.toString(), VideoDetails.class);
                            for (int k = 0; k < watchlist.size(); k++) {
                                if (watchlist.get(k).getVideo().equalsIgnoreCase(movieList.getVideo())) {
                                    movieList.setWatchList(true);
                                    break;
                                }
                            }
                            movielist.add(movieList);
                        }
                        Collections.shuffle(movielist);
                        singleRowNew.setMovie(movielist);
                        newMovies.add(singleRowNew);
                    } else {
                        JSONArray array = new JSONArray(AppConfig.getInstance().loadJson(eachContent.getString("file_name"), context));
                        Movie singleRow = new Movie();
                        singleRow.setName(eachContent.getString("name"));
                        ArrayList<VideoDetails> movielist = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject eachObj = array.getJSONObject(j);
                            Gson gson1 = new Gson();
                            VideoDetails movieList = gson1.fromJson(eachObj.toString(), VideoDetails.class);
                            for (int k = 0; k < watchlist.size(); k++) {
                                if (watchlist.get(k).getVideo().equalsIgnoreCase(movieList.getVideo())) {
                                    movieList.setWatchList(true);
                                    break;
                                }
                            }
                            movielist.add(movieList);
                        }
                        Collections.shuffle(movielist);
                        singleRow.setMovie(movielist);
                        AppConfig.otherMovies.add(singleRow);
                    }
                }

                // Categories come from their own file after the home entries and keep file order,
                // unlike the shuffled rows.
                JSONArray array1 = new JSONArray(AppConfig.getInstance().loadJson("categories.json", context));
                for (int i = 0; i < array1.length(); i++) {
                    JSONObject eachContent = array1.getJSONObject(i);
                    Gson gson1 = new Gson();
                    Category category = gson1.fromJson(eachContent.toString(), Category.class);
                    AppConfig.categories.add(category);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result is always null, and onPostExecute only passes it on to super.
            return null;
        }

        @Override
        public final void onPostExecute(String strings) {
            super.onPostExecute(strings);
            // The slider order is reshuffled on every completed load.
            Collections.shuffle(sliderItems);

            // With clipping off and 70 pixels of padding on each side, the page area is 140 pixels
            // narrower than the pager, and the neighbouring pages show in the padding.
            sliderPager.setClipToPadding(false);
            sliderPager.setPadding(70, 0, 70, 0);
            SliderAdapter sliderAdapter = new SliderAdapter(
                    context, sliderItems);
            sliderPager.setAdapter(sliderAdapter);

            // true marks the free rows and false marks the new rows for MovieRowAdapter.
            MovieRowAdapter singleRowAdapter = new MovieRowAdapter(context, freeMovies, true);
            freeMoviesList.setAdapter(singleRowAdapter);

            MovieRowAdapter singleRowAdapterNew = new MovieRowAdapter(context, newMovies, false);
            newMoviesList.setAdapter(singleRowAdapterNew);

            // The category click listener is built from this task and the int 12.
            categoryAdapter = new CategoryAdapter(context, AppConfig.categories, new ItemClickListener(this, 12));
            categoryRecycler.setAdapter(categoryAdapter);

            // The first auto-scroll step runs one second after binding. After that,
            // AutoScrollRunnable posts itself every three seconds on its own Handler.
            Handler handler = new Handler();
            handler.postDelayed(new AutoScrollRunnable(), 1000L);
        }
    }

    /**
     * Moves the slider on by one page and comes back three seconds later.
     */
    public final class AutoScrollRunnable implements Runnable {
        /**
         * Built with the no-argument constructor, so it posts to the looper of the thread that
         * creates the runnable, here the main thread in onPostExecute.
         */
        private final Handler handler = new Handler();

        @Override
        public final void run() {
            // Each step adds one to the current page. Starting from page 0, the slider reaches
            // page 1 at one second, page 2 at four seconds and page 3 at seven seconds.
            sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1);
            // Reposting here means each run schedules the next one.
            handler.postDelayed(this, 3000L);
        }
    }

    @Override
    public final void onBackPressed() {
        // The exit dialog title is one string resource whose id uses a single keyOf mask.
        String message = CastHelper.getString(this, 0x7f08b364 ^ keyOf(ViewStyleHelper.getExitMessageKey()));
        AlertGravity gravity = getCenterGravity();

        // Unlike the consent dialog, this one passes true. Its negative button uses
        // ButtonStyle.DEFAULT.
        DialogBuilder exitDialog = new DialogBuilder(this, new AlertTitle(message, gravity),
                new AlertDialogBuilder.AlertMessage(CastHelper.getString(this,
                0x7f120c8c ^ keyOf(UiPrefsHelper.getExitTitleKey()) ^ keyOf(ViewStyleHelper.getExitBodyKey())), gravity),
                true,
                new AlertButton(CastHelper.getString(this,
                0x7f120c4c ^ keyOf(ViewStyleHelper.getPositiveKey()) ^ keyOf(UiPrefsHelper.getPositiveBodyKey())),
                new DataAgreeCallback(this, 0)),
                new AlertButton(CastHelper.getString(this,
                0x7f127b81 ^ keyOf(UiPrefsHelper.getNegativeKey()) ^ keyOf(UiPrefsHelper.getNegativeBodyKey())),
                getDefaultStyle()));

        // super.onBackPressed is never called here, so Back only shows the dialog and leaving
        // depends on its buttons.
        showDialog(exitDialog);
    }

    /**
     * Returns the shared table only when CastHelper.guardValue() is negative. Otherwise the decode
     * helpers receive null.
     */
    public static short[] getEncodedStrings() {
        return CastHelper.guardValue() < 0 ? ENCODED_STRINGS : null;
    }

    /**
     * Shows the ad only when the guard is zero or negative. The casts require an AdState, an
     * Activity and an AdState.Listener.
     */
    public static void loadAd(Object instance, Object activity, Object listener) {
        if (CastHelper.guardValue() <= 0) {
            ((AdState) instance).show((Activity) activity, (AdState.Listener) listener);
        }
    }

    /**
     * Looks up the view only when UiPrefsHelper.guardValue() is zero or more, and returns null
     * otherwise.
     */
    public static View findViewGuarded(Object activity, int viewId) {
        return UiPrefsHelper.guardValue() >= 0 ? ((AppCompatActivity) activity).findViewById(viewId) : null;
    }

    /**
     * Reports AppConfig.enabled when the guard is zero or negative, and false otherwise, which
     * sends onCreate down the branch that hides the offer.
     */
    public static boolean isAdsEnabled() {
        return CastHelper.guardValue() <= 0 ? AppConfig.enabled : false;
    }

    /**
     * Sets the layout only for a negative guard. With any other value, no content view is set.
     */
    public static void setContentViewGuarded(Object activity, int layoutRes) {
        if (CastHelper.guardValue() < 0) {
            ((AppCompatActivity) activity).setContentView(layoutRes);
        }
    }

    /**
     * Returns AdState.getInstance() for a non-negative guard and null otherwise.
     */
    public static AdState getAdStateGuarded() {
        return ViewStyleHelper.guardValue() >= 0 ? AdState.getInstance() : null;
    }

    /**
     * Applies the layout manager only for a guard of zero or less. The casts require a
     * RecyclerView and a RecyclerView.LayoutManager.
     */
    public static void setLayoutManagerGuarded(Object recyclerView, Object layoutManager) {
        if (CastHelper.guardValue() <= 0) {
            ((RecyclerView) recyclerView).setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        }
    }

    /**
     * Returns CENTER for a negative guard and null otherwise. Both dialogs use it for title and
     * message.
     */
    public static AlertGravity getCenterGravity() {
        return CastHelper.guardValue() < 0 ? AlertGravity.CENTER : null;
    }

    /**
     * Returns the AppConfig instance for a guard of zero or less, and null otherwise.
     */
    public static AppConfig getAppConfigGuarded() {
        return CastHelper.guardValue() <= 0 ? AppConfig.getInstance() : null;
    }

    /**
     * Returns the checkAccess result for a non-negative guard. A false result skips the data load
     * in onCreate and the flag handling in onResume.
     */
    public static boolean isConfigAvailable(Object config, Object activity) {
        return ViewStyleHelper.guardValue() >= 0 ? ((AppConfig) config).checkAccess((Activity) activity) : false;
    }

    /**
     * Returns ButtonStyle.DEFAULT for a negative guard, and null otherwise.
     */
    public static ButtonStyle getDefaultStyle() {
        return CastHelper.guardValue() < 0 ? ButtonStyle.DEFAULT : null;
    }

    /**
     * The cast requires every DialogBuilder passed in to be a ConsentDialog. show runs only for a
     * non-negative guard.
     */
    public static void showDialog(Object dialog) {
        if (ViewStyleHelper.guardValue() >= 0) {
            ((ConsentDialog) dialog).show();
        }
    }

    /**
     * startup is private, so onResume reaches it through this static helper, which calls it only
     * for a negative guard.
     */
    public static void runStartupGuarded(Object activity) {
        if (CastHelper.guardValue() < 0) {
            ((MainActivity) activity).startup();
        }
    }

    // Mixes an object's value into the XOR-masked resource ids
    public static int keyOf(Object key) {
        // Passes the key to UiPrefsHelper.hashOf when HexXorDecoder.guardFlag() is zero or
        // negative. Otherwise it returns 0, which leaves the literal id unchanged by the XOR.
        return HexXorDecoder.guardFlag() <= 0 ? UiPrefsHelper.hashOf(key) : 0;
    }
}
