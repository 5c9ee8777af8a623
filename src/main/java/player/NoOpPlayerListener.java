package player;

import m4.m_2;
import m4.s0_2;

/**
 * An error listener that does nothing, handed to a player being released.
 */
public final class NoOpPlayerListener implements s0_2.b_2 {
    @Override
    public final void B(m_2 error) {}
}
