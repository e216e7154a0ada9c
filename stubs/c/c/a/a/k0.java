// Stands for ExoPlayer's ExoPlaybackException, which is final: a small holder of the real value, made where the
// player's event is handed on (n1.Forwarder).
package c.c.a.a;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class k0 {

    public final ExoPlaybackException a;

    public k0(ExoPlaybackException a) {
        this.a = a;
    }
}
