// Stand-in for AndroidX's StaggeredGridLayoutManager: two columns.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends GridLayoutManager {
    /**
     * Fixed at two spans, unlike AndroidX, which takes span count and orientation.
     */
    public StaggeredGridLayoutManager() {
        super(null, 2);
    }

    /**
     * Gap handling between spans; the stand-in's rows leave no gaps to handle.
     */
    public void l1() {
    }
}
