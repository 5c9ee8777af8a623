// Stand-in for the media library's player interface, under the names the app calls.
package m4;

public interface s0_2 {
    /** Stops playback. */
    void n();

    /** Sets the listener that hears errors and state changes. */
    void o(b_2 listener);

    /** Releases the player. */
    void U();

    /** Plays once ready (true) or pauses (false). */
    void e(boolean playWhenReady);

    /** The player's listener; both calls do nothing unless overridden. */
    interface b_2 {
        /** The source could not be played. */
        default void B(m_2 error) {}

        /** The playback state changed; 3 is ready. */
        default void U(int state) {}
    }
}
