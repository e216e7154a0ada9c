// Stands for ExoPlayer's MediaItem, which is final: a small holder of the real value, made where the
// player's event is handed on (n1.Forwarder).
package c.c.a.a;

import com.google.android.exoplayer2.MediaItem;

public final class s0 {

    public final MediaItem a;

    public s0(MediaItem a) {
        this.a = a;
    }
}
