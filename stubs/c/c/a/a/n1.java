// Stands for ExoPlayer's SimpleExoPlayer under its short names: z() getCurrentWindowIndex, x()
// getPlayWhenReady, e() setPlayWhenReady, v() getShuffleModeEnabled, o() isPlayingAd, l() seekTo and
// M() the application-thread check. c_4 is the player's inner part: h and w add and remove an
// e1.a_2 listener, r sets the shuffle mode. The real SimpleExoPlayer does the work.
package c.c.a.a;

import android.content.Context;
import android.os.Looper;

import c.c.a.a.b2.u0;
import c.c.a.a.d2.k;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.HashMap;
import java.util.Map;

public class n1 extends SimpleExoPlayer {

    public final Inner c_4 = new Inner();

    public n1(Context context) {
        super(new SimpleExoPlayer.Builder(context));
    }

    public int z() {
        return getCurrentWindowIndex();
    }

    public boolean x() {
        return getPlayWhenReady();
    }

    public void e(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public boolean v() {
        return getShuffleModeEnabled();
    }

    public boolean o() {
        return isPlayingAd();
    }

    public void l(int windowIndex, long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    public void M() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public final class Inner {

        final Map<e1.a_2, Player.Listener> listeners = new HashMap<>();

        public void h(e1.a_2 listener) {
            addListener(listeners.computeIfAbsent(listener, Forwarder::new));
        }

        public void w(e1.a_2 listener) {
            Player.Listener forwarder = listeners.remove(listener);
            if (forwarder != null) {
                removeListener(forwarder);
            }
        }

        public void r(boolean shuffleModeEnabled) {
            setShuffleModeEnabled(shuffleModeEnabled);
        }
    }

    /**
     * Hands the player's item, shuffle and tracks events on to an e1.a_2, the real values wrapped in
     * their holders. Its other callbacks only run the listener's do-nothing defaults (d1), so they
     * are not sent.
     */
    static final class Forwarder implements Player.Listener {

        final e1.a_2 listener;

        Forwarder(e1.a_2 listener) {
            this.listener = listener;
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            listener.G(new s0(mediaItem), reason);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            listener.W(shuffleModeEnabled);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            listener.q(new u0(trackGroups), new k(trackSelections));
        }
    }
}
