/*
 * Player listener whose error callback does nothing; other events keep the interface defaults.
 */
package player;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public final class NoOpPlayerListener implements Player.Listener {
    @Override
    public final void onPlayerError(PlaybackException error) {}
}
