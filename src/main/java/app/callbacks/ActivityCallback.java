/*
 * Acts as both a view click listener and a ConsentDialog listener, and routes both into one run
 * method with the other argument set to null. Mode 10 needs a view whose tag holds a VideoDetails,
 * while the other modes need a ConsentDialog. Each mode must therefore be wired to the matching
 * kind of event.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.jalvovia.ui.viewmodel.VideoDetails;
import com.videoplayerexo.MasterPlayerActivity;

import consent.ConsentDialog;
import dialog.BaseDialog;

/**
 * Mode 10 is a GenreListAdapter item, tagged with its video: it opens the player. Any other mode
 * is the support screen's "Ok": it closes the dialog and finishes the activity.
 */
public final class ActivityCallback implements ConsentDialog.ConsentListener, View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ActivityCallback(Activity activity, int m) {
        this.mode = m;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        run(view, null);
    }

    @Override
    public final void onAction(BaseDialog dialog) {
        run(null, dialog);
    }

    private void run(View view, BaseDialog dialog) {
        switch (this.mode) {
            case 10:
                // The tag is read at click time, so it reflects the video most recently bound to
                // this view.
                MasterPlayerActivity.play(this.activity, ((VideoDetails) view.getTag()).getVideo());
                return;
            default:
                ((ConsentDialog) dialog).close();
                this.activity.finish();
                return;
        }
    }
}
