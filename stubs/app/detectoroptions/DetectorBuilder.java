// Stand-in for the text detector's builder: the context and options a detector is made with.
package app.detectoroptions;

import android.content.Context;

public class DetectorBuilder {
    public final Context context;
    public final DetectorOptions options;

    public DetectorBuilder(Context context, DetectorOptions options) {
        this.context = context;
        this.options = options;
    }
}
