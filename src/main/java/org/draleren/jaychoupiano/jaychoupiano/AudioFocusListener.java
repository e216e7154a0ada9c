package org.draleren.jaychoupiano.jaychoupiano;

import android.media.AudioManager;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public static final AudioFocusListener INSTANCE = new AudioFocusListener();

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch(focusChange) {
            // Playback is paused. Any other change, including a transient loss, leaves the flag and
            // playback as they are.
            case AudioManager.AUDIOFOCUS_LOSS:
                PlayService.hasAudioFocus = false;
                SimpleExoPlayer player = PlayService.player;
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                break;
            // A gain only sets the flag; playback is not resumed here.
            case AudioManager.AUDIOFOCUS_GAIN:
                PlayService.hasAudioFocus = true;
        }

    }
}
