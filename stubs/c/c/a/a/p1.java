// Stands for ExoPlayer's Timeline: a small holder of the real value, made where the
// player's event is handed on (n1.Forwarder).
package c.c.a.a;

import com.google.android.exoplayer2.Timeline;

public final class p1 {

    public final Timeline a;

    public p1(Timeline a) {
        this.a = a;
    }
}
