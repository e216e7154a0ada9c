/*
 * Runs a foreground service that owns the one player. On creation it loads one media item per
 * TrackList entry in list order, prepares the player and asks for music audio focus. It then shows
 * the media notification and publishes the player through static fields and playerLiveData. A
 * listener rebuilds the notification whenever the current item or play-when-ready flag changes,
 * and bumps a completed-track counter in preferences each time a track plays out. Start intents
 * named after a PlaybackAction drive the player, and onDestroy releases it and clears the static
 * reference.
 */
package org.draleren.jaychoupiano.jaychoupiano;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.IBinder;

import androidx.lifecycle.MutableLiveData;

import app.ui.AppPrefs;
import app.ui.MediaNotifier;
import app.ui.PlaybackAction;
import app.ui.TrackList;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/**
 * Plays the album in the foreground: one player holding every track of TrackList.tracks, handed to
 * the screen through playerLiveData, and driven by the notification's actions.
 */
public final class PlayService extends Service {

    private static final int NOTIFICATION_ID = 1;

    public static boolean isRunning;
    public static boolean hasAudioFocus;
    public static SimpleExoPlayer player;
    public static final MutableLiveData<SimpleExoPlayer> playerLiveData = new MutableLiveData<>();

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        player = new SimpleExoPlayer.Builder(this).build();
        for (TrackList.Track track : TrackList.tracks) {
            player.addMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(track.audio)));
        }
        player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                // Only AUTO transitions count, where one track played to its end and the next
                // began. Seeks, next or previous taps still refresh the notification but leave the
                // counter alone.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    countCompletedTrack();
                }
                showNotification();
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The last track has no next one to move to, so its end is counted here.
                if (playbackState == Player.STATE_ENDED) {
                    countCompletedTrack();
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                showNotification();
            }
        });
        player.prepare();
        requestAudioFocus();
        startForeground(NOTIFICATION_ID, MediaNotifier.buildNotification(this, player));
        // setValue must run on the main thread, where onCreate is called.
        playerLiveData.setValue(player);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            // valueOf throws IllegalArgumentException for any action string that is not exactly a
            // PlaybackAction name.
            switch (PlaybackAction.valueOf(action)) {
                case PLAY:
                    // Focus is asked for again only when it is not held, for example after a loss
                    // has cleared the flag.
                    if (!hasAudioFocus) {
                        requestAudioFocus();
                    }
                    player.play();
                    break;
                case PAUSE:
                    player.pause();
                    break;
                case PREVIOUS:
                    player.previous();
                    break;
                case NEXT:
                    player.next();
                    break;
            }
        }
        // After the system kills the service it is not recreated, and a null intent is already
        // tolerated above.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        player.release();
        // From here on, code reading PlayService.player sees null until a new service is created.
        player = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so clients reach the player through the static fields instead.
        return null;
    }

    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        hasAudioFocus = audioManager.requestAudioFocus(AudioFocusListener.INSTANCE, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void showNotification() {
        // Posting under the same id replaces the foreground notification instead of adding a
        // second one.
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, MediaNotifier.buildNotification(this, player));
    }

    private void countCompletedTrack() {
        // The preferences are opened lazily and cached in the shared AppPrefs field, so counting
        // works even before the screen has opened them.
        if (AppPrefs.preferences == null)
            AppPrefs.preferences = getApplicationContext().getSharedPreferences("jaychoupiano_prefs", Context.MODE_PRIVATE);
        SharedPreferences prefs = AppPrefs.preferences;
        // Read, add one, write: a stored 4 becomes 5. apply() updates memory at once and writes to
        // disk in the background.
        prefs.edit().putInt("KEY_COMPLETED_TRACKS", prefs.getInt("KEY_COMPLETED_TRACKS", 0) + 1).apply();
    }
}
