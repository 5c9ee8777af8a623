/*
 * Reuses VideoListAdapter's item creation and counting and changes only the click. Every item gets
 * the same ActivityCallback, which reads the clicked video from the view's tag.
 */
package app.adapters;

import android.content.Context;

import app.callbacks.ActivityCallback;

import com.jalvovia.ui.viewmodel.VideoDetails;

import java.util.ArrayList;

/**
 * A category's videos; a click goes through the screen's callback.
 */
public final class GenreListAdapter extends VideoListAdapter {
    public final ActivityCallback callback;

    public GenreListAdapter(Context context, ArrayList<VideoDetails> videos, ActivityCallback callback) {
        super(context, videos);
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // One listener instance serves all items, so no position is captured per bind.
        bind(holder.itemView, videos.get(position), callback);
    }
}
