/*
 * Shows the player screen and ties its control view, track list and title text to the player that
 * PlayService publishes. onStart starts the service when it isn't running, then observes
 * PlayService.playerLiveData; each player it delivers is set on the control view, gets the shared
 * event listener and gets a new TrackAdapter over TrackList.tracks. onStop removes that observer
 * and listener, so the two methods must stay paired. Preferences in AppPrefs.preferences count
 * launches and, with the rating, completed-track and last-request keys, decide when onStart shows
 * ReviewDialogFragment.
 */
package org.draleren.jaychoupiano.jaychoupiano;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppPrefs;
import app.ui.ReviewDialogFragment;
import app.ui.TrackAdapter;
import app.ui.TrackList;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.draleren.jaychoupiano.R;

public final class MainActivity extends AppCompatActivity {

    public TextView playerControlTextView;
    /**
     * One instance is made in onCreate, added to each delivered player in onStart and removed in
     * onStop; removeListener only finds it because the same object is used in both places.
     */
    public PlayerEventListener playerEventListener;
    public PlayerControlView playerControlView;
    public ImageButton shuffleButton;
    public LinearLayoutManager recyclerViewManager;
    public RecyclerView recyclerView;
    /**
     * Stays null until the observer in onStart first runs, which is why the listener callbacks
     * check it before notifying.
     */
    public RecyclerView.Adapter<?> recyclerViewAdapter;

    @Override
    public void onBackPressed() {
        // While the feedback fragment is present, Back removes only that fragment and the activity
        // stays open; the next Back reaches the default handling.
        final Fragment feedbackFragment = getSupportFragmentManager().findFragmentById(R.id.feedback_fragment);
        if (feedbackFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(feedbackFragment);
            // Commit the removal right away
            fragmentTransaction.commitNow();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        final ActionBar actionBar2 = this.getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setCustomView(R.layout.appbar_layout);
        }
        this.playerEventListener = new PlayerEventListener();
        this.playerControlView = findViewById(R.id.player_control_view);

        this.playerControlTextView = findViewById(R.id.exo_control_text);

        this.shuffleButton = findViewById(R.id.exo_shuffle);
        // The listener is a shared singleton with no link to this activity; it acts on
        // PlayService.player directly.
        this.shuffleButton.setOnClickListener(ShuffleClickListener.INSTANCE);

        this.recyclerViewManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        this.recyclerView = findViewById(R.id.tracks_recyclerview);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(this.recyclerViewManager);

        // Preferences are opened on first need and kept in a static, under the same name onStart
        // uses, so both methods read and write one file.
        if(AppPrefs.preferences == null)
            AppPrefs.preferences = getApplicationContext().getSharedPreferences("jaychoupiano_prefs", Context.MODE_PRIVATE);
        SharedPreferences prefs =  AppPrefs.preferences;
        // Missing keys read as 0, so the first launch stores 1. This runs on every onCreate, and
        // Android calls that again when it recreates the activity, for example on rotation.
        int opens = prefs.getInt("KEY_TIMES_OPEN_APP", 0);
        prefs.edit().putInt("KEY_TIMES_OPEN_APP", opens + 1).apply();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("MainActivity", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag keeps each onStart from issuing another start request while the service is
        // already up.
        if (!PlayService.isRunning) {
            startService(new Intent(this, PlayService.class));
        }
        // LiveData hands the latest player to an observer once the activity is started, so this
        // also fires right away when the service already published a player.
        PlayService.playerLiveData.observe(this, new Observer<SimpleExoPlayer>() {
            @Override
            public void onChanged(SimpleExoPlayer player) {
                MainActivity.this.playerControlView.setPlayer(player);
                player.addListener(MainActivity.this.playerEventListener);
                // The adapter is rebuilt around each delivered player, so its rows read the state
                // of that player.
                MainActivity.this.recyclerViewAdapter = new TrackAdapter(TrackList.tracks, player);
                MainActivity.this.recyclerView.setAdapter(MainActivity.this.recyclerViewAdapter);
            }
        });
        // Reads PlayService.player directly; before the service has a player the text keeps its
        // layout value.
        this.updateTrackText();

        if(AppPrefs.preferences == null)
            AppPrefs.preferences = getApplicationContext().getSharedPreferences("jaychoupiano_prefs", Context.MODE_PRIVATE);
        // onCreate increments the launch count before onStart runs, so the third launch already
        // reads 3. With no stored request time the default 0 makes the age check pass. The limit
        // 259200000 ms is 3 × 24 × 60 × 60 × 1000.
        SharedPreferences prefs = AppPrefs.preferences;
        // Ask for a review only when no rating was given yet, the app was opened at least 3 times,
        // at least 5 tracks were completed and the last request is at least 3 days old
        boolean shouldPromptForReview = prefs.getInt("KEY_CURRENT_RATING", 0) == 0
                && prefs.getInt("KEY_TIMES_OPEN_APP", 0) >= 3
                && prefs.getInt("KEY_COMPLETED_TRACKS", 0) >= 5
                && System.currentTimeMillis() - prefs.getLong("KEY_LAST_TIME_ASK_FOR_REVIEW", 0L) >= 259200000;

        // The tag lookup stops a second dialog from being added if onStart runs again while one is
        // showing. The tag must match the one the dialog is shown with below.
        if(shouldPromptForReview && getSupportFragmentManager().findFragmentByTag("ReviewDialogFragment") == null) {
            // showNow adds the dialog synchronously, so the tag lookup sees it if onStart runs
            // again.
            final DialogFragment reviewDialog = new ReviewDialogFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Commit the dialog right away
            reviewDialog.showNow(fragmentManager, "ReviewDialogFragment");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart observes again, so the observer it added is dropped here rather than kept.
        PlayService.playerLiveData.removeObservers(this);
        // The player is read from PlayService rather than from the observer, so the listener comes
        // off whatever player the service holds now.
        SimpleExoPlayer player = PlayService.player;
        if (player != null) {
            player.removeListener(this.playerEventListener);
        }
    }

    /**
     * The player's current window index picks the entry in TrackList.tracks, so the player's
     * playlist must follow that list's order; for example, window 2 shows tracks.get(2). TV
     * devices get the title, other devices alternateTitle.
     */
    public final void updateTrackText() {
        SimpleExoPlayer player = PlayService.player;
        if (player != null) {
            String trackText = Util.isTv(this) ? TrackList.tracks.get(player.getCurrentWindowIndex()).title : TrackList.tracks.get(player.getCurrentWindowIndex()).alternateTitle;
            this.playerControlTextView.setText(trackText);
        }
    }

    /**
     * Static entry point that onTracksChanged uses to reach updateTrackText on the enclosing
     * activity.
     */
    public static final void refreshTrackText(MainActivity activity) {
        activity.updateTrackText();
    }

    /**
     * Only the transition, shuffle and track callbacks do work; each refreshes the list rows and
     * the title text.
     */
    public final class PlayerEventListener implements Player.EventListener {
        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {

            // Every row is rebound because the current track has changed.
            final RecyclerView.Adapter<?> adapter = MainActivity.this.recyclerViewAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateTrackText();
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            // Rows are rebound on a shuffle change as well; ShuffleClickListener seeks to a new
            // track when shuffle turns on.
            final RecyclerView.Adapter<?> adapter = MainActivity.this.recyclerViewAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateTrackText();
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // The track title is refreshed through the static helper, with no list update.
            MainActivity.refreshTrackText(MainActivity.this);
        }

        // The remaining callbacks delegate to the listener's default implementations
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Player.EventListener.super.onPlayerError(error);
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onIsLoadingChanged(isLoading);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.EventListener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        @Deprecated
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.EventListener.super.onPlaybackStateChanged(playbackState);
        }

        @Override
        @Deprecated
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {}

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        @Deprecated
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        @Deprecated
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
        }
    }
}
