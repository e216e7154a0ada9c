/*
 * Drives the started service and the screen through playback. The player holds every track and
 * counts the ones played out, and notification buttons step through tracks and toggle play. A
 * tapped row seeks and highlights, the shuffle button flips shuffle, and losing audio focus pauses
 * the player for good. Each test launches through AppHost, so the service is running and the
 * player ready before it acts.
 */
package org.draleren.jaychoupiano.jaychoupiano;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.widget.TextView;

import app.ui.AppPrefs;
import app.ui.TrackList;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;

/** Jobs 2 to 8: the service, its notification and actions, the track list, shuffle, audio focus. */
public class PlaybackTest extends AppHost {

    @Test
    public void serviceHoldsEveryTrackAndCountsEachPlayedOut() throws Exception {
        launch();
        SimpleExoPlayer player = PlayService.player;
        assertTrue(PlayService.isRunning && PlayService.hasAudioFocus);
        assertEquals(TrackList.tracks.size(), player.getMediaItemCount());
        // With four tracks this starts at index 2, so playing through counts 2: one AUTO
        // transition into the last track and one STATE_ENDED.
        player.seekTo(TrackList.tracks.size() - 2, 0);
        player.play();
        runUntil(() -> AppPrefs.preferences.getInt("KEY_COMPLETED_TRACKS", 0) == 2);
        service.destroy();
        // Clearing the field stops the @After cleanup from destroying the service a second time.
        service = null;
        assertFalse(PlayService.isRunning);
    }

    @Test
    public void notificationActionsDriveThePlayer() throws Exception {
        MainActivity screen = launch();
        // Action 0 steps back, 1 toggles play and 2 skips ahead, so two skips from item 0 reach
        // item 2.
        sendAction(2);
        sendAction(2);
        assertEquals("Paper Lantern", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Paper Lantern", screen.playerControlTextView.getText().toString());
        sendAction(0);
        assertEquals("By the River", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The player is paused after launch, so the first toggle plays and the button then offers
        // Pause.
        sendAction(1);
        assertEquals("Pause", notification().actions[1].title);
        sendAction(1);
        assertEquals("Play", notification().actions[1].title);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private void sendAction(int index) throws Exception {
        notification().actions[index].actionIntent.send();
        // The PendingIntent only queues a service start, and startServices delivers it to
        // onStartCommand.
        startServices();
    }

    @Test
    public void tappedRowPlaysAndStandsOut() throws Exception {
        MainActivity screen = launch();
        activity.pause().stop();
        // hasObservers also counts inactive observers, so false means the screen removed its
        // observer on stop rather than merely going inactive.
        assertFalse(PlayService.playerLiveData.hasObservers());
        activity.restart().resume();
        // Lets the work queued by restarting, such as observing the player again, run before the
        // rows are read.
        shadowOf(getMainLooper()).idle();
        TextView row = (TextView) screen.recyclerView.getChildAt(3);
        row.performClick();
        assertEquals(3, PlayService.player.getCurrentWindowIndex());
        assertTrue(PlayService.player.getPlayWhenReady());
        assertEquals("First Snowfall", screen.playerControlTextView.getText().toString());
        // The controls title updates at once, but the rows are repainted only after queued
        // main-thread work runs.
        shadowOf(getMainLooper()).idle();
        assertEquals(0xFFFFE0B2, ((ColorDrawable) screen.recyclerView.getChildAt(3).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) screen.recyclerView.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void shuffleButtonTogglesShuffle() throws Exception {
        MainActivity screen = launch();
        screen.shuffleButton.performClick();
        assertTrue(PlayService.player.getShuffleModeEnabled());
        screen.shuffleButton.performClick();
        assertFalse(PlayService.player.getShuffleModeEnabled());
    }

    @Test
    public void focusLossPausesAndGainDoesNotResume() throws Exception {
        launch();
        // Playback must be on so that the pause caused by the loss can be seen.
        PlayService.player.play();
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(PlayService.hasAudioFocus || PlayService.player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(PlayService.hasAudioFocus);
        // Getting focus back sets the flag but does not resume playback.
        assertFalse(PlayService.player.getPlayWhenReady());
    }
}
