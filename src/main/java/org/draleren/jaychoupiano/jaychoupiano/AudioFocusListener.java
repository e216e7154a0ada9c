package org.draleren.jaychoupiano.jaychoupiano;

import android.media.AudioManager;

import c.c.a.a.n1;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public static final AudioFocusListener INSTANCE = new AudioFocusListener();

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch(focusChange) {
            // AudioManager.AUDIOFOCUS_LOSS: playback is paused. Any other change, including a
            // transient loss, leaves the flag and playback as they are.
            case -1:
                PlayService.hasAudioFocus = false;
                n1 player = PlayService.player;
                if (player != null) {
                    player.e(false);
                }
                break;
            // AudioManager.AUDIOFOCUS_GAIN only sets the flag; playback is not resumed here.
            case 1:
                PlayService.hasAudioFocus = true;
        }

    }
}
