/*
 * Shows the videos of one category in a staggered grid. onCreate picks the JSON file from the
 * position extra, attaches an adapter bound to the activity's own videos list, and starts
 * LoadGenreTask if the access check passes. The task clears the list and shows a loader before
 * starting, then parses the file and marks watchlist entries in the background. Back on the main
 * thread it appends the results, shuffles them and notifies the adapter.
 */
package com.jalvovia.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapters.GenreListAdapter;
import app.callbacks.ActivityCallback;
import app.config.AdState;
import app.config.AppConfig;
import app.handlers.AppBaseActivity;
import app.listeners.ViewClickListener;

import com.google.gson.Gson;
import com.lipzeemoovi.pro.R;
import com.jalvovia.ui.viewmodel.VideoDetails;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenreVideoActivity extends AppBaseActivity {

    public RecyclerView rvCatVideo;

    public TextView tvError;

    public GenreListAdapter adapter;

    public GenreVideoActivity activity;

    /**
     * Stays empty when no categories are loaded, in which case the task asks loadJson for an empty
     * name.
     */
    public String fileName = "";
    /**
     * The adapter holds this same list; the task fills it in place on the main thread and only
     * notifies, so the field must not be reassigned.
     */
    public ArrayList<VideoDetails> videos = new ArrayList<>();

    public final class LoadGenreTask extends AsyncTask<String, String, String> {

        /**
         * Saved watchlist, read afresh on each run.
         */
        public ArrayList<VideoDetails> watchlist;

        public ArrayList<VideoDetails> loaded = new ArrayList<>();

        public LoadGenreTask() {
        }

        @Override
        public final String doInBackground(String... params) {
            try {
                String string = GenreVideoActivity.this.getSharedPreferences("watchlist", MODE_PRIVATE).getString("arrayData", null);
                ArrayList<VideoDetails> arrayList = new Gson().fromJson(string, new VideoDetailsListType().getType());
                this.watchlist = arrayList;
                if (arrayList == null) {
                    this.watchlist = new ArrayList<>();
                }
                // loadJson supplies the file content. Text that is not a JSON array makes the
                // constructor throw JSONException, which is caught below and leaves nothing
                // loaded, so the error text shows.
                JSONArray jSONArray = new JSONArray(AppConfig.getInstance().loadJson(GenreVideoActivity.this.fileName, GenreVideoActivity.this.activity));
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    VideoDetails videoDetails = new Gson().fromJson(jSONObject.toString(), VideoDetails.class);
                    // Case-insensitive scan as on the default screen: the first matching video
                    // flags the entry and ends the search.
                    int i2 = 0;
                    while (true) {
                        if (i2 < this.watchlist.size()) {
                            if (this.watchlist.get(i2).getVideo().equalsIgnoreCase(videoDetails.getVideo())) {
                                videoDetails.setWatchList(true);
                                break;
                            }
                            i2++;
                        } else {
                            break;
                        }
                    }
                    // Items reach the adapter's list only in onPostExecute, on the main thread,
                    // where the adapter is notified once.
                    this.loaded.add(videoDetails);
                }
                return null;
            } catch (JSONException e) {
                // Items parsed before a bad entry remain in loaded and are still shown.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // Append, shuffle, then notify once. The list was emptied in onPreExecute, so running
            // the task again does not duplicate items.
            GenreVideoActivity.this.videos.addAll(this.loaded);
            Collections.shuffle(GenreVideoActivity.this.videos);
            AdState.dismiss();
            GenreVideoActivity.this.adapter.notifyDataSetChanged();
            if (GenreVideoActivity.this.videos.size() > 0) {
                GenreVideoActivity.this.tvError.setVisibility(View.GONE);
            } else {
                GenreVideoActivity.this.tvError.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so the adapter's list is empty
            // while loading.
            GenreVideoActivity.this.videos.clear();
            AdState.getInstance().show(GenreVideoActivity.this.activity);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_genrevideo);
        this.activity = this;
        this.rvCatVideo = findViewById(R.id.rvCatVideo);
        this.tvError = findViewById(R.id.tvError);
        this.rvCatVideo.setItemAnimator(null);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager();
        staggeredGridLayoutManager.l1();
        this.rvCatVideo.setLayoutManager(staggeredGridLayoutManager);
        findViewById(R.id.ivBack).setOnClickListener(new ViewClickListener(this, 3));
        if (AppConfig.categories.size() > 0) {
            // Position defaults to 0 when the extra is missing. Values 111 and 112 select two
            // fixed files; any other value indexes AppConfig.categories, so position 2 uses the
            // third category's file_name.
            int intExtra = getIntent().hasExtra("position") ? getIntent().getIntExtra("position", 0) : 0;
            if (intExtra == 111) {
                this.fileName = "erotic.json";
            } else if (intExtra == 112) {
                this.fileName = "cat-vdesi.json";
            } else {
                this.fileName = AppConfig.categories.get(intExtra).getFile_name();
            }
        }
        // Created before the task runs so that onPostExecute can notify it; it is given the same
        // videos list the task fills.
        this.adapter = new GenreListAdapter(this.activity, this.videos, new ActivityCallback(this, 10));
        this.rvCatVideo.setAdapter(this.adapter);
        // Without access the task never starts and the list stays empty.
        if (AppConfig.getInstance().checkAccess(this.activity)) {
            new LoadGenreTask().execute();
        }
    }
}
