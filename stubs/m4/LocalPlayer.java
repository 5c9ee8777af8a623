// Stand-in for the media library's player: nothing here decodes or plays video; it only opens the source.
package m4;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

/**
 * Opens its source through the ContentResolver (file:, content:, android.resource:) and tells the
 * listener on the main thread: ready (3) when it could, an error when it couldn't.
 */
public final class LocalPlayer implements s0_2 {
    public static final int STATE_READY = 3;

    private final Context context;
    private final Uri uri;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private b_2 listener;
    public boolean playWhenReady;
    public boolean stopped;
    public boolean released;

    public LocalPlayer(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** Opens the source and posts the outcome to the listener. */
    public void prepare() {
        m_2 error = null;
        try (InputStream source = context.getContentResolver().openInputStream(uri)) {
            // opening is all the check there is
        } catch (Exception e) {
            error = new m_2("Cannot open " + uri, e);
        }
        m_2 outcome = error;
        // A player released before the post runs reports nothing.
        mainHandler.post(() -> {
            if (released) {
                return;
            }
            if (outcome == null) {
                listener.U(STATE_READY);
            } else {
                listener.B(outcome);
            }
        });
    }

    @Override
    public void n() {
        stopped = true;
    }

    @Override
    public void o(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void U() {
        released = true;
    }

    @Override
    public void e(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }
}
