/*
 * Drives MainActivity through its consent dialog, content rows, slider, navigation and exit
 * prompt. Every test starts from create(), and latest() returns whichever AlertDialog was shown
 * last, so each button click must follow the action that raised the dialog it targets. loaded()
 * accepts consent and then pumps the main looper through waitFor until the category list has drawn
 * children. That is the point at which the tests treat loading as finished and read the other
 * lists. Names such as Nature or Forest walk come from the data the screen loads, not from the
 * test.
 */
package com.jalvovia.ui;

import static com.jalvovia.ui.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppConfig;

import com.lipzeemoovi.pro.R;
import com.videoplayerexo.MasterPlayerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The home screen, tried from create(): its onResume runs the expiry check, which stays in force.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The watchlist seed stores this URL upper-cased, so the mark check passes only if the screen
     * matches watchlist entries regardless of case.
     */
    private static final String FREE_VIDEO = "http://127.0.0.1:8765/video/forest-walk.mp4";

    /**
     * Each call builds a separate activity, so one test can hold two at once; the consent dialog
     * it raises becomes the latest dialog.
     */
    private static MainActivity create() {
        return Robolectric.buildActivity(MainActivity.class).create().get();
    }

    /**
     * Robolectric keeps only the most recently shown AlertDialog, so a later dialog replaces the
     * one a caller may still want.
     */
    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Agrees to the consent dialog and waits for the rows.
     */
    private static MainActivity loaded() throws InterruptedException {
        MainActivity activity = create();
        // At this point the latest dialog is the consent dialog from create(); the rows appear
        // only after agreeing, so waitFor comes after the click.
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.categoryRecycler.getChildCount() > 0);
        return activity;
    }

    @Test
    public void consentDialogAgreeLoadsAndCancelFinishes() throws Exception {
        MainActivity activity = create();
        AlertDialog dialog = latest();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back presses and outside taps cannot close it; only its buttons can.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(activity.getString(R.string.privacy_policy) + activity.getString(R.string.privacy_policy_link), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.privacy_policy_title), shadowOf(dialog).getMessage());
        assertEquals(activity.getString(R.string.agree), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals(activity.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing must persist true under "show" in the "DataAgree" preferences; the false
        // default makes a missing key fail.
        assertTrue(activity.getSharedPreferences("DataAgree", 0).getBoolean("show", false));
        waitFor(() -> activity.categoryRecycler.getChildCount() > 0);

        // Cancel is tried on a second activity because the first one's dialog is already
        // dismissed; its negative button must close the dialog and finish that activity.
        MainActivity other = create();
        latest().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(latest().isShowing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void rowsSliderAndCategoriesLoadWithWatchlistMarks() throws Exception {
        // Seeded before the activity exists so the value is present when rows bind; commit()
        // writes synchronously, unlike apply().
        RuntimeEnvironment.getApplication().getSharedPreferences("watchlist", 0).edit()
                .putString("arrayData", "[{\"video\":\"" + FREE_VIDEO.toUpperCase() + "\"}]").commit();
        MainActivity activity = loaded();

        // texts() writes one line per visible non-empty text view, so two categories give
        // "Nature\nTravel\n".
        assertEquals("Nature\nTravel\n", TestSupport.texts(activity.categoryRecycler));
        // freeMoviesList holds a single row view, and that row's own list (rvRow) holds the
        // videos.
        ViewGroup freeRow = (ViewGroup) activity.freeMoviesList.getChildAt(0);
        assertEquals(1, activity.freeMoviesList.getChildCount());
        assertTrue(TestSupport.texts(freeRow).startsWith("Free videos\n"));
        ViewGroup freeVideos = (ViewGroup) freeRow.findViewById(R.id.rvRow);
        assertEquals(2, freeVideos.getChildCount());
        // Exactly the item reading "Forest walk" must show ivWatchlist and the other must hide it,
        // so a mark on the wrong item fails too.
        for (int i = 0; i < 2; i++) {
            View item = freeVideos.getChildAt(i);
            boolean marked = item.findViewById(R.id.ivWatchlist).getVisibility() == View.VISIBLE;
            assertEquals(TestSupport.texts(item).equals("Forest walk\n"), marked);
        }
        assertTrue(TestSupport.texts(activity.newMoviesList).startsWith("New videos\n"));

        // The slider advances on a main-looper timer: one step within the first idled second and
        // exactly one more in the next three, which pins the expected indexes 1 then 2.
        assertEquals(0, activity.sliderPager.getCurrentItem());
        assertEquals(1, activity.sliderPager.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, activity.sliderPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, activity.sliderPager.getCurrentItem());

        // a home screen made anew holds each extra row once
        loaded();
        // otherMovies is static and outlives the activity, so a second loaded screen must leave
        // one entry instead of appending a duplicate row.
        assertEquals(1, AppConfig.otherMovies.size());
    }

    @Test
    public void categoryOpensItsVideosAndVideoOpensThePlayer() throws Exception {
        MainActivity activity = loaded();
        // The second category must pass its index 1 as "position"; the -1 default makes a missing
        // extra fail.
        activity.categoryRecycler.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent from the queue, so the later call sees only
        // the player intent.
        Intent genre = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenreVideoActivity.class.getName(), genre.getComponent().getClassName());
        assertEquals(1, genre.getIntExtra("position", -1));

        ViewGroup freeVideos = (ViewGroup) activity.freeMoviesList.getChildAt(0).findViewById(R.id.rvRow);
        freeVideos.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("videoPath").startsWith("http://127.0.0.1:8765/video/"));
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = create();
        // Back must ask first; the negative button closes the prompt and leaves the activity
        // running.
        activity.onBackPressed();
        AlertDialog exit = latest();
        assertEquals(activity.getString(R.string.confirm_exit), shadowOf(exit).getTitle());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back press raises a new prompt, read again through latest(); its positive
        // button finishes the activity and the prompt must close as well.
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(latest().isShowing());
    }

    @Test
    public void tabsOpenTheirScreens() {
        MainActivity activity = create();
        // tabs and screens are parallel arrays, so entry i of one must match entry i of the other;
        // each started intent is popped before the next click.
        int[] tabs = {R.id.tabFaq, R.id.tabHelp, R.id.tabSubscription, R.id.tabReview};
        Class<?>[] screens = {FAQActivity.class, HelpandSupportActivity.class, SubsciptionActivity.class, ReviewActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
