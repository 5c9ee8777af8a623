/*
 * Feeds the home slider through the BaseAdapter contract. getCount and getItem read the video
 * list, getItemId is just the position, and getView builds one page. Each page uses the shared
 * item_video layout and VideoListAdapter.bind, so it looks like a list item. Its click starts
 * MasterPlayerActivity with that page's video.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.adapters.VideoListAdapter;

import com.jalvovia.ui.viewmodel.VideoDetails;
import com.lipzeemoovi.pro.R;
import com.videoplayerexo.MasterPlayerActivity;

import java.util.ArrayList;

/**
 * The home slider's pages, one video each; a click opens the player.
 */
public final class SliderAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<VideoDetails> videos;

    public SliderAdapter(Context context, ArrayList<VideoDetails> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused and a new view is inflated on every call, so nothing from an
        // earlier page carries over into this one.
        View item = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        final VideoDetails video = videos.get(position);
        VideoListAdapter.bind(item, video, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MasterPlayerActivity.play(context, video.getVideo());
            }
        });
        return item;
    }
}
