/*
 * Loads the bundled video catalogue from an asset file, marks entries already in the saved
 * watchlist, and shows them shuffled in a three-column grid. onCreate sets up the views and starts
 * LoadVideosTask only when the access check passes. The task reads and decodes on a background
 * thread, then builds the adapter and toggles the error text on the main thread. A loading
 * indicator is shown in onPreExecute and dismissed in onPostExecute. Pressing back asks for
 * confirmation before exiting.
 */
package com.jalvovia.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActivityAction;
import app.adapters.VideoListAdapter;
import app.alert.AlertButton;
import app.alert.AlertDialogBuilder;
import app.alert.AlertGravity;
import app.alert.AlertTitle;
import app.buttons.ButtonStyle;
import app.config.AdState;
import app.config.AppConfig;
import app.dialog.DialogBuilder;
import app.handlers.AppBaseActivity;

import com.google.gson.Gson;
import com.lipzeemoovi.pro.R;
import com.jalvovia.ui.viewmodel.VideoDetails;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultActivity extends AppBaseActivity {

    public RecyclerView rvMovie;

    public TextView tvError;

    /**
     * Self-reference used as the Context for the task, the adapter and the access check; it is set
     * in onCreate before the task starts.
     */
    public DefaultActivity activity;

    public VideoListAdapter adapter;

    /**
     * Background loader: doInBackground fills videos and onPostExecute hands them to a new
     * adapter. Its lists belong to one run only.
     */
    public final class LoadVideosTask extends AsyncTask<String, String, String> {

        public ArrayList<VideoDetails> videos = new ArrayList<>();
        public ArrayList<VideoDetails> watchlist;

        public LoadVideosTask() {
        }

        @Override
        public final String doInBackground(String... params) {
            try {
                // The watchlist is stored as one JSON string under arrayData. A missing key gives
                // null, which Gson turns into a null list; that is replaced with an empty one so
                // the matching loop below can run.
                String string = DefaultActivity.this.getSharedPreferences("watchlist", MODE_PRIVATE).getString("arrayData", null);
                ArrayList<VideoDetails> arrayList = new Gson().fromJson(string, new VideoDetailsListType().getType());
                this.watchlist = arrayList;
                if (arrayList == null) {
                    this.watchlist = new ArrayList<>();
                }
                AppConfig config = AppConfig.getInstance();
                Context context = DefaultActivity.this.activity;
                String json = null;
                String contents = null;
                try {
                    InputStream inputStream = context.getAssets().open("defaultfile.json");
                    // Sizes the buffer from available() and reads once, treating that as the whole
                    // asset.
                    byte[] bytes = new byte[inputStream.available()];
                    inputStream.read(bytes);
                    inputStream.close();
                    contents = new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Nothing is decoded when the asset could not be read
                if (contents != null) {
                    json = config.decode(contents);
                }
                JSONArray jSONArray = new JSONArray(json);
                // Each array element becomes a VideoDetails, and its image field is copied into
                // pot_image explicitly.
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    VideoDetails videoDetails = new Gson().fromJson(jSONObject.toString(), VideoDetails.class);
                    videoDetails.setPot_image(jSONObject.getString("image"));
                    // Linear scan of the watchlist, comparing video values without regard to case;
                    // the first match flags the entry and stops. With n catalogue items and w
                    // saved items this is up to n times w comparisons.
                    int i2 = 0;
                    while (true) {
                        if (i2 >= this.watchlist.size()) {
                            break;
                        }
                        if (this.watchlist.get(i2).getVideo().equalsIgnoreCase(videoDetails.getVideo())) {
                            videoDetails.setWatchList(true);
                            break;
                        }
                        i2++;
                    }
                    this.videos.add(videoDetails);
                }
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // The order changes on every load, so the grid order is not stable between visits.
            Collections.shuffle(this.videos);
            // A fresh adapter is built for each load rather than updating an existing one.
            DefaultActivity.this.adapter = new VideoListAdapter(DefaultActivity.this.activity, this.videos);
            DefaultActivity.this.rvMovie.setAdapter(DefaultActivity.this.adapter);
            AdState.dismiss();
            // The error text shows only when the list is empty.
            if (this.videos.size() > 0) {
                DefaultActivity.this.tvError.setVisibility(View.GONE);
            } else {
                DefaultActivity.this.tvError.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            AdState.getInstance().show(DefaultActivity.this.activity);
        }
    }

    @Override
    public final void onBackPressed() {
        String string = getString(R.string.confirm_exit);
        AlertGravity alertGravity = AlertGravity.CENTER;
        AlertTitle title = new AlertTitle(string, alertGravity);
        String string2 = getString(R.string.do_you_really_want_to_exit_the_app);
        AlertDialogBuilder.AlertMessage alertMessage = new AlertDialogBuilder.AlertMessage(string2, alertGravity);
        String string3 = getString(R.string.exit_app);
        // The exit button runs this action; the cancel button carries only a style and no action
        // of its own.
        ActivityAction exitAction = new ActivityAction(this, 8);
        new DialogBuilder(this, title, alertMessage, true, new AlertButton(string3, exitAction), new AlertButton(getString(R.string.cancel), ButtonStyle.DEFAULT)).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_default);
        this.activity = this;
        this.tvError = findViewById(R.id.tvError);
        this.rvMovie = findViewById(R.id.rvMovie);
        this.rvMovie.setLayoutManager(new GridLayoutManager(this, 3));
        // The list loads only if checkAccess returns true; otherwise the grid stays empty and
        // tvError keeps the visibility the layout gives it.
        if (AppConfig.getInstance().checkAccess(this.activity)) {
            new LoadVideosTask().execute();
        }
    }
}
