// Stand-in for ExoPlayer's player: nothing here decodes or plays video; it only opens the source.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens its source through the ContentResolver (file:, content:, android.resource:) and tells the
 * listeners on the main thread: ready when it could, an error when it couldn't.
 */
public final class LocalPlayer implements Player {
    private final Context context;
    private final Uri uri;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    public boolean playWhenReady;
    public boolean stopped;
    public boolean released;

    public LocalPlayer(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** Opens the source and posts the outcome to the listeners. */
    public void prepare() {
        PlaybackException error = null;
        try (InputStream source = context.getContentResolver().openInputStream(uri)) {
            // opening is all the check there is
        } catch (Exception e) {
            error = new PlaybackException("Cannot open " + uri, e);
        }
        PlaybackException outcome = error;
        // A player released before the post runs reports nothing.
        mainHandler.post(() -> {
            for (Listener listener : new ArrayList<>(listeners)) {
                if (released) {
                    return;
                }
                if (outcome == null) {
                    listener.onPlaybackStateChanged(STATE_READY);
                } else {
                    listener.onPlayerError(outcome);
                }
            }
        });
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }
}
