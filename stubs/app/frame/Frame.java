// Stand-in for the text detector's input frame: a bitmap and its size.
package app.frame;

import android.graphics.Bitmap;

public class Frame {
    public static class Metadata {
        public int width;
        public int height;
    }

    public Bitmap bitmap;
    public final Metadata metadata = new Metadata();
}
