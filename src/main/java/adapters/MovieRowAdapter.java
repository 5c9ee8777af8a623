/*
 * Binds each home row to an item that has a title and its own nested horizontal RecyclerView.
 * Every bind gives that inner list a fresh layout manager and a fresh VideoListAdapter over the
 * row's videos. Because of this, a recycled row item never keeps the previous row's videos, and
 * each inner adapter owns only one row's list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.VideoListAdapter;

import com.jalvovia.ui.viewmodel.Movie;
import com.lipzeemoovi.pro.R;

import java.util.ArrayList;

/**
 * Home rows: each row's name and its videos side by side.
 */
public final class MovieRowAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
    public final Context context;
    public final ArrayList<Movie> rows;
    /**
     * True for the free rows, false for the new ones.
     */
    public final boolean free;

    public MovieRowAdapter(Context context, ArrayList<Movie> rows, boolean free) {
        this.context = context;
        this.rows = rows;
        this.free = free;
    }

    @Override
    public VideoListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoListAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoListAdapter.Holder holder, int position) {
        // Rows come from the list given at construction; RecyclerView only asks for positions
        // below getItemCount, so the index is always in range.
        Movie row = rows.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvRowName)).setText(row.getName());
        RecyclerView videos = holder.itemView.findViewById(R.id.rvRow);
        videos.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        // row.getMovie() supplies this row's videos, and clicks inside the row use
        // VideoListAdapter's own listener, which starts the player.
        videos.setAdapter(new VideoListAdapter(context, row.getMovie()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
