/*
 * Base adapter for lists of videos and the home of the shared item binding. onCreateViewHolder
 * inflates item_video. onBindViewHolder fetches the video at the position and passes it to the
 * static bind, together with a listener that starts MasterPlayerActivity on that video.
 * SliderAdapter and GenreListAdapter also call bind, so it is the one place that decides how a
 * video item looks.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.ui.viewmodel.VideoDetails;
import com.lipzeemoovi.pro.R;
import com.videoplayerexo.MasterPlayerActivity;

import java.util.ArrayList;

/**
 * Video items: a placeholder image, the title and the watchlist mark; a click opens the player.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
    public final Context context;
    public final ArrayList<VideoDetails> videos;

    public VideoListAdapter(Context context, ArrayList<VideoDetails> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * A plain holder with no cached child views: every bind looks the views up again, and the
     * category and row adapters reuse it for their own layouts.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the video in an item view made from R.layout.item_video, tagged with the video.
     */
    public static void bind(View item, VideoDetails video, View.OnClickListener listener) {
        ((TextView) item.findViewById(R.id.tvTitle)).setText(video.getTitle());
        item.findViewById(R.id.ivWatchlist).setVisibility(video.isWatchList() ? View.VISIBLE : View.GONE);
        // The tag carries the video, so a listener shared by all items, such as ActivityCallback,
        // can tell which item was clicked.
        item.setTag(video);
        item.setOnClickListener(listener);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final VideoDetails video = videos.get(position);
        bind(holder.itemView, video, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MasterPlayerActivity.play(context, video.getVideo());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
