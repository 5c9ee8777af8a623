// Stand-in for the on-device text detector. Its engine is not on this machine, so it reports not
// operational and detects nothing.
package app.detector;

import android.util.SparseArray;

import app.detectoroptions.DetectorBuilder;
import app.frame.Frame;

public class TextDetector {
    public static class Engine {
        public boolean isOperational() {
            return false;
        }
    }

    public final Engine engine = new Engine();

    public TextDetector(DetectorBuilder builder) {
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        return new SparseArray<>();
    }
}
