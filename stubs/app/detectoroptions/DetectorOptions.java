// Stand-in for the text detector's options.
package app.detectoroptions;

public class DetectorOptions {
    public int mode;
    public int landmarkMode;
    public int classificationMode;
    public boolean prominentOnly;
    public boolean tracking;
    public float minSize;
}
