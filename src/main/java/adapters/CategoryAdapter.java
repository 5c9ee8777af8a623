/*
 * Binds the home screen's category list into a RecyclerView, one text item per category.
 * onCreateViewHolder inflates the category layout. onBindViewHolder puts the category's name
 * straight into the root view, which must therefore be a TextView, and attaches a click that hands
 * the bound position to the shared ItemClickListener. The adapter holds the caller's list itself,
 * so later changes show only after the adapter is notified.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.VideoListAdapter;

import clicks.ItemClickListener;

import com.jalvovia.ui.viewmodel.Category;
import com.lipzeemoovi.pro.R;

import java.util.ArrayList;

/**
 * The home category row: each category's name; a click goes to the listener with its position.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
    public final Context context;
    public final ArrayList<Category> categories;
    public final ItemClickListener listener;

    /**
     * Stores the caller's list rather than a copy; getItemCount and onBindViewHolder both read it
     * at the time they run.
     */
    public CategoryAdapter(Context context, ArrayList<Category> categories, ItemClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public VideoListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoListAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoListAdapter.Holder holder, final int position) {
        ((TextView) holder.itemView).setText(categories.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is captured when the item is bound, and each bind installs a new
                // listener carrying the current position.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
