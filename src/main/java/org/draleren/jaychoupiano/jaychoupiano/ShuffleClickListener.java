package org.draleren.jaychoupiano.jaychoupiano;

import android.view.View;

import app.ui.TrackList;

import c.c.a.a.n1;

import d.m.c_2;

public final class ShuffleClickListener implements View.OnClickListener {

    public static final ShuffleClickListener INSTANCE = new ShuffleClickListener();

    @Override
    public final void onClick(View view) {
        n1 player = PlayService.player;
        if (player != null) {
            boolean shuffleModeEnabled = !player.v();
            // The new mode is worked out from the state before this call.
            player.M();
            player.c_4.r(shuffleModeEnabled);
            // Once shuffle is on, continue from a random track
            if (player.v() && !player.o()) {
                // Uses the size of TrackList.tracks, so the player's items are expected to line up
                // with that list.
                final int length = TrackList.tracks.size();
                player.l(c_2.a.a(length), 0L);
            }
        }
    }

}
