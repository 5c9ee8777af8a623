/*
 * Feeds touch events on a view to a GestureDetector and turns the gestures it recognizes into
 * playback UI changes on a MasterPlayerActivity. The listener reaches the activity by casting the
 * outer handler to MasterPlayerActivity.TouchHandler, so the outer instance must be a TouchHandler
 * or the cast fails. A double tap toggles pausing together with the overlay view. A confirmed
 * single tap toggles the controller and hides the overlay if it is visible.
 */
package player;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.videoplayerexo.MasterPlayerActivity;

public class PlayerGestureHandler implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public PlayerGestureHandler(Context context) {
        gestureDetector = new GestureDetector(context, new PlayerGestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector must see the whole event stream, down through up, to recognise taps; its
        // result tells the view whether the touch was consumed.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            MasterPlayerActivity.TouchHandler handler = (MasterPlayerActivity.TouchHandler) PlayerGestureHandler.this;
            MasterPlayerActivity activity = handler.activity;
            // overlayShown and the overlay's visibility are set together in each branch, so the
            // flag mirrors what is on screen.
            if (activity.overlayShown) {
                activity.player.setPlayWhenReady(true);
                handler.activity.overlayView.setVisibility(View.GONE);
                handler.activity.overlayShown = false;
            } else {
                activity.player.setPlayWhenReady(false);
                handler.activity.overlayView.setVisibility(View.VISIBLE);
                handler.activity.overlayShown = true;
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Defers to the default, which does not consume the fling.
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        /**
         * Fires only when no second tap follows, so a double tap does not also toggle the
         * controller.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            MasterPlayerActivity.TouchHandler handler = (MasterPlayerActivity.TouchHandler) PlayerGestureHandler.this;
            MasterPlayerActivity activity = handler.activity;

            // A true controllerToggled means the previous single tap hid the controller, so this
            // tap shows it again.
            if (activity.controllerToggled) {
                activity.controller.show();
                handler.activity.controllerToggled = false;
            } else {
                activity.controller.hide();
                handler.activity.controllerToggled = true;
            }

            // Checks real visibility rather than overlayShown; unlike a double tap, hiding the
            // overlay here does not resume playback.
            if (handler.activity.overlayView.getVisibility() == View.VISIBLE) {
                handler.activity.overlayView.setVisibility(View.GONE);
                handler.activity.overlayShown = false;
            }

            return super.onSingleTapConfirmed(e);
        }


    }
}
