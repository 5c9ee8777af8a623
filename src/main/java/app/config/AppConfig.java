/*
 * Holds process-wide state in static fields and a singleton, plus small helpers used by the
 * screens. The category and row lists start empty and are shared by reference, so every screen
 * sees whatever the home screen put in them. The helpers check email text, hide the soft keyboard,
 * check connectivity before network work, and read bundled assets as text.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jalvovia.ui.viewmodel.Category;
import com.jalvovia.ui.viewmodel.Movie;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * App-wide settings and helpers. categories and otherMovies are filled by the home screen;
 * paymentKey and enabled (ads) come from the server's config.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static ArrayList<Category> categories = new ArrayList<>();
    public static ArrayList<Movie> otherMovies = new ArrayList<>();
    public static boolean enabled;

    public String paymentKey;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isValidEmail(String email) {
        // Matches the whole string against the platform email pattern, so text with surrounding
        // spaces fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void hideKeyboard(Activity activity) {
        // Only a focused view's window token can close the keyboard; when nothing has focus there
        // is nothing to hide, so the call is skipped.
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the device has a connection; otherwise the user is told and false comes back.
     */
    public boolean checkAccess(Activity activity) {
        // getActiveNetworkInfo returns null when no network is active, and this check treats that
        // as offline.
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * The bundled defaultfile.json ships as plain JSON, so its text is handed on as it is.
     */
    public String decode(String contents) {
        return contents;
    }

    /**
     * The text of a bundled asset, or null when it can't be read.
     */
    public String loadJson(String file, Context context) {
        // try-with-resources closes the asset stream on success and on failure; the whole file is
        // read into memory and turned into text as UTF-8.
        try (InputStream in = context.getAssets().open(file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // Callers must handle null, which stands for an asset that is missing or could not be
            // read.
            return null;
        }
    }
}
