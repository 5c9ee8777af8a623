/*
 * Full-screen playback: play() starts this activity with the address, onCreate builds a
 * LocalPlayer on it that starts as soon as it is ready, and the player view's touches go to
 * TouchHandler while the volume button opens a dialog. The player lives in a field that
 * PlayerEventListener and onDestroy both act on, and controller, overlayView and the two toggles
 * are public state for the gesture handler to use.
 */
package com.videoplayerexo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.LocalPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.lipzeemoovi.pro.R;

import app.handlers.AppBaseActivity;
import player.PlayerEventListener;
import player.PlayerGestureHandler;
import player.VolumeDialogFragment;

/**
 * Plays the video whose address comes in the "videoPath" extra.
 */
public class MasterPlayerActivity extends AppBaseActivity {
    public Player player;
    public String videoPath;
    public PlayerControlView controller;
    public boolean controllerToggled;
    public View overlayView;
    public boolean overlayShown;

    /** Opens the player for the video at videoPath. */
    public static void play(Context context, String videoPath) {
        context.startActivity(new Intent(context, MasterPlayerActivity.class).putExtra("videoPath", videoPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Without the extra this is null and Uri.parse throws, so start the screen through play().
        videoPath = getIntent().getStringExtra("videoPath");
        controller = findViewById(R.id.controller);
        overlayView = findViewById(R.id.overlay);

        LocalPlayer localPlayer = new LocalPlayer(this, Uri.parse(videoPath));
        // Listener and play-when-ready are set before prepare() so the first state changes reach
        // the listener and playback begins once the player is ready.
        localPlayer.addListener(new PlayerEventListener(this));
        localPlayer.setPlayWhenReady(true);
        player = localPlayer;
        localPlayer.prepare();

        findViewById(R.id.player_view).setOnTouchListener(new TouchHandler(this));
        findViewById(R.id.volume_button).setOnClickListener(
                v -> new VolumeDialogFragment().show(getFragmentManager(), "volume"));
    }

    @Override
    protected void onDestroy() {
        // PlayerEventListener has already released the player and nulled it after an error.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /** The player view's gestures, acting on this activity's overlay and controller. */
    public static final class TouchHandler extends PlayerGestureHandler {
        public final MasterPlayerActivity activity;

        public TouchHandler(MasterPlayerActivity activity) {
            super(activity);
            this.activity = activity;
        }
    }
}
