// Stands for ExoPlayer's TrackGroupArray, which is final: a small holder of the real value, made where the
// player's event is handed on (n1.Forwarder).
package c.c.a.a.b2;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class u0 {

    public final TrackGroupArray a;

    public u0(TrackGroupArray a) {
        this.a = a;
    }
}
