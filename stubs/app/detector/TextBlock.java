// Stand-in for the text detector's result: a block's place, size and landmarks.
package app.detector;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class TextBlock {
    private final PointF position = new PointF();
    public float width;
    public float height;
    public final List<TextLandmark> landmarks = new ArrayList<>();

    public PointF getPosition() {
        return position;
    }
}
