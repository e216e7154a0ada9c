// Holds ExoPlayer's MediaItem (the real class is final) for e1.a_2's callbacks.
package c.c.a.a;

import com.google.android.exoplayer2.MediaItem;

public final class s0 {

    public final MediaItem a;

    public s0(MediaItem a) {
        this.a = a;
    }
}
