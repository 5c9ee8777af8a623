// Stand-in for AndroidX's LinearLayoutManager: items in one row or one column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final int orientation;
    private final boolean reverse;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    /**
     * Takes no Context and never checks orientation, unlike AndroidX, which rejects an unknown
     * one.
     */
    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }

    @Override
    void arrange(RecyclerView parent, List<View> views) {
        parent.setOrientation(orientation);
        if (reverse) {
            Collections.reverse(views);
        }
        for (View view : views) {
            parent.addView(view);
        }
    }
}
