/*
 * Tests the player screen against local files: orientation taken from the shape of the first
 * frame, finishing on a missing file, tap handling for the overlay and controller, and the volume
 * dialog. open() starts the activity with "videoPath" and idles the main looper once, so work
 * posted during start-up has run before any assertion. tap() sends down/up pairs at explicit
 * times. Whether taps count as a double tap or a single tap therefore depends only on the gaps the
 * test chooses.
 */
package com.videoplayerexo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lipzeemoovi.pro.R;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import player.VolumeDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class MasterPlayerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MasterPlayerActivity open(String videoPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterPlayerActivity.class)
                .putExtra("videoPath", videoPath);
        MasterPlayerActivity activity = Robolectric.buildActivity(MasterPlayerActivity.class, intent).setup().get();
        // Runs whatever start-up posted to the main looper, such as preparing the video, before
        // the caller inspects state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void readyWideVideoTurnsLandscape() throws Exception {
        Uri uri = Uri.fromFile(folder.newFile("wide.mp4"));
        // the shadow's getFrameAtTime() looks its frame up at time 1
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), uri, 1,
                Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));

        MasterPlayerActivity activity = open(uri.toString());

        // The registered frame is 320×180, wider than tall, so the screen must switch to
        // landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void unreadableVideoFinishesWithError() {
        // The file is never created, so preparation must fail: the player stays null, the activity
        // finishes and the error toast is shown.
        MasterPlayerActivity activity = open(Uri.fromFile(new File(folder.getRoot(), "missing.mp4")).toString());

        assertTrue(activity.isFinishing());
        assertNull(activity.player);
        assertEquals("Video Playing Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsToggleOverlayAndController() throws Exception {
        MasterPlayerActivity activity = open(Uri.fromFile(folder.newFile("v.mp4")).toString());
        View playerView = activity.findViewById(R.id.player_view);
        // Event times start from uptimeMillis so they line up with the clock the gesture detection
        // reads.
        long t = SystemClock.uptimeMillis();

        // Two taps 100 ms apart fall inside the double-tap timeout and must show the overlay.
        tap(playerView, t);
        tap(playerView, t + 100);
        assertTrue(activity.overlayShown);
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());

        // A third tap 1000 ms later stands alone; idling past the double-tap timeout lets it be
        // taken as a single tap, which must hide both controller and overlay.
        tap(playerView, t + 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
        assertTrue(activity.controllerToggled);
        assertEquals(View.GONE, activity.controller.getVisibility());
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }

    private static void tap(View view, long downTime) {
        // The up event comes 50 ms after the down at the same point (10, 10), so the pair reads as
        // a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void volumeDialogSetsMusicVolume() throws Exception {
        MasterPlayerActivity activity = open(Uri.fromFile(folder.newFile("v.mp4")).toString());
        activity.findViewById(R.id.volume_button).performClick();
        // Idling lets the fragment transaction commit so findFragmentByTag("volume") can find it.
        shadowOf(Looper.getMainLooper()).idle();
        VolumeDialogFragment fragment = (VolumeDialogFragment) activity.getFragmentManager().findFragmentByTag("volume");
        Dialog dialog = fragment.getDialog();

        // Setting progress must set STREAM_MUSIC to that same value, 4, and update the label.
        fragment.volumeSeekBar.setProgress(4);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("27.0", fragment.volumeLabel.getText().toString());

        // Idling after close lets the dismissal take effect before isShowing is checked.
        fragment.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
