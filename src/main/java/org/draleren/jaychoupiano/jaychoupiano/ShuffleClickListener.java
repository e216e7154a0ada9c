/*
 * Toggles shuffle on the shared player when the shuffle button is tapped, and on turning it on
 * jumps to the start of a random track. Nothing happens while PlayService.player is null.
 */
package org.draleren.jaychoupiano.jaychoupiano;

import android.view.View;

import app.ui.TrackList;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.random.Random;

public final class ShuffleClickListener implements View.OnClickListener {

    public static final ShuffleClickListener INSTANCE = new ShuffleClickListener();

    @Override
    public final void onClick(View view) {
        SimpleExoPlayer player = PlayService.player;
        if (player != null) {
            boolean shuffleModeEnabled = !player.getShuffleModeEnabled();
            player.setShuffleModeEnabled(shuffleModeEnabled);
            // Once shuffle is on, continue from a random track
            if (player.getShuffleModeEnabled() && !player.isPlayingAd()) {
                final int length = TrackList.tracks.size();
                // nextInt(length) returns 0 to length − 1, so 10 tracks give a window index from 0
                // to 9.
                player.seekTo(Random.Default.nextInt(length), 0L);
            }
        }
    }

}
