package player;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.videoplayerexo.MasterPlayerActivity;

import m4.m_2;
import m4.s0_2;

public final class PlayerEventListener implements s0_2.b_2 {
    public final MasterPlayerActivity activity;

    public PlayerEventListener(MasterPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void B(m_2 error) {
        // The activity finishes first, then the player gets a no-op listener and the field is
        // nulled, so later code must check for null.
        activity.finish();
        activity.player.n();
        activity.player.o(new NoOpPlayerListener());
        activity.player.U();
        activity.player = null;
        Toast.makeText(activity, "Video Playing Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void U(int state) {
        // 3 is the player's ready state
        if (state == 3) {
            // Landscape for wide videos, otherwise leave the orientation free.
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // Any failure here, including a null frame, is caught and logged and leaves the
                // orientation as it was.
                retriever.setDataSource(activity, Uri.parse(activity.videoPath));
                Bitmap frame = retriever.getFrameAtTime();
                retriever.release();
                // A square frame counts as not wide.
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
