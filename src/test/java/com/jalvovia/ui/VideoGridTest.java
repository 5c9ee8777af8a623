/*
 * Checks DefaultActivity's watchlist-marked grid and exit prompt, GenreVideoActivity's list for a
 * chosen category, and the offline path of both screens. Both screens show the static
 * AdState.dialog while loading. genre() waits for that dialog to close, and the default-screen
 * test waits for its adapter to exist. Because videos load in the background, reads go through
 * waitFor. The genre test also swaps the AsyncTask executor to see when results reach the list.
 */
package com.jalvovia.ui;

import static com.jalvovia.ui.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import app.config.AdState;
import app.config.AppConfig;

import com.google.gson.Gson;
import com.jalvovia.ui.viewmodel.Category;
import com.lipzeemoovi.pro.R;
import com.videoplayerexo.MasterPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoGridTest {
    private static DefaultActivity defaultScreen() {
        return Robolectric.buildActivity(DefaultActivity.class).setup().get();
    }

    private static GenreVideoActivity genre(Intent intent) throws InterruptedException {
        GenreVideoActivity activity = Robolectric.buildActivity(GenreVideoActivity.class, intent).setup().get();
        // AdState.dialog is static, so this waits on the dialog of the screen built most recently.
        waitFor(() -> !AdState.dialog.isShowing());
        return activity;
    }

    @Test
    public void defaultGridShowsMarkedVideosThreeToARow() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("watchlist", 0).edit()
                .putString("arrayData", "[{\"video\":\"http://127.0.0.1:8765/video/village-fair.mp4\"}]").commit();
        DefaultActivity activity = defaultScreen();
        // adapter stays null until loading finishes; the offline test relies on it staying null.
        waitFor(() -> activity.adapter != null);

        // hasBeenDismissed, unlike a plain isShowing check, shows the dialog was opened and then
        // closed.
        assertTrue(shadowOf(AdState.dialog).hasBeenDismissed());
        // rvMovie's only child is one row holding three items.
        assertEquals(1, activity.rvMovie.getChildCount());
        ViewGroup row = (ViewGroup) activity.rvMovie.getChildAt(0);
        assertEquals(3, row.getChildCount());
        for (int i = 0; i < 3; i++) {
            // isShown also requires every ancestor to be visible, so a hidden row would count as
            // unmarked.
            boolean marked = row.getChildAt(i).findViewById(R.id.ivWatchlist).isShown();
            assertEquals(TestSupport.texts(row.getChildAt(i)).equals("Village fair\n"), marked);
        }
        assertFalse(activity.tvError.isShown());

        row.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The first adapter video's path must be passed unchanged as "videoPath".
        assertEquals(activity.adapter.videos.get(0).getVideo(), player.getStringExtra("videoPath"));
    }

    @Test
    public void defaultBackAsksBeforeExiting() {
        DefaultActivity activity = defaultScreen();
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.confirm_exit), shadowOf(exit).getTitle());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void genreListsTheChosenCategory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // categories is static; it is cleared and refilled from categories.json so the result does
        // not depend on an earlier load.
        AppConfig.categories.clear();
        AppConfig.categories.addAll(Arrays.asList(new Gson().fromJson(AppConfig.getInstance().loadJson("categories.json", context), Category[].class)));
        Intent intent = new Intent(context, GenreVideoActivity.class);

        // Without a "position" extra the first category is listed; positions 1, 112 and 111 each
        // select a different one.
        assertTrue(TestSupport.texts(genre(intent).rvCatVideo).contains("Waterfall\n"));
        assertTrue(TestSupport.texts(genre(new Intent(intent).putExtra("position", 1)).rvCatVideo).contains("Old harbour\n"));
        assertTrue(TestSupport.texts(genre(new Intent(intent).putExtra("position", 112)).rvCatVideo).contains("Folk music\n"));
        GenreVideoActivity activity = genre(new Intent(intent).putExtra("position", 111));
        // This category must hold two videos and keep the error text hidden.
        assertEquals(2, activity.videos.size());
        assertFalse(activity.tvError.isShown());

        ((ViewGroup) activity.rvCatVideo.getChildAt(0)).getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.videos.get(0).getVideo(), player.getStringExtra("videoPath"));
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());

        // the adapter's list changes only when the loaded videos reach the main thread
        List<Runnable> background = new ArrayList<>();
        // AsyncTask work is collected instead of run, so the test decides when loading happens.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        GenreVideoActivity later = Robolectric.buildActivity(GenreVideoActivity.class, intent).setup().get();
        // Running the background part alone must leave videos empty; the list fills only after the
        // result is delivered on the main looper, which waitFor pumps.
        background.get(0).run();
        assertEquals(0, later.videos.size());
        waitFor(() -> later.videos.size() > 0);
    }

    @Test
    public void offlineNothingLoadsAndTheUserIsTold() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes both screens see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DefaultActivity activity = defaultScreen();
        // Offline, the adapter is never created and a toast explains why.
        assertNull(activity.adapter);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        GenreVideoActivity genre = Robolectric.buildActivity(GenreVideoActivity.class).setup().get();
        assertEquals(0, genre.videos.size());
        // Two toasts in total, one from each screen, while the genre list stays empty.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
