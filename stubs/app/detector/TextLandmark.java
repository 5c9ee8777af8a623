// Stand-in for the text detector's landmark: a point in a block.
package app.detector;

import android.graphics.PointF;

public class TextLandmark {
    public final PointF position = new PointF();
}
