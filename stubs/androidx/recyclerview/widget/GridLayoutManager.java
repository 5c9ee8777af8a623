// Stand-in for AndroidX's GridLayoutManager: rows of spanCount items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // No check of spanCount, unlike AndroidX, which throws IllegalArgumentException below 1.
        this.spanCount = spanCount;
    }

    @Override
    void arrange(RecyclerView parent, List<View> views) {
        parent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < views.size(); i++) {
            if (i % spanCount == 0) {
                row = new LinearLayout(parent.getContext());
                parent.addView(row);
            }
            row.addView(views.get(i), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
