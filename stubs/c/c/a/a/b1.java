// Stands for ExoPlayer's PlaybackParameters, which is final: a small holder of the real value, made where the
// player's event is handed on (n1.Forwarder).
package c.c.a.a;

import com.google.android.exoplayer2.PlaybackParameters;

public final class b1 {

    public final PlaybackParameters a;

    public b1(PlaybackParameters a) {
        this.a = a;
    }
}
