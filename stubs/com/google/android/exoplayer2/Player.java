// Stand-in for ExoPlayer's Player interface: the members the app calls.
package com.google.android.exoplayer2;

public interface Player {
    /** The playback state once the source is ready to play. */
    int STATE_READY = 3;

    /** Stops playback. */
    void stop();

    /** Adds a listener that hears errors and state changes. */
    void addListener(Listener listener);

    /** Releases the player. */
    void release();

    /** Plays once ready (true) or pauses (false). */
    void setPlayWhenReady(boolean playWhenReady);

    /** The player's listener; both calls do nothing unless overridden. */
    interface Listener {
        /** The source could not be played. */
        default void onPlayerError(PlaybackException error) {}

        /** The playback state changed. */
        default void onPlaybackStateChanged(int state) {}
    }
}
