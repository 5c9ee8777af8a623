/*
 * Opens the private "user" preferences and creates one shared editor; edits through it take effect
 * only once a caller commits or applies them.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's preferences ("user") and an editor on them.
 */
public class PrefsHolder {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PrefsHolder(Context context) {
        this.prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }
}
