// Stand-in for the media library's playback controller: a plain bar that shows or hides itself.
package m4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ControllerView extends FrameLayout {
    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the controller. */
    public void i() {
        setVisibility(VISIBLE);
    }

    /** Hides the controller. */
    public void d() {
        setVisibility(GONE);
    }
}
