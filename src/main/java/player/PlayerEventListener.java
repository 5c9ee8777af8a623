/*
 * Reacts to player events for a MasterPlayerActivity through its public player and videoPath
 * fields. On a playback error it finishes the activity, stops and releases the player, drops the
 * activity's reference to it and shows a short toast. Each time playback becomes ready, it reads a
 * frame of the video from videoPath. It then asks for landscape orientation if that frame is wider
 * than tall.
 */
package player;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.videoplayerexo.MasterPlayerActivity;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public final class PlayerEventListener implements Player.Listener {
    public final MasterPlayerActivity activity;

    public PlayerEventListener(MasterPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        activity.finish();
        activity.player.stop();
        // The swapped-in listener's onPlayerError does nothing.
        activity.player.addListener(new NoOpPlayerListener());
        activity.player.release();
        // From here the activity's player field is null, so this callback cannot run a second time
        // without throwing at the stop call above.
        activity.player = null;
        Toast.makeText(activity, "Video Playing Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // STATE_READY can be reported more than once, for example after buffering, and the frame
        // check repeats each time.
        if (state == Player.STATE_READY) {
            // Landscape for wide videos, otherwise leave the orientation free.
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(activity, Uri.parse(activity.videoPath));
                // A null frame or a bad path ends in the catch below, which only logs, so the
                // requested orientation is left as it was.
                Bitmap frame = retriever.getFrameAtTime();
                retriever.release();
                // A 1920 by 1080 frame gives landscape; 1080 by 1920 or a square frame gives
                // unspecified.
                if (frame.getWidth() > frame.getHeight()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            } catch (Exception e) {
                Log.e("MediaMetaDataRetriever", "screenOrientation: " + e.getMessage());
            }
        }
    }
}
