/*
 * Starts GenreVideoActivity for a tapped category and passes its adapter index as the "position"
 * extra. The receiving screen gets only that index, not the category itself.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.jalvovia.ui.GenreVideoActivity;
import com.jalvovia.ui.MainActivity;

/**
 * A category of the home screen's category row: opens its videos, passing its "position".
 */
public final class ItemClickListener {
    public final int mode;
    public final MainActivity.LoadDataTask task;

    public ItemClickListener(MainActivity.LoadDataTask loadDataTask, int m) {
        this.mode = m;
        this.task = loadDataTask;
    }

    public final void onItemClick(View view, int position) {
        view.getContext().startActivity(new Intent(view.getContext(), GenreVideoActivity.class).putExtra("position", position));
    }
}
